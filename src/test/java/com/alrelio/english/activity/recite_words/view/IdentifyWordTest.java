/*
 * Exercises word study in IdentifyWordActivity and the single-word explanation screen under
 * Robolectric. studyAllTooSimple is the shared path: it puts five JX1 words in DataHolder under
 * "wordList", starts the activity as the home page would, and dismisses the quit prompt. It then
 * clicks 太简单 on each recognition fragment until the summary fragment shows. The tests then check
 * what the words' statuses become and what is uploaded, signed in or out. Others cover collecting
 * and reporting a word, resuming a session at its summary, and timer threads after the explanation
 * screen is destroyed.
 */
package com.alrelio.english.activity.recite_words.view;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;

import com.alibaba.fastjson.JSON;
import com.alrelio.english.R;
import com.alrelio.english.activity.recite_words.ReciteTestBase;
import com.alrelio.english.bean.LocalUser;
import com.alrelio.english.model.recite_words.DataHolder;
import com.alrelio.english.model.recite_words.EnglishWordStatus;
import com.alrelio.english.model.recite_words.TotalUploadData;
import com.alrelio.english.model.recite_words.UploadEnglishWordStatus;
import com.alrelio.english.utils.ReciteWordUtils;
import com.alrelio.english.view.TestEndingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import server.Backend;

/** Learning words (recognise each, then a summary) and a word's explanation. */
@RunWith(RobolectricTestRunner.class)
public class IdentifyWordTest extends ReciteTestBase {

    /** Five of JX1's words, a group the home page may start. */
    private static List<EnglishWordStatus> group() {
        // Called again after a study to read back each of the five words' status and status time.
        return wordsOf("JX1").subList(0, 5);
    }

    /** Studies the group as the home page starts it, answering "太简单" to each. */
    private ActivityController<IdentifyWordActivity> studyAllTooSimple() throws Exception {
        // The activity takes its words from DataHolder, not from the intent, so the list must be
        // set before setup; a fresh list is handed over each time.
        DataHolder.getInstance().setData("wordList", new ArrayList<>(group()));
        ActivityController<IdentifyWordActivity> study = Robolectric.buildActivity(IdentifyWordActivity.class, new Intent()
                .putExtra("bookNum", "JX1").putExtra("reciteWordType", 1)
                .putExtra("isComplete", false).putExtra("isFromHomepage", true)).setup();
        // Back during study raises a prompt containing 不学了; choosing to go on must close it and
        // leave the study running.
        study.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog quit = dialog();
        assertTrue(shown(quit.getWindow().getDecorView()).contains("不学了"));
        quit.findViewById(R.id.tv_right).performClick(); // 继续学习
        assertFalse(quit.isShowing());
        // Each of the five words must first show IdentifyWordFragment1, and 太简单 on it moves on to
        // the next word.
        for (int word = 0; word < 5; word++) {
            settle(100);
            assertTrue(study.get().getSupportFragmentManager().findFragmentById(R.id.fl_recite_word_container)
                    instanceof IdentifyWordFragment1);
            study.get().findViewById(R.id.tv_simple).performClick();
        }
        settle(100);
        assertTrue(study.get().getSupportFragmentManager().findFragmentById(R.id.fl_recite_word_container)
                instanceof SummaryOfLearningFragment);
        // The summary must have finished loading, with no 加载中 text left.
        assertFalse(shown(study.get().getWindow().getDecorView()).contains("加载中"));
        return study;
    }

    @Test
    public void wordsMarkedTooSimpleAreStoredAsGraspedAndUploaded() throws Exception {
        LocalUser user = login();
        userDataFile(user);
        // The test relies on pause and stop of the activity to store the words and upload them.
        studyAllTooSimple().pause().stop();
        // The upload arrives asynchronously, so the test polls for it before checking anything.
        waitFor(() -> uploaded(user) != null);
        for (EnglishWordStatus word : group()) {
            // Each word must end at status 5 and carry today's date as its status time.
            assertEquals(word.getWord(), 5, word.getStatus());
            assertEquals(ReciteWordUtils.getTodayDate(), word.getStatusTime());
        }
        // The uploaded body parses as TotalUploadData, with one entry for each studied word.
        List<UploadEnglishWordStatus> sent = JSON.parseObject(uploaded(user), TotalUploadData.class).getEnglishWordStatusList();
        assertEquals(5, sent.size());
        assertEquals(5, sent.get(0).getStatus());
    }

    @Test
    public void aSignedOutTrialKeepsNothingAndEndsAskingForLogin() throws Exception {
        // Signed out, the same run must leave every status at 0.
        Activity activity = studyAllTooSimple().pause().stop().get();
        for (EnglishWordStatus word : group()) {
            assertEquals(0, word.getStatus());
        }
        // Asking to review from the summary while signed out ends in TestEndingDialog.
        activity.findViewById(R.id.btn_review_words).performClick();
        settle(100);
        assertTrue(dialog() instanceof TestEndingDialog);
    }

    @Test
    public void aWordIsCollectedAndAnErrorInItReported() throws Exception {
        login();
        EnglishWordStatus word = wordsOf("JX1").get(1);
        // Status -1 makes the explanation show the 陌生 level next to the word.
        word.setStatus(-1); // just marked unknown
        Activity activity = Robolectric.buildActivity(IdentifyWordExplanationActivity.class,
                new Intent().putExtra("englishWord", word)).setup().get();
        settle(300);
        assertTrue(shown(activity.getWindow().getDecorView()).contains(word.getWord() + "程度:陌生"));
        activity.findViewById(R.id.iv_collect).performClick();
        settle(100);
        // The collected flag is checked on stored(word), not on the word object in memory.
        assertTrue(stored(word).getIsCollected());

        activity.findViewById(R.id.tv_word_error).performClick();
        settle(100);
        Dialog report = dialog();
        // tv_error2 picks the error kind that the feedback sends as type "2"; tv_right submits the
        // report.
        report.findViewById(R.id.tv_error2).performClick();
        settle(50);
        report.findViewById(R.id.tv_right).performClick();
        // The backend's static wordFeedback field is read by reflection to see what the report
        // sent, and it is polled because sending happens asynchronously.
        Field sent = Backend.class.getDeclaredField("wordFeedback");
        sent.setAccessible(true);
        String expected = "\"number\":\"" + word.getNumber() + "\",\"type\":\"2\"";
        waitFor(() -> sent.get(null).toString().contains(expected));
        assertTrue(sent.get(null).toString().contains(expected));
        activity.findViewById(R.id.tv_next).performClick();
        // tv_next closes the explanation screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSmallSessionLeftAtItsGroupSummaryResumesThere() throws Exception {
        login();
        // Seven words give one full group of five with two words left over.
        List<EnglishWordStatus> seven = new ArrayList<>(wordsOf("JX1").subList(0, 7));
        Intent start = new Intent().putExtra("bookNum", "JX1").putExtra("reciteWordType", 1)
                .putExtra("isComplete", false).putExtra("isFromHomepage", true);
        DataHolder.getInstance().setData("wordList", new ArrayList<>(seven));
        ActivityController<IdentifyWordActivity> study = Robolectric.buildActivity(IdentifyWordActivity.class, start).setup();
        for (int word = 0; word < 5; word++) {
            settle(100);
            study.get().findViewById(R.id.tv_simple).performClick();
        }
        settle(100);
        assertTrue(study.get().getSupportFragmentManager().findFragmentById(R.id.fl_recite_word_container)
                instanceof SummaryOfLearningFragment);
        study.pause().stop();
        settle(300);

        // The second launch gets the same seven words again, as the home page would hand them
        // over.
        DataHolder.getInstance().setData("wordList", new ArrayList<>(seven));
        IdentifyWordActivity again = Robolectric.buildActivity(IdentifyWordActivity.class, start).setup().get();
        settle(100);
        // The resumed activity must open on the summary, not on word six, and its header must read
        // 学习小结 5/14.
        assertTrue(again.getSupportFragmentManager().findFragmentById(R.id.fl_recite_word_container)
                instanceof SummaryOfLearningFragment);
        String shown = shown(again.getWindow().getDecorView());
        assertTrue(shown, shown.contains("学习小结 5/14"));
    }

    private static long timerThreads() {
        // Counts live threads whose names start with "Timer-", the default name a java.util.Timer
        // gives its thread.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    @Test
    public void anExplainedWordLeavesNoTimerThreadBehind() throws Exception {
        long before = timerThreads();
        Robolectric.buildActivity(IdentifyWordExplanationActivity.class,
                new Intent().putExtra("englishWord", wordsOf("JX1").get(0))).setup().pause().stop().destroy();
        settle(300);
        // After destroy and 300 ms, the count must be back where it started, so any timer the
        // screen started has ended.
        assertEquals(before, timerThreads());
    }
}
