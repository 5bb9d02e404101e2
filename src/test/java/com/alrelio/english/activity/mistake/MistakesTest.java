/*
 * Drives the mistake book under Robolectric: Mistake rows are stored directly through
 * MistakeModel, MistakesActivity is opened to list them, and the Intent its start button launches
 * is fed into ReviewActivity. The activity is started a second time after rows are added, so that
 * the list is read with them.
 */
package com.alrelio.english.activity.mistake;

import static com.alrelio.english.activity.login.Accounts.later;
import static com.alrelio.english.activity.login.Accounts.start;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.english.R;
import com.alrelio.english.activity.login.Accounts;
import com.alrelio.english.bean.Mistake;
import com.alrelio.english.bean.MultiOption;
import com.alrelio.english.model.MistakeModel;
import com.alrelio.english.model.UserModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The mistake book lists the signed-in user's wrong questions and starts their review. */
@RunWith(RobolectricTestRunner.class)
public class MistakesTest {

    /**
     * Runs before each test, so every test begins from the state Accounts.freshApp sets up.
     */
    @Before
    public void freshApp() throws Exception {
        Accounts.freshApp();
    }

    /** Stored as a wrong answer in a stage quiz stores it (ChallengeItemOption). */
    private static void mistake(String number, String userId) {
        // Only the number, a fixed time and the owner are set before MistakeModel.add stores the
        // row; the userId decides whose book lists it.
        Mistake mistake = new Mistake();
        mistake.setNumber(number);
        mistake.setTime("2026/12/01");
        mistake.setUserId(userId);
        MistakeModel.add(RuntimeEnvironment.getApplication(), mistake);
    }

    @Test
    public void listsOnlyTheUsersMistakesAndStartsTheirReview() throws Exception {
        // A row stored for another user id must not count: with only that row, the book shows its
        // empty sign and hides the start button.
        Accounts.signUp("13840000002", "abcd1234");
        mistake("M2010", "someone-else");
        MistakesActivity book = start(MistakesActivity.class, null);
        assertEquals(View.VISIBLE, book.findViewById(R.id.mistake_empty_sign).getVisibility());
        assertEquals(View.GONE, book.findViewById(R.id.mistake_start_btn).getVisibility());
        // Two rows are added for the signed-in user in the order M1010, then M1021, and the book
        // is started again to read them.
        mistake("M1010", UserModel.getInstance().getUserId());
        mistake("M1021", UserModel.getInstance().getUserId());
        book = start(MistakesActivity.class, null);
        // The main looper is given time to load the list before its adapter is counted.
        later(100);
        assertEquals(2, ((RecyclerView) book.findViewById(R.id.mistake_list)).getAdapter().getItemCount());
        book.findViewById(R.id.mistake_start_btn).performClick();
        // The start button launches the review. Its "options" extra carries the questions in
        // reverse insertion order, with M1021 first.
        Intent review = Accounts.next();
        @SuppressWarnings("unchecked")
        List<MultiOption> options = (List<MultiOption>) review.getSerializableExtra("options");
        assertEquals("M1021", options.get(0).getNumber());
        assertEquals("M1010", options.get(1).getNumber());

        // The review is started with that same Intent. Its progress reads position over total and
        // moves from 1/2 to 2/2 after one next click.
        ReviewActivity activity = start(ReviewActivity.class, review);
        assertEquals("1/2", ((TextView) activity.findViewById(R.id.review_progress)).getText().toString());
        activity.findViewById(R.id.review_option_next_btn).performClick();
        assertEquals("2/2", ((TextView) activity.findViewById(R.id.review_progress)).getText().toString());
    }
}
