/*
 * Adds extra right-hand spacing after the last item of a horizontal list, leaving vertical lists
 * and all other items at their default offsets.
 */
package com.alrelio.english.coupon.utils;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @ClassName:SpacesItemDecorationEntrust
 * @Description: recyclerView 分割线
 */
public class SpacesItemDecorationEntrust extends RecyclerView.ItemDecoration {




    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(rect, view, parent, state);
        // The cast requires the RecyclerView to use a LinearLayoutManager; any other layout
        // manager throws ClassCastException here.
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();

        //只有linearlayout有这些方法
        if (layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL){//判断我们的方向 LinearLayoutManager.HORIZONTAL==0水平
            //上下左右的间距怎么弄,rect.top-上 rect.right-右，
            //我这里只做水平方向上最后一个需要判断
            int itemCount = layoutManager.getItemCount();//总长度
            int position = parent.getChildAdapterPosition(view);//第几个
            if (position == itemCount - 1) {//最后一个设置右边间距
                rect.right = px2dp(16);//看需求
            }
        }
    }

    /**
     * 根据屏幕密度把dp值换算为像素
     * @param px  传入的dp值
     * @return    换算后的像素大小
     */
    public static int px2dp(float px) {
        // Multiplies by the screen density and adds 0.5 before truncating, which rounds: 16 at
        // density 2.75 gives 44.5, which becomes 44.
        return (int) (px * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
