package com.garneno.brushquestionhelper.helper;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds paper titles that name the user's province: the VIP papers are shown as that province's
 * past exam papers, the others as its mock papers.
 */
public class MakePaperTitleUtil {
    /** Provinces that hold the senior high school entrance exam (中考) of their own. */
    private static final List<String> AREAS = Arrays.asList(("北京@天津@河北@山西@内蒙古@辽宁@吉林@黑龙江@上海@江苏@浙江@河南@福建@江西@山东@广西"
            + "@湖北@湖南@广东@贵州@海南@重庆@四川@安徽@云南@西藏@陕西@甘肃@青海@宁夏@新疆").split("@"));

    /**
     * True when titles are made for this area.
     */
    public static boolean isChange(String area) {
        return area != null && AREAS.contains(area.trim());
    }

    /**
     * One title per paper position: positions listed in vipIndexes are past exam papers, the
     * others mock papers, each numbered in its own run. The list covers every position up to twice
     * the number of VIP papers, as the callers mark about half of their papers VIP.
     */
    public static List<String> getPaperTitList(Context context, String area, List<Integer> vipIndexes) {
        List<String> titles = new ArrayList<>();
        int size = vipIndexes.size() * 2;
        for (Integer index : vipIndexes) {
            size = Math.max(size, index + 1);
        }
        int real = 0;
        int mock = 0;
        for (int i = 0; i < size; i++) {
            if (vipIndexes.contains(i)) {
                real++;
                titles.add(area + "中考英语真题卷（" + real + "）");
            } else {
                mock++;
                titles.add(area + "中考英语模拟卷（" + mock + "）");
            }
        }
        return titles;
    }

    /**
     * Titles for the H5 page: one per id, "shortNames" followed by the junior exam paper name and
     * the id's number, joined with "@" as the ids came.
     */
    public static String getPaperTitString(Context context, String shortNames, List<Integer> ids) {
        return join(shortNames, "中考英语真题卷", ids);
    }

    /**
     * Same as getPaperTitString for the senior high school exam (高考).
     */
    public static String getPaperTitStringHigh(Context context, String shortName, List<Integer> ids) {
        return join(shortName, "高考英语真题卷", ids);
    }

    private static String join(String name, String kind, List<Integer> ids) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < ids.size(); i++) {
            if (i > 0) {
                sb.append("@");
            }
            sb.append(name == null ? "" : name).append(kind).append("（").append(ids.get(i)).append("）");
        }
        return sb.toString();
    }
}
