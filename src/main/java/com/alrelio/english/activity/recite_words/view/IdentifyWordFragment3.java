/*
 * Shows one word's explanation: its word, phonetic symbol, picture, translation and proficiency
 * level, audio playback, and a list of example sentences. The word, and a mode value type, come
 * from the fragment arguments "word" and "type". initView needs initData to have run first, since
 * it reads englishWordStatus and type, and it calls mPresenter, which setView attaches. The
 * presenter answers through the loadDataSuccess, loadMoreDataSuccess and loadToEnd callbacks.
 * Outside type 5, a 45.5 s countdown calls the presenter's next when it finishes;
 * PauseIdentifyWordEvent posts stop and restart the countdown. In type 5 no countdown runs, and
 * the next button closes the activity instead.
 */
package com.alrelio.english.activity.recite_words.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alrelio.english.R;
import com.alrelio.english.activity.recite_words.adapter.BilingualSentenceAdapter;
import com.alrelio.english.activity.recite_words.contract.IdentifyWordExplanationContract;
import com.alrelio.english.activity.recite_words.message.CollectWordEvent;
import com.alrelio.english.activity.recite_words.message.PauseIdentifyWordEvent;
import com.alrelio.english.activity.recite_words.presenter.IdentifyWordExplanationPresenter;
import com.alrelio.english.coupon.base.NewBaseFragment;
import com.alrelio.english.model.recite_words.EnglishWordStatus;
import com.alrelio.english.model.recite_words.Sentence;
import com.alrelio.english.utils.EventUtils;
import com.alrelio.english.utils.ReciteWordUtils;
import com.alrelio.english.utils.Utils;
import com.alrelio.english.video.utils.StringUtil;
import com.alrelio.english.view.PlayWordLayout;
import com.alrelio.english.view.ProficiencyLayout;
import com.alrelio.english.view.ReportErrorDialog;
import com.alrelio.english.view.SnCountDownTimer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IdentifyWordFragment3 extends NewBaseFragment<IdentifyWordExplanationContract.Presenter> implements IdentifyWordExplanationContract.View {
    @BindView(R.id.tv_word)
    TextView tvWord;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_symbol)
    TextView tvSymbol;
    @BindView(R.id.rv_sentence)
    RecyclerView rvSentence;
    @BindView(R.id.tv_more_sentence)
    TextView tvMoreSentence;
    @BindView(R.id.rl_proficiency)
    ProficiencyLayout rlProficiency;
    @BindView(R.id.tv_word_status)
    TextView tvWordStatus;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_translation)
    TextView tvTranslation;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.layout_play_word)
    PlayWordLayout layoutPlayWord;

    private EnglishWordStatus englishWordStatus;
    private BilingualSentenceAdapter adapter;
    private List<Sentence> mList = new ArrayList<>();
    private int type;
    /**
     * Countdown length in milliseconds; ONECE_TIME is the tick interval.
     */
    private int TOTAL_TIME = 45500;
    private int ONECE_TIME = 1000;
    private SnCountDownTimer countDownTimer = new SnCountDownTimer(TOTAL_TIME, ONECE_TIME) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Shows elapsed rather than remaining whole seconds. For example, millisUntilFinished
            // = 44500 gives (45500 − 44500) / 1000 = 1, so the text reads "下一个1s". Integer
            // division drops the fraction.
            String second = (TOTAL_TIME - millisUntilFinished) / 1000 + "";
            // tvNext is nulled when the views are unbound, so a tick after that must not touch it.
            if (tvNext != null)
                tvNext.setText("下一个" + second + "s");
        }

        @Override
        public void onFinish(long millisUntilFinished) {
            // Advances with the word and mode as they were when the countdown finished.
            mPresenter.next(englishWordStatus, type);
        }
    };


    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and again in onViewCreated when the view is recreated; unregistered in onDestroyView.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // EventBus throws if a subscriber registers twice, so this only re-registers after
        // onDestroyView has unregistered.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PauseIdentifyWordEvent event) {
        if (event.isPause) {
            if (countDownTimer != null)
                countDownTimer.stop();
        } else {
            // Type 5 never runs the countdown, so a resume event must not start it either.
            if (countDownTimer != null && type != 5)

                countDownTimer.start();
        }
    }

    /**
     * The arguments bundle is empty. Unless the caller adds "word" and "type", initData reads a
     * null word and type 0, so initView skips the word display and starts the countdown.
     */
    public static IdentifyWordFragment3 newInstance() {
        Bundle args = new Bundle();
        IdentifyWordFragment3 fragment = new IdentifyWordFragment3();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_indentify3;
    }


    @Override
    protected void initView() {
        if (englishWordStatus != null) {
            layoutPlayWord.setName(englishWordStatus.getNumber());
            tvWord.setText(englishWordStatus.getWord());
            if (englishWordStatus.getIsCollected()) {
                ivCollect.setImageResource(R.drawable.score_ic_collect_p);
            } else {
                ivCollect.setImageResource(R.drawable.score_ic_collect_n);
            }
            // getPicture is a flag; the image URL is built from the word number.
            if (englishWordStatus.getPicture()) {
                ivIcon.setVisibility(View.VISIBLE);
                String url = Utils.getPicUrl(englishWordStatus.getNumber());
                Glide.with(mActivity).load(url).into(ivIcon);
            } else {
                ivIcon.setVisibility(View.GONE);
            }
            // The symbol text "off" marks a word with no phonetic symbol. INVISIBLE hides it but
            // keeps its space in the layout.
            if (englishWordStatus.getSymbol().equals("off")) {
                tvSymbol.setVisibility(View.INVISIBLE);
            } else {
                tvSymbol.setVisibility(View.VISIBLE);
                tvSymbol.setText(englishWordStatus.getSymbol());
            }
            // '@' separates translation entries; for example "a@b" is shown on two lines.
            tvTranslation.setText(englishWordStatus.getTranslation().replaceAll("@", "\n"));
            tvWordStatus.setText(englishWordStatus.getWord() + "程度:" + ReciteWordUtils.getLevelNameByStatus(englishWordStatus.getStatus()));
            rlProficiency.setType(englishWordStatus.getStatus());
            layoutPlayWord.setName(englishWordStatus.getNumber());
            layoutPlayWord.playMp3();

        }
        //例句列表
        adapter = new BilingualSentenceAdapter(mList, mActivity);
        // The adapter is built over mList, which the presenter callbacks below append to before
        // they notify it.
        adapter.setType(10);
        rvSentence.setAdapter(adapter);
        rvSentence.setLayoutManager(new LinearLayoutManager(mActivity));
        //请求例句列表数据
        mPresenter.loadSentence(ReciteWordUtils.getSentenceWord(englishWordStatus));

        // Type 5 is the mode without automatic advance, so its button reads "完成" instead of
        // counting.
        if (type != 5) {
            countDownTimer.start();
        } else {
            tvNext.setText("完成");
        }
    }

    @Override
    protected void initEvent() {

    }


    @Override
    protected void initData() {
        englishWordStatus = (EnglishWordStatus) getArguments().getSerializable("word");
        type = getArguments().getInt("type");
        // setView attaches the presenter that initView and onClick then use as mPresenter.
        new IdentifyWordExplanationPresenter().setView(mActivity, this);
    }

    @OnClick({R.id.iv_collect, R.id.tv_word_error, R.id.tv_more_sentence, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_collect:
                // The flag and icon flip locally first, then the updated word is sent to the
                // presenter. In type 5 the change is also posted as a CollectWordEvent.
                if (englishWordStatus.getIsCollected()) {
                    englishWordStatus.setIsCollected(false);
                    ivCollect.setImageResource(R.drawable.score_ic_collect_n);
                } else {
                    englishWordStatus.setIsCollected(true);
                    ivCollect.setImageResource(R.drawable.score_ic_collect_p);
                }
                mPresenter.collectWord(englishWordStatus);
                if (type == 5) {
                    EventBus.getDefault().post(new CollectWordEvent(englishWordStatus, 10));
                }
                break;
            case R.id.tv_word_error:
                ReportErrorDialog dialog = new ReportErrorDialog(mActivity);
                dialog.setOnBtnClickListener(new ReportErrorDialog.OnBtnClickListener() {
                    @Override
                    public void onRightClick(String typeStr) {
                        // A blank selection sends nothing; otherwise the text is parsed as the
                        // numeric error type.
                        if (!StringUtil.isBlank(typeStr)) {
                            mPresenter.uploadErrorWord(englishWordStatus.getNumber(), Integer.parseInt(typeStr));
                        }
                    }

                });
                dialog.show();
                break;
            case R.id.tv_more_sentence:
                EventUtils.onEvent(mActivity, "recite_word_moreexample_click");
                mPresenter.loadMoreSentence();
                break;
            case R.id.tv_next:
                // In type 5 this button is "完成", which closes the activity without asking the
                // presenter for the next word.
                if (type == 5) {
                    mActivity.finish();
                    return;
                }
                mPresenter.next(englishWordStatus, type);
                break;
        }

    }


    @Override
    public void loadMoreDataSuccess(List<Sentence> list) {
        mList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadDataSuccess(List<Sentence> list) {
        // Sentences are appended, not replaced, so each result adds to what is already listed.
        mList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadToEnd(List<Sentence> list) {
        mList.addAll(list);
        adapter.notifyDataSetChanged();
        // No more sentences remain, so the button that asks for more is hidden.
        tvMoreSentence.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops a pending onFinish from calling next after the view is gone.
        if (countDownTimer != null)
            countDownTimer.cancel();
        if (adapter != null)
            adapter.destroy();
        if (layoutPlayWord != null)
            layoutPlayWord.cancelPlayer();
        // Unregisters to match the register in onCreate or onViewCreated; after this, pause and
        // resume events are no longer received.
        EventBus.getDefault().unregister(this);
    }
}
