/*
 * Callback with two outcomes: a list of CatalogueBook entries, or an error message string.
 */
package com.garneno.brushquestionhelper.someInterface;

import com.garneno.brushquestionhelper.model.catalogue.CatalogueBook;

import java.util.List;

/**
 * Description:
 * 类型回调到分类页面目录的接口
 */

public interface CatalogueListener {
    void getCatalogueByVersionId(List<CatalogueBook> catalogueBookList);
    void error(String msg);
}
