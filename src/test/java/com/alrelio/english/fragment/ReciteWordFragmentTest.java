/*
 * Drives the word-reciting home fragment under Robolectric, using helpers inherited from
 * ReciteTestBase. Each test seeds word statuses for book JX1, hosts a fresh ReciteWordFragment and
 * clicks its study button or a tile. It then checks the Intent that was started and the batch left
 * in the DataHolder singleton under "wordList". Tests that need a user call login first, and the
 * signed-out test skips it. The reciteWordType extra follows the seeded statuses: 1 when no word
 * has a status, 2 when familiar words are due, and 3 after a StartStudyWordEvent on a book whose
 * words all have status 5.
 */
package com.alrelio.english.fragment;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alrelio.english.R;
import com.alrelio.english.activity.recite_words.ReciteTestBase;
import com.alrelio.english.activity.recite_words.message.StartStudyWordEvent;
import com.alrelio.english.activity.recite_words.view.ChooseBooksActivity;
import com.alrelio.english.activity.recite_words.view.EnglishWalkmanPrepareActivity;
import com.alrelio.english.activity.recite_words.view.IdentifyWordActivity;
import com.alrelio.english.model.recite_words.DataHolder;
import com.alrelio.english.model.recite_words.EnglishWordStatus;
import com.alrelio.english.utils.ReciteWordUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The word-reciting home page (a tab of the main screen). */
@RunWith(RobolectricTestRunner.class)
public class ReciteWordFragmentTest extends ReciteTestBase {

    /**
     * Reads back the words the fragment handed to the study screen through the shared DataHolder.
     * The cast is unchecked, so a wrong element type would only surface when an element is read.
     */
    @SuppressWarnings("unchecked")
    private static List<EnglishWordStatus> batch() {
        return (List<EnglishWordStatus>) DataHolder.getInstance().getData("wordList");
    }

    @Test
    public void showsTheBookAndStudyOpensTodaysWords() throws Exception {
        login();
        grantStorage();
        View page = host(new ReciteWordFragment());
        String shown = shown(page);
        // The whole rendered text is the failure message, so if one phrase is missing the
        // assertion shows what was actually rendered.
        assertTrue(shown, shown.contains("精选入门词汇") && shown.contains("共25个词汇") && shown.contains("陌生25个"));
        page.findViewById(R.id.btn_study).performClick();
        Intent study = nextStarted();
        assertEquals(IdentifyWordActivity.class.getName(), study.getComponent().getClassName());
        assertEquals("JX1", study.getStringExtra("bookNum"));
        assertEquals(1, study.getIntExtra("reciteWordType", 0));
        assertTrue(study.getBooleanExtra("isFromHomepage", false));
        // Only 20 words go into the first batch, not every word of the book.
        assertEquals(20, batch().size());
    }

    @Test
    public void dueFamiliarWordsComeBeforeNewOnes() throws Exception {
        login();
        grantStorage();
        List<EnglishWordStatus> words = wordsOf("JX1");
        words.get(0).setStatus(1);
        words.get(0).setStatusTime(ReciteWordUtils.getTodayDate()); // seen today: due tomorrow
        words.get(1).setStatus(1);
        // An old status time makes this familiar word due now, unlike the first one, which was
        // seen today.
        words.get(1).setStatusTime("2020-01-01");
        // Both rows are written in one transaction before the fragment is hosted, so the fragment
        // sees the new statuses from the start.
        words().updateInTx(words.get(0), words.get(1));
        host(new ReciteWordFragment()).findViewById(R.id.btn_study).performClick();
        assertEquals(2, nextStarted().getIntExtra("reciteWordType", 0));
        // Only the overdue word is in the batch: the word seen today is left out, and no
        // never-seen word is mixed in with it.
        assertEquals(1, batch().size());
        assertEquals(words.get(1).getNumber(), batch().get(0).getNumber());
    }

    @Test
    public void aFullyGraspedBookOffersANewBook() throws Exception {
        login();
        for (EnglishWordStatus word : wordsOf("JX1")) {
            // Status 5 on every word of the book, with an old time, is what turns the study button
            // into the new-book offer.
            word.setStatus(5);
            word.setStatusTime("2020-01-01");
            words().update(word);
        }
        TextView study = host(new ReciteWordFragment()).findViewById(R.id.btn_study);
        assertEquals("选择新词书", study.getText().toString());
        study.performClick();
        Intent next = nextStarted();
        assertEquals(ChooseBooksActivity.class.getName(), next.getComponent().getClassName());
        // The book chooser is opened with isSelected set to true.
        assertTrue(next.getBooleanExtra("isSelected", false));
    }

    @Test
    public void signedOutShowsDashesAndTheTilesAskForLogin() throws Exception {
        View page = host(new ReciteWordFragment());
        assertEquals("-", ((TextView) page.findViewById(R.id.tv_master)).getText().toString());
        page.findViewById(R.id.rl_master).performClick();
        // The short settle lets the click's posted work run before the test checks that no screen
        // was started.
        settle(100);
        assertNull(nextStarted());
        assertTrue(shown(dialog().getWindow().getDecorView()).contains("登录后方继续操作"));
        // The listening tile opens its screen even without a login, unlike the mastered tile.
        page.findViewById(R.id.rl_word_listening).performClick();
        assertEquals(EnglishWalkmanPrepareActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void openingThePageSkipsNoGraspedWordOfTheNextStudy() throws Exception {
        login();
        for (EnglishWordStatus word : wordsOf("JX1")) {
            word.setStatus(5);
            word.setStatusTime("2020-01-01");
            words().update(word);
        }
        host(new ReciteWordFragment());
        // The event is posted directly rather than through a click, so this reaches the fragment's
        // EventBus subscriber. The settle lets that subscriber's work finish.
        EventBus.getDefault().post(new StartStudyWordEvent());
        settle(100);
        assertEquals(3, nextStarted().getIntExtra("reciteWordType", 0));
        assertEquals(20, batch().size());
        // The batch is full and begins at the book's first word, so grasped words are not skipped
        // when the next round is built.
        assertEquals(wordsOf("JX1").get(0).getNumber(), batch().get(0).getNumber());
    }
}
