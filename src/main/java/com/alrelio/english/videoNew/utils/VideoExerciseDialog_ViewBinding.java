/*
 * Fills VideoExerciseDialog's annotated fields with views found under a root view, and sends
 * clicks on the cancel and confirm views to its onViewClicked. The single-argument constructor
 * searches the dialog window's decor view. unbind reverses all of this and may run only once.
 */
package com.alrelio.english.videoNew.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrelio.english.R;

public class VideoExerciseDialog_ViewBinding implements Unbinder {
  private VideoExerciseDialog target;

  /**
   * Kept so unbind can detach the cancel listener; the next field does the same for the confirm
   * view.
   */
  private View view7f090468;

  private View view7f090469;

  public VideoExerciseDialog_ViewBinding(VideoExerciseDialog target) {
    // The decor view only holds the layout once setContentView has run, so this must be called
    // after that.
    this(target, target.getWindow().getDecorView());
  }

  public VideoExerciseDialog_ViewBinding(final VideoExerciseDialog target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type, and names
    // the field in the message.
    target.table2Img = Utils.findRequiredViewAsType(source, R.id.table2_img, "field 'table2Img'", ImageView.class);
    target.table2Img1 = Utils.findRequiredViewAsType(source, R.id.table2_img1, "field 'table2Img1'", ImageView.class);
    target.table2Img2 = Utils.findRequiredViewAsType(source, R.id.table2_img2, "field 'table2Img2'", ImageView.class);
    target.tableScore = Utils.findRequiredViewAsType(source, R.id.table_score, "field 'tableScore'", LinearLayout.class);
    target.tableFirstTitle = Utils.findRequiredViewAsType(source, R.id.table_first_title, "field 'tableFirstTitle'", TextView.class);
    target.tableSecondTitle = Utils.findRequiredViewAsType(source, R.id.table_second_title, "field 'tableSecondTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.table2_cancel, "field 'table2Cancel' and method 'onViewClicked'");
    target.table2Cancel = Utils.castView(view, R.id.table2_cancel, "field 'table2Cancel'", TextView.class);
    view7f090468 = view;
    // DebouncingOnClickListener drops further clicks until a posted re-enable runs on the main
    // thread, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.table2_determine, "field 'table2Determine' and method 'onViewClicked'");
    target.table2Determine = Utils.castView(view, R.id.table2_determine, "field 'table2Determine'", TextView.class);
    view7f090469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.table2 = Utils.findRequiredViewAsType(source, R.id.table2, "field 'table2'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VideoExerciseDialog target = this.target;
    // A second unbind throws instead of quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.table2Img = null;
    target.table2Img1 = null;
    target.table2Img2 = null;
    target.tableScore = null;
    target.tableFirstTitle = null;
    target.tableSecondTitle = null;
    target.table2Cancel = null;
    target.table2Determine = null;
    target.table2 = null;

    // Removing the listeners means the views no longer hold the dialog through the click handlers.
    view7f090468.setOnClickListener(null);
    view7f090468 = null;
    view7f090469.setOnClickListener(null);
    view7f090469 = null;
  }
}
