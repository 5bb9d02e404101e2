/*
 * Pairs an Integer id with a name, both null until set through the setters.
 */
package com.garneno.brushquestionhelper.model.catalogue;

/**
 * A book of a textbook version's catalogue.
 */
public class CatalogueBook {
    private Integer id;
    private String name;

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
}
