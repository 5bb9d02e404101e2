/*
 * Exposes the five id-bearing views of activity_paper_list as final fields: closeIv,
 * llChangePaper, rvPaper, textView and tvRandomToStudy. It also provides static factories to
 * inflate the layout or bind an existing tree. The short overloads forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_paper_list. Because the class is
 * abstract, the returned binding is a subclass that fills the fields through the protected
 * constructor.
 */
package com.alrelio.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.english.R;

/**
 * Views of activity_paper_list that have ids: the title, the paper list and its two actions.
 */
public abstract class ActivityPaperListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final LinearLayout llChangePaper;

  @NonNull
  public final RecyclerView rvPaper;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvRandomToStudy;

  /**
   * Subclasses pass the views in this alphabetical field order. The two TextView parameters,
   * textView and tvRandomToStudy, can be swapped without a compile error.
   */
  protected ActivityPaperListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIv,
      LinearLayout llChangePaper,
      RecyclerView rvPaper,
      TextView textView,
      TextView tvRandomToStudy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.llChangePaper = llChangePaper;
    this.rvPaper = rvPaper;
    this.textView = textView;
    this.tvRandomToStudy = tvRandomToStudy;
  }

  /**
   * root must be non-null when attachToRoot is true, because the new tree is added to it.
   */
  @NonNull
  public static ActivityPaperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPaperListBinding>inflateInternal(inflater, R.layout.activity_paper_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no container layout params.
   */
  @NonNull
  public static ActivityPaperListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPaperListBinding>inflateInternal(inflater, R.layout.activity_paper_list, null, false, component);
  }

  /**
   * Binds a view that already holds this layout instead of inflating again.
   */
  public static ActivityPaperListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaperListBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with the layout id and casts the result to this type.
    return (ActivityPaperListBinding)bind(component, view, R.layout.activity_paper_list);
  }
}
