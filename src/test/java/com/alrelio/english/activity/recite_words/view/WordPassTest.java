/*
 * Covers the word challenge from its set-up to its result under Robolectric. startLightChallenge
 * signs in a member with 25 studied words, picks 10 in the daily size dialog on
 * WordPassPrepareActivity, and returns the intent that screen starts. wordsOf reads the chosen
 * words from that intent's "list" extra. The question tests answer through the fragment in
 * fl_recite_word_container: asked finds which word a question shows, and the test clicks the
 * option whose text matches the answer, while PassResults collects NextPassEvent outcomes from
 * EventBus. Other tests check the non-member limits, the result screen's score, reward and upload,
 * the word library, the chart's line and a word without sentences.
 */
package com.alrelio.english.activity.recite_words.view;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alrelio.english.MyApplication;
import com.alrelio.english.R;
import com.alrelio.english.activity.recite_words.ReciteTestBase;
import com.alrelio.english.activity.recite_words.message.NextPassEvent;
import com.alrelio.english.activity.recite_words.manager.GreenDaoManager;
import com.alrelio.english.bean.LocalUser;
import com.alrelio.english.fragment.ReciteWordFragment;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.model.recite_words.EnglishBookStatus;
import com.alrelio.english.model.recite_words.EnglishWordStatus;
import com.alrelio.english.model.recite_words.PassSituationNum;
import com.alrelio.english.model.recite_words.TotalUploadData;
import com.alrelio.english.model.recite_words.UploadPassData;
import com.alrelio.english.utils.ReciteWordUtils;
import com.alrelio.english.view.PassSituationChartView;
import com.alrelio.english.view.PassTestEndingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Word challenges: set-up, the questions, the result, and a challenge from the word library. */
@RunWith(RobolectricTestRunner.class)
public class WordPassTest extends ReciteTestBase {

    @SuppressWarnings("unchecked")
    private static List<EnglishWordStatus> wordsOf(Intent challenge) {
        // Fails at once if the intent does not target WordPassActivity, so a caller can pass
        // nextStarted() straight in.
        assertEquals(WordPassActivity.class.getName(), challenge.getComponent().getClassName());
        // The words travel as one Serializable list; the cast is unchecked, hence the suppression
        // above.
        return (List<EnglishWordStatus>) challenge.getSerializableExtra("list");
    }

    /** A member who has studied 25 words chooses a light challenge of 10 and starts it. */
    private static Intent startLightChallenge() throws Exception {
        login();
        // The member flag is set before the prepare screen is built, so the screen reads it on
        // setup.
        AppStateManager.getInstance().setVip(true);
        learned(25, 1);
        Activity activity = Robolectric.buildActivity(WordPassPrepareActivity.class).setup().get();
        later(300);
        dialog().findViewById(R.id.tv_num_10).performClick(); // the size is asked once a day
        later(100);
        // Choosing 10 must show the title 轻量.
        assertEquals("轻量", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertFalse(shown(activity.getWindow().getDecorView()).contains("加载中"));
        activity.findViewById(R.id.btn_start_pass).performClick();
        // Starting the challenge must also close the prepare screen.
        assertTrue(activity.isFinishing());
        return nextStarted();
    }

    @Test
    public void othersNeedTwentyWordsAndGetOneTrial() throws Exception {
        login();
        EnglishBookStatus jx1 = book("JX1"); // a non-member's one book, as the first choice leaves it
        jx1.setIsSelected(true);
        books().update(jx1);
        // Three familiar words fall short of the 20 that the toast asks for.
        learned(3, 1);
        Activity activity = Robolectric.buildActivity(WordPassPrepareActivity.class).setup().get();
        later(300);
        dialog().dismiss(); // the daily size choice
        activity.findViewById(R.id.btn_pass).performClick();
        assertEquals("熟悉中的单词需要20个才可以开始闯关", toastText());

        learned(20, 1); // the seed's JX1 has 25 words: 20 of them are familiar now
        Activity trial = Robolectric.buildActivity(WordPassPrepareActivity.class).setup().get();
        later(300);
        // The new screen asks for the size again; choosing 10 before btn_pass draws ten words.
        dialog().findViewById(R.id.tv_num_10).performClick();
        trial.findViewById(R.id.btn_pass).performClick();
        List<EnglishWordStatus> drawn = wordsOf(nextStarted());
        assertEquals(10, drawn.size());
        for (EnglishWordStatus word : drawn) {
            // Every drawn word must come from the selected JX1 book.
            assertEquals("JX1", word.getBookNum());
        }
        // Once the trial is marked as used, btn_pass on the first screen shows
        // PassTestEndingDialog and starts nothing.
        AppStateManager.getInstance().setIsTried(true);
        later(100);
        activity.findViewById(R.id.btn_pass).performClick();
        later(100);
        assertTrue(dialog() instanceof PassTestEndingDialog);
        assertNull(nextStarted());
    }

    /** The word a question asks about: its English (pick the meaning) or its meaning (pick the word). */
    private static EnglishWordStatus asked(String question, List<EnglishWordStatus> words) {
        for (EnglishWordStatus word : words) {
            String meaning = ReciteWordUtils.getFirstTranslation(word.getTranslation());
            // A question matches a word either by its English or by its first translation with
            // every ';' removed.
            if (question.equals(word.getWord()) || question.equals(meaning.replace(";", ""))) {
                return word;
            }
        }
        // A question that matches no word fails the test here, so the answer loop never gets a
        // null word.
        throw new AssertionError("no word asks " + question);
    }

    @Test
    public void knownWordsClimbALevelAndUnknownOnesDrop() throws Exception {
        Intent start = startLightChallenge();
        List<EnglishWordStatus> words = wordsOf(start);
        assertEquals(10, words.size());
        // The extra must arrive as false; the true default makes a missing extra fail.
        assertFalse(start.getBooleanExtra("isPureRandom", true));
        // The first two drawn words are answered right, and the other eight are given up on.
        List<EnglishWordStatus> known = words.subList(0, 2);
        WordPassActivity activity = Robolectric.buildActivity(WordPassActivity.class, start).setup().get();
        Intent result = null;
        // Runs up to 50 rounds, each letting the UI settle and then acting on whatever the
        // fragment shows, until the result screen is started.
        for (int step = 0; step < 50 && result == null; step++) {
            settle(50);
            View shown = activity.getSupportFragmentManager().findFragmentById(R.id.fl_recite_word_container).getView();
            TextView question = shown.findViewById(R.id.tv_question);
            EnglishWordStatus word = question == null ? null : asked(question.getText().toString(), words);
            // A view without tv_question is the explanation shown after a miss.
            if (question == null) {
                shown.findViewById(R.id.tv_next).performClick(); // the explanation after a miss
            } else if (known.contains(word)) {
                String meaning = ReciteWordUtils.getFirstTranslation(word.getTranslation());
                // If the question shows the English word, the right option is its meaning;
                // otherwise it is the English word.
                String right = question.getText().toString().equals(word.getWord()) ? meaning : word.getWord();
                RecyclerView options = shown.findViewById(R.id.rv_answer);
                for (int i = 0; i < options.getChildCount(); i++) {
                    // Options are matched on their visible text, trimmed.
                    if (shown(options.getChildAt(i)).trim().equals(right)) {
                        options.getChildAt(i).performClick();
                    }
                }
                settle(1300); // a right answer moves on after a second
            } else {
                shown.findViewById(R.id.tv_can_not).performClick(); // "我不会"
            }
            // nextStarted() stays null until the challenge launches its result screen.
            result = nextStarted();
        }
        assertEquals(WordPassResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(16, result.getIntExtra("errorTimes", -1)); // two misses for each of 8 words
        for (EnglishWordStatus word : words) {
            // Words answered right must end at status 2 and missed ones at 0, each stamped with
            // today's date.
            assertEquals(word.getWord(), known.contains(word) ? 2 : 0, stored(word).getStatus());
            assertEquals(ReciteWordUtils.getTodayDate(), stored(word).getStatusTime());
        }
    }

    /** Records the results the questions hand on. */
    public static class PassResults {
        /**
         * Holds true or false in posting order, one entry per event received.
         */
        public final List<Boolean> results = new ArrayList<>();

        @Subscribe
        public void onPassed(NextPassEvent event) {
            results.add(event.englishWordStatus.isCorrect());
        }
    }

    @Test
    public void aRightAnswerInTheLastSecondMovesOnOnce() throws Exception {
        Intent start = startLightChallenge();
        List<EnglishWordStatus> words = wordsOf(start);
        AppStateManager.getInstance().setShowPassGuide(true); // the guide was seen before
        WordPassActivity activity = Robolectric.buildActivity(WordPassActivity.class, start).setup().get();
        later(400);
        View shown = activity.getSupportFragmentManager().findFragmentById(R.id.fl_recite_word_container).getView();
        TextView question = shown.findViewById(R.id.tv_question);
        EnglishWordStatus word = asked(question.getText().toString(), words);
        String meaning = ReciteWordUtils.getFirstTranslation(word.getTranslation());
        String right = question.getText().toString().equals(word.getWord()) ? meaning : word.getWord();
        PassResults passed = new PassResults();
        // The listener is registered only around the answer and always unregistered in finally, so
        // it does not outlive this test on the default bus.
        EventBus.getDefault().register(passed);
        try {
            later(9600); // the question's 10.5 s are nearly up
            RecyclerView options = shown.findViewById(R.id.rv_answer);
            for (int i = 0; i < options.getChildCount(); i++) {
                if (shown(options.getChildAt(i)).trim().equals(right)) {
                    options.getChildAt(i).performClick();
                }
            }
            // The countdown runs out after the right answer was clicked, and it must not report
            // the question a second time.
            later(1000); // past the end of the countdown
            settle(1300); // a right answer moves on after a second
        } finally {
            EventBus.getDefault().unregister(passed);
        }
        // Exactly one result must arrive, and it must be true.
        assertEquals(Collections.singletonList(true), passed.results);
    }

    @Test
    public void aTrialResultIsScoredRewardedStoredAndUploaded() throws Exception {
        LocalUser user = login();
        userDataFile(user);
        learned(10, 2);
        grantStorage();
        host(new ReciteWordFragment()); // the recite home, which 开始学习 hands the study to
        List<EnglishWordStatus> words = new ArrayList<>(words().queryBuilder().limit(10).list());
        Activity activity = Robolectric.buildActivity(WordPassResultActivity.class, new Intent()
                .putExtra("list", (Serializable) words).putExtra("errorTimes", 1)).setup().get();
        // Waits until the upload, the "tried" remark and 2 points have all reached the account,
        // since each arrives asynchronously.
        waitFor(() -> uploaded(user) != null && account(user).getString("remark").contains("tried")
                && account(user).getIntValue("point") == 2);
        String shown = shown(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("95%") && shown.contains("这次闯关共获得2能量球") && !shown.contains("加载中"));
        List<UploadPassData> days = GreenDaoManager.getDaoSession(MyApplication.instance).getUploadPassDataDao().loadAll();
        // Exactly one UploadPassData row is stored, dated today with accuracy 95.
        assertEquals(1, days.size());
        assertEquals(ReciteWordUtils.getTodayDate(), days.get(0).getStatusTime());
        assertEquals(95, days.get(0).getAccuracy());
        JSONObject account = account(user);
        assertEquals(2, account.getIntValue("point"));
        assertTrue(account.getString("remark").contains("tried"));
        // The trial is marked as used locally as well as on the account.
        assertTrue(AppStateManager.getInstance().isTried());
        TotalUploadData sent = JSON.parseObject(uploaded(user), TotalUploadData.class);
        assertEquals(10, sent.getEnglishWordStatusList().size());
        // The upload carries all ten words and the pass data with the same accuracy of 95.
        assertEquals(95, sent.getUploadPassDataList().get(0).getAccuracy());

        activity.findViewById(R.id.btn_start_study).performClick();
        assertTrue(activity.isFinishing());
        Intent study = nextStarted();
        assertEquals(IdentifyWordActivity.class.getName(), study.getComponent().getClassName());
        assertEquals(2, study.getIntExtra("reciteWordType", 0)); // the due familiar words
    }

    @Test
    public void theWordLibraryListsWordsByProficiencyAndStartsAChallenge() throws Exception {
        login();
        AppStateManager.getInstance().setVip(true);
        learned(22, 5);
        learned(19, 3); // the first 19 are familiar again, 3 stay grasped
        MyWordActivity activity = Robolectric.buildActivity(MyWordActivity.class, new Intent().putExtra("type", 2)).setup().get();
        later(600);
        assertFalse(shown(activity.getWindow().getDecorView()).contains("加载中"));
        // The labels must show 19 familiar words and 3 grasped ones.
        assertEquals("19", ((TextView) activity.findViewById(R.id.tv_familiar_num)).getText().toString());
        assertEquals("3", ((TextView) activity.findViewById(R.id.tv_control_word)).getText().toString());
        // The page opened with index 2 must list 3 items, the same number as the grasped words.
        assertEquals(3, wordPage(activity, 2).getAdapter().getItemCount());
        activity.findViewById(R.id.btn_study).performClick();
        later(300);
        dialog().findViewById(R.id.tv_num_10).performClick();
        assertEquals(10, wordsOf(nextStarted()).size());
    }

    /** The line segments the chart draws in one frame. */
    private static int chartLines(View chart) {
        // A one-element array lets the anonymous Canvas subclass count its calls.
        int[] lines = {0};
        // Draws the view onto a 400×300 bitmap canvas whose drawPath only counts, so each path the
        // chart draws counts as one line.
        chart.draw(new Canvas(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawPath(Path path, Paint paint) {
                lines[0]++;
            }
        });
        return lines[0];
    }

    @Test
    public void theChartDropsItsLineWhenItsDaysAreCleared() throws Exception {
        login();
        Activity activity = Robolectric.buildActivity(WordPassPrepareActivity.class).setup().get();
        PassSituationChartView chart = activity.findViewById(R.id.chat_view);
        PassSituationNum monday = new PassSituationNum(60, 5);
        monday.setDate("2026-12-14");
        PassSituationNum tuesday = new PassSituationNum(80, 6);
        tuesday.setDate("2026-12-15");
        chart.setMyDataList(new ArrayList<>(Arrays.asList(monday, tuesday)));
        // Two days must give one connecting path.
        assertEquals(1, chartLines(chart));
        chart.setMyDataList(new ArrayList<>());
        // After the list is emptied, nothing is drawn: no line is left over from the earlier days.
        assertEquals(0, chartLines(chart));
    }

    @Test
    public void aWordWithoutSentencesIsNotAskedInOne() throws Exception {
        EnglishWordStatus word = wordsOf("JX1").get(0);
        word.setSentence(null); // no sentences stored
        // getSentenceIsRightFul must be false when the word has no sentence.
        assertFalse(ReciteWordUtils.getSentenceIsRightFul(word));
    }
}
