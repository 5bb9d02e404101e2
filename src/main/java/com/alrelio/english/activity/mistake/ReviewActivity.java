/*
 * Pages through a list of MultiOption questions received in the intent, starting at the given
 * position, with previous and next buttons and an "n/count" progress label. Buttons and swipes
 * share the position field. A click moves the pager, and onPageSelected writes back whichever page
 * became current, so both paths end in updateBtn. When the intent carries optionResults, or source
 * is 1, the buttons are hidden and only swiping remains.
 */
package com.alrelio.english.activity.mistake;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alrelio.english.R;
import com.alrelio.english.activity.study.BaseActivity;
import com.alrelio.english.adapter.ReviewAdapter;
import com.alrelio.english.bean.MultiOption;
import com.alrelio.english.bean.OptionResult;
import com.alrelio.english.utils.StatusBarUtils;

import java.util.List;

public class ReviewActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Zero-based index of the current page, written by the button handlers and by onPageSelected.
     */
    private int position;
    private int count;
    private Button nextBtn;
    private Button previousBtn;
    private ViewPager reviews;
    private TextView reviewProgress;
    private List<MultiOption> options;
    private ReviewAdapter adapter;
    private List<OptionResult> optionResults;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review);
        initView();
    }

    public void initView() {
        StatusBarUtils.transparencyBar(this);
        StatusBarUtils.StatusBarLightMode(this);
        position = getIntent().getIntExtra("position",0);
        options = (List<MultiOption>) getIntent().getSerializableExtra("options");
        nextBtn = findViewById(R.id.review_option_next_btn);
        previousBtn = findViewById(R.id.review_option_previous_btn);
        if (getIntent().getIntExtra("source",0) == 1 ){
            nextBtn.setVisibility(View.GONE);
            previousBtn.setVisibility(View.GONE);
        }
        // count must be set before updateBtn, which compares against it to grey out the next
        // button.
        count = options.size();
        updateBtn(position);
        reviews = findViewById(R.id.review_list);
        reviewProgress = findViewById(R.id.review_progress);
        // The label is one-based: position 0 of 5 options shows "1/5".
        reviewProgress.setText(position + 1 + "/" + count);
        optionResults  = (List<OptionResult>) getIntent().getSerializableExtra("optionResults");
        if (optionResults != null) {
            nextBtn.setVisibility(View.GONE);
            previousBtn.setVisibility(View.GONE);
            // With results present the adapter receives them alongside the options.
            adapter = new ReviewAdapter(this, options, optionResults);
        } else {
            adapter = new ReviewAdapter(this, options);
        }
        reviews.setAdapter(adapter);
        reviews.setCurrentItem(position);
        reviews.addOnPageChangeListener(this);
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bound check keeps position within 0 to count-1; updateBtn runs either way.
                if (position+1 < count)
                reviews.setCurrentItem(++position);
                updateBtn(position);
            }
        });

        previousBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position-1 >= 0)
                reviews.setCurrentItem(--position);
                updateBtn(position);
            }
        });
        ImageView backBtn = findViewById(R.id.review_close_btn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
    }

    /**
     * Greys previous on the first page and next on the last; with a single option both are greyed,
     * since 0 is also count-1.
     */
    private void updateBtn(int position){
        if (position == 0) {
            previousBtn.setBackground(getResources().getDrawable(R.drawable.normal_btn_gray));
            previousBtn.setClickable(false);
        } else {
            previousBtn.setBackground(getResources().getDrawable(R.drawable.normal_btn));
            previousBtn.setClickable(true);
        }
        if (position + 1 == count) {
            nextBtn.setBackground(getResources().getDrawable(R.drawable.normal_btn_gray));
            nextBtn.setClickable(false);
        } else {
            nextBtn.setBackground(getResources().getDrawable(R.drawable.normal_btn));
            nextBtn.setClickable(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        updateBtn(position);
        reviewProgress.setText(position+1 + "/" + options.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
