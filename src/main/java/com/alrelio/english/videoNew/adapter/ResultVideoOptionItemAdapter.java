/*
 * Pages a ViewPager over a fixed list of ready-made RecyclerViews, one page per list entry.
 */
package com.alrelio.english.videoNew.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ResultVideoOptionItemAdapter extends PagerAdapter {
    private Context context;
    private List<RecyclerView> recyclerViews;

    public ResultVideoOptionItemAdapter(Context context, List<RecyclerView> recyclerViews) {
        this.context = context;
        this.recyclerViews = recyclerViews;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The same RecyclerView object is added and returned as the page key, which is why
        // isViewFromObject can compare by identity.
        container.addView(recyclerViews.get(position));
        return recyclerViews.get(position);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is detached but stays in the list, so returning to the page adds the same
        // instance again.
        container.removeView(recyclerViews.get(position));
    }

    @Override
    public int getCount() {
        return recyclerViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
