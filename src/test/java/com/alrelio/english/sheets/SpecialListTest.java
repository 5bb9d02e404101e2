/*
 * Checks that the special-topic list shows the courses from the copied database and opens a
 * course's chapters. It hosts the fragment through the shared sheet helpers, counts the rendered
 * rows and reads the first title. It then clicks that row and checks which activity was started
 * and which course number went with it.
 */
package com.alrelio.english.sheets;

import static com.alrelio.english.sheets.SheetsTest.nextStarted;
import static com.alrelio.english.sheets.SheetsTest.row;
import static com.alrelio.english.sheets.SheetsTest.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.english.R;
import com.alrelio.english.activity.study.ChapterActivity;
import com.alrelio.english.sheets.fragment.SpecialListFragment;
import com.alrelio.english.utils.DBFileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The special-topic page of the sheets: the shipped courses, each opening its chapters. */
@RunWith(RobolectricTestRunner.class)
public class SpecialListTest {

    @Test
    public void coursesAreListedAndOpenTheirChapters() {
        DBFileUtils.copyDb(RuntimeEnvironment.getApplication());   // as the splash screen does first
        SpecialListFragment list = new SpecialListFragment();
        SheetsTest.host(list);
        RecyclerView rv = list.getView().findViewById(R.id.sheets_list);
        // Two rows are expected from the copied database. Only the first row's title and click are
        // checked after this.
        assertEquals(2, rv.getAdapter().getItemCount());
        View first = row(rv, 0);
        assertEquals("第一课 日常词汇", text(first, R.id.study_item_title_tv));
        // The click goes to the row's inner item layout, not to the row view itself. The started
        // intent is then taken from the shared helper's queue.
        first.findViewById(R.id.study_item_rl).performClick();
        Intent chapters = nextStarted();
        assertEquals(ChapterActivity.class.getName(), chapters.getComponent().getClassName());
        assertEquals("C1", chapters.getStringExtra("courseNum"));
    }
}
