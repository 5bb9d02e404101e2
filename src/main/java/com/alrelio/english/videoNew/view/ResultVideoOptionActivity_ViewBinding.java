/*
 * Connects the activity's bound fields and its click handler to a layout. The constructor looks up
 * each view by id, assigns the matching field, and attaches a debouncing listener that forwards
 * clicks to onViewClicked for six ids. Views that have a click listener are also kept here so
 * unbind can detach them. unbind nulls every field and listener and may run only once per
 * instance.
 */
package com.alrelio.english.videoNew.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrelio.english.R;

public class ResultVideoOptionActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled in unbind; null means the bindings were already released.
     */
    private ResultVideoOptionActivity target;

    /**
     * Each of these six fields holds a view that got a click listener, so unbind can remove it.
     * The vip and right-button views are also assigned to fields on the target.
     */
    private View view2131297118;
    private View view2131297090;
    private View view2131297096;
    private View view2131297107;
    private View view2131297121;
    private View view2131297105;

    /**
     * Searches the window's decor view, so any id anywhere in the activity's content can be found.
     */
    public ResultVideoOptionActivity_ViewBinding(ResultVideoOptionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ResultVideoOptionActivity_ViewBinding(final ResultVideoOptionActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent from source or has another view type; the quoted text names
        // the field in that error message.
        target.resultTitleTextTv = Utils.findRequiredViewAsType(source, R.id.result_title_text_tv, "field 'resultTitleTextTv'", TextView.class);
        target.resultSubTitleTextTv = Utils.findRequiredViewAsType(source, R.id.result_sub_title_text_tv, "field 'resultSubTitleTextTv'", TextView.class);
        target.resultImg1Iv = Utils.findRequiredViewAsType(source, R.id.result_img1_iv, "field 'resultImg1Iv'", ImageView.class);
        target.resultImg2Iv = Utils.findRequiredViewAsType(source, R.id.result_img2_iv, "field 'resultImg2Iv'", ImageView.class);
        target.resultImg3Iv = Utils.findRequiredViewAsType(source, R.id.result_img3_iv, "field 'resultImg3Iv'", ImageView.class);
        // Looked up once and reused, because this id serves both a field and the click method.
        view = Utils.findRequiredView(source, R.id.result_vip_iv, "field 'resultVipIv' and method 'onViewClicked'");
        target.resultVipIv = Utils.castView(view, R.id.result_vip_iv, "field 'resultVipIv'", ImageView.class);
        view2131297118 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
        // a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.result_right_btn_tv, "field 'resultRightBtnTv' and method 'onViewClicked'");
        target.resultRightBtnTv = Utils.castView(view, R.id.result_right_btn_tv, "field 'resultRightBtnTv'", TextView.class);
        view2131297105 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.resultWrongTv = Utils.findRequiredViewAsType(source, R.id.result_wrong_tv, "field 'resultWrongTv'", TextView.class);
        target.resultWrongCountTv = Utils.findRequiredViewAsType(source, R.id.result_wrong_count_tv, "field 'resultWrongCountTv'", TextView.class);
        target.resultRightTv = Utils.findRequiredViewAsType(source, R.id.result_right_tv, "field 'resultRightTv'", TextView.class);
        target.resultRightCountTv = Utils.findRequiredViewAsType(source, R.id.result_right_count_tv, "field 'resultRightCountTv'", TextView.class);
        target.resultVp = Utils.findRequiredViewAsType(source, R.id.result_vp, "field 'resultVp'", ViewPager.class);
        // The close, left-button and tab containers have no fields; only their listeners are wired
        // and recorded.
        view = Utils.findRequiredView(source, R.id.result_close_btn, "method 'onViewClicked'");
        view2131297090 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.result_left_btn_tv, "method 'onViewClicked'");
        view2131297096 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.result_wrong_ll, "method 'onViewClicked'");
        view2131297121 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.result_right_ll, "method 'onViewClicked'");
        view2131297107 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ResultVideoOptionActivity target = this.target;
        // A second call throws. The local copy lets this.target be cleared before the fields are
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views it was bound to.
        target.resultTitleTextTv = null;
        target.resultSubTitleTextTv = null;
        target.resultImg1Iv = null;
        target.resultImg2Iv = null;
        target.resultImg3Iv = null;
        target.resultVipIv = null;
        target.resultRightBtnTv = null;
        target.resultWrongTv = null;
        target.resultWrongCountTv = null;
        target.resultRightTv = null;
        target.resultRightCountTv = null;
        target.resultVp = null;

        // Removing the listeners stops these views from calling back into the activity after
        // unbinding.
        view2131297118.setOnClickListener(null);
        view2131297118 = null;
        view2131297105.setOnClickListener(null);
        view2131297105 = null;
        view2131297090.setOnClickListener(null);
        view2131297090 = null;
        view2131297096.setOnClickListener(null);
        view2131297096 = null;
        view2131297121.setOnClickListener(null);
        view2131297121 = null;
        view2131297107.setOnClickListener(null);
        view2131297107 = null;
    }
}
