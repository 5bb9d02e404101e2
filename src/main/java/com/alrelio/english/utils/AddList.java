/*
 * Fills a ViewFlipper with purchase-style broadcast lines and starts it cycling. Each method
 * builds one row view per entry of a fixed in-class name array, appending a fixed sentence, then
 * sets in and out animations and a 2000 ms interval before starting. The names come only from
 * these two arrays, not from any data source.
 */
package com.alrelio.english.utils;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.alrelio.english.R;

import java.util.ArrayList;
import java.util.Collections;

public class AddList {
    /**
     * Read by setViewSVipFlipper, which shuffles a copy, so the array's own order never matters.
     */
    private  String[] patName={"少女**","茶丸***","甜诱***","星河**","岁月****","星辰**","蒲公英****","风吹叶落**","激萌**",
            "差点就**","深爱**","青**","再遇**","借风**","阳光的****","南柯一梦***","薄荷**","迟*","倒**","三生**",
            "情浅**","思念****","小乖**","心**", "孤久***", "安素**","仙女***", "不喜**","睫毛上***","暖寄**","倒影**",
            "盛夏**","蜗牛**","恬淡**","森林**","水中**","沉醉**","格子**","九月**", "暖南**", "追赶山边**","抓不住***","夏天***","远方***",
            "雪后**","深海的****","散落的**","如山中**","清风****","清晨**","捧着风**","海寂***","南风***","绿水***","林间**","蓝色**","海是***",
            "风居住***","薄荷糖***"};
    /**
     * Read by setViewVipFlipper in array order, so rows appear in exactly this sequence each time.
     */
    private  String[] VipName={"二化**","飞儿***","爱巧***","璀璨**","时光****","浩瀚**","四叶草****","雨雪霏霏**",
            "荡漾**","算了吧**","初恋**","红**","重逢**","问雨**","月光****","解梦之语***", "香草**", "早*","来**",
            "三世**", "缘**", "盼****","欣欣**", "语**","坦然***","小鱼**", "星光***", "希冀**","月亮弯弯***","晴雨**",
            "婆娑**","果实**","雀儿**","静谧**","草野**","雨滴**","亲密**","秦琴**","四月**","暖春**","野鹿**",
            "到不了**","冬雨***","诗歌***","晓看***","浅析****","展翅**","空荡**","大雁****","伊人**","到西**",
            "雨声***","夏雨***","青山***","枣木**","蔚蓝**","未来***","山岭***","过往的***"};


    /**
     * 设置会员购买滚动广播信息
     */
    public  void setViewVipFlipper(ViewFlipper ViewFlipper, Activity mActivity, String limit) {
        try {
            ViewFlipper.clearFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Views are added without clearing the flipper first, so calling this twice on the same
        // flipper doubles its rows.
        for (String str1 : VipName) {
            View it = LayoutInflater.from(mActivity).inflate(R.layout.viewfilpper_item, null);
            TextView tt = (TextView) it.findViewById(R.id.viewFlipperTextView);
            tt.setText(str1 +" 刚刚购买了初中英语单科会员");
            ViewFlipper.addView(it);
        }
        ViewFlipper.setInAnimation(mActivity, R.anim.viewflipper_in);
        ViewFlipper.setOutAnimation(mActivity, R.anim.viewflipper_out);
        // The flip interval is in milliseconds, so each row shows for two seconds between
        // transitions.
        ViewFlipper.setFlipInterval(2000);
        ViewFlipper.startFlipping();
    }
    public  void setViewSVipFlipper(ViewFlipper ViewFlipper, Activity mActivity, String limit) {
        try {
            ViewFlipper.clearFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The names are copied into a new list and shuffled so that the row order changes on each
        // call while the array stays untouched.
        ArrayList<String> list=new ArrayList<>();
        list.clear();
        for (String s : patName) {
            list.add(s);
        }
        Collections.shuffle(list);
        try {
            ViewFlipper.clearFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }

        for (String str1 : list) {
            View it = LayoutInflater.from(mActivity).inflate(R.layout.viewfilpper_item2, null);
            TextView tt = (TextView) it.findViewById(R.id.viewFlipperTextView);
            tt.setText(str1 +" 刚刚购买了初中全科会员");
            ViewFlipper.addView(it);
        }
        ViewFlipper.setInAnimation(mActivity, R.anim.viewflipper_in);
        ViewFlipper.setOutAnimation(mActivity, R.anim.viewflipper_out);
        ViewFlipper.setFlipInterval(2000);
        ViewFlipper.startFlipping();
    }
}
