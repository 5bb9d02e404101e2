package com.alrelio.english.videoNew.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.english.AppStartTest;
import com.alrelio.english.R;
import com.alrelio.english.videoNew.VideoTestSupport;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.databinding.FragmentNewVideoBinding;
import com.alrelio.english.videoNew.bean.Video;
import com.alrelio.english.videoNew.message.VideoData;
import com.alrelio.english.videoNew.model.VideoContentManager;
import com.alrelio.english.videoNew.model.VideoContentModel;
import com.alrelio.english.videoNew.utils.UnifiedAccording;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import server.Backend;

/** The video tab: catalogue from the backend, hot and subject tabs, the continue strip. */
@RunWith(RobolectricTestRunner.class)
public class VideoNewFragmentTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void freshApp() throws Exception {
        VideoTestSupport.freshApp();
    }

    /** Adds the tab's fragment as MainActivity does, then taps the video tab as MainActivity does. */
    static VideoNewFragment openVideoTab() throws InterruptedException {
        AppStartTest.settle(300);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        VideoNewFragment fragment = new VideoNewFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        UnifiedAccording.isVideoData = false;
        UnifiedAccording.isVideo = true;
        EventBus.getDefault().post(new VideoData());
        settle();
        return fragment;
    }

    static void settle() throws InterruptedException {
        AppStartTest.settle(1500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppStartTest.settle(300);
    }

    private static RecyclerView page(FragmentNewVideoBinding binding, int index) throws InterruptedException {
        binding.videoViewPager.setCurrentItem(index, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View page = binding.videoViewPager.getChildAt(0);
        for (int i = 0; i < binding.videoViewPager.getChildCount(); i++) {
            View child = binding.videoViewPager.getChildAt(i);
            if (child.getLeft() == binding.videoViewPager.getScrollX()) page = child;
        }
        return VideoTestSupport.laidOut((RecyclerView) page.findViewById(R.id.discipline_recycler_view), 1920);
    }

    @Test
    public void tabLoadsCatalogueIntoHotAndSubjectTabsAndOpensACourse() throws Exception {
        FragmentNewVideoBinding binding = openVideoTab().getBinding();

        Video stored = VideoContentModel.getVideo("E701");
        assertNotNull(stored);
        assertEquals("1", VideoContentManager.getInstance().getVideoVersion());
        assertEquals(View.VISIBLE, binding.videoCoordinatorLayout.getVisibility());
        assertEquals(10, binding.videoTabLayout.getTabCount());
        assertEquals("热门", ((TextView) binding.videoTabLayout.getTabAt(0).getCustomView().findViewById(R.id.tab_text)).getText().toString());
        assertEquals("英语", ((TextView) binding.videoTabLayout.getTabAt(1).getCustomView().findViewById(R.id.tab_text)).getText().toString());

        // hot tab: one row per subject, English first, with its featured course
        RecyclerView hot = page(binding, 0);
        View english = hot.getChildAt(0);
        assertEquals("英语", ((TextView) english.findViewById(R.id.itemText)).getText().toString());
        assertEquals("共2门课程", ((TextView) english.findViewById(R.id.itemCourse)).getText().toString());
        assertEquals("七年级英语语法精讲", ((TextView) english.findViewById(R.id.itemLeftText)).getText().toString());
        assertEquals("八年级英语阅读理解", ((TextView) english.findViewById(R.id.itemRightText)).getText().toString());
        english.findViewById(R.id.itemLeftImg).performClick();
        Intent course = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoNewActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("E701", ((Video) course.getSerializableExtra("video")).getNumber());

        // English tab: the subject's course rows
        RecyclerView subject = page(binding, 1);
        View row = subject.getChildAt(0);
        assertEquals("七年级英语语法精讲", ((TextView) row.findViewById(R.id.subjectTextName)).getText().toString());
        row.performClick();
        course = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("E701", ((Video) course.getSerializableExtra("video")).getNumber());
        assertEquals(1, VideoContentManager.getInstance().getVideoLayoutIndex());
    }

    @Test
    public void subjectTabRanksTheCourseInProgressFirstThenTheUsersGrade() throws Exception {
        VideoTestSupport.signIn(false);
        AppStateManager.getInstance().setGrade(2); // a grade-8 pupil, as sign-in stores it
        assertEquals("E801", firstEnglishCourse());

        VideoContentManager.getInstance().setCurrentVideoNumber("E701"); // what playing a lesson of E701 stores
        assertEquals("E701", firstEnglishCourse());
    }

    private static String firstEnglishCourse() throws InterruptedException {
        UnifiedAccording.isVideoData = false;
        RecyclerView subject = page(openVideoTab().getBinding(), 1);
        assertEquals(2, subject.getAdapter().getItemCount());
        String title = ((TextView) subject.getChildAt(0).findViewById(R.id.subjectTextName)).getText().toString();
        return title.startsWith("七年级") ? "E701" : "E801";
    }

    @Test
    public void offlineTabShowsRetryThatLoadsOnceOnline() throws Exception {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        FragmentNewVideoBinding binding = openVideoTab().getBinding();
        assertEquals(View.VISIBLE, binding.rlLoadError.getVisibility());
        assertNull(VideoContentModel.getVideo("E701"));

        shadowOf(cm).setActiveNetworkInfo(online);
        binding.tvReconnect.performClick();
        settle();
        assertEquals(View.GONE, binding.rlLoadError.getVisibility());
        assertNotNull(VideoContentModel.getVideo("E701"));
    }

    @Test
    public void continueStripReopensTheLastLessonOnlyForMembers() throws Exception {
        VideoTestSupport.signIn(false);
        FragmentNewVideoBinding binding = openVideoTab().getBinding();
        // what the course screen stores when a lesson is played: number@content@lesson@course@index@type@exercise
        VideoContentManager.getInstance().setCurrentVideo("E701", "70102", "第2讲 一般过去时", "七年级英语语法精讲", 1, 1, true);
        EventBus.getDefault().post(new com.alrelio.english.videoNew.message.VideoProgressEvent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, binding.videoLinear.getVisibility());

        AppStateManager.getInstance().setVip(true);
        EventBus.getDefault().post(new com.alrelio.english.videoNew.message.VideoProgressEvent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, binding.videoLinear.getVisibility());
        assertEquals("第2讲 一般过去时", binding.currentVideoContentTitle.getText().toString());
        binding.currentVideoContinue.performClick();
        Intent course = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoNewActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("E701", ((Video) course.getSerializableExtra("video")).getNumber());
    }
}
