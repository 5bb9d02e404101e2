/*
 * Covers choosing word books in three places: the first-choice page FirstChooseBooksFragment
 * hosted alone, the catalogue in ChooseBooksActivity, and the book detail screen
 * IdentifyWordPrepareActivity. Tests sign in with the ReciteTestBase helpers and tap rows of the
 * RecyclerViews. They then check the GreenDao book rows, the Intent started next and, where a
 * choice is uploaded, the record file the backend serves for the user. Book numbers such as JX1
 * and JX2, and the row positions, follow the seeded book data, in which row 1 is the first book
 * under the 精选 heading.
 */
package com.alrelio.english.activity.recite_words.view;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alrelio.english.R;
import com.alrelio.english.activity.recite_words.ReciteTestBase;
import com.alrelio.english.bean.LocalUser;
import com.alrelio.english.activity.recite_words.message.WordFinishEvent;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.model.recite_words.DataHolder;
import com.alrelio.english.model.recite_words.EnglishBookStatus;
import com.alrelio.english.model.recite_words.EnglishWordStatus;
import com.alrelio.english.model.recite_words.TotalUploadData;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Choosing word books: the first choice, changing the books learned, and a book's details. */
@RunWith(RobolectricTestRunner.class)
public class ChooseBooksTest extends ReciteTestBase {

    /**
     * Checks that the started Intent targets the preparation screen with fromChooseBook set, and
     * returns the serialized book it carries.
     */
    private static EnglishBookStatus bookOf(Intent prepare) {
        assertEquals(IdentifyWordPrepareActivity.class.getName(), prepare.getComponent().getClassName());
        assertTrue(prepare.getBooleanExtra("fromChooseBook", false));
        return (EnglishBookStatus) prepare.getSerializableExtra("englishBook");
    }

    @Test
    public void aFirstChoiceIsSavedUploadedAndOpensThePreparation() throws Exception {
        // A signed-in user and the storage permission are both set up before the page is shown.
        LocalUser user = login();
        grantStorage();
        View page = host(new FirstChooseBooksFragment());
        row(page.findViewById(R.id.rv_choose_book), 1).performClick(); // the first book under "精选"
        page.findViewById(R.id.btn_start).performClick();
        // The upload is asynchronous, so the test polls the backend account until its record field
        // is set. That field then holds the URL of the uploaded file, which must mention JX1.
        waitFor(() -> account(user).getString("record") != null);
        assertTrue(AppStateManager.getInstance().isShowChooseBook());
        assertEquals("JX1", bookOf(nextStarted()).getNumber());
        assertTrue(book("JX1").getIsSelected());
        String record = account(user).getString("record");
        assertTrue(record, get(record).contains("JX1"));
    }

    @Test
    public void aFirstChoiceNeedsOneBookAndALogin() throws Exception {
        // No login here. Start with no book shows a toast; with a book chosen but no user, it
        // shows a login dialog and starts nothing.
        grantStorage();
        View page = host(new FirstChooseBooksFragment());
        TextView start = page.findViewById(R.id.btn_start);
        start.performClick();
        assertEquals("请您至少选择一部词书", toastText());
        RecyclerView books = page.findViewById(R.id.rv_choose_book);
        row(books, 1).performClick();
        settle(100);
        row(books, 2).performClick(); // a second book replaces the first
        settle(100);
        start.performClick();
        settle(100);
        assertTrue(shown(dialog().getWindow().getDecorView()).contains("登录后方继续操作"));
        assertNull(nextStarted());
        assertFalse(AppStateManager.getInstance().isShowChooseBook());
        // After signing in, the same Start proceeds with the last tapped book, JX2, and JX1 is
        // stored as not selected.
        login();
        start.performClick();
        settle(1000);
        assertEquals("JX2", bookOf(nextStarted()).getNumber());
        assertFalse(book("JX1").getIsSelected());
        assertTrue(book("JX2").getIsSelected());
    }

    @Test
    public void aBookStoredAsChosenStartsWithoutATap() throws Exception {
        LocalUser user = login();
        grantStorage();
        // A book already marked selected in the database lets Start proceed with no row tapped.
        EnglishBookStatus jx1 = book("JX1");
        jx1.setIsSelected(true);
        books().update(jx1);
        View page = host(new FirstChooseBooksFragment());
        page.findViewById(R.id.btn_start).performClick();
        assertEquals("JX1", bookOf(nextStarted()).getNumber());
        waitFor(() -> account(user).getString("record") != null);
        String record = account(user).getString("record");
        assertTrue(record, get(record).contains("JX1"));
    }

    /** Opens the book management as the home page does, picks JX2 in the catalogue and closes. */
    private ChooseBooksActivity switchFromJx1ToJx2() throws Exception {
        // The isSelected extra opens the activity as the home page does. Pager page 1 is the
        // catalogue, whose row 2 holds the select icon for JX2, and every ChooseBooksFragment
        // found gets that click.
        EnglishBookStatus jx1 = book("JX1");
        jx1.setIsSelected(true);
        books().update(jx1);
        ChooseBooksActivity activity = Robolectric.buildActivity(ChooseBooksActivity.class,
                new Intent().putExtra("isSelected", true)).setup().get();
        ((ViewPager) activity.findViewById(R.id.vp_sheet_list)).setCurrentItem(1);
        settle(300);
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof ChooseBooksFragment) {
                row(page.getView().findViewById(R.id.rv_choose_book), 2).findViewById(R.id.iv_selected).performClick();
            }
        }
        settle(100);
        activity.findViewById(R.id.iv_close).performClick();
        // Closing does not finish the activity at once, so the test waits until isFinishing holds.
        waitFor(activity::isFinishing);
        return activity;
    }

    @Test
    public void changingTheBooksSavesAndUploadsTheChoice() throws Exception {
        LocalUser user = login();
        // A record file exists here, so the switch is uploaded, and in the uploaded data only JX2
        // may be selected.
        userDataFile(user);
        assertTrue(switchFromJx1ToJx2().isFinishing());
        assertFalse(book("JX1").getIsSelected());
        assertTrue(book("JX2").getIsSelected());
        for (EnglishBookStatus book : JSON.parseObject(uploaded(user), TotalUploadData.class).getEnglishBookStatusList()) {
            assertEquals(book.getNumber(), "JX2".equals(book.getNumber()), book.getIsSelected());
        }
    }

    @Test
    public void withoutARecordFileTheChangeIsStillSavedAndTheScreenCloses() throws Exception {
        // No record file is written, yet the change must still reach the database and the screen
        // must close.
        login();
        assertTrue(switchFromJx1ToJx2().isFinishing());
        assertTrue(book("JX2").getIsSelected());
    }

    @Test
    public void theDetailsShowTheWordsByProficiencyAndStartTheirStudy() throws Exception {
        login();
        // One JX1 word gets familiar status 2, dated on an earlier day so it is due. The tabs then
        // count 24 strange words and 1 familiar word.
        EnglishWordStatus familiar = wordsOf("JX1").get(0);
        familiar.setStatus(2);
        familiar.setStatusTime("2020-01-01");
        words().update(familiar);
        IdentifyWordPrepareActivity activity = Robolectric.buildActivity(IdentifyWordPrepareActivity.class, new Intent()
                .putExtra("englishBook", book("JX1")).putExtra("fromChooseBook", true)).setup().get();
        later(1000);
        assertEquals("24", ((TextView) activity.findViewById(R.id.tv_tab_stranger_num)).getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_tab_familiar_word)).getText().toString());
        assertEquals("陌生24个", ((TextView) activity.findViewById(R.id.tv_stranger_num)).getText().toString());
        // The strange-word page, type 1, holds 20 rows, fewer than the 24 counted.
        assertEquals(20, wordPage(activity, 1).getAdapter().getItemCount());

        activity.findViewById(R.id.btn_start_study).performClick();
        // Start study opens IdentifyWordActivity for JX1. The batch travels through DataHolder's
        // "wordList" rather than the Intent and holds only the due familiar word.
        Intent study = nextStarted();
        assertEquals(IdentifyWordActivity.class.getName(), study.getComponent().getClassName());
        assertEquals("JX1", study.getStringExtra("bookNum"));
        assertEquals(2, study.getIntExtra("reciteWordType", 0)); // the due familiar word comes first
        assertFalse(study.getBooleanExtra("isFromHomepage", true));
        @SuppressWarnings("unchecked")
        List<EnglishWordStatus> batch = (List<EnglishWordStatus>) DataHolder.getInstance().getData("wordList");
        assertEquals(1, batch.size());
        assertEquals(familiar.getNumber(), batch.get(0).getNumber());

        familiar.setStatus(5); // grasped in the session, which reports its end
        words().update(familiar);
        // Posting WordFinishEvent makes the screen recount: the word now at status 5 counts as
        // grasped, while the strange count stays at 24.
        EventBus.getDefault().post(new WordFinishEvent());
        later(600);
        assertEquals("陌生24个", ((TextView) activity.findViewById(R.id.tv_stranger_num)).getText().toString());
        assertEquals("掌握1个", ((TextView) activity.findViewById(R.id.tv_grasp_num)).getText().toString());
    }

    @Test
    public void theBookProgressBarKeepsItsHeightWhereTheHeightIsFree() throws Exception {
        login();
        IdentifyWordPrepareActivity activity = Robolectric.buildActivity(IdentifyWordPrepareActivity.class, new Intent()
                .putExtra("englishBook", book("JX1")).putExtra("fromChooseBook", true)).setup().get();
        View bar = activity.findViewById(R.id.sb_word_book);
        // Measured with an unspecified height, the bar must come out 10 pixels tall.
        bar.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)); // wrap_content in a scroll view
        assertEquals(10, bar.getMeasuredHeight());
    }

    @Test
    public void aFirstChoiceHeadsEachCategoryWithFiveSelectedBooks() throws Exception {
        // With JX6 deleted, the 精选 group has five books at rows 1 to 5. Each group shows five
        // books after its heading, so 人教版 heads row 6 and 外研版 heads row 12.
        books().deleteByKey("JX6"); // five 精选 books instead of six
        RecyclerView list = host(new FirstChooseBooksFragment()).findViewById(R.id.rv_choose_book);
        assertEquals("人教版", shown(row(list, 6)).trim());
        assertEquals("外研版", shown(row(list, 12)).trim());
    }

    @Test
    public void theCatalogueHeadsEachCategoryWithFiveSelectedBooks() throws Exception {
        // The catalogue page of ChooseBooksActivity must show the same headings at the same rows
        // as the first-choice page.
        books().deleteByKey("JX6");
        ChooseBooksActivity activity = Robolectric.buildActivity(ChooseBooksActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.vp_sheet_list)).setCurrentItem(1);
        settle(300);
        RecyclerView list = null;
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof ChooseBooksFragment) {
                list = page.getView().findViewById(R.id.rv_choose_book);
            }
        }
        assertEquals("人教版", shown(row(list, 6)).trim());
        assertEquals("外研版", shown(row(list, 12)).trim());
    }
}
