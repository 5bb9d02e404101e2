/*
 * Static helpers that turn numeric subject ids into Chinese names, English path names, video
 * titles and media URL prefixes, plus a converter from an int to Chinese numerals. Ids 2 to 9 each
 * map to a distinct subject in every switch, and any other id falls back to the default for id 1's
 * subject. Id lists arrive as "@"-separated strings and are parsed with Integer.parseInt.
 */
package com.alrelio.english.videoNew.utils;

import java.util.ArrayList;
import java.util.List;

public class SubjectUtils {

    /**
     * Builds digit-plus-unit pairs from the lowest digit up, then collapses zeros with regexes and
     * removes every "一". For example, 12 gives "一十二" and then "十二"; 10 gives "一十零", the trailing
     * "零" is dropped, then "十". Zero or a negative number gives "".
     */
    public static String int2chineseNum(int num){
        String[] digits = { "零", "一", "二", "三", "四", "五", "六", "七", "八", "九" };
        // Unit for each digit position from the ones place; the sequence repeats 十, 百, 千 after 万
        // and 亿. Ten positions are enough for any positive int.
        String[] units = { "", "十", "百", "千", "万", "十", "百", "千", "亿","十", "百", "千" };

        int unitPos = 0;
        String strIns = "";
        while(num > 0){
            strIns = digits[num%10] +units[unitPos]+strIns;
            num = num / 10;
            unitPos++;
        }
        // Order matters: zeros before a small unit collapse first, zero runs before 万 or 亿 are
        // dropped, then runs of "零" shrink to one and a trailing "零" is removed.
        strIns = strIns.replaceAll("零[千百十]","零").replaceAll("零+万","万").replaceAll("零+亿","亿").replaceAll("亿万","亿零").replaceAll("零+","零").replaceAll("零$","").replaceAll("一+","");
        return strIns;
    }

    public static List<String> getSubjectNames(String subject_ids){
        // An empty string or any non-numeric part makes Integer.parseInt throw
        // NumberFormatException; for example "2@3" gives 数学 and 英语.
        String[] ids = subject_ids.split("@");
        List<String> subjectNames = new ArrayList<>();
        for (String id:ids) {
            subjectNames.add(getSubjectName(Integer.parseInt(id)));
        }
        return subjectNames;
    }

    public static List<Integer> getSubjectIds(String subject_ids){
        String[] ids = subject_ids.split("@");
        List<Integer> subjectNames = new ArrayList<>();
        for (String id:ids) {
            subjectNames.add(Integer.parseInt(id));
        }
        return subjectNames;
    }

    public static String getVideoUrlPrefix(int id){
        // The subject path comes from getEnglish, so an unknown id yields the "chinese" prefix.
        return "http://media.example/"+getEnglish(id)+"/newVideoImages/";
    }

    public static String getExamUrlPrefix(int id){
        return "http://media.example/"+getEnglish(id)+"/examImages/";
    }

    public static String getEnglish(int id){
        String subject = "chinese";
        switch (id){
            case 2:
                subject = "math";
                break;
            case 3:
                subject = "english";
                break;
            case 4:
                subject = "physics";
                break;
            case 5:
                subject = "chemistry";
                break;
            case 6:
                subject = "biology";
                break;
            case 7:
                subject = "politics";
                break;
            case 8:
                subject = "history";
                break;
            case 9:
                subject = "geography";
                break;
            default:
                break;
        }
        return subject;
    }

    public static String getSubjectName(int id){
        String name = "语文";
        switch (id){
            case 2:
                name = "数学";
                break;
            case 3:
                name = "英语";
                break;
            case 4:
                name = "物理";
                break;
            case 5:
                name = "化学";
                break;
            case 6:
                name = "生物";
                break;
            case 7:
                name = "政治";
                break;
            case 8:
                name = "历史";
                break;
            case 9:
                name = "地理";
                break;
            default:
                break;
        }
        return name;
    }

    public static String getSubjectVideoTitle(int id){
        String title = "语文教材同步";
        switch (id){
            case 2:
                title = "数学教材同步";
                break;
            case 3:
                title = "英语教材同步";
                break;
            case 4:
                title = "物理教材同步";
                break;
            case 5:
                title = "化学教材同步";
                break;
            case 6:
                title = "生物教材同步";
                break;
            case 7:
                title = "政治教材同步";
                break;
            case 8:
                title = "历史教材同步";
                break;
            case 9:
                title = "地理教材同步";
                break;
            default:
                break;
        }
        return title;
    }
}
