/*
 * Pairs an Integer id with a name, both null until set; the class has only the implicit no-arg
 * constructor.
 */
package com.garneno.brushquestionhelper.model.paperRelated;

/**
 * An official test paper.
 */
public class OfficialTestPaper {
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
