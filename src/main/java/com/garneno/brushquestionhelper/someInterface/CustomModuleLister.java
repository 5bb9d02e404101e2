/*
 * Callback with two outcomes: the loaded CustomModule list, or an error message string.
 */
package com.garneno.brushquestionhelper.someInterface;

import com.garneno.brushquestionhelper.category.bean.CustomModule;

import java.util.List;

/**
 * Description:
 * 回调获取自定义模块数据接口
 */

public interface CustomModuleLister {
    void getCustomModule(List<CustomModule> customModuleList);
    void error(String msg);
}
