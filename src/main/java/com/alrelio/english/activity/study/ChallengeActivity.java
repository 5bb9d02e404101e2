/*
 * Runs one stage's multiple-choice challenge. It loads the stage's questions and shows them one at
 * a time in a single reused fragment, tracking a score and a row of three hearts. When the last
 * question is passed, it hands the results to ResultActivity. Answers arrive as EventBus events on
 * the main thread: an OptionEvent records the answer and recomputes the star score, a
 * ChallengeEvent "next" advances, and "wrong" lowers the score. The subscription opened at the end
 * of onCreate is closed in onDestroy.
 */
package com.alrelio.english.activity.study;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alrelio.english.R;
import com.alrelio.english.activity.items.ChallengeItemOption;
import com.alrelio.english.bean.ItemChallenge;
import com.alrelio.english.bean.MultiOption;
import com.alrelio.english.bean.OptionResult;
import com.alrelio.english.bean.Stage;
import com.alrelio.english.handler.ChallengeEvent;
import com.alrelio.english.handler.OptionEvent;
import com.alrelio.english.model.ChallengeModel;
import com.alrelio.english.utils.StatusBarUtils;
import com.alrelio.english.utils.Toast;
import com.alrelio.english.utils.http.Mp3DownLoader;
import com.alrelio.english.view.StageRemindDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChallengeActivity extends BaseActivity implements Mp3DownLoader.Mp3DownLoadListener{

    private static final String Tag = "challenge";

    private ProgressBar studyItemPro;

    /**
     * Questions for the stage. They are loaded before initView because initView reads their count
     * for the progress label.
     */
    private List<MultiOption> options;

    private TextView progressText;

    private ChallengeItemOption challengeItemOption;

    private Mp3DownLoader mp3DownLoader;

    private ImageView hp_1;
    private ImageView hp_2;
    private ImageView hp_3;

    /**
     * One entry per OptionEvent, in answer order, passed to ResultActivity along with options.
     */
    private List<OptionResult> optionResults;

    private List<ItemChallenge> itemChallengeList;

    private int currentPosition;
    private int healthValue;
    /**
     * Starts at 5 and drops by one on each wrong OptionEvent and each "wrong" ChallengeEvent. It
     * is sent to ResultActivity as rightCount.
     */
    private int currentScore;
    /**
     * Star tier from 0 to 3, recomputed from currentScore on every OptionEvent.
     */
    private int finalScore;
    private int stageId;
    private int stageIndex;
    List<Stage> stages;
    List<String> wrongTranslations;
    AudioManager audio;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.challenge_layout);
        StatusBarUtils.transparencyBar(this);
        StatusBarUtils.StatusBarLightMode(this);

        stageId = getIntent().getIntExtra("stageId", 0);
        // Must run before initView, which calls options.size().
        initData(stageId);
        stages = (List<Stage>) getIntent().getSerializableExtra("stages");
        stageIndex = getIntent().getIntExtra("stageIndex", 0);
        studyItemPro = findViewById(R.id.challenge_option_item_title_pb);
        // currentPosition still holds its default 0 here, so the bar starts at 20, one step of
        // five.
        studyItemPro.setProgress((currentPosition + 1) * 20);
        initView();

        // The counters are reset only after the views exist; showChallenge then displays question
        // 0.
        currentPosition = 0;
        healthValue = 3;
        currentScore = 5;
        optionResults = new ArrayList<>();
        wrongTranslations = new ArrayList<>();
        mp3DownLoader = new Mp3DownLoader(Tag);
        mp3DownLoader.setMp3DownloadListener(this);

        audio = (AudioManager) getSystemService(AUDIO_SERVICE);
        showChallenge(currentPosition, 3);
        // Registering here pairs with the unregister in onDestroy so the event handlers below
        // start receiving.
        EventBus.getDefault().register(this);
    }

    public void initData(int stageIndex) {
        options = ChallengeModel.getSubject(this, stageIndex);
    }

    public void initView() {
        progressText = findViewById(R.id.challenge_progress);
        progressText.setText("1/" + options.size());
        hp_1 = findViewById(R.id.challenge_hp_1);
        hp_2 = findViewById(R.id.challenge_hp_2);
        hp_3 = findViewById(R.id.challenge_hp_3);
        ImageView closeBtn = findViewById(R.id.challenge_close_btn);
        closeBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                backDialog();
            }
        });
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backDialog();
            // The dialog is shown instead of calling super, so the default back handling does not
            // close the screen; only the dialog's left button finishes.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void backDialog() {
        StageRemindDialog dialog = new StageRemindDialog(this);
        // The left button finishes the activity and the right button just dismisses the dialog.
        dialog.setMainTitle("学习贵在坚持，不要轻易放弃").setLeftButtonText("去意已决").setRightButtonText("继续学习").setOnBtnClickListener(new StageRemindDialog.OnBtnClickListener() {
            @Override
            public void onLeftClick(StageRemindDialog dialog) {
                finish();
                dialog.dismiss();
            }

            @Override
            public void onRightClick(StageRemindDialog dialog) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * 显示挑战页面
     *
     * @param type 3为选择题
     */
    public void showChallenge(int position, int type) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Only type 3 builds a fragment; any other type commits an empty transaction.
        if (type == 3) {
            initOptionChallenge(position, transaction);
        }
        transaction.commit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTouched(ChallengeEvent event) {
        String msg = event.getMsg();
        switch (msg) {
            case "next":
                // "next" advances to the next question or ends the challenge.
                nextOption();
                break;
            case "wrong":
                loseHealth();

                break;
            default:
                break;

        }
    }

    public void nextOption() {
        currentPosition++;
        if (currentPosition < options.size()) {

            // For example, after the first "next", currentPosition is 1, so the label reads "2/5"
            // and the bar is set to 40. The label and bar assume five questions, while the loop
            // bound is options.size().
            progressText.setText((currentPosition + 1) + "/5");
            studyItemPro.setProgress((currentPosition + 1) * 20);
            showChallenge(currentPosition, 3);
        } else {
            // Past the last question, the score, answers and stage data go to ResultActivity, and
            // this screen finishes so back does not return to it.
            Intent intent = new Intent(this, ResultActivity.class);
            intent.putExtra("score", finalScore);
            intent.putExtra("rightCount", currentScore);
            intent.putExtra("stageIndex", stageIndex);
            intent.putExtra("stageId", stageId);
            intent.putExtra("stages", (Serializable) stages);
            intent.putExtra("optionResults", (Serializable) optionResults);
            intent.putExtra("options", (Serializable) options);
            startActivity(intent);
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTouched(OptionEvent event) {
        // 记录答题情况
        OptionResult result = new OptionResult(event.getRight(), event.getRightIndex(), event.getSelectedIndex());
        optionResults.add(result);
        // A wrong answer costs one point from the running score before the tier is recomputed.
        if (!event.getRight()) {
            currentScore--;
        }
        // The tiers map 5 to 3, 4 to 2, 3 to 1 and anything lower to 0. For example, two wrong
        // answers take 5 to 3, giving finalScore 1, which greys hp_3 and hp_2.
        if (currentScore < 3) {
            finalScore = 0;
        } else if (currentScore < 4) {
            finalScore = 1;
        } else if (currentScore < 5) {
            finalScore = 2;
        } else {
            finalScore = 3;
        }
        updateHealth(finalScore);
    }

    /**
     * Lowers currentScore, which feeds the next tier computation and rightCount. The hearts are
     * redrawn from healthValue, which only onCreate sets.
     */
    private void loseHealth() {
        currentScore--;
        updateHealth(healthValue);
    }

    private void updateHealth(int health) {
        // Only switches hearts to the empty image and never restores them, so a higher value
        // leaves earlier greyed hearts unchanged. A value of 3 changes nothing.
        switch (health) {
            case 0:
                hp_3.setImageResource(R.drawable.challenge_ic_heart_n);
                hp_2.setImageResource(R.drawable.challenge_ic_heart_n);
                hp_1.setImageResource(R.drawable.challenge_ic_heart_n);
                break;
            case 1:
                hp_3.setImageResource(R.drawable.challenge_ic_heart_n);
                hp_2.setImageResource(R.drawable.challenge_ic_heart_n);
                break;
            case 2:
                hp_3.setImageResource(R.drawable.challenge_ic_heart_n);
                break;
            case 3:
                break;
        }
    }

    private void initOptionChallenge(int position, FragmentTransaction transaction) {
        // The first question creates and adds the fragment; later questions reuse it by passing
        // new arguments.
        if (challengeItemOption == null) {
            challengeItemOption = ChallengeItemOption.getItem(options.get(position));
            transaction.add(R.id.challenge_item_fragment, challengeItemOption);
        } else {
            updateChallenge(position, 3);
        }
        // Hiding and then showing in the same transaction leaves the fragment visible.
        hideChallenge(transaction);
        transaction.show(challengeItemOption);
    }

    private void hideChallenge(FragmentTransaction transaction) {
        if (challengeItemOption != null) {
            transaction.hide(challengeItemOption);
        }
    }

    /**
     * 更新练习
     *
     * @param position
     * @param type     3为选择题
     */
    private void updateChallenge(int position, int type) {

        if (type == 3) {
            if (challengeItemOption != null) {
                // Gives the existing fragment the option at position instead of replacing it.
                challengeItemOption.updateArgs(options.get(position));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onCompleted(int index, String fileName) {
        // Stores the downloaded file name on the item at the index the downloader reports.
        itemChallengeList.get(index).setMp3Name(fileName);
    }

    @Override
    public void onError() {
        Toast.show(this, "音频出错啦～，请检查网络或联系客服");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery once the activity is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
