/*
 * Binds a ReciteWordFragment to its layout: the constructor looks up each view by resource id
 * under the given root, stores it in the matching fragment field, and gives ten views a click
 * listener that forwards to the fragment's single onClick. The clickable views are also kept in
 * this object's own fields so that unbind can take their listeners off later. unbind clears the
 * fragment fields and the listeners, and it may be called only once per binding.
 */
package com.alrelio.english.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrelio.english.R;

public class ReciteWordFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the binding has already been
   * cleared, and unbind checks it before doing anything.
   */
  private ReciteWordFragment target;

  /**
   * Each of these ten fields holds a view that received a click listener, so unbind can reach it
   * again; for the five rl views bound only for clicks, this is the only reference kept.
   */
  private View tvAddBookView;

  private View tvReciteWordView;

  private View tvWordChallengeView;

  private View btnStudyView;

  private View tvStartChallengeView;

  private View rlFamiliarView;

  private View rlMasterView;

  private View rlCollectView;

  private View rlChallengeView;

  private View rlWordListeningView;

  /**
   * Every lookup is required, so a layout that lacks any of these ids, or has one of the wrong
   * widget class, fails here before the fragment can use a half-bound set of fields.
   */
  public ReciteWordFragment_ViewBinding(final ReciteWordFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast in one step; the quoted description
    // names the field in the exception Utils raises when the id is missing or the class does not
    // match.
    target.tvFamiliarNum = Utils.findRequiredViewAsType(source, R.id.tv_familiar_num, "field 'tvFamiliarNum'", TextView.class);
    target.tvGraspNum = Utils.findRequiredViewAsType(source, R.id.tv_grasp_num, "field 'tvGraspNum'", TextView.class);
    target.tvStangerNum = Utils.findRequiredViewAsType(source, R.id.tv_stranger_num, "field 'tvStangerNum'", TextView.class);
    target.tvCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollectNum'", TextView.class);
    target.tvFamiliar = Utils.findRequiredViewAsType(source, R.id.tv_familiar, "field 'tvFamiliar'", TextView.class);
    target.tvMaster = Utils.findRequiredViewAsType(source, R.id.tv_master, "field 'tvMaster'", TextView.class);
    // For a view that is both a field and a click source, the view is found once, cast into the
    // fragment field, kept as a raw View for unbind, and only then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_add_book, "field 'tvAddBook' and method 'onClick'");
    target.tvAddBook = Utils.castView(view, R.id.tv_add_book, "field 'tvAddBook'", TextView.class);
    tvAddBookView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick runs; all ten listeners
    // call the same target.onClick, so that method can tell the views apart only through the view
    // it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivAddBook = Utils.findRequiredViewAsType(source, R.id.iv_add_book, "field 'ivAddBook'", ImageView.class);
    target.rlRecite = Utils.findRequiredViewAsType(source, R.id.rl_recite, "field 'rlRecite'", RelativeLayout.class);
    target.rlWordsChallenge = Utils.findRequiredViewAsType(source, R.id.rl_words_challenge, "field 'rlWordsChallenge'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_recite_word, "field 'tvReciteWord' and method 'onClick'");
    target.tvReciteWord = Utils.castView(view, R.id.tv_recite_word, "field 'tvReciteWord'", TextView.class);
    tvReciteWordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvChallenge = Utils.findRequiredViewAsType(source, R.id.tv_challenge, "field 'tvChallenge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_word_challenge, "field 'tvWordChallenge' and method 'onClick'");
    target.tvWordChallenge = Utils.castView(view, R.id.tv_word_challenge, "field 'tvWordChallenge'", TextView.class);
    tvWordChallengeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_study, "field 'btnStudy' and method 'onClick'");
    target.btnStudy = Utils.castView(view, R.id.btn_study, "field 'btnStudy'", Button.class);
    btnStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCurrentChallengeNum = Utils.findRequiredViewAsType(source, R.id.tv_current_challenge_num, "field 'tvCurrentChallengeNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_challenge, "field 'tvStartChallenge' and method 'onClick'");
    target.tvStartChallenge = Utils.castView(view, R.id.tv_start_challenge, "field 'tvStartChallenge'", TextView.class);
    tvStartChallengeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEnglishLevel = Utils.findRequiredViewAsType(source, R.id.tv_english_level, "field 'tvEnglishLevel'", TextView.class);
    target.ivWordBook = Utils.findRequiredViewAsType(source, R.id.iv_word_book, "field 'ivWordBook'", ImageView.class);
    target.tvWordBookTitle = Utils.findRequiredViewAsType(source, R.id.tv_word_book_title, "field 'tvWordBookTitle'", TextView.class);
    target.tvWordBookNum = Utils.findRequiredViewAsType(source, R.id.tv_word_book_num, "field 'tvWordBookNum'", TextView.class);
    target.tvPractice = Utils.findRequiredViewAsType(source, R.id.tv_practice, "field 'tvPractice'", TextView.class);
    // The rl views from here on are bound for clicks only and the fragment has no field for them,
    // which is why the description names just the method.
    view = Utils.findRequiredView(source, R.id.rl_familiar, "method 'onClick'");
    rlFamiliarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_master, "method 'onClick'");
    rlMasterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_collect, "method 'onClick'");
    rlCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_challenge, "method 'onClick'");
    rlChallengeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_word_listening, "method 'onClick'");
    rlWordListeningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target into a local and nulling the field before the clearing work makes a second
    // call fail at the null check instead of clearing twice.
    ReciteWordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all 21 fields drops the fragment's references to the views, so the fragment no
    // longer holds on to the view hierarchy after unbinding.
    target.tvFamiliarNum = null;
    target.tvGraspNum = null;
    target.tvStangerNum = null;
    target.tvCollectNum = null;
    target.tvFamiliar = null;
    target.tvMaster = null;
    target.tvAddBook = null;
    target.ivAddBook = null;
    target.rlRecite = null;
    target.rlWordsChallenge = null;
    target.tvReciteWord = null;
    target.tvChallenge = null;
    target.tvWordChallenge = null;
    target.btnStudy = null;
    target.tvCurrentChallengeNum = null;
    target.tvStartChallenge = null;
    target.tvEnglishLevel = null;
    target.ivWordBook = null;
    target.tvWordBookTitle = null;
    target.tvWordBookNum = null;
    target.tvPractice = null;

    // Removing each listener detaches the anonymous listener, which captures the fragment, from a
    // view that may outlive this binding.
    tvAddBookView.setOnClickListener(null);
    tvAddBookView = null;
    tvReciteWordView.setOnClickListener(null);
    tvReciteWordView = null;
    tvWordChallengeView.setOnClickListener(null);
    tvWordChallengeView = null;
    btnStudyView.setOnClickListener(null);
    btnStudyView = null;
    tvStartChallengeView.setOnClickListener(null);
    tvStartChallengeView = null;
    rlFamiliarView.setOnClickListener(null);
    rlFamiliarView = null;
    rlMasterView.setOnClickListener(null);
    rlMasterView = null;
    rlCollectView.setOnClickListener(null);
    rlCollectView = null;
    rlChallengeView.setOnClickListener(null);
    rlChallengeView = null;
    rlWordListeningView.setOnClickListener(null);
    rlWordListeningView = null;
  }
}
