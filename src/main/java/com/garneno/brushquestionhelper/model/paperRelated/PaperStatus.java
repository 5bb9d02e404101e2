/*
 * Pairs an Integer paperId with an int status under a Long id. The full constructor sets all
 * three; the empty one leaves both ids null and status at 0.
 */
package com.garneno.brushquestionhelper.model.paperRelated;

public class PaperStatus {
    private Long id;
    private Integer paperId;
    /**
     * Any int is accepted, and no set of allowed values is enforced here.
     */
    private int status;

    public PaperStatus(Long id, Integer paperId, int status) {
        this.id = id;
        this.paperId = paperId;
        this.status = status;
    }

    public PaperStatus() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getPaperId() {
        return this.paperId;
    }

    public void setPaperId(Integer paperId) {
        this.paperId = paperId;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
