/*
 * Turns fixed Chinese module and question-type names into integer ids through chains of exact
 * string comparisons, and decides whether the device is a tablet. Each mapping returns 0 for an
 * unknown name and throws NullPointerException for a null name, because name.equals is called
 * first. isPad first checks the configured screen-size class, then falls back to the physical
 * screen diagonal.
 */
package com.garneno.brushquestionhelper.helper;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class Utils {

     public static Integer getModuleHighId(String name) {
        // The ids here differ from getModuleId for some names. For example, "连词" gives 2023323005
        // here but 2023323006 there, and "从句" gives 2023323010 here but 2023323015 there.
        if (name.equals("名词")) {
            return 2023323001;
        } else if (name.equals("冠词、代词和介词")) {
            return 2023323002;
        } else if (name.equals("形容词")) {
            return 2023323003;
        } else if (name.equals("副词")) {
            return 2023323004;
        } else if (name.equals("连词")) {
            return 2023323005;
        } else if (name.equals("动词")) {
            return 2023323007;
        } else if (name.equals("情态动词、虚拟语气")) {
            return 2023323008;
        }else if(name.equals("从句")){
            return 2023323010;
        }else if(name.equals("句式结构")){
            return 2023323011;
        }else if(name.equals("专项复习")){
            return 2023323012;
        }
        return 0;
    }

    /**
     * 模块ID
     */
    public static Integer getModuleId(String name) {
        // Sixteen names map one-to-one onto 2023323001 through 2023323016, so there are no
        // duplicate ids within this method.
        if (name.equals("名词")) {
            return 2023323001;
        } else if (name.equals("冠词、代词和介词")) {
            return 2023323002;
        } else if (name.equals("形容词")) {
            return 2023323003;
        } else if (name.equals("副词")) {
            return 2023323004;
        } else if (name.equals("数词和量词")) {
            return 2023323005;
        } else if (name.equals("连词")) {
            return 2023323006;
        } else if (name.equals("动词")) {
            return 2023323007;
        } else if (name.equals("固定短语")) {
            return 2023323008;
        } else if (name.equals("句子时态")) {
            return 2023323009;
        } else if (name.equals("被动语态")) {
            return 2023323010;
        } else if (name.equals("简单句的基本句型")) {
            return 2023323011;
        } else if(name.equals("复合从句")){
            return 2023323012;
        }else if(name.equals("专项复习")){
            return 2023323013;
        }else if(name.equals("情态动词、虚拟语气")){
            return 2023323014;
        }else if(name.equals("从句")){
            return 2023323015;
        }else if(name.equals("句式结构")){
            return 2023323016;
        }
        return 0;
    }

    /**
     * 根据题型名字获取自定义题型ID
     */
    public static Integer getCustomQuestionType(String name) {
        // TestApi stores this result as each kept type's cId. Seventeen names map to 1023323001
        // through 1023323017.
        if (name.equals("阅读理解")) {
            return 1023323001;
        } else if (name.equals("完型填空")) {
            return 1023323002;
        } else if (name.equals("书面表达")) {
            return 1023323003;
        } else if (name.equals("补全短文")) {
            return 1023323004;
        } else if (name.equals("综合填空")) {
            return 1023323005;
        } else if (name.equals("选词填空")) {
            return 1023323006;
        } else if (name.equals("句型转换")) {
            return 1023323007;
        } else if (name.equals("语法填空")) {
            return 1023323008;
        } else if (name.equals("补全对话")) {
            return 1023323009;
        } else if (name.equals("单词拼写")) {
            return 1023323010;
        }else if (name.equals("信息匹配")) {
            return 1023323011;
        }else if (name.equals("阅读填空")) {
            return 1023323012;
        }else if (name.equals("英语知识运用")) {
            return 1023323013;
        }else if (name.equals("单项选择题")) {
            return 1023323014;
        }else if (name.equals("翻译")) {
            return 1023323015;
        }else if (name.equals("7选5")) {
            return 1023323016;
        }else if (name.equals("改错题")) {
            return 1023323017;
        }
        return 0;
    }


    /**
     * 是否是平板
     */
    public static boolean isPad(Context context) {
        // The masked screenLayout value counts as a tablet when it is the large or xlarge size
        // class.
        boolean is2Pad = (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        if (is2Pad) {
            return true;
        }
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        // 屏幕宽度
        float screenWidth = dm.widthPixels;
        // 屏幕高度
        float screenHeight = dm.heightPixels;
        // xdpi and ydpi are physical pixels per inch, so these are the screen's width and height
        // in inches. Example: 1200×1920 pixels at 240 dpi gives 5×8 inches and a diagonal of about
        // 9.43, which counts as a tablet.
        float xInCH = screenWidth / dm.xdpi;
        float yInCH = screenHeight / dm.ydpi;
        // 屏幕的英寸-对角线
        double screenInches = Math.sqrt(Math.pow(xInCH, 2.0) + Math.pow(yInCH, 2.0));
        //不小于7英寸则为Pad
        if (screenInches >= 7.0) {
            return true;
        }
        return false;
    }

}
