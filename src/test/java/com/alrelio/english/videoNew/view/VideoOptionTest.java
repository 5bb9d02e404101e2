/*
 * Robolectric tests cover a lesson's exercise flow against the local Backend, passing each
 * screen's started intent, read with next(), into the next screen built by Robolectric.
 * VideoNewActivity.exercise shows the membership offer to non-members and opens
 * ChallengeVideoOptionActivity for members. That screen submits to ResultVideoOptionActivity,
 * which reports the score and keeps the best one in VideoContentManager. ResultVideoOptionActivity
 * opens ReviewVideoOptionActivity, where explanations are locked for non-members. fetchOptions
 * fills the local store with lesson 70101's options before the tests that build result or review
 * screens straight from intents.
 */
package com.alrelio.english.videoNew.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static com.alrelio.english.videoNew.VideoTestSupport.*;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.english.AppStartTest;
import com.alrelio.english.R;
import com.alrelio.english.bean.OptionResult;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.view.VipJsActivity;
import com.alrelio.english.videoNew.bean.VideoContentOption;
import com.alrelio.english.videoNew.model.VideoContentManager;
import com.alrelio.english.videoNew.model.VideoContentModel;
import com.alrelio.english.model.db.UserDBManager;
import com.alrelio.greendao.gen.VideoContentOptionDao;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Backend;
import org.robolectric.shadows.ShadowDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A lesson's exercise: the three questions, the result and the review with its explanations. */
@RunWith(RobolectricTestRunner.class)
public class VideoOptionTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void fresh() throws Exception {
        freshApp();
    }

    /** The exercise of lesson 70101 as the course screen hands it on, with two of three answered right. */
    private static Intent resultOfTwoRight() {
        // Reads the options already stored for 70101, so fetchOptions must have run first or the
        // list is empty.
        List<VideoContentOption> options = VideoContentModel.getOptions("70101");
        // Three results in question order, the first two right and the third wrong, matching score
        // and rightCount 2.
        List<OptionResult> results = Arrays.asList(new OptionResult(true, 1, 1), new OptionResult(true, 2, 2), new OptionResult(false, 0, 1));
        return new Intent(RuntimeEnvironment.getApplication(), ResultVideoOptionActivity.class)
                .putExtra("score", 2).putExtra("rightCount", 2).putExtra("contentId", "70101")
                .putExtra("options", (Serializable) new ArrayList<>(options)).putExtra("optionResults", (Serializable) new ArrayList<>(results));
    }

    private static void fetchOptions() throws InterruptedException {
        // The callbacks are left empty; completion is detected by polling the stored options below
        // instead.
        VideoContentModel.getInstance().getOptions("70101", new VideoContentModel.OnOptionsListener() {
            public void onSuccess() {
            }

            public void onFailed() {
            }
        });
        // Waits up to 40 × 100 ms for the options to be stored, stopping as soon as any are
        // present.
        for (int i = 0; i < 40 && VideoContentModel.getOptions("70101").isEmpty(); i++) AppStartTest.settle(100);
    }

    @Test
    public void exerciseIsForMembersAndEndsOnTheResult() throws Exception {
        signIn(false);
        VideoNewActivity course = openCourse();
        // without membership the exercise offers membership
        course.exercise("70101");
        idle();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("升级会员免费观看该视频", text(offer, R.id.tableText));
        assertNull(next());
        offer.dismiss();

        AppStateManager.getInstance().setVip(true);
        course.exercise("70101");
        // Polls up to 4 s, since the exercise screen starts only after its options are loaded.
        for (int i = 0; i < 40 && app().peekNextStartedActivity() == null; i++) AppStartTest.settle(100);
        Intent start = next();
        assertEquals(ChallengeVideoOptionActivity.class.getName(), start.getComponent().getClassName());
        assertEquals("70101", start.getStringExtra("contentId"));
        // The started intent carries subjectId 3; a missing extra would read as 0.
        assertEquals(3, start.getIntExtra("subjectId", 0));

        ChallengeVideoOptionActivity quiz = Robolectric.buildActivity(ChallengeVideoOptionActivity.class, start).setup().get();
        assertEquals("1/3", text(quiz, R.id.challenge_progress));
        RecyclerView list = quiz.findViewById(R.id.challenge_item_rv);
        // answers B (right), C (right), B (wrong): rows 1..4 are A..D
        for (int row : new int[]{2, 3, 2}) {
            laidOut(list, 3000).getChildAt(row).performClick();
            idle();
            quiz.findViewById(R.id.challenge_next_btn_tv).performClick();
            idle();
        }
        // After the third answer, the Next tap submits and starts the result screen.
        Intent result = next();
        assertEquals(ResultVideoOptionActivity.class.getName(), result.getComponent().getClassName());
        // Two right answers (B and C) out of three give score 2.
        assertEquals(2, result.getIntExtra("score", -1));
        assertEquals("70101", result.getStringExtra("contentId"));
        assertEquals(3, ((List<?>) result.getSerializableExtra("optionResults")).size());
    }

    @Test
    public void anExerciseOfTwoQuestionsSubmitsAfterTheSecond() throws Exception {
        fetchOptions();
        // Deleting option 7010103 (contentId 70101 + question 03) from the database leaves the
        // lesson with two questions.
        UserDBManager.getDaoSession(RuntimeEnvironment.getApplication()).getVideoContentOptionDao().queryBuilder()
                .where(VideoContentOptionDao.Properties.Number.eq("7010103")).buildDelete().executeDeleteWithoutDetachingEntities();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ChallengeVideoOptionActivity.class)
                .putExtra("contentId", "70101").putExtra("subjectId", 3);
        ChallengeVideoOptionActivity quiz = Robolectric.buildActivity(ChallengeVideoOptionActivity.class, start).setup().get();
        RecyclerView list = quiz.findViewById(R.id.challenge_item_rv);
        // answers B and C, both right
        for (int row : new int[]{2, 3}) {
            laidOut(list, 3000).getChildAt(row).performClick();
            idle();
            quiz.findViewById(R.id.challenge_next_btn_tv).performClick();
            idle();
        }
        Intent result = next();
        assertEquals(ResultVideoOptionActivity.class.getName(), result.getComponent().getClassName());
        // With two questions, the second Next submits and both right answers give score 2.
        assertEquals(2, result.getIntExtra("score", -1));
    }

    @Test
    public void resultKeepsTheBestScoreAndOpensTheReview() throws Exception {
        fetchOptions();
        ResultVideoOptionActivity result = Robolectric.buildActivity(ResultVideoOptionActivity.class, resultOfTwoRight()).setup().get();
        // Two right out of three shows the success title, with counts 2 and 1.
        assertEquals("太棒了，闯关成功", text(result, R.id.result_title_text_tv));
        assertEquals("2", text(result, R.id.result_right_count_tv));
        assertEquals("1", text(result, R.id.result_wrong_count_tv));
        // The score is stored as this lesson's best exercise score.
        assertEquals(2, VideoContentManager.getInstance().getVideoExerciseScore("70101"));

        // a worse later try does not lower the stored best score
        Intent worse = resultOfTwoRight().putExtra("score", 1).putExtra("rightCount", 1);
        ResultVideoOptionActivity again = Robolectric.buildActivity(ResultVideoOptionActivity.class, worse).setup().get();
        // Score 1 shows the failure title, while the stored best stays 2.
        assertEquals("好遗憾，闯关失败", text(again, R.id.result_title_text_tv));
        assertEquals(2, VideoContentManager.getInstance().getVideoExerciseScore("70101"));

        result.findViewById(R.id.result_left_btn_tv).performClick();
        idle();
        Intent review = next();
        assertEquals(ReviewVideoOptionActivity.class.getName(), review.getComponent().getClassName());
        // The review opens at position 1, the first question, and carries all three options.
        assertEquals(1, review.getIntExtra("position", 0));
        assertEquals(3, ((List<?>) review.getSerializableExtra("options")).size());
    }

    @Test
    public void aWrongTwelfthQuestionIsListedAndReviewedAsTheTwelfth() throws Exception {
        List<VideoContentOption> options = new ArrayList<>();
        List<OptionResult> results = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            VideoContentOption option = new VideoContentOption();
            option.setContentId("70101");
            // Numbers run 7010101 to 7010112: the content id followed by a two-digit question
            // number.
            option.setNumber(String.format("70101%02d", i));
            option.setTitle("Question " + i);
            options.add(option);
            // Only i = 12 is marked wrong, so the score is 11.
            results.add(new OptionResult(i < 12, 1, i < 12 ? 1 : 0));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultVideoOptionActivity.class)
                .putExtra("score", 11).putExtra("rightCount", 11).putExtra("contentId", "70101")
                .putExtra("options", (Serializable) options).putExtra("optionResults", (Serializable) results);
        ResultVideoOptionActivity result = Robolectric.buildActivity(ResultVideoOptionActivity.class, intent).setup().get();
        ViewGroup pager = laidOut((ViewGroup) result.findViewById(R.id.result_vp), 2000);
        // The first row of the first page's list is the only wrong question, the twelfth.
        View row = laidOut((RecyclerView) pager.getChildAt(0), 2000).getChildAt(0);
        assertEquals("第12题", text(row, R.id.item_result_number_tv));
        row.findViewById(R.id.item_result_rl).performClick();
        // The review must open at position 12, so a two-digit position must reach the review as
        // 12.
        assertEquals(12, next().getIntExtra("position", 0));
    }

    @Test
    public void reviewShowsTheExplanationToMembersOnly() throws Exception {
        fetchOptions();
        signIn(false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReviewVideoOptionActivity.class)
                .putExtras(resultOfTwoRight()).putExtra("position", 1);
        ReviewVideoOptionActivity review = Robolectric.buildActivity(ReviewVideoOptionActivity.class, intent).setup().get();
        assertEquals("1/3", text(review, R.id.challenge_progress));
        RecyclerView list = laidOut((RecyclerView) review.findViewById(R.id.challenge_item_rv), 3000);
        // Row 5 of the laid-out list holds the explanation, which for a non-member is covered by
        // the membership lock icon.
        View locked = list.getChildAt(5).findViewById(R.id.daily_tip_vip_iv);
        assertNotNull(locked);
        locked.performClick();
        assertEquals(VipJsActivity.class.getName(), next().getComponent().getClassName());

        AppStateManager.getInstance().setVip(true);
        // Membership is set before moving on, so the next question's rows are built with it.
        review.findViewById(R.id.challenge_option_next_btn).performClick();
        idle();
        assertEquals("2/3", text(review, R.id.challenge_progress));
        list = laidOut((RecyclerView) review.findViewById(R.id.challenge_item_rv), 3000);
        // The lock is gone on question 2, and the row's first tip child is the explanation text.
        assertNull(list.getChildAt(5).findViewById(R.id.daily_tip_vip_iv));
        TextView explanation = (TextView) ((ViewGroup) list.getChildAt(5).findViewById(R.id.tip_text_layout)).getChildAt(0);
        assertEquals("主语是复数，一般现在时用动词原形。", explanation.getText().toString());
    }
}
