package com.alrelio.english.activity.study;

import static com.alrelio.english.AppStartTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.english.R;
import com.alrelio.english.activity.login.Accounts;
import com.alrelio.english.activity.profile.RechargeActivity;
import com.alrelio.english.bean.MultiOption;
import com.alrelio.english.bean.Stage;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.model.ChallengeModel;
import com.alrelio.english.model.MistakeModel;
import com.alrelio.english.model.StageModel;
import com.alrelio.english.model.UserModel;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.Serializable;
import java.time.Duration;
import java.util.List;

import server.Backend;

/** The stage map of a course, a stage's quiz and its result. */
@RunWith(RobolectricTestRunner.class)
public class StageTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void freshApp() throws Exception {
        Accounts.freshApp();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static ChapterActivity map(String course) {
        return Robolectric.buildActivity(ChapterActivity.class,
                new Intent().putExtra("courseNum", course)).setup().get();
    }

    @Test
    public void passingAStageRecordsStarsAwardsCoinsAndUnlocksTheNext() throws Exception {
        Accounts.signUp("13820000001", "abcd1234");
        ChapterActivity chapter = map("C1");
        assertEquals("第一课 日常词汇", ((TextView) chapter.findViewById(R.id.chapter_title_tv)).getText().toString());
        chapter.findViewById(R.id.chapter_item2_rl).performClick();
        assertNull("stage 2 is locked at first", nextStarted());
        chapter.findViewById(R.id.chapter_item1_rl).performClick();
        Intent quiz = nextStarted();
        assertEquals(101, quiz.getIntExtra("stageId", 0));
        assertEquals(1, quiz.getIntExtra("stageIndex", 0));

        ChallengeActivity challenge = Robolectric.buildActivity(ChallengeActivity.class, quiz).setup().get();
        List<MultiOption> questions = ChallengeModel.getSubject(challenge, 101);
        for (int i = 0; i < questions.size(); i++) {
            frame();
            RecyclerView list = challenge.findViewById(R.id.challenge_option_list);
            int right = "ABCD".indexOf(questions.get(i).getAnswer());
            int pick = i == 0 ? (right + 1) % 4 : right;
            list.findViewHolderForAdapterPosition(pick + 1).itemView.performClick();
            frame();
            challenge.findViewById(R.id.challenge_option_next_btn).performClick();
        }
        assertNotNull("the wrong answer went to the mistake book", MistakeModel.getMistake(challenge, questions.get(0).getNumber()));
        Intent result = nextStarted();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(2, result.getIntExtra("score", -1));
        assertEquals(4, result.getIntExtra("rightCount", -1));

        Robolectric.buildActivity(ResultActivity.class, result).setup();
        settle(800);
        assertEquals(2, StageModel.getInstance(challenge).getDetail(101).getStar());
        assertEquals("0", Accounts.login("13820000001", "abcd1234"));
        assertEquals(2, (int) AppStateManager.getInstance().getLoginStatus().getLoginUser().getPoint());

        map("C1").findViewById(R.id.chapter_item2_rl).performClick();
        assertEquals(102, nextStarted().getIntExtra("stageId", 0));
    }

    @Test
    public void stageFourCostsFiftyCoins() throws Exception {
        Accounts.signUp("13820000002", "abcd1234");
        ChapterActivity chapter = map("C2");
        chapter.findViewById(R.id.chapter_item4_rl).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_remind_tv_right).performClick();
        assertEquals("too few coins lead to recharging", RechargeActivity.class.getName(), nextStarted().getComponent().getClassName());

        UserModel.getInstance().share(code -> { });
        UserModel.getInstance().moment(code -> { });
        settle(800);
        assertEquals("0", Accounts.login("13820000002", "abcd1234"));
        assertEquals(60, (int) AppStateManager.getInstance().getLoginStatus().getLoginUser().getPoint());
        chapter = map("C2");
        chapter.findViewById(R.id.chapter_item4_rl).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_remind_tv_right).performClick();
        settle(800);
        assertEquals(10, (int) AppStateManager.getInstance().getLoginStatus().getLoginUser().getPoint());
        assertTrue(AppStateManager.getInstance().getActivedmodules().contains("C2"));
        assertEquals("0", Accounts.login("13820000002", "abcd1234"));
        assertEquals(10, (int) AppStateManager.getInstance().getLoginStatus().getLoginUser().getPoint());
        assertEquals("C2", AppStateManager.getInstance().getLoginStatus().getLoginUser().getActivedModules());
    }

    private static ResultActivity result(int score, int stageIndex, List<Stage> stages) throws InterruptedException {
        Intent intent = new Intent().putExtra("score", score).putExtra("rightCount", score + 2)
                .putExtra("stageIndex", stageIndex).putExtra("stageId", stages.get(stageIndex - 1).getStage_id())
                .putExtra("stages", (Serializable) stages);
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        settle(600);
        return activity;
    }

    @Test
    public void onlyABetterResultEarnsCoinsAndAFailureRetriesTheStage() throws Exception {
        Accounts.signUp("13820000003", "abcd1234");
        List<Stage> stages = StageModel.getInstance(RuntimeEnvironment.getApplication()).getStages(1);
        result(1, 1, stages).findViewById(R.id.result_right_btn).performClick();
        Intent retry = nextStarted();
        assertEquals(101, retry.getIntExtra("stageId", 0));
        assertEquals(1, retry.getIntExtra("stageIndex", 0));
        result(3, 1, stages).findViewById(R.id.result_right_btn).performClick();
        Intent next = nextStarted();
        assertEquals(102, next.getIntExtra("stageId", 0));
        assertEquals(2, next.getIntExtra("stageIndex", 0));
        result(2, 1, stages);

        assertEquals(3, StageModel.getInstance(RuntimeEnvironment.getApplication()).getDetail(101).getStar());
        assertEquals("0", Accounts.login("13820000003", "abcd1234"));
        assertEquals(3, (int) AppStateManager.getInstance().getLoginStatus().getLoginUser().getPoint());
    }
}
