/*
 * Runs a timed word quiz. It reads a list of EnglishWordStatus from the intent and hands it to a
 * presenter. For each word the presenter sends back through showWord, it swaps a question fragment
 * or an explanation fragment into the container. Fragments report each answer as a NextPassEvent,
 * which goes back to the presenter; when the presenter calls showWordList, the screen opens the
 * result activity with the list and the last error count. PauseIdentifyWordEvent is posted to halt
 * and resume fragment timers while the guide or quit dialog is on screen.
 */
package com.alrelio.english.activity.recite_words.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alrelio.english.R;
import com.alrelio.english.activity.recite_words.contract.WordPassContract;
import com.alrelio.english.activity.recite_words.message.NextPassEvent;
import com.alrelio.english.activity.recite_words.message.PauseIdentifyWordEvent;
import com.alrelio.english.activity.recite_words.message.WordFinishEvent;
import com.alrelio.english.activity.recite_words.presenter.WordPassPresenter;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.base.NewBaseActivity;
import com.alrelio.english.model.recite_words.EnglishWordStatus;
import com.alrelio.english.utils.EventUtils;
import com.alrelio.english.utils.ReciteWordUtils;
import com.alrelio.english.view.GuidePassDialog;
import com.alrelio.english.view.PurchasedWordDialog;
import com.alrelio.english.view.TopBarView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WordPassActivity extends NewBaseActivity<WordPassContract.Presenter>
        implements WordPassContract.View {

    @BindView(R.id.top_bar)
    TopBarView topBar;

    /**
     * Set in initData; replaceFragment depends on it, so no fragment may be swapped in before
     * initData has run.
     */
    private FragmentManager manager;

    /**
     * Read from the intent extra "list" and later forwarded to the result screen; it stays null if
     * the extra is missing.
     */
    private List<EnglishWordStatus> list;
    /**
     * When true, showWord ignores the passType from the presenter and draws one at random.
     */
    private boolean isPureRandom;
    /**
     * Last count received through showError; it stays 0 if showError is never called, and it is
     * forwarded to the result screen.
     */
    private int errorTimes;


    /**
     * Each finished question, whether answered, given up or timed out, lands here and goes to the
     * presenter. MAIN mode matters because WordPassFragment1 posts a correct answer from a
     * background thread, while anything this handler triggers on the view must run on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NextPassEvent event) {
        mPresenter.recognitionCompletedWord(event.englishWordStatus);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_word_pass;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // A new Handler binds to the calling thread's looper, here the main thread, so
        // showGuideDialog runs on the UI thread 300 ms after setup.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                showGuideDialog();
            }
        }, 300);
    }

    private void showGuideDialog() {

        boolean showPassGuide = AppStateManager.getInstance().isShowPassGuide();
        // The guide is shown only while the stored flag is false; dismissing it sets the flag, so
        // it appears once per stored state.
        if (!showPassGuide) {

            GuidePassDialog dialog = new GuidePassDialog(WordPassActivity.this);
            dialog.show();
            // Dismissal resumes the question timer and records that the guide has been seen.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    EventBus.getDefault().post(new PauseIdentifyWordEvent(false));
                    AppStateManager.getInstance().setShowPassGuide(true);
                }
            });
            // Pauses the running question's countdown while the guide covers the screen.
            EventBus.getDefault().post(new PauseIdentifyWordEvent(true));
        }

    }


    /**
     * Each call replaces whatever is in the container, so only one question view is shown at a
     * time. commitAllowingStateLoss lets the swap go through even after the activity state has
     * been saved, such as when an answer event arrives in the background, at the cost that this
     * transaction may not be restored.
     */
    public void replaceFragment(Fragment frament) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fl_recite_word_container, frament);
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // The presenter is attached here, before mPresenter is used below.
        new WordPassPresenter().setView(this, this);
        manager = getSupportFragmentManager();
        isPureRandom = getIntent().getBooleanExtra("isPureRandom", false);
        list = (List<EnglishWordStatus>) getIntent().getSerializableExtra("list");
        // Hands the raw list, possibly null, to the presenter to start the quiz.
        mPresenter.getWordFromList(list);
        EventUtils.onEvent(mContext, "recite_test_click");
    }

    @Override
    protected void initEvent() {
        topBar.setOnCloseClickListener(new TopBarView.onCloseClickListener() {
            @Override
            public void click() {
                showQuitDialog();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is routed to the quit dialog and super.onKeyDown is skipped for it, so the back key
        // alone does not close the quiz; other keys keep the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            showQuitDialog();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void showQuitDialog() {

        // Timers are paused before the dialog appears and resume only through the right button.
        EventBus.getDefault().post(new PauseIdentifyWordEvent(true));
        PurchasedWordDialog dialog = new PurchasedWordDialog(WordPassActivity.this);
        dialog.setMainTitle("真的放弃闯关了吗").setSubTitle("坚持学习才会有进步哦").setLeftButtonText("不学了")
                .setRightButtonText("继续闯关").setIsVip(true)
                .setOnBtnClickListener(new PurchasedWordDialog.OnBtnClickListener() {
                    // Giving up finishes this screen without opening the result activity and
                    // broadcasts WordFinishEvent to any subscribers.
                    @Override
                    public void onLeftClick(PurchasedWordDialog dialog) {
                        dialog.dismiss();
                        finish();
                        EventBus.getDefault().post(new WordFinishEvent());
                    }

                    @Override
                    public void onRightClick(PurchasedWordDialog dialog) {
                        dialog.dismiss();
                        EventBus.getDefault().post(new PauseIdentifyWordEvent(false));
                    }
                }).show();
    }

    /**
     * Picks the view for one question step. questionCount 0 uses question1/answer1, 1 and 3 use
     * question2/answer2 (some branches swap them), 2 and 4 open the explanation, and any other
     * value, like any passType outside 1 to 5, leaves the current fragment in place. Within a
     * step, isChinese on the question decides the fragment kind, getSentenceIsRightFul can select
     * WordPassFragment4, and phrases or words over 10 characters never reach WordPassFragment5.
     */
    @Override
    public void showWord(EnglishWordStatus word, int questionCount, int passType, int position, int listSize) {

        // position is zero-based: position 0 of a 10-word list shows as 1/10.
        topBar.setTitle((position + 1) + "/" + listSize + " 道题目");
        if (isPureRandom) {
            // nextInt(4) yields 0 to 3, so the random type is 1 to 4; type 5 is never drawn,
            // though it shares the branch of type 4.
            passType = new Random().nextInt(4) + 1;
        }
        if (passType ==  1) {

            // Type 1 uses WordPassFragment1 for Chinese prompts and WordPassFragment2 otherwise.
            // The ArrayList casts here throw if getAnswer1 or getAnswer2 returns another List
            // type; setCurrentFragment makes the same cast for every other branch.
            if (questionCount == 2 || questionCount == 4) {
                jumpToWordExplanation(word);
            } else if (questionCount == 0) {
                if (ReciteWordUtils.isChinese(word.getQuestion1())) {
                    setCurrentFragment(word, word.getQuestion1().replace(";", ""), (ArrayList<String>) word.getAnswer1(), WordPassFragment1.newInstance());
                } else {
                    setCurrentFragment(word, word.getQuestion1().replace(";", ""), (ArrayList<String>) word.getAnswer1(), WordPassFragment2.newInstance());
                }
            } else if (questionCount == 1 || questionCount == 3) {
                if (ReciteWordUtils.isChinese(word.getQuestion2())) {
                    setCurrentFragment(word, word.getQuestion2().replace(";", ""), (ArrayList<String>) word.getAnswer2(), WordPassFragment1.newInstance());
                } else {
                    setCurrentFragment(word, word.getQuestion2().replace(";", ""), (ArrayList<String>) word.getAnswer2(), WordPassFragment2.newInstance());
                }
            }

        } else if (passType ==  2) {

            // Type 2: Chinese prompts get WordPassFragment4 when getSentenceIsRightFul passes,
            // else WordPassFragment1; other prompts get WordPassFragment3.
            if (questionCount == 0) {
                if (ReciteWordUtils.isChinese(word.getQuestion1())) {

                    if (ReciteWordUtils.getSentenceIsRightFul(word)) {
                        setCurrentFragment(word, word.getQuestion1().replace(";", ""), (ArrayList<String>) word.getAnswer1(), WordPassFragment4.newInstance());
                    } else {
                        setCurrentFragment(word, word.getQuestion1().replace(";", ""), (ArrayList<String>) word.getAnswer1(), WordPassFragment1.newInstance());
                    }
                } else {
                    setCurrentFragment(word, word.getQuestion1().replace(";", ""), (ArrayList<String>) word.getAnswer1(), WordPassFragment3.newInstance());
                }
            } else if (questionCount == 1 || questionCount == 3) {

                if (ReciteWordUtils.isChinese(word.getQuestion2())) {

                    if (ReciteWordUtils.getSentenceIsRightFul(word)) {
                        setCurrentFragment(word, word.getQuestion2().replace(";", ""), word.getAnswer2(), WordPassFragment4.newInstance());
                    } else {
                        setCurrentFragment(word, word.getQuestion2().replace(";", ""), word.getAnswer2(), WordPassFragment1.newInstance());
                    }
                } else {
                    setCurrentFragment(word, word.getQuestion2().replace(";", ""), word.getAnswer2(), WordPassFragment3.newInstance());
                }
            } else if (questionCount == 2 || questionCount == 4) {
                jumpToWordExplanation(word);
            }
        } else if (passType == 3) {

            if (questionCount == 0) {
                if (ReciteWordUtils.isChinese(word.getQuestion1())) {

                    // Phrases (type "短语") and words longer than 10 characters get
                    // WordPassFragment1 instead of WordPassFragment5; for example, a 12-letter
                    // word goes to WordPassFragment1.
                    if (word.getType().equals("短语") || word.getWord().length() > 10)  {
                        setCurrentFragment(word, word.getQuestion1().replace(";", ""), word.getAnswer1(), WordPassFragment1.newInstance());
                    } else {
                        setCurrentFragment(word, word.getQuestion1().replace(";", ""), word.getAnswer1(), WordPassFragment5.newInstance());
                    }
                } else {

                    // For a non-Chinese question1, a passing sentence check switches to question2
                    // with WordPassFragment4; otherwise question1 stays, shown in
                    // WordPassFragment2.
                    if (ReciteWordUtils.getSentenceIsRightFul(word)) {
                        setCurrentFragment(word, word.getQuestion2().replace(";", ""), word.getAnswer2(), WordPassFragment4.newInstance());
                    } else {
                        setCurrentFragment(word, word.getQuestion1().replace(";", ""), word.getAnswer1(), WordPassFragment2.newInstance());
                    }
                }
            } else if (questionCount == 1 || questionCount == 3) {

                if (ReciteWordUtils.isChinese(word.getQuestion2())) {

                    if (word.getType().equals("短语") || word.getWord().length() > 10)  {
                        setCurrentFragment(word, word.getQuestion2().replace(";", ""), word.getAnswer2(), WordPassFragment1.newInstance());
                    } else {
                        setCurrentFragment(word, word.getQuestion2().replace(";", ""), word.getAnswer2(), WordPassFragment5.newInstance());
                    }
                } else {

                    // Here the non-Chinese question2 case flips to question1 for both outcomes:
                    // WordPassFragment4 if the sentence check passes, else WordPassFragment1.
                    if (ReciteWordUtils.getSentenceIsRightFul(word)) {
                        setCurrentFragment(word, word.getQuestion1().replace(";", ""), word.getAnswer1(), WordPassFragment4.newInstance());
                    } else {
                        setCurrentFragment(word, word.getQuestion1().replace(";", ""), word.getAnswer1(), WordPassFragment1.newInstance());
                    }
                }
            } else if (questionCount == 2 || questionCount == 4) {
                jumpToWordExplanation(word);
            }
        } else if (passType == 4 || passType == 5) {

            // Long words and phrases get status4Type rewritten to 0 or 3 at random each time
            // showWord runs, and both switches below map those values away from WordPassFragment5.
            // The change is stored on the word object itself.
            if (word.getType().equals("短语") || word.getWord().length() > 10)  {

                int i = new Random().nextInt(2);
                if (i == 0) {
                    word.setStatus4Type(0);
                } else {
                    word.setStatus4Type(3);
                }
            }

            if (questionCount == 0) {

                // status4Type picks the fragment in pairs. 0 and 1 give WordPassFragment2, using
                // question2 when question1 is Chinese and question1 otherwise. 2 and 3 give the
                // sentence check's WordPassFragment4 or WordPassFragment1, and 4 and 5 give
                // WordPassFragment5; both of those use question1 when it is Chinese and question2
                // otherwise. Values outside 0 to 5 show nothing. Example: status4Type 3, a
                // non-Chinese question1 and a failing sentence check give question2 in
                // WordPassFragment1.
                switch (word.getStatus4Type()) {

                    case 0:
                    case 1:
                        if (ReciteWordUtils.isChinese(word.getQuestion1())) {
                            setCurrentFragment(word, word.getQuestion2().replace(";", ""), word.getAnswer2(), WordPassFragment2.newInstance());
                        } else {
                            setCurrentFragment(word, word.getQuestion1().replace(";", ""), word.getAnswer1(), WordPassFragment2.newInstance());
                        }
                        break;
                    case 2:
                    case 3:
                        if (ReciteWordUtils.isChinese(word.getQuestion1())) {

                            if (ReciteWordUtils.getSentenceIsRightFul(word)) {
                                setCurrentFragment(word, word.getQuestion1().replace(";", ""), word.getAnswer1(), WordPassFragment4.newInstance());
                            } else {
                                setCurrentFragment(word, word.getQuestion1().replace(";", ""), word.getAnswer1(), WordPassFragment1.newInstance());
                            }
                        } else {

                            if (ReciteWordUtils.getSentenceIsRightFul(word)) {
                                setCurrentFragment(word, word.getQuestion2().replace(";", ""), word.getAnswer2(), WordPassFragment4.newInstance());
                            } else {
                                setCurrentFragment(word, word.getQuestion2().replace(";", ""), word.getAnswer2(), WordPassFragment1.newInstance());
                            }
                        }
                        break;
                    case 4:
                    case 5:
                        if (ReciteWordUtils.isChinese(word.getQuestion1())) {
                            setCurrentFragment(word, word.getQuestion1().replace(";", ""), word.getAnswer1(), WordPassFragment5.newInstance());
                        } else {
                            setCurrentFragment(word, word.getQuestion2().replace(";", ""), word.getAnswer2(), WordPassFragment5.newInstance());
                        }
                        break;
                }
            } else if (questionCount == 1 || questionCount == 3) {

                // The pairing shifts for the second step: 0 and 5 go to the sentence group, 1 and
                // 2 to WordPassFragment5, 3 and 4 to WordPassFragment2. Checked value by value,
                // each status4Type gets a different group here than at questionCount 0; for
                // example, 0 gives WordPassFragment2 first and WordPassFragment4 or 1 second.
                switch (word.getStatus4Type()) {


                    case 0:
                    case 5:
                        if (ReciteWordUtils.isChinese(word.getQuestion1())) {

                            if (ReciteWordUtils.getSentenceIsRightFul(word)) {
                                setCurrentFragment(word, word.getQuestion1().replace(";", ""), word.getAnswer1(), WordPassFragment4.newInstance());
                            } else {
                                setCurrentFragment(word, word.getQuestion1().replace(";", ""), word.getAnswer1(), WordPassFragment1.newInstance());
                            }
                        } else {

                            if (ReciteWordUtils.getSentenceIsRightFul(word)) {
                                setCurrentFragment(word, word.getQuestion2().replace(";", ""), word.getAnswer2(), WordPassFragment4.newInstance());
                            } else {
                                setCurrentFragment(word, word.getQuestion2().replace(";", ""), word.getAnswer2(), WordPassFragment1.newInstance());
                            }
                        }
                        break;
                    case 1:
                    case 2:
                        if (ReciteWordUtils.isChinese(word.getQuestion1())) {
                            setCurrentFragment(word, word.getQuestion1().replace(";", ""), word.getAnswer1(), WordPassFragment5.newInstance());
                        } else {
                            setCurrentFragment(word, word.getQuestion2().replace(";", ""), word.getAnswer2(), WordPassFragment5.newInstance());
                        }
                        break;
                    case 3:
                    case 4:
                        if (ReciteWordUtils.isChinese(word.getQuestion1())) {
                            setCurrentFragment(word, word.getQuestion2().replace(";", ""), word.getAnswer2(), WordPassFragment2.newInstance());
                        } else {
                            setCurrentFragment(word, word.getQuestion1().replace(";", ""), word.getAnswer1(), WordPassFragment2.newInstance());
                        }
                        break;
                }
            } else if (questionCount == 2 || questionCount == 4) {
                jumpToWordExplanation(word);
            }
        }
    }

    /**
     * Shows the word's explanation instead of a question; its arguments carry only the word and
     * type 2, with no question or answers.
     */
    private void jumpToWordExplanation(EnglishWordStatus word) {

        IdentifyWordFragment3 fragment3 = IdentifyWordFragment3.newInstance();
        Bundle bundle = new Bundle();
        bundle.putSerializable("word", word);
        bundle.putInt("type", 2);
        fragment3.setArguments(bundle);
        replaceFragment(fragment3);
    }

    @Override
    public void showWordList() {

        // Passes list and errorTimes to the result screen, then finishes, so going back from there
        // does not return to the ended quiz.
        Intent intent = new Intent();
        intent.setClass(WordPassActivity.this, WordPassResultActivity.class);
        intent.putExtra("list", (Serializable) list);
        intent.putExtra("errorTimes", errorTimes);
        startActivity(intent);
        finish();
    }

    @Override
    public void showError(int errorTimes) {
        this.errorTimes = errorTimes;
    }

    /**
     * Packs the word, question and answers under the keys "word", "question" and "answer" that
     * WordPassFragment1 reads in initData. This replaces the empty Bundle set by
     * WordPassFragment1.newInstance. answers must be an ArrayList or null because of the cast.
     */
    public void setCurrentFragment(EnglishWordStatus word, String question, List<String> answers, Fragment fragment) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("word", word);
        bundle.putString("question", question);
        bundle.putStringArrayList("answer", (ArrayList<String>) answers);
        fragment.setArguments(bundle);
        replaceFragment(fragment);
    }
}
