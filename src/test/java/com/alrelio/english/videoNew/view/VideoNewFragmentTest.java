/*
 * Robolectric tests run VideoNewFragment inside a bare AppCompatActivity against the local
 * Backend, with freshApp run before each test. openVideoTab adds the fragment, sets the
 * UnifiedAccording static flags and posts VideoData to start loading. settle then waits for the
 * catalogue and the fragment's delayed rebuild. page switches the view pager and lays out the list
 * of the matching page fragment, which lets tests read rows and click them. Opened courses are
 * read back from the next started intent's "video" extra, and sign-in, grade and membership state
 * come from AppStateManager and VideoContentManager.
 */
package com.alrelio.english.videoNew.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static com.alrelio.english.videoNew.VideoTestSupport.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.english.AppStartTest;
import com.alrelio.english.R;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.databinding.FragmentNewVideoBinding;
import com.alrelio.english.handler.LoginStateEvent;
import com.alrelio.english.videoNew.bean.Video;
import com.alrelio.english.videoNew.message.VideoBackEvent;
import com.alrelio.english.videoNew.message.VideoData;
import com.alrelio.english.videoNew.message.VideoProgressEvent;
import com.alrelio.english.videoNew.model.VideoContentManager;
import com.alrelio.english.videoNew.model.VideoContentModel;
import com.alrelio.english.videoNew.utils.UnifiedAccording;
import com.kb.onlineparamlibrary.utils.OnlineParamUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Backend;


/** The video tab: catalogue from the backend, hot and subject tabs, the continue strip. */
@RunWith(RobolectricTestRunner.class)
public class VideoNewFragmentTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void fresh() throws Exception {
        freshApp();
    }

    /** The course a started VideoNewActivity was handed. */
    private static String opened(Intent intent) {
        // The component is checked first so a wrong screen fails here rather than on the cast
        // below.
        assertEquals(VideoNewActivity.class.getName(), intent.getComponent().getClassName());
        // Reads the course number (e.g. "E701") from the serialized Video the tab put in the
        // intent.
        return ((Video) intent.getSerializableExtra("video")).getNumber();
    }

    /** Adds the tab's fragment as MainActivity does, then taps the video tab as MainActivity does. */
    static VideoNewFragment openVideoTab() throws InterruptedException {
        // Real-time wait before the host is built, for work still pending from freshApp and
        // earlier setup.
        AppStartTest.settle(300);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        VideoNewFragment fragment = new VideoNewFragment();
        // commitNow attaches the fragment synchronously, so its view exists before the event below
        // is posted.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The static flags outlive any single fragment, which is why firstEnglishCourse resets
        // isVideoData before it opens the tab again.
        UnifiedAccording.isVideoData = false;
        UnifiedAccording.isVideo = true;
        EventBus.getDefault().post(new VideoData());
        settle();
        return fragment;
    }

    /** Lets the catalogue arrive (when the tab can fetch it) and the tab rebuild itself. */
    static void settle() throws InterruptedException {
        // Polls up to 30 × 100 ms for course E701 to appear; offline, the loop runs the full 3 s
        // and settling continues anyway.
        for (int i = 0; i < 30 && VideoContentModel.getVideo("E701") == null; i++) AppStartTest.settle(100);
        AppStartTest.settle(300);
        // Advances the main looper's clock 1 s so delayed UI rebuilds run, between two short
        // real-time waits for background work.
        idleFor(1000);
        AppStartTest.settle(300);
    }

    /** The list on a tab's page: the page the tab built for it. */
    private static RecyclerView page(VideoNewFragment tab, int index) {
        // smoothScroll false switches the page at once; the 500 ms idle lets the page fragment
        // create its view.
        tab.getBinding().videoViewPager.setCurrentItem(index, false);
        idleFor(500);
        // tab.fragments is indexed in the same order as the pager's pages, so index selects the
        // list of that page.
        return laidOut((RecyclerView) tab.fragments.get(index).getView().findViewById(R.id.discipline_recycler_view), 1920);
    }

    @Test
    public void tabLoadsCatalogueIntoHotAndSubjectTabsAndOpensACourse() throws Exception {
        VideoNewFragment tab = openVideoTab();
        FragmentNewVideoBinding binding = tab.getBinding();
        assertNotNull(VideoContentModel.getVideo("E701"));
        assertEquals("1", VideoContentManager.getInstance().getVideoVersion());
        assertEquals(View.VISIBLE, binding.videoCoordinatorLayout.getVisibility());
        // Ten tabs: the hot tab at 0 and then the subject tabs, English first at 1.
        assertEquals(10, binding.videoTabLayout.getTabCount());
        assertEquals("热门", text(binding.videoTabLayout.getTabAt(0).getCustomView(), R.id.tab_text));
        assertEquals("英语", text(binding.videoTabLayout.getTabAt(1).getCustomView(), R.id.tab_text));

        // hot tab: one row per subject, English first, with its featured course
        RecyclerView hot = page(tab, 0);
        View english = hot.getChildAt(0);
        assertEquals("英语", text(english, R.id.itemText));
        // The English row reports its course count, and its two featured courses fill the left and
        // right slots.
        assertEquals("共2门课程", text(english, R.id.itemCourse));
        assertEquals("七年级英语语法精讲", text(english, R.id.itemLeftText));
        assertEquals("八年级英语阅读理解", text(english, R.id.itemRightText));
        english.findViewById(R.id.itemLeftImg).performClick();
        assertEquals("E701", opened(next()));
        // Clicking the row moves the pager to that subject's tab, index 1.
        english.performClick(); // the row itself leads to its subject's tab
        idleFor(600);
        assertEquals(1, binding.videoViewPager.getCurrentItem());

        // English tab: the subject's course rows
        RecyclerView subject = page(tab, 1);
        View row = subject.getChildAt(0);
        assertEquals("七年级英语语法精讲", text(row, R.id.subjectTextName));
        row.performClick();
        assertEquals("E701", opened(next()));
        // Opening a course from the English tab records layout index 1, which the back event below
        // restores.
        assertEquals(1, VideoContentManager.getInstance().getVideoLayoutIndex());
        // back from the course screen returns to the tab the course was opened from
        binding.videoViewPager.setCurrentItem(0, false);
        // The pager is moved to 0 first, so returning to 1 shows the back event used the stored
        // index.
        EventBus.getDefault().post(new VideoBackEvent());
        idleFor(300);
        assertEquals(1, binding.videoViewPager.getCurrentItem());
    }

    @Test
    public void subjectTabRanksTheCourseInProgressFirstThenTheUsersGrade() throws Exception {
        signIn(false);
        // Grade 2 alone ranks the grade-8 course E801 first.
        AppStateManager.getInstance().setGrade(2); // a grade-8 pupil, as sign-in stores it
        assertEquals("E801", firstEnglishCourse());

        VideoContentManager.getInstance().setCurrentVideoNumber("E701"); // what playing a lesson of E701 stores
        // A course in progress outranks the user's grade, so E701 moves to the top.
        assertEquals("E701", firstEnglishCourse());
    }

    private static String firstEnglishCourse() throws InterruptedException {
        UnifiedAccording.isVideoData = false;
        RecyclerView subject = page(openVideoTab(), 1);
        assertEquals(2, subject.getAdapter().getItemCount());
        String title = text(subject.getChildAt(0), R.id.subjectTextName);
        // Maps the first row's title to a course number: a title starting with the grade-7 prefix
        // means E701, anything else E801, which is exact only because the list was just asserted
        // to hold two courses.
        return title.startsWith("七年级") ? "E701" : "E801";
    }

    @Test
    public void superMemberSignInRebuildsTheTabsWithoutTheHotTab() throws Exception {
        VideoNewFragment tab = openVideoTab();
        FragmentNewVideoBinding binding = tab.getBinding();
        signIn(false);
        AppStateManager.getInstance().setSuperVip(true); // what the sign-in of a super member stores
        // The login event makes the tab rebuild with the super-member flag already stored.
        EventBus.getDefault().post(new LoginStateEvent(true));
        settle();
        // Without the hot tab, nine tabs remain and English moves to index 0.
        assertEquals(9, binding.videoTabLayout.getTabCount());
        assertEquals("英语", text(binding.videoTabLayout.getTabAt(0).getCustomView(), R.id.tab_text));
        RecyclerView english = page(tab, 0);
        assertEquals(2, english.getAdapter().getItemCount());
        assertEquals("七年级英语语法精讲", text(english.getChildAt(0), R.id.subjectTextName));
    }

    @Test
    public void offlineTabShowsRetryThatLoadsOnceOnline() throws Exception {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The current network info is kept so it can be restored after the offline phase.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the tab show its error view without fetching the catalogue.
        shadowOf(cm).setActiveNetworkInfo(null);
        FragmentNewVideoBinding binding = openVideoTab().getBinding();
        assertEquals(View.VISIBLE, binding.rlLoadError.getVisibility());
        assertNull(VideoContentModel.getVideo("E701"));

        shadowOf(cm).setActiveNetworkInfo(online);
        // Retry is tapped only after the network is restored; settle then waits for the catalogue
        // to arrive.
        binding.tvReconnect.performClick();
        settle();
        assertEquals(View.GONE, binding.rlLoadError.getVisibility());
        assertNotNull(VideoContentModel.getVideo("E701"));
    }

    @Test
    public void continueStripReopensTheLastLessonOnlyForMembers() throws Exception {
        signIn(false);
        FragmentNewVideoBinding binding = openVideoTab().getBinding();
        // The seed's catalogue ad shows for a signed-in non-member.
        assertEquals(View.VISIBLE, binding.videoImgRelative.getVisibility()); // the seed's catalogue ad
        assertEquals("语法名师课：一周理清时态", binding.videoBannerText.getText().toString());
        // what the course screen stores when a lesson is played: number@content@lesson@course@index@type@exercise
        VideoContentManager.getInstance().setCurrentVideo("E701", "70102", "第2讲 一般过去时", "七年级英语语法精讲", 1, 1, true);
        EventBus.getDefault().post(new VideoProgressEvent());
        idle();
        // A non-member with a stored lesson still gets no continue strip.
        assertEquals(View.GONE, binding.videoLinear.getVisibility());

        AppStateManager.getInstance().setVip(true);
        EventBus.getDefault().post(new VideoProgressEvent());
        idle();
        // Once membership is set, the same event shows the strip with the stored lesson's title.
        assertEquals(View.VISIBLE, binding.videoLinear.getVisibility());
        assertEquals("第2讲 一般过去时", binding.currentVideoContentTitle.getText().toString());
        binding.currentVideoContinue.performClick();
        assertEquals("E701", opened(next()));
    }

    @Test
    public void adSettingWithOnlyItsSwitchShowsTheTabWithoutTheAd() throws Exception {
        signIn(false);
        AppStartTest.settle(500); // the parameters have arrived
        // Only the switch key is set, and only after the parameters have arrived; the tab must
        // still show while the ad view stays hidden.
        OnlineParamUtil.getOnlineParam().put("video_ad_switch_new", "on");
        FragmentNewVideoBinding binding = openVideoTab().getBinding();
        assertEquals(View.VISIBLE, binding.videoCoordinatorLayout.getVisibility());
        assertEquals(View.GONE, binding.videoImgRelative.getVisibility());
    }
}
