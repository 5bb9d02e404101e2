/*
 * Attaches the quiz activity's four view fields from its layout and sends taps on the next text
 * and the close button to onViewClicked; unbind clears the fields and both listeners. The
 * one-argument constructor searches the activity window's decor view. The close button gets a
 * listener but no field, so it is kept only here so unbind can detach it. unbind may run once, and
 * a second call throws.
 */
package com.alrelio.english.videoNew.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrelio.english.R;

public class ChallengeVideoOptionActivity_ViewBinding implements Unbinder {
    private ChallengeVideoOptionActivity target;
    /**
     * Holds the challenge_next_btn_tv view so unbind can remove its listener.
     */
    private View view7f0900ad;
    /**
     * Holds the challenge_close_btn view, which has no field on the activity, so unbind can remove
     * its listener.
     */
    private View view7f0900a5;

    public ChallengeVideoOptionActivity_ViewBinding(ChallengeVideoOptionActivity target) {
        // The activity must already have its content set, because the lookups search its decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    public ChallengeVideoOptionActivity_ViewBinding(final ChallengeVideoOptionActivity target, View source) {
        this.target = target;

        View view;
        target.challengeProgress = Utils.findRequiredViewAsType(source, R.id.challenge_progress, "field 'challengeProgress'", TextView.class);
        target.challengeNextBtnRl = Utils.findRequiredViewAsType(source, R.id.challenge_next_btn_rl, "field 'challengeNextBtnRl'", RelativeLayout.class);
        target.challengeItemRv = Utils.findRequiredViewAsType(source, R.id.challenge_item_rv, "field 'challengeItemRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.challenge_next_btn_tv, "field 'challengeNextBtnTv' and method 'onViewClicked'");
        target.challengeNextBtnTv = Utils.castView(view, R.id.challenge_next_btn_tv, "field 'challengeNextBtnTv'", TextView.class);
        view7f0900ad = view;
        // The debouncing listener drops taps that follow too quickly, which keeps a double tap
        // from advancing two questions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The close button is only looked up for its click listener, and its description names
        // just the method.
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
        ChallengeVideoOptionActivity target = this.target;
        // target is cleared before the fields, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.challengeProgress = null;
        target.challengeNextBtnRl = null;
        target.challengeItemRv = null;
        target.challengeNextBtnTv = null;

        view7f0900ad.setOnClickListener(null);
        view7f0900ad = null;
        view7f0900a5.setOnClickListener(null);
        view7f0900a5 = null;
    }
}
