/*
 * Exercises the materials zone against the local Backend, which is started once for the class.
 * PaperActivity loads documents into a two-page pager, and a document's paper list opens
 * PaperShowActivity. PaperShowPresenter downloads PDFs into the home folder, and
 * SelectDataDownDialog unlocks a document with an extraction code. The login, await, row, text,
 * nextStarted and open helpers come from SheetsTest. Each test that needs a user logs in its own
 * phone number, and AppStateManager.getCodeIsUsed is looked up by that number together with the
 * document id.
 */
package com.alrelio.english.paper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.alrelio.english.sheets.SheetsTest.await;
import static com.alrelio.english.sheets.SheetsTest.nextStarted;
import static com.alrelio.english.sheets.SheetsTest.row;
import static com.alrelio.english.sheets.SheetsTest.text;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alrelio.english.AppStartTest;
import com.alrelio.english.R;
import com.alrelio.english.bean.Document;
import com.alrelio.english.bean.DocumentPaper;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.paper.view.CompleteTaskActivity;
import com.alrelio.english.paper.view.MoreDataFragment;
import com.alrelio.english.paper.view.PaperActivity;
import com.alrelio.english.paper.view.PaperShowActivity;
import com.alrelio.english.paper.view.SelectDataDownDialog;
import com.alrelio.english.paper.contract.PaperShowContract;
import com.alrelio.english.paper.presenter.PaperShowPresenter;
import com.alrelio.english.coupon.base.IBasePresenter;
import com.alrelio.english.sheets.SheetsTest;
import com.alrelio.english.utils.FileUpgradeUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import server.Backend;

/** Materials zone: documents and their papers, PDF download, unlocking by extraction code. */
@RunWith(RobolectricTestRunner.class)
public class PaperTest {

    @BeforeClass
    public static void startBackend() {
        // Starts the local server before any test logs in, lists documents or downloads a file.
        Backend.start();
    }

    @Test
    public void documentsAreListedAndAPaperOpens() throws Exception {
        SheetsTest.login("13930000001");
        // Storage access is granted before the zone is built, so the activity starts with it
        // already in place.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FragmentActivity zone = Robolectric.buildActivity(PaperActivity.class).setup().get();
        ViewPager pages = zone.findViewById(R.id.vp_data);
        // The pager only fills after the backend answers, so its page count is polled before it is
        // checked.
        await(() -> pages.getAdapter().getCount() > 0);
        assertEquals(2, pages.getAdapter().getCount());   // chosen and more
        // Calling getItem directly only works if the adapter returns the fragment that is already
        // attached. A freshly created fragment would have no view yet, and getView would return
        // null.
        Fragment chosen = ((FragmentPagerAdapter) pages.getAdapter()).getItem(0);
        ViewPager documents = chosen.getView().findViewById(R.id.vp_data);
        assertEquals("七年级英语单词默写卷", documents.getAdapter().getPageTitle(0).toString());
        assertEquals("八年级英语期中复习", documents.getAdapter().getPageTitle(1).toString());

        // Main-looper time is advanced virtually rather than waited out, because the first
        // document's load is posted with a delay on that looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));   // the first document loads
        RecyclerView papers = ((FragmentPagerAdapter) documents.getAdapter()).getItem(0).getView().findViewById(R.id.rv_paper);
        // Waits for the header and at least two paper rows, so that the row at position 1 exists.
        await(() -> papers.getAdapter().getItemCount() > 2);
        View first = row(papers, 1);   // below the members' header
        assertEquals("Unit 1 单词默写.pdf", text(first, R.id.tv_title));
        first.performClick();
        Intent show = nextStarted();
        assertEquals(PaperShowActivity.class.getName(), show.getComponent().getClassName());
        // The document id travels as the string "1" and the paper as a Parcelable. Building the
        // show screen from this same intent must give it a PDF view.
        assertEquals("1", show.getStringExtra("documentId"));
        assertEquals("d7-unit1", ((DocumentPaper) show.getParcelableExtra("paper")).getNumber());
        assertNotNull(Robolectric.buildActivity(PaperShowActivity.class, show).setup().get().findViewById(R.id.pdf_view));
    }

    @Test
    public void anEmptyMoreListOpensWithNoDocument() {
        MoreDataFragment more = MoreDataFragment.newInstance();
        // The empty list goes into the arguments before the fragment is hosted, so it is what the
        // fragment finds when it starts.
        more.getArguments().putParcelableArrayList("documentList", new ArrayList<Document>());   // the server has no "more" documents
        SheetsTest.host(more);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));   // past the first document's announcement
        // With no documents, the inner pager reports zero pages instead of failing.
        assertEquals(0, ((ViewPager) more.getView().findViewById(R.id.vp_data)).getAdapter().getCount());
    }

    @Test
    public void pdfIsDownloadedToTheHomeFolderAndAMissingOneFails() throws Exception {
        // One-element arrays let the anonymous view write its results, because captured locals
        // must be effectively final.
        File[] loaded = new File[1];
        int[] failures = new int[1];
        PaperShowContract.View view = new PaperShowContract.View() {
            public void setPresenter(IBasePresenter presenter) { }
            public void loadPdfSuccess(File file) { loaded[0] = file; }
            public void loadPdfFailure() { failures[0]++; }
        };
        PaperShowPresenter presenter = new PaperShowPresenter();
        // The presenter needs a context as well as the view before toLoadPdf is called.
        presenter.setView(RuntimeEnvironment.getApplication(), view);
        presenter.toLoadPdf("http://doc.paper-host.example/junior/d8-midterm.pdf", "期中复习讲义.pdf");
        // The download finishes outside the test's own call, so await keeps letting callbacks
        // arrive until loadPdfSuccess has stored the file.
        await(() -> loaded[0] != null);
        // The file lands under the home path in a pdf folder, named by the second argument rather
        // than by the URL's file name.
        assertEquals(new File(FileUpgradeUtils.getHomePath() + "/pdf/期中复习讲义.pdf"), loaded[0]);
        // ISO-8859-1 maps each byte to exactly one char, so the leading magic bytes can be
        // compared as a string.
        assertTrue(new String(Files.readAllBytes(loaded[0].toPath()), "ISO-8859-1").startsWith("%PDF"));

        presenter.toLoadPdf("http://doc.paper-host.example/junior/none.pdf", "none.pdf");   // not on the server
        await(() -> failures[0] > 0);
        // The count is read as soon as the first failure arrives, and it must be exactly one.
        assertEquals(1, failures[0]);
    }

    /** The offer PaperShowActivity shows a non-member who has no code for the document yet. */
    private static Dialog codeOffer() {
        // Only the title, format and number are set on the paper. Together with document id "1",
        // that is all the dialog is given here.
        DocumentPaper paper = new DocumentPaper();
        paper.setTitle("Unit 1 单词默写");
        paper.setFormat("pdf");
        paper.setNumber("d7-unit1");
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new SelectDataDownDialog(host, paper, "1").show();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void extractionCodeUnlocksTheDocumentForThisUser() throws Exception {
        SheetsTest.login("13930000002");
        // The phone number read back from the login state is the one the code record is kept
        // under, and document "1" starts out locked.
        String phone = AppStateManager.getInstance().getLoginStatus().getLoginUser().getPhoneNumber();
        assertFalse(AppStateManager.getInstance().getCodeIsUsed(phone, "1"));

        // Tapping this view on the offer opens a second dialog for entering the code. After
        // idling, that input dialog is the latest one shown.
        codeOffer().findViewById(R.id.tv_my_code).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input_code)).setText("EN8001");   // another document's code
        // In the input dialog the same view id acts as the submit button.
        input.findViewById(R.id.tv_my_code).performClick();
        // The settle gives the backend time to reject the code. The dialog stays open and the
        // document stays locked.
        AppStartTest.settle(1000);
        assertTrue(input.isShowing());
        assertFalse(AppStateManager.getInstance().getCodeIsUsed(phone, "1"));

        ((EditText) input.findViewById(R.id.et_input_code)).setText("EN7001");
        input.findViewById(R.id.tv_my_code).performClick();
        // A valid code closes the input dialog, so the test waits for it to be dismissed before
        // checking the stored record.
        await(() -> !input.isShowing());
        assertFalse(input.isShowing());
        assertTrue(AppStateManager.getInstance().getCodeIsUsed(phone, "1"));
        // The latest dialog is now a new one, opened after the input dialog closed.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());   // share offer
    }

    @Test
    public void howToGetACodeShowsThePromoPage() throws Exception {
        SheetsTest.login("13930000003");
        codeOffer().findViewById(R.id.tv_my_code).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The how-to link sits in the input dialog that the tap before it opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_how_get_code).performClick();
        Intent task = nextStarted();
        Activity promo = SheetsTest.open(task, CompleteTaskActivity.class);
        // The settle lets the promo screen load its page before its fields are read.
        AppStartTest.settle(300);
        assertEquals("复制公众号", text(promo, R.id.tv_down));
        // The WebView's shadow records the last URL it was asked to load, so the page address can
        // be checked without rendering it.
        assertEquals("http://www.promo-site.example/activities/freeOfCharge/juniorlingmiji.html",
                shadowOf((WebView) promo.findViewById(R.id.wv_complete)).getLastLoadedUrl());
    }
}
