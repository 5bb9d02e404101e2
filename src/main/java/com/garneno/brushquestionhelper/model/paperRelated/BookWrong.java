/*
 * Pairs an Integer bookId with an Integer wrongCount. Both are boxed and null until set, so a
 * count must be null-checked before arithmetic.
 */
package com.garneno.brushquestionhelper.model.paperRelated;

/**
 * Wrong-question count of a book.
 */
public class BookWrong {
    private Integer bookId;
    private Integer wrongCount;

    public Integer getBookId() {
        return bookId;
    }

    public void setBookId(Integer bookId) {
        this.bookId = bookId;
    }

    public Integer getWrongCount() {
        return wrongCount;
    }

    public void setWrongCount(Integer wrongCount) {
        this.wrongCount = wrongCount;
    }
}
