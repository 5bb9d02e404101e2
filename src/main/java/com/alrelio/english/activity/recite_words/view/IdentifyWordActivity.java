/*
 * Runs a word-recognition session for one book. initData loads the word list handed over through
 * DataHolder, attaches an IdentifyWordPresenter, and then either resumes a cached session or
 * starts a fresh one. The presenter calls back into showWord and showWordList, which swap a stage
 * fragment or a learning-summary fragment into a single container and record the current screen
 * type. EventBus events from other screens track collected words, flow completion and the
 * explanation screen, and onStop saves progress, completion flags and collected words from that
 * shared state. Closing or pressing Back either leaves at once from a final summary or asks for
 * confirmation.
 */
package com.alrelio.english.activity.recite_words.view;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alrelio.english.R;
import com.alrelio.english.activity.recite_words.contract.IdentifyWordContract;
import com.alrelio.english.activity.recite_words.manager.GreenDaoManager;
import com.alrelio.english.activity.recite_words.message.ChangeWordEvent;
import com.alrelio.english.activity.recite_words.message.CollectWordEvent;
import com.alrelio.english.activity.recite_words.message.CompleteFlowEvent;
import com.alrelio.english.activity.recite_words.message.PauseIdentifyWordEvent;
import com.alrelio.english.activity.recite_words.message.PermissionsEvent;
import com.alrelio.english.activity.recite_words.message.SyncFreeData;
import com.alrelio.english.activity.recite_words.message.WordFinishEvent;
import com.alrelio.english.activity.recite_words.presenter.IdentifyWordPresenter;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.base.NewBaseActivity;
import com.alrelio.english.model.recite_words.DataHolder;
import com.alrelio.english.model.recite_words.EnglishTempWord;
import com.alrelio.english.model.recite_words.EnglishWordStatus;
import com.alrelio.english.utils.EventUtils;
import com.alrelio.english.utils.ReciteWordUtils;
import com.alrelio.english.utils.Toast;
import com.alrelio.english.utils.Utils;
import com.alrelio.english.view.PurchasedWordDialog;
import com.alrelio.english.view.TopBarView;
import com.alrelio.greendao.gen.EnglishTempWordDao;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class IdentifyWordActivity extends NewBaseActivity<IdentifyWordContract.presenter> implements IdentifyWordContract.View, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.top_bar)
    TopBarView topBar;

    private FragmentManager manager;
    /**
     * Words for this session, filled from DataHolder in initData; if the list is empty, setup
     * stops early.
     */
    private List<EnglishWordStatus> list = new ArrayList<>();
    /**
     * Screen type last shown: 0 during recognition, otherwise the summary type from showWordList;
     * exit and saveTempData both read it.
     */
    private int type;
    /**
     * Collected words that onStop saves, each kept once and ordered by when it was last reported.
     */
    private List<EnglishWordStatus> usedEnglishWordStatusList = new ArrayList<>();
    private String bookNumber;
    private int reciteWordType;
    private boolean isFromHomePage;
    /**
     * Set by CompleteFlowEvent; once true, onStop marks the book's flow complete for today instead
     * of saving temporary progress.
     */
    private boolean isCompleteFlow;
    /**
     * True between collect events of type 20 and type 30; while it is true, onStop does not save
     * collected words.
     */
    private boolean isEnter;

    /**
     * Type 2 adds a collected word, first removing an equal entry so a repeat moves to the end:
     * [a, b] followed by a again becomes [b, a]. Types 20 and 30 toggle isEnter, and other types
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CollectWordEvent word) {
        if (word.type == 2) {
            EnglishWordStatus englishWordStatus = word.englishWordStatus;
            if (usedEnglishWordStatusList.contains(englishWordStatus)) {
                usedEnglishWordStatusList.remove(englishWordStatus);
                usedEnglishWordStatusList.add(englishWordStatus);
            } else {
                usedEnglishWordStatusList.add(englishWordStatus);
            }
        } else if (word.type == 20) {
            isEnter = true;
        } else if (word.type == 30) {
            isEnter = false;
        }
    }

    /**
     * A sync result flagged as old closes the session.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(SyncFreeData data) {
        if (data.isOld) {
            finish();
        }
    }

    @Override
    public void saveCollectWordsComplete() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CompleteFlowEvent completeFlowEvent) {
        isCompleteFlow = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChangeWordEvent word) {
        mPresenter.recognitionCompletedWord(word.englishWordStatus);
    }

    /**
     * Every stage goes into the same container. commitAllowingStateLoss lets the swap run after
     * state is saved, but such a change is not restored if the activity is recreated. Needs
     * manager, which initData sets.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        fragmentTransaction.replace(R.id.fl_recite_word_container, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The stored object is cast unchecked, so it must be a collection of EnglishWordStatus.
        if (DataHolder.getInstance().getData("wordList") != null) {
            list.addAll((Collection<? extends EnglishWordStatus>) DataHolder.getInstance().getData("wordList"));
        }
        // With no words, a toast is shown and setup returns before the presenter is created and
        // manager is stored, so no stage fragment is ever shown.
        if (list.size() == 0) {
            Toast.showToastCustomize(mContext, "数据为空，请重新进入");
            return;
        }
        bookNumber = getIntent().getStringExtra("bookNum");
        // Defaults to 1 and is forced to 4 below for users who are not logged in; the value goes
        // to the presenter and to the summary fragment.
        reciteWordType = getIntent().getIntExtra("reciteWordType", 1);
        isFromHomePage = getIntent().getBooleanExtra("isFromHomepage", false);
        boolean isComplete = getIntent().getBooleanExtra("isComplete", false);
        // The presenter is attached here, before the mPresenter calls below.
        new IdentifyWordPresenter().setView(this, this);
        manager = getSupportFragmentManager();
        if (!AppStateManager.getInstance().getLoginStatus().isStatus()) {
            reciteWordType = 4;
        }
        // Unless the caller marks the book complete, a cached record for this book number is
        // looked up. If there is none, the session starts from the list. If there is one, it is
        // restored from cache; if that throws, the book is marked complete for today and the
        // session starts fresh from the list.
        if (!isComplete) {
            EnglishTempWord englishTempWord = GreenDaoManager.getDaoSession(this).getEnglishTempWordDao().queryBuilder().where(EnglishTempWordDao.Properties.Number.eq(bookNumber)).unique();
            if (englishTempWord == null) {
                mPresenter.getWordFromList(list, reciteWordType);
            } else {
                try {
                    mPresenter.getCacheData(bookNumber);
                } catch (Exception e) {
                    AppStateManager.getInstance().setCompleteFlow(true, bookNumber, ReciteWordUtils.getTodayDate());
                    mPresenter.getWordFromList(list, reciteWordType);
                }
            }
        } else {
            mPresenter.getWordFromList(list, reciteWordType);
        }
    }

    @Override
    protected void initEvent() {
        topBar.setOnCloseClickListener(new TopBarView.onCloseClickListener() {
            @Override
            public void click() {
                EventUtils.onEvent(mContext, "recite_quitrecite_click", "学习单词中点击关闭的次数");
                exit();
            }
        });
    }

    /**
     * Types 1, 2 and 3 are end-of-learning summaries, so leaving posts WordFinishEvent and closes
     * without asking. During recognition (type 0) and on other summaries, such as 4 and 5, the
     * quit dialog is shown instead.
     */
    private void exit() {
        if (type == 1 || type == 2 || type == 3) {
            EventBus.getDefault().post(new WordFinishEvent());
            finish();
        } else {
            showQuitDialog();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to exit, and super is not called for it, so the default back handling does not
        // run and exit decides whether to close.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showQuitDialog() {
        // A pause is posted before the dialog appears. Only the continue button posts the matching
        // resume; quitting finishes the activity without one.
        EventBus.getDefault().post(new PauseIdentifyWordEvent(true));
        PurchasedWordDialog purchasedWordDialog = new PurchasedWordDialog(this);
        purchasedWordDialog.setMainTitle("真的放弃学习了吗");
        purchasedWordDialog.setSubTitle("坚持学习才会有进步哦");
        purchasedWordDialog.setLeftButtonText("不学了");
        purchasedWordDialog.setRightButtonText("继续学习");
        purchasedWordDialog.setIsVip(true);
        purchasedWordDialog.setOnBtnClickListener(new PurchasedWordDialog.OnBtnClickListener() {
            @Override
            public void onLeftClick(PurchasedWordDialog purchasedWordDialog) {
                EventUtils.onEvent(mContext, "recite_popup_quitrecite_click", "不学了");
                purchasedWordDialog.dismiss();
                finish();
            }

            @Override
            public void onRightClick(PurchasedWordDialog purchasedWordDialog) {
                EventUtils.onEvent(mContext, "recite_popup_quitrecite_click", "继续学习");
                purchasedWordDialog.dismiss();
                EventBus.getDefault().post(new PauseIdentifyWordEvent(false));
            }
        });
        purchasedWordDialog.show();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_identify_word;
    }


    @Override
    public void showWord(EnglishWordStatus englishWordStatus, int state, int type, int position, int size) {
        // Recognition resets type to 0 so that closing asks for confirmation. States 0, 1 and 2
        // pick the first, second or third stage fragment, each given the word under "word". Any
        // other state keeps the current fragment but still updates the title.
        this.type = 0;
        if (state == 0) {
            IdentifyWordFragment1 fragment1 = IdentifyWordFragment1.newInstance();
            Bundle bundle = new Bundle();
            bundle.putSerializable("word", englishWordStatus);
            fragment1.setArguments(bundle);
            replaceFragment(fragment1);
        } else if (state == 1) {
            IdentifyWordFragment2 fragment2 = IdentifyWordFragment2.newInstance();
            Bundle bundle = new Bundle();
            bundle.putSerializable("word", englishWordStatus);
            fragment2.setArguments(bundle);
            replaceFragment(fragment2);
        } else if (state == 2) {
            IdentifyWordFragment3 fragment3 = IdentifyWordFragment3.newInstance();
            Bundle bundle = new Bundle();
            bundle.putSerializable("word", englishWordStatus);
            bundle.putInt("type", 1);
            fragment3.setArguments(bundle);
            replaceFragment(fragment3);
        }
        // position is zero-based, so position 0 of 10 shows 1/10.
        topBar.setTitle("识别单词" + (position + 1) + "/" + size);
    }

    @Override
    public void showWordList(List<EnglishWordStatus> list, int type, int index, int size, List<EnglishWordStatus> aumentedList) {
        // Stores the summary type for exit and onStop. Types 4 and 5 get a summary title and types
        // 1 to 3 an end-of-learning title; any other type keeps the previous title.
        this.type = type;
        if (type == 4) {
            topBar.setTitle("学习小结 " + index + "/" + size);
        } else if (type == 2 || type == 3 || type == 1) {
            topBar.setTitle("学习结束" + index + "/" + size);
        } else if (type == 5) {
            topBar.setTitle("学习小结" + index + "/" + size);
        }
        SummaryOfLearningFragment summaryOfLearningFragment = SummaryOfLearningFragment.newInstance();
        Bundle bundle = new Bundle();
        // Both lists are cast to Serializable for the bundle, so their implementations must be
        // serializable or the cast throws.
        bundle.putSerializable("deleteList", (Serializable) aumentedList);
        bundle.putSerializable("list", (Serializable) list);
        bundle.putInt("type", type);
        bundle.putString("bookNum", bookNumber);
        bundle.putInt("reciteWordType", reciteWordType);
        bundle.putBoolean("isFromHomePage", isFromHomePage);
        summaryOfLearningFragment.setArguments(bundle);
        replaceFragment(summaryOfLearningFragment);
    }

    /**
     * Runs each time the activity leaves the foreground, not only on exit, so progress may be
     * saved several times in one session.
     */
    @Override
    protected void onStop() {
        super.onStop();
        // If setup stopped early, bookNumber is still null at this point.
        AppStateManager.getInstance().setCurrentBook(bookNumber);
        if (mPresenter != null) {
            // An unfinished flow saves temporary progress for the current type and marks the flow
            // incomplete for today; for logged-in users it also calls saveMyData. A finished flow
            // is only marked complete.
            if (!isCompleteFlow) {
                mPresenter.saveTempData(type);
                AppStateManager.getInstance().setCompleteFlow(false, bookNumber, ReciteWordUtils.getTodayDate());
                if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                    mPresenter.saveMyData(bookNumber);
                }
            } else {
                AppStateManager.getInstance().setCompleteFlow(true, bookNumber, ReciteWordUtils.getTodayDate());
            }
            // Collected words are saved only for logged-in users, only when there are any, and not
            // while isEnter is set.
            if (AppStateManager.getInstance().getLoginStatus().isStatus() && usedEnglishWordStatusList.size() > 0 && !isEnter) {
                mPresenter.saveCollectWords(usedEnglishWordStatusList);
            }
        } else {
            // Without a presenter there is no progress to save, so the book is only marked
            // complete for today.
            AppStateManager.getInstance().setCompleteFlow(true, bookNumber, ReciteWordUtils.getTodayDate());
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only request code 2 is handled: a grant posts PermissionsEvent and a denial shows a
        // toast saying file read/write access is needed.
        if (requestCode == 2) {
            EventBus.getDefault().post(new PermissionsEvent());
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (requestCode == 2) {
            Utils.showToast(IdentifyWordActivity.this, "没有文件读写权限无法获取数据噢");
        }
    }

    /**
     * EasyPermissions passes the result on to onPermissionsGranted or onPermissionsDenied above
     * with the same request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, IdentifyWordActivity.this);
    }
}
