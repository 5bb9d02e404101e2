/*
 * Assigns PlayWordLayout's icon and row fields from views inside the layout and clears them again
 * on unbind. The one-argument constructor uses the layout itself as the search root, because init
 * inflates its content into the layout. Each lookup throws if an id is missing or has the wrong
 * type, and a second unbind throws too.
 */
package com.alrelio.english.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrelio.english.R;

public class PlayWordLayout_ViewBinding implements Unbinder {
  private PlayWordLayout target;

  public PlayWordLayout_ViewBinding(PlayWordLayout target) {
    this(target, target);
  }

  public PlayWordLayout_ViewBinding(PlayWordLayout target, View source) {
    this.target = target;

    target.ivPlayWord = Utils.findRequiredViewAsType(source, R.id.iv_play_word, "field 'ivPlayWord'", ImageView.class);
    target.llPlayWord = Utils.findRequiredViewAsType(source, R.id.ll_play_word, "field 'llPlayWord'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PlayWordLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPlayWord = null;
    target.llPlayWord = null;
  }
}
