/*
 * Fills InputCodeGetDataDialog's title, input and how-to-get-code fields from the dialog's decor
 * view. It sends clicks on the how-to-get-code text and on tv_my_code to target.onClick through
 * debouncing listeners. unbind clears the three fields and both listeners and throws if it is
 * called a second time.
 */
package com.alrelio.english.paper.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrelio.english.R;

public class InputCodeGetDataDialog_ViewBinding implements Unbinder {
  private InputCodeGetDataDialog target;

  /**
   * Kept so unbind can detach the how-to-get-code listener; the next field does the same for
   * tv_my_code.
   */
  private View view2131297580;

  private View view2131297604;

  public InputCodeGetDataDialog_ViewBinding(InputCodeGetDataDialog target) {
    // Searches the dialog window's decor view, so the content view must already be set, as the
    // dialog does before it binds.
    this(target, target.getWindow().getDecorView());
  }

  public InputCodeGetDataDialog_ViewBinding(final InputCodeGetDataDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etInputCode = Utils.findRequiredViewAsType(source, R.id.et_input_code, "field 'etInputCode'", EditText.class);
    // This view is both a field and a click target, so it is found once and then cast rather than
    // looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_how_get_code, "field 'tvHowGetCode' and method 'onClick'");
    target.tvHowGetCode = Utils.castView(view, R.id.tv_how_get_code, "field 'tvHowGetCode'", TextView.class);
    view2131297580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_code, "method 'onClick'");
    view2131297604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InputCodeGetDataDialog target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etInputCode = null;
    target.tvHowGetCode = null;

    view2131297580.setOnClickListener(null);
    view2131297580 = null;
    view2131297604.setOnClickListener(null);
    view2131297604 = null;
  }
}
