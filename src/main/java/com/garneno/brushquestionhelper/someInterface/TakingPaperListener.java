package com.garneno.brushquestionhelper.someInterface;

import com.garneno.brushquestionhelper.model.app.PaperApp;

import java.util.List;

/**
 * Description:
 * 创造试卷接口
 */

public interface TakingPaperListener {
    /**
     * 获取初次创造的基础试卷
     * @param papers
     */
    void getBasePapers(List<PaperApp> papers);
}
