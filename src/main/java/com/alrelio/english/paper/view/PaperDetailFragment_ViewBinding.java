/*
 * Binds the fragment's RecyclerView field from the given root view. unbind clears that field and
 * throws if it is called a second time.
 */
package com.alrelio.english.paper.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrelio.english.R;

public class PaperDetailFragment_ViewBinding implements Unbinder {
  private PaperDetailFragment target;

  public PaperDetailFragment_ViewBinding(PaperDetailFragment target, View source) {
    this.target = target;

    target.rvPaper = Utils.findRequiredViewAsType(source, R.id.rv_paper, "field 'rvPaper'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PaperDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field stops the fragment from holding the destroyed view tree.
    target.rvPaper = null;
  }
}
