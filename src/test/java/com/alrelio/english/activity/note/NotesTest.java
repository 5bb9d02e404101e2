/*
 * Exercises the notebook screens through Robolectric. TakenoteActivity saves a note for a question
 * number through NoteModel. NotesActivity lists the notes and opens NotedetailActivity with the
 * chosen number. The detail screen deletes a note only after a confirming dialog. The second test
 * rebuilds TakenoteActivity for a number that already has a note: the edit box must come
 * prefilled, and newly typed text must survive a pause, stop, restart and resume cycle.
 */
package com.alrelio.english.activity.note;

import static com.alrelio.english.activity.login.Accounts.later;
import static com.alrelio.english.activity.login.Accounts.next;
import static com.alrelio.english.activity.login.Accounts.start;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.english.R;
import com.alrelio.english.activity.login.Accounts;
import com.alrelio.english.model.NoteModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The notebook: a note taken on a question, listed, shown with its question and deleted. */
@RunWith(RobolectricTestRunner.class)
public class NotesTest {

    /**
     * Runs before each test; each test then signs up with its own phone number.
     */
    @Before
    public void freshApp() throws Exception {
        Accounts.freshApp();
    }

    @Test
    public void noteIsTakenListedShownAndDeleted() throws Exception {
        Accounts.signUp("13830000001", "abcd1234");
        NotesActivity notes = start(NotesActivity.class, null);
        assertEquals(View.VISIBLE, notes.findViewById(R.id.note_empty_sign).getVisibility());

        // The save button starts disabled while the note text is empty.
        TakenoteActivity take = start(TakenoteActivity.class, new Intent().putExtra("number", "M1010"));
        View save = take.findViewById(R.id.takenote_save_btn);
        assertFalse(save.isEnabled());
        // A raw down and up touch pair is sent to the disabled button. After the looper runs, no
        // note may exist for M1010.
        save.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        save.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        later(100);
        assertNull(NoteModel.getNote(take, "M1010"));
        ((EditText) take.findViewById(R.id.takenote_text)).setText("apple 是苹果");
        // Typing text enables the save button, and performClick then stores the note.
        assertTrue(save.isEnabled());
        save.performClick();

        // NotesActivity is started anew so it reads the saved note. Tapping its only row starts
        // the detail screen, whose Intent carries the question number.
        notes = start(NotesActivity.class, null);
        later(100);
        RecyclerView list = notes.findViewById(R.id.note_list);
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = next();
        assertEquals("M1010", detail.getStringExtra("number"));

        // The detail screen shows the stored note text and the title of question M1010, which is
        // expected to contain "apple".
        NotedetailActivity shown = start(NotedetailActivity.class, detail);
        assertEquals("apple 是苹果", ((TextView) shown.findViewById(R.id.note_detail_text)).getText().toString());
        assertTrue(((TextView) shown.findViewById(R.id.note_detail_question_title)).getText().toString().contains("apple"));
        // Delete asks first; only the positive button of the latest AlertDialog removes the note,
        // which is checked after the looper runs.
        shown.findViewById(R.id.note_detail_delete_btn).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        later(100);
        assertNull(NoteModel.getNote(shown, "M1010"));
    }

    @Test
    public void textTypedIntoAnExistingNoteIsKeptWhenTheUserComesBack() throws Exception {
        Accounts.signUp("13830000002", "abcd1234");
        // The first visit saves "apple" for M1010, so the second visit has an existing note to
        // load.
        TakenoteActivity first = start(TakenoteActivity.class, new Intent().putExtra("number", "M1010"));
        ((EditText) first.findViewById(R.id.takenote_text)).setText("apple");
        first.findViewById(R.id.takenote_save_btn).performClick();

        // A separate ActivityController is kept so that this same activity instance can be paused,
        // stopped, restarted and resumed.
        ActivityController<TakenoteActivity> again = Robolectric.buildActivity(TakenoteActivity.class,
                new Intent().putExtra("number", "M1010")).setup();
        EditText text = again.get().findViewById(R.id.takenote_text);
        assertEquals("apple", text.getText().toString());
        text.setText("apple 是苹果");
        // After the lifecycle round trip, the EditText must still hold the edited text rather than
        // the stored "apple".
        again.pause().stop().restart().resume();
        assertEquals("apple 是苹果", text.getText().toString());
    }
}
