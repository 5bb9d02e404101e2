/*
 * Holds a paper record: a Long id, a title, a type description string, and four ints, fromType,
 * someId, diyPaperId and status. The full constructor sets all seven fields in declared order; the
 * empty one leaves id, title and typeDes null and the ints at 0.
 */
package com.garneno.brushquestionhelper.model.paperRelated;

public class DiyPaper {
    private Long id;
    private String title;
    private String typeDes;
    private int fromType;
    private int someId;
    /**
     * diyPaperId is an int separate from the Long id, and neither is derived from the other.
     */
    private int diyPaperId;
    private int status;

    /**
     * fromType, someId, diyPaperId and status are adjacent ints, so swapping two of them still
     * compiles and stores the wrong values silently.
     */
    public DiyPaper(Long id, String title, String typeDes, int fromType, int someId, int diyPaperId, int status) {
        this.id = id;
        this.title = title;
        this.typeDes = typeDes;
        this.fromType = fromType;
        this.someId = someId;
        this.diyPaperId = diyPaperId;
        this.status = status;
    }

    public DiyPaper() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTypeDes() {
        return this.typeDes;
    }

    public void setTypeDes(String typeDes) {
        this.typeDes = typeDes;
    }

    public int getFromType() {
        return this.fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public int getSomeId() {
        return this.someId;
    }

    public void setSomeId(int someId) {
        this.someId = someId;
    }

    public int getDiyPaperId() {
        return this.diyPaperId;
    }

    public void setDiyPaperId(int diyPaperId) {
        this.diyPaperId = diyPaperId;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
