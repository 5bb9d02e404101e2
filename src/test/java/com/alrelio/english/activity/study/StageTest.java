/*
 * Tests a course's stage map in ChapterActivity, a stage's quiz in ChallengeActivity and
 * ResultActivity, using the Accounts helpers, with a fresh app before each test. The full pass
 * signs up, opens stage 101 from map C1, and answers every question right except the first. It
 * then follows the result into coins, stars, the mistake book and the unlocking of stage 102.
 * Other tests give ResultActivity scores directly, to check that only a better score pays out and
 * that a failing one retries. A last test checks that stage four of C2 costs 50 coins once 60 have
 * been earned.
 */
package com.alrelio.english.activity.study;

import static com.alrelio.english.AppStartTest.settle;
import static com.alrelio.english.activity.login.Accounts.await;
import static com.alrelio.english.activity.login.Accounts.later;
import static com.alrelio.english.activity.login.Accounts.next;
import static com.alrelio.english.activity.login.Accounts.start;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.english.R;
import com.alrelio.english.activity.login.Accounts;
import com.alrelio.english.activity.mistake.ReviewActivity;
import com.alrelio.english.activity.profile.RechargeActivity;
import com.alrelio.english.bean.MultiOption;
import com.alrelio.english.bean.Stage;
import com.alrelio.english.model.ChallengeModel;
import com.alrelio.english.model.MistakeModel;
import com.alrelio.english.model.StageModel;
import com.alrelio.english.model.UserModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.Serializable;
import java.util.List;

/** The stage map of a course, a stage's quiz and its result. */
@RunWith(RobolectricTestRunner.class)
public class StageTest {

    @Before
    public void freshApp() throws Exception {
        Accounts.freshApp();
    }

    private static ChapterActivity map(String course) {
        return start(ChapterActivity.class, new Intent().putExtra("courseNum", course));
    }

    /**
     * Logs in again, requiring the result "0", and returns the logged-in user's point count.
     */
    private static int coins(String phone) throws InterruptedException {
        assertEquals("0", Accounts.login(phone, "abcd1234"));
        return Accounts.user().getPoint();
    }

    @Test
    public void passingAStageRecordsStarsAwardsCoinsAndUnlocksTheNext() throws Exception {
        Accounts.signUp("13820000001", "abcd1234");
        ChapterActivity chapter = map("C1");
        assertEquals("第一课 日常词汇", ((TextView) chapter.findViewById(R.id.chapter_title_tv)).getText().toString());
        chapter.findViewById(R.id.chapter_item2_rl).performClick();
        // While stage 2 is locked, clicking it starts nothing.
        assertNull("stage 2 is locked at first", next());
        chapter.findViewById(R.id.chapter_item1_rl).performClick();
        Intent quiz = next();
        assertEquals(101, quiz.getIntExtra("stageId", 0));

        ChallengeActivity challenge = start(ChallengeActivity.class, quiz);
        List<MultiOption> questions = ChallengeModel.getSubject(challenge, 101);
        for (int i = 0; i < questions.size(); i++) {
            later(100);
            // The answer letter becomes an option index from 0 to 3 through its position in
            // "ABCD".
            int right = "ABCD".indexOf(questions.get(i).getAnswer());
            // The first question is answered wrong by taking the next option, wrapping from D to
            // A: a right index of 3 gives a pick of 0.
            int pick = i == 0 ? (right + 1) % 4 : right;
            ((RecyclerView) challenge.findViewById(R.id.challenge_option_list)).findViewHolderForAdapterPosition(pick + 1).itemView.performClick();
            later(100);
            challenge.findViewById(R.id.challenge_option_next_btn).performClick();
        }
        // The wrong first answer must be found in the mistake book under its number.
        assertNotNull("the wrong answer went to the mistake book", MistakeModel.getMistake(challenge, questions.get(0).getNumber()));
        Intent result = Accounts.started(ResultActivity.class);
        assertEquals(2, result.getIntExtra("score", -1));

        // result_1_bg leads on to ReviewActivity; the 2 coins arrive asynchronously, hence the
        // wait.
        start(ResultActivity.class, result).findViewById(R.id.result_1_bg).performClick();
        await(() -> Accounts.user().getPoint() == 2);
        Robolectric.buildActivity(ReviewActivity.class, Accounts.started(ReviewActivity.class)).setup();
        // The stage must keep 2 stars, the same as its score.
        assertEquals(2, StageModel.getInstance(challenge).getDetail(101).getStar());
        assertEquals(2, coins("13820000001"));
        map("C1").findViewById(R.id.chapter_item2_rl).performClick();
        // Stage 102 is now unlocked and opens from the map.
        assertEquals(102, next().getIntExtra("stageId", 0));
    }

    /**
     * Opens ResultActivity for stage 101 with the given score and waits until the user holds the
     * expected total of coins.
     */
    private static ResultActivity result(int score, List<Stage> stages, int coins) throws InterruptedException {
        Intent intent = new Intent().putExtra("score", score).putExtra("stageIndex", 1)
                .putExtra("stageId", 101).putExtra("stages", (Serializable) stages);
        ResultActivity activity = start(ResultActivity.class, intent);
        await(() -> Accounts.user().getPoint() == coins);
        settle(300);
        return activity;
    }

    @Test
    public void onlyABetterResultEarnsCoinsAndAFailureRetriesTheStage() throws Exception {
        Accounts.signUp("13820000003", "abcd1234");
        List<Stage> stages = StageModel.getInstance(RuntimeEnvironment.getApplication()).getStages(1);
        // Score 1 pays 1 coin, and result_right_btn retries stage 101.
        result(1, stages, 1).findViewById(R.id.result_right_btn).performClick();
        assertEquals(101, next().getIntExtra("stageId", 0));
        // Score 3 raises the total to 3 coins and moves on to stage 102.
        result(3, stages, 3).findViewById(R.id.result_right_btn).performClick();
        assertEquals(102, next().getIntExtra("stageId", 0));
        // A lower score of 2 after that pays nothing, so coins and stars both stay at 3.
        result(2, stages, 3);
        assertEquals(3, StageModel.getInstance(RuntimeEnvironment.getApplication()).getDetail(101).getStar());
        assertEquals(3, coins("13820000003"));
    }

    @Test
    public void stageFourCostsFiftyCoins() throws Exception {
        Accounts.signUp("13820000002", "abcd1234");
        map("C2").findViewById(R.id.chapter_item4_rl).performClick();
        // With no coins, confirming the reminder starts RechargeActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_remind_tv_right).performClick();
        Accounts.started(RechargeActivity.class);

        int[] answers = new int[1];
        // share and moment each call back once, and the test waits for both before checking the
        // balance of 60.
        UserModel.getInstance().share(code -> answers[0]++);
        UserModel.getInstance().moment(code -> answers[0]++);
        await(() -> answers[0] == 2);
        assertEquals(60, coins("13820000002"));
        map("C2").findViewById(R.id.chapter_item4_rl).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_remind_tv_right).performClick();
        // Confirming again spends 50 of the 60 coins, leaving 10, and activates module C2.
        await(() -> Accounts.user().getPoint() == 10);
        assertEquals(10, (int) Accounts.user().getPoint());
        assertEquals(10, coins("13820000002"));
        assertEquals("C2", Accounts.user().getActivedModules());
    }
}
