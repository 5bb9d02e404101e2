/*
 * Gives typed access to the close image, text view and grid of activity_thematic_study once the
 * layout is inflated. An instance comes either from the inflate overloads, which inflate the
 * layout, or from bind, which wraps a root that is already inflated. Each overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() to its deprecated twin, and only
 * the twins call into ViewDataBinding.
 */
package com.alrelio.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.english.R;

/**
 * Views of activity_thematic_study that have ids: the title and the grid.
 */
public abstract class ActivityThematicStudyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RecyclerView rvGrammarBook;

  @NonNull
  public final TextView textView;

  /**
   * Called by the generated subclass once the views are found; each view is stored once in a final
   * field, and _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityThematicStudyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIv,
      RecyclerView rvGrammarBook,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.rvGrammarBook = rvGrammarBook;
    this.textView = textView;
  }

  @NonNull
  public static ActivityThematicStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThematicStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root only supplies layout parameters, and the new view is not
    // added to it.
    return ViewDataBinding.<ActivityThematicStudyBinding>inflateInternal(inflater, R.layout.activity_thematic_study, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityThematicStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThematicStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached and the caller must attach it.
    return ViewDataBinding.<ActivityThematicStudyBinding>inflateInternal(inflater, R.layout.activity_thematic_study, null, false, component);
  }

  public static ActivityThematicStudyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityThematicStudyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to create for the view; the cast
    // assumes the view was inflated from this layout.
    return (ActivityThematicStudyBinding)bind(component, view, R.layout.activity_thematic_study);
  }
}
