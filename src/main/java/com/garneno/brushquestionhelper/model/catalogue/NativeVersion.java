/*
 * Describes a version by an Integer id, a name and an int version number, with its books kept as a
 * list of CatalogueBook.
 */
package com.garneno.brushquestionhelper.model.catalogue;

import java.util.List;

/**
 * A textbook version with its catalogue, as written to the local catalogue file.
 */
public class NativeVersion {
    private Integer id;
    private String name;
    /**
     * A primitive int, so it reads 0 when never set, while id, name and data read null.
     */
    private int version;
    private List<CatalogueBook> data;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public List<CatalogueBook> getData() {
        return data;
    }

    public void setData(List<CatalogueBook> data) {
        this.data = data;
    }
}
