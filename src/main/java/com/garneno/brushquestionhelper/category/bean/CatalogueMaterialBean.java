/*
 * Holds an id, a name, a numeric version and a list of CatalogueBook items. It is filled either
 * all at once by the four-argument constructor or field by field through setters after the empty
 * constructor.
 */
package com.garneno.brushquestionhelper.category.bean;

import java.util.List;

import com.garneno.brushquestionhelper.model.catalogue.CatalogueBook;

public class CatalogueMaterialBean {
    private Long id;
    private String name;
    private int version;
    private List<CatalogueBook> data;

    /**
     * Keeps the given list reference as is, so later changes to the caller's list show through
     * getData.
     */
    public CatalogueMaterialBean(Long id, String name, int version, List<CatalogueBook> data) {
        this.id = id;
        this.name = name;
        this.version = version;
        this.data = data;
    }

    /**
     * Leaves id, name and data null, and version at 0, until setters run.
     */
    public CatalogueMaterialBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getVersion() {
        return this.version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public List<CatalogueBook> getData() {
        return this.data;
    }

    public void setData(List<CatalogueBook> data) {
        this.data = data;
    }
}
