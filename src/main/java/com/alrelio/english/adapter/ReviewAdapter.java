/*
 * Pages through review questions, one ViewPager page per MultiOption, with each page holding a
 * RecyclerView driven by a ReviewOptionAdapter. When results are given, a page uses the
 * result-aware constructor so it shows the recorded outcome; otherwise the page lets the question
 * be answered again. Each inflated page View is itself the key object, so identity comparison and
 * removal by that View keep pages matched.
 */
package com.alrelio.english.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.alrelio.english.R;
import com.alrelio.english.bean.MultiOption;
import com.alrelio.english.bean.OptionResult;

import java.util.List;

public class ReviewAdapter extends PagerAdapter {

    private Context context;
    private List<MultiOption> options;
    private List<OptionResult> optionResults;
    /**
     * Both fields hold only the most recently instantiated page's list and adapter, since the
     * pager builds several pages ahead.
     */
    private RecyclerView recyclerView;
    private ReviewOptionAdapter optionAdapter;

    public ReviewAdapter(Context context,  List<MultiOption> options) {
        this.context = context;
        this.options = options;
    }
    public ReviewAdapter(Context context, List<MultiOption> options,List<OptionResult> optionResults) {
        this.context = context;
        this.options = options;
        this.optionResults = optionResults;
    }
    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.review_item,container,false);
        recyclerView = view.findViewById(R.id.review_option_list);
        // A result-aware adapter is built only when optionResults has an entry at this same index,
        // so results must line up one-to-one with the options.
        if(position < options.size()){
            if(optionResults != null){
                if(position < optionResults.size()){
                    optionAdapter = new ReviewOptionAdapter(context,options.get(position),optionResults.get(position));
                }

            }else {
                optionAdapter = new ReviewOptionAdapter(context,options.get(position));
            }

        }
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(optionAdapter);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the View that instantiateItem returned, since that View is the page's key
        // object.
        container.removeView((View) object);
    }
}
