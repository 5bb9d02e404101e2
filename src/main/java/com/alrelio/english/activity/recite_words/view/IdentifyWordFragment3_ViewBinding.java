/*
 * Connects an IdentifyWordFragment3 to its inflated layout. The constructor finds each required
 * view by id, stores it in the fragment's fields, and sends clicks on the collect, more-sentences,
 * next and word-error views through one debouncing listener each to the fragment's onClick, which
 * switches on the view id. unbind clears those fields and listeners and throws if it is called a
 * second time.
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
import com.alrelio.english.view.ProficiencyLayout;

public class IdentifyWordFragment3_ViewBinding implements Unbinder {
  private IdentifyWordFragment3 target;

  private View ivCollectView;

  private View tvMoreSentenceView;

  private View tvNextView;

  private View tvWordErrorView;

  public IdentifyWordFragment3_ViewBinding(final IdentifyWordFragment3 target, View source) {
    this.target = target;

    View view;
    // tv_word is only bound as a field, since the fragment's onClick does not handle it.
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    // findRequiredView throws when the id is missing, using the string to name the field and
    // method, so a layout missing an id fails here.
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onClick'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    ivCollectView = view;
    // The debouncing listener drops clicks that arrive before the previous click is handled, so
    // one tap on collect toggles the state only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSymbol = Utils.findRequiredViewAsType(source, R.id.tv_symbol, "field 'tvSymbol'", TextView.class);
    target.rvSentence = Utils.findRequiredViewAsType(source, R.id.rv_sentence, "field 'rvSentence'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_sentence, "field 'tvMoreSentence' and method 'onClick'");
    target.tvMoreSentence = Utils.castView(view, R.id.tv_more_sentence, "field 'tvMoreSentence'", TextView.class);
    tvMoreSentenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlProficiency = Utils.findRequiredViewAsType(source, R.id.rl_proficiency, "field 'rlProficiency'", ProficiencyLayout.class);
    target.tvWordStatus = Utils.findRequiredViewAsType(source, R.id.tv_word_status, "field 'tvWordStatus'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTranslation = Utils.findRequiredViewAsType(source, R.id.tv_translation, "field 'tvTranslation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutPlayWord = Utils.findRequiredViewAsType(source, R.id.layout_play_word, "field 'layoutPlayWord'", PlayWordLayout.class);
    // tv_word_error has no field in the fragment; its view is stored only so that unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_word_error, "method 'onClick'");
    tvWordErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IdentifyWordFragment3 target = this.target;
    // Nulling target first makes any later unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so fragment code that can run later, such as
    // the countdown's tick, must check for null, as onTick does with tvNext.
    target.tvWord = null;
    target.ivCollect = null;
    target.tvSymbol = null;
    target.rvSentence = null;
    target.tvMoreSentence = null;
    target.rlProficiency = null;
    target.tvWordStatus = null;
    target.ivIcon = null;
    target.tvTranslation = null;
    target.tvNext = null;
    target.layoutPlayWord = null;

    // Detaching listeners releases the fragment that each anonymous listener holds; these view
    // fields are used for nothing else.
    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
    tvMoreSentenceView.setOnClickListener(null);
    tvMoreSentenceView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvWordErrorView.setOnClickListener(null);
    tvWordErrorView = null;
  }
}
