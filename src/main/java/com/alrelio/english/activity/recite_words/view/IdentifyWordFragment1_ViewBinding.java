/*
 * Connects IdentifyWordFragment1's annotated fields and click handler to its inflated layout. The
 * constructor looks up each view by id under source and stores it in the fragment; for the eight
 * clickable views it also keeps its own reference and installs a debouncing listener that forwards
 * to target.onClick. unbind reverses this by nulling the fragment's fields and then removing each
 * listener, and it may run only once.
 */
package com.alrelio.english.activity.recite_words.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrelio.english.R;
import com.alrelio.english.view.PlayWordLayout;
import com.alrelio.english.view.RecognizeWordLayout;

public class IdentifyWordFragment1_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null here marks the binding as already
     * released.
     */
    private IdentifyWordFragment1 target;

    /**
     * Each of these keeps a clickable view so unbind can still remove its listener after the
     * fragment's own field has been nulled.
     */
    private View tvSimpleView;
    private View tvWordView;
    private View tvPhoneticView;
    private View rwRecognizeView;
    private View rwNoRecognizeView;
    private View rlGuide1View;
    private View rlGuide2View;
    private View layoutTotalView;

    /**
     * findRequiredView throws when an id is missing under source, and the description string names
     * the field and method in that error, so a layout lacking any of these ids fails at bind time.
     */
    public IdentifyWordFragment1_ViewBinding(final IdentifyWordFragment1 target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_simple, "field 'tvSimple' and method 'onClick'");
        target.tvSimple = Utils.castView(view, R.id.tv_simple, "field 'tvSimple'", TextView.class);
        tvSimpleView = view;
        // DebouncingOnClickListener drops rapid repeat clicks so the handler runs once per burst;
        // the anonymous class captures the constructor's target parameter, not the field, so it
        // keeps the fragment reachable until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_word, "field 'tvWord' and method 'onClick'");
        target.tvWord = Utils.castView(view, R.id.tv_word, "field 'tvWord'", TextView.class);
        tvWordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_phonetic, "field 'tvPhonetic' and method 'onClick'");
        target.tvPhonetic = Utils.castView(view, R.id.tv_phonetic, "field 'tvPhonetic'", TextView.class);
        tvPhoneticView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rw_recognize, "field 'rwRecognize' and method 'onClick'");
        target.rwRecognize = Utils.castView(view, R.id.rw_recognize, "field 'rwRecognize'", RecognizeWordLayout.class);
        rwRecognizeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rw_no_recognize, "field 'rwNoRecognize' and method 'onClick'");
        target.rwNoRecognize = Utils.castView(view, R.id.rw_no_recognize, "field 'rwNoRecognize'", RecognizeWordLayout.class);
        rwNoRecognizeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These four views take no clicks, so they are only looked up and cast, with no listener
        // or saved reference.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_word_icon, "field 'ivIcon'", ImageView.class);
        target.playWordLayout = Utils.findRequiredViewAsType(source, R.id.playWordLayout, "field 'playWordLayout'", PlayWordLayout.class);
        target.tvGuide1 = Utils.findRequiredViewAsType(source, R.id.tv_guide1, "field 'tvGuide1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_guide1, "field 'rlGuide1' and method 'onClick'");
        target.rlGuide1 = Utils.castView(view, R.id.rl_guide1, "field 'rlGuide1'", RelativeLayout.class);
        rlGuide1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvGuide2 = Utils.findRequiredViewAsType(source, R.id.tv_guide2, "field 'tvGuide2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_guide2, "field 'rlGuide2' and method 'onClick'");
        target.rlGuide2 = Utils.castView(view, R.id.rl_guide2, "field 'rlGuide2'", RelativeLayout.class);
        rlGuide2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_total, "field 'layoutTotal' and method 'onClick'");
        target.layoutTotal = Utils.castView(view, R.id.layout_total, "field 'layoutTotal'", ConstraintLayout.class);
        layoutTotalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        IdentifyWordFragment1 target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the guard above trips on any later call.
        this.target = null;

        // After this the fragment's view fields are null, which its null checks on rwNoRecognize
        // and playWordLayout allow for.
        target.tvSimple = null;
        target.tvWord = null;
        target.tvPhonetic = null;
        target.rwRecognize = null;
        target.rwNoRecognize = null;
        target.ivIcon = null;
        target.playWordLayout = null;
        target.tvGuide1 = null;
        target.rlGuide1 = null;
        target.tvGuide2 = null;
        target.rlGuide2 = null;
        target.layoutTotal = null;

        // Listeners are removed through the saved references because the fragment's fields were
        // nulled above; this also releases each listener's hold on target.
        tvSimpleView.setOnClickListener(null);
        tvSimpleView = null;
        tvWordView.setOnClickListener(null);
        tvWordView = null;
        tvPhoneticView.setOnClickListener(null);
        tvPhoneticView = null;
        rwRecognizeView.setOnClickListener(null);
        rwRecognizeView = null;
        rwNoRecognizeView.setOnClickListener(null);
        rwNoRecognizeView = null;
        rlGuide1View.setOnClickListener(null);
        rlGuide1View = null;
        rlGuide2View.setOnClickListener(null);
        rlGuide2View = null;
        layoutTotalView.setOnClickListener(null);
        layoutTotalView = null;
    }
}
