/*
 * Callback delivering a list of custom English modules, or a failure message.
 */
package com.garneno.brushquestionhelper.category.inter;

import com.garneno.brushquestionhelper.category.bean.CustomModule;

import java.util.List;

public interface IGetEnglishModuleLister {
    void onSucc(List<CustomModule> list);
    void onFail(String message);
}
