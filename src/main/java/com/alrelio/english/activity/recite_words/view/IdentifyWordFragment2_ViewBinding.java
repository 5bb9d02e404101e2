/*
 * Connects an IdentifyWordFragment2 to its inflated layout. The constructor looks up each view by
 * id in source, casts it into the fragment's fields, and gives the word, phonetic and both
 * recognize views a debouncing click listener that forwards to the fragment's single onClick.
 * unbind undoes that work and may run only once per binding.
 */
package com.alrelio.english.activity.recite_words.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrelio.english.R;
import com.alrelio.english.view.PlayWordLayout;
import com.alrelio.english.view.RecognizeWordLayout;

public class IdentifyWordFragment2_ViewBinding implements Unbinder {
  private IdentifyWordFragment2 target;

  private View tvWordView;

  private View tvPhoneticView;

  private View rwNoRecognizeView;

  private View rwRecognizeView;

  public IdentifyWordFragment2_ViewBinding(final IdentifyWordFragment2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, using the string to name the field and
    // method in the message, so a layout without one of these ids fails at bind time rather than
    // leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_word, "field 'tvWord' and method 'onClick'");
    target.tvWord = Utils.castView(view, R.id.tv_word, "field 'tvWord'", TextView.class);
    tvWordView = view;
    // A DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phonetic, "field 'tvPhonetic' and method 'onClick'");
    target.tvPhonetic = Utils.castView(view, R.id.tv_phonetic, "field 'tvPhonetic'", TextView.class);
    tvPhoneticView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.rvSentence = Utils.findRequiredViewAsType(source, R.id.rv_sentence, "field 'rvSentence'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rw_no_recognize, "field 'rwNoRecognize' and method 'onClick'");
    target.rwNoRecognize = Utils.castView(view, R.id.rw_no_recognize, "field 'rwNoRecognize'", RecognizeWordLayout.class);
    rwNoRecognizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.playWordLayout = Utils.findRequiredViewAsType(source, R.id.playWordLayout, "field 'playWordLayout'", PlayWordLayout.class);
    // rw_recognize has no field in the fragment; its view is kept only in rwRecognizeView so that
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.rw_recognize, "method 'onClick'");
    rwRecognizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IdentifyWordFragment2 target = this.target;
    // Once target is nulled, a second unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWord = null;
    target.tvPhonetic = null;
    target.ivIcon = null;
    target.rvSentence = null;
    target.rwNoRecognize = null;
    target.playWordLayout = null;

    // Each anonymous listener holds the fragment, so the listeners are detached; the saved view
    // fields exist only for this step.
    tvWordView.setOnClickListener(null);
    tvWordView = null;
    tvPhoneticView.setOnClickListener(null);
    tvPhoneticView = null;
    rwNoRecognizeView.setOnClickListener(null);
    rwNoRecognizeView = null;
    rwRecognizeView.setOnClickListener(null);
    rwRecognizeView = null;
  }
}
