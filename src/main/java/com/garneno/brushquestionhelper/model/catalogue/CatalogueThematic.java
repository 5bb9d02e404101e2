/*
 * Pairs a Long id with a name; one constructor sets both, and the other leaves both null for the
 * setters.
 */
package com.garneno.brushquestionhelper.model.catalogue;

public class CatalogueThematic {
    /**
     * A Long here, unlike the Integer id of CatalogueThematicInfo.
     */
    private Long id;
    private String name;

    public CatalogueThematic(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public CatalogueThematic() {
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
}
