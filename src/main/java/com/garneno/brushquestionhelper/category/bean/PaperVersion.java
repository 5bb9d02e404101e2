/*
 * Holds a version id, name, numeric version and insert order. It also holds a CatalogueBook that
 * only the setter assigns, because the four-argument constructor leaves it null.
 */
package com.garneno.brushquestionhelper.category.bean;

import com.garneno.brushquestionhelper.model.catalogue.CatalogueBook;

public class PaperVersion {
    private Long versionId;
    private String versionName;
    private int version;
    private int insertOrder;
    /** The book of this version shown in the catalogue; not stored. */
    private CatalogueBook catalogueBook;

    public CatalogueBook getCatalogueBook() {
        return catalogueBook;
    }

    public void setCatalogueBook(CatalogueBook catalogueBook) {
        this.catalogueBook = catalogueBook;
    }

    /**
     * Sets the four stored fields and leaves catalogueBook null, so callers attach it afterwards
     * with setCatalogueBook.
     */
    public PaperVersion(Long versionId, String versionName, int version, int insertOrder) {
        this.versionId = versionId;
        this.versionName = versionName;
        this.version = version;
        this.insertOrder = insertOrder;
    }

    /**
     * Leaves versionId and versionName null, and both int fields 0, until setters run.
     */
    public PaperVersion() {
    }

    public Long getVersionId() {
        return this.versionId;
    }

    public void setVersionId(Long versionId) {
        this.versionId = versionId;
    }

    public String getVersionName() {
        return this.versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getVersion() {
        return this.version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getInsertOrder() {
        return this.insertOrder;
    }

    public void setInsertOrder(int insertOrder) {
        this.insertOrder = insertOrder;
    }
}
