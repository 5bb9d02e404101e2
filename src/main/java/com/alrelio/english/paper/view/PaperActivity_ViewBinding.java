/*
 * Binds PaperActivity's views and routes their clicks. The constructor looks up each required view
 * under the root view, stores the typed ones in the activity's fields, and sends clicks on four
 * views to the activity's single onClick, which must tell them apart by view id. The clickable
 * views are kept so that unbind can remove their listeners and clear the activity's fields. unbind
 * works once; a second call throws.
 */
package com.alrelio.english.paper.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrelio.english.R;

public class PaperActivity_ViewBinding implements Unbinder {
  private PaperActivity target;

  /**
   * These four fields hold the clickable views only so that unbind can detach their listeners
   * later.
   */
  private View view7f09057a;

  private View view7f090542;

  private View view7f0901df;

  private View view7f0901de;

  public PaperActivity_ViewBinding(PaperActivity target) {
    // Uses the window's decor view as the root, so the id lookups search the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  public PaperActivity_ViewBinding(final PaperActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under the root. The description text is
    // included in that error message.
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onClick'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    view7f09057a = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so onClick does not run twice for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    view7f090542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vpData = Utils.findRequiredViewAsType(source, R.id.vp_data, "field 'vpData'", ViewPager.class);
    target.rlSelect = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'rlSelect'", RelativeLayout.class);
    target.llSelectAndMore = Utils.findRequiredViewAsType(source, R.id.ll_select_and_more, "field 'llSelectAndMore'", LinearLayout.class);
    // The two close icons get a listener but no field in the activity. They are stored here only
    // for unbind.
    view = Utils.findRequiredView(source, R.id.iv_close2, "method 'onClick'");
    view7f0901df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view7f0901de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaperActivity target = this.target;
    // target is nulled before any fields are cleared, so a repeated unbind fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelect = null;
    target.tvMore = null;
    target.vpData = null;
    target.rlSelect = null;
    target.llSelectAndMore = null;

    // Clearing the listeners stops the views from holding anonymous objects that reference the
    // activity after unbinding.
    view7f09057a.setOnClickListener(null);
    view7f09057a = null;
    view7f090542.setOnClickListener(null);
    view7f090542 = null;
    view7f0901df.setOnClickListener(null);
    view7f0901df = null;
    view7f0901de.setOnClickListener(null);
    view7f0901de = null;
  }
}
