/*
 * Callback with two outcomes: a list of PointRank entries, or an error message string.
 */
package com.garneno.brushquestionhelper.someInterface;

import com.garneno.brushquestionhelper.model.catalogue.PointRank;

import java.util.List;

/**
 * Description:
 * 回调章节知识点接口
 */

public interface PointRankListener {
    void getPointRank(List<PointRank> pointRankList);
    void error(String msg);
}
