/*
 * Callback with two outcomes: a list of CatalogueThematic entries, or an error message string.
 */
package com.garneno.brushquestionhelper.someInterface;

import com.garneno.brushquestionhelper.model.catalogue.CatalogueThematic;

import java.util.List;

/**
 * Description:
 * 类型回调到分类页面目录的接口
 */

public interface ThematicListener {
    void getThematicBySubjectId(List<CatalogueThematic> thematicList);
    void error(String msg);
}
