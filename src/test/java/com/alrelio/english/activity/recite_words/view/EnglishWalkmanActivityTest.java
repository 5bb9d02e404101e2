/*
 * Drives the walkman player under Robolectric and checks its progress label and shown word after
 * clicks. The first test starts a list from the prepare screen and hands the intent it launches to
 * the player, then steps forward and back. The second test opens the player directly with type 3,
 * first signed out and then signed in, and checks where stepping stops and which dialog is then
 * showing.
 */
package com.alrelio.english.activity.recite_words.view;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alrelio.english.R;
import com.alrelio.english.activity.recite_words.ReciteTestBase;
import com.alrelio.english.view.BasicDialog;
import com.alrelio.english.view.UpdateVipDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Listening to words ("英语随身听"): choose a list, then step through its words. */
@RunWith(RobolectricTestRunner.class)
public class EnglishWalkmanActivityTest extends ReciteTestBase {

    /**
     * Reads the progress label, such as "2/12": the current position over the list length.
     */
    private static String progress(Activity player) {
        return ((TextView) player.findViewById(R.id.tv_progress)).getText().toString();
    }

    /**
     * Clicks next the given number of times and lets queued work run for 20 ms after each click,
     * so the label has changed before the next click.
     */
    private static void next(Activity player, int times) throws Exception {
        for (int i = 0; i < times; i++) {
            player.findViewById(R.id.iv_next).performClick();
            settle(20);
        }
    }

    @Test
    public void familiarWordsArePlayedOneAfterAnother() throws Exception {
        login();
        learned(12, 2);
        Activity prepare = Robolectric.buildActivity(EnglishWalkmanPrepareActivity.class).setup().get();
        later(600);
        prepare.findViewById(R.id.btn_start).performClick();
        Intent play = nextStarted();
        assertEquals(EnglishWalkmanActivity.class.getName(), play.getComponent().getClassName());
        // The prepare screen must pass type 0 for this list; the -1 default would make a missing
        // extra fail.
        assertEquals(0, play.getIntExtra("type", -1));

        Activity player = Robolectric.buildActivity(EnglishWalkmanActivity.class, play).setup().get();
        settle(200);
        // With this setup the player opens on word one of twelve.
        assertEquals("1/12", progress(player));
        String first = ((TextView) player.findViewById(R.id.tv_word)).getText().toString();
        next(player, 1);
        assertEquals("2/12", progress(player));
        // Going back one step must show the same word that was first on screen.
        player.findViewById(R.id.iv_former).performClick();
        assertEquals(first, ((TextView) player.findViewById(R.id.tv_word)).getText().toString());
    }

    @Test
    public void theSixthWordNeedsALoginAndTheEleventhAMembership() throws Exception {
        long all = words().count();
        Activity guest = Robolectric.buildActivity(EnglishWalkmanActivity.class, new Intent().putExtra("type", 3)).setup().get();
        // Five clicks from word one stop at 5, so for a signed-out user the sixth word stays
        // behind a BasicDialog.
        next(guest, 5);
        assertEquals("5/" + all, progress(guest));
        assertTrue(dialog() instanceof BasicDialog);

        login();
        Activity signedIn = Robolectric.buildActivity(EnglishWalkmanActivity.class, new Intent().putExtra("type", 3)).setup().get();
        // Signed in, stepping reaches word 10, and the eleventh word is held behind
        // UpdateVipDialog.
        next(signedIn, 10);
        assertEquals("10/" + all, progress(signedIn));
        assertTrue(dialog() instanceof UpdateVipDialog);
    }
}
