package com.alrelio.english.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.fragment_recite_word. The layout has no variables, and ReciteWordFragment
 * reaches its views through ButterKnife, so the binding holds only the root.
 */
public abstract class FragmentReciteWordBinding extends ViewDataBinding {

  protected FragmentReciteWordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
