/*
 * Looks up the review screen's progress text, item list and previous and next buttons under a root
 * view, and stores them in the activity's fields. Taps on previous, next and close all go to the
 * activity's onViewClicked with the tapped view, so that one method tells them apart by id. The
 * three clickable views are also kept here so unbind can detach their listeners. Unbind may run
 * once; after it the activity's bound fields are null.
 */
package com.alrelio.english.videoNew.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrelio.english.R;

/**
 * Binds the review screen's views and routes taps on close, next and previous to onViewClicked.
 */
public class ReviewVideoOptionActivity_ViewBinding implements Unbinder {
    private ReviewVideoOptionActivity target;
    private View view7f0900b2;
    private View view7f0900b0;
    private View view7f0900a5;

    public ReviewVideoOptionActivity_ViewBinding(ReviewVideoOptionActivity target) {
        // With no explicit root, the window's decor view is searched, so the activity's content
        // view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ReviewVideoOptionActivity_ViewBinding(final ReviewVideoOptionActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent from the layout, so a renamed or removed
        // view fails at bind time rather than at first use.
        target.challengeProgress = Utils.findRequiredViewAsType(source, R.id.challenge_progress, "field 'challengeProgress'", TextView.class);
        target.challengeItemRv = Utils.findRequiredViewAsType(source, R.id.challenge_item_rv, "field 'challengeItemRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.challenge_option_previous_btn, "field 'challengeOptionPreviousBtn' and method 'onViewClicked'");
        target.challengeOptionPreviousBtn = Utils.castView(view, R.id.challenge_option_previous_btn, "field 'challengeOptionPreviousBtn'", Button.class);
        view7f0900b2 = view;
        // The debouncing listener drops a tap that arrives while an earlier tap is still pending,
        // so a quick double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.challenge_option_next_btn, "field 'challengeOptionNextBtn' and method 'onViewClicked'");
        target.challengeOptionNextBtn = Utils.castView(view, R.id.challenge_option_next_btn, "field 'challengeOptionNextBtn'", Button.class);
        view7f0900b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The close button is looked up only to attach the click route; the activity keeps no
        // field for it.
        view = Utils.findRequiredView(source, R.id.challenge_close_btn, "method 'onViewClicked'");
        view7f0900a5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReviewVideoOptionActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.challengeProgress = null;
        target.challengeItemRv = null;
        target.challengeOptionPreviousBtn = null;
        target.challengeOptionNextBtn = null;

        // Clearing the listeners drops their reference to the activity, so the views no longer
        // hold it.
        view7f0900b2.setOnClickListener(null);
        view7f0900b2 = null;
        view7f0900b0.setOnClickListener(null);
        view7f0900b0 = null;
        view7f0900a5.setOnClickListener(null);
        view7f0900a5 = null;
    }
}
