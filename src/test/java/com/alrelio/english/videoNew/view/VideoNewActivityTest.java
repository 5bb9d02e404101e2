/*
 * Robolectric tests drive VideoNewActivity against a local Backend that is started once per class,
 * with freshApp run before each test. The helpers find rows of the screen's two lesson lists after
 * forcing layout, tap them, and register each lesson's proxied URL with ShadowMediaPlayer as a
 * 60-second clip, so that playback moves forward as the tests advance the clock. Each test sets
 * the sign-in and membership state through signIn and AppStateManager. It then checks what the
 * screen does: playing, marking lessons finished, showing dialogs and popups, and starting
 * activities and services. Where membership changes mid-test, most tests open a new screen
 * afterwards rather than reusing the old one.
 */
package com.alrelio.english.videoNew.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.alrelio.english.videoNew.VideoTestSupport.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.english.AppStartTest;
import com.alrelio.english.MyApplication;
import com.alrelio.english.R;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.view.VipJsActivity;
import com.alrelio.english.videoNew.bean.VideoCacheSp;
import com.alrelio.english.videoNew.model.VideoContentManager;
import com.alrelio.english.videoNew.model.VideoContentModel;
import com.alrelio.english.videoNew.utils.CacheIntentServer;
import com.alrelio.english.videoNew.utils.NetWorkStateReceiver;
import com.alrelio.english.video.utils.FileUtil;
import com.danikula.videocache.StreamProxy;
import com.tencent.liteav.demo.play.SuperPlayerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.Backend;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The course screen: lessons from the backend, playing, the membership gate, cache and FAQ. */
@RunWith(RobolectricTestRunner.class)
public class VideoNewActivityTest {

    /**
     * The first lesson of course E701; the other URLs are built from it by text replacement, e.g.
     * replacing "01." with "02." gives .../E701-02.mp4, and replacing "E701" with "E801" gives the
     * first lesson of the second course.
     */
    private static final String LESSON_1 = "http://video.example/Act-ss-mp4-sd/E701-01.mp4";

    @BeforeClass
    public static void startBackend() {
        // Runs once for the whole class; per-test state is reset in fresh() instead.
        Backend.start();
    }

    @Before
    public void fresh() throws Exception {
        freshApp();
    }

    private static View row(VideoNewActivity activity, int list, int index) {
        // A list value of 1 selects the first recycler and any other value selects the second, so
        // row(activity, 2, 0) is the first row of the second list.
        RecyclerView recycler = activity.findViewById(list == 1 ? R.id.first_video_recycler : R.id.second_video_recycler);
        // Child views exist only after a layout pass, so the recycler is laid out before reading;
        // getChildAt returns null for an index past the rows laid out.
        return laidOut(recycler, 400).getChildAt(index);
    }

    /** A tap on a lesson of the first list, as a signed-in user makes it. */
    private static void tap(VideoNewActivity activity, int index) {
        // Clicks the inner video_relative view, not the row; the signed-out case in
        // lockedLessonsFollowTheMembershipGate clicks the row itself instead.
        row(activity, 1, index).findViewById(R.id.video_relative).performClick();
    }

    /** The lessons as the player reads them through the cache proxy: a minute long each. */
    private static void playable(VideoNewActivity activity) {
        // Registers the proxy URL, not the raw one, because the data source must match exactly
        // what the player opens; MediaInfo(60000, 0) is a 60 000 ms clip with no preparation
        // delay, which the 4/5 and end-of-lesson timings below rely on.
        for (String k : new String[]{"01", "02"})
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(MyApplication.getProxy(activity).getProxyUrl(LESSON_1.replace("01.", k + "."))), new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    private static String title(View row) {
        return text(row, R.id.video_content_title);
    }

    @Test
    public void coursePageListsTheLessonsFromTheBackend() throws Exception {
        VideoNewActivity activity = openCourse();
        assertEquals("七年级英语语法精讲", text(activity, R.id.activity_video_text));
        // The regex accepts any viewer count from 1,200 to 1,219 ("1,2", then 0 or 1, then one
        // digit), so the test does not pin one exact figure.
        assertTrue(text(activity, R.id.video_number).matches("1,2[01]\\d人看过"));
        assertEquals("第1讲 一般现在时", title(row(activity, 1, 0)));
        assertEquals("第2讲 一般过去时", title(row(activity, 1, 1)));
        assertEquals("第3讲 时态专项练习", title(row(activity, 2, 0)));
    }

    @Test
    public void secondCourseOpensToItsOneLessonWithItsOffListHidden() throws Exception {
        signIn(false);
        // course() runs before the catalogue lookup below; in cachedLessonsServerStops… its return
        // value serves directly as the "video" extra.
        course();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoNewActivity.class).putExtra("video", VideoContentModel.getVideo("E801"));
        VideoNewActivity activity = Robolectric.buildActivity(VideoNewActivity.class, intent).setup().get();
        // Real-time wait so the screen can load the course's lessons from the backend before the
        // views are read.
        AppStartTest.settle(1000);
        assertEquals("八年级英语阅读理解", text(activity, R.id.activity_video_text));
        // The second course has a single lesson, so its second list stays hidden and the first
        // list holds exactly one item.
        assertEquals(View.GONE, activity.findViewById(R.id.second_view).getVisibility());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.first_video_recycler)).getAdapter().getItemCount());
        assertEquals("第1讲 找准文章主旨", title(row(activity, 1, 0)));
        // Derived URL for this course: LESSON_1 with E701 replaced by E801, i.e. .../E801-01.mp4,
        // registered as a 60 s clip like the others.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(MyApplication.getProxy(activity).getProxyUrl(LESSON_1.replace("E701", "E801"))), new ShadowMediaPlayer.MediaInfo(60000, 0));
        tap(activity, 0);
        AppStartTest.settle(500);
        assertEquals(SuperPlayerView.PLAYSTATE_PLAYING, ((SuperPlayerView) activity.findViewById(R.id.video_view)).getPlayState());
    }

    @Test
    public void trialLessonPlaysForASignedInNonMember() throws Exception {
        signIn(false);
        VideoNewActivity activity = openCourse();
        playable(activity);
        // Index 0 of the first list is the trial lesson, content id 70101 (course 701, lesson 01).
        tap(activity, 0);
        AppStartTest.settle(500);

        SuperPlayerView player = activity.findViewById(R.id.video_view);
        assertEquals(SuperPlayerView.PLAYSTATE_PLAYING, player.getPlayState());
        // played checks by content id; 70101 corresponds to E701-01.mp4, as 70102 does to
        // E701-02.mp4.
        assertTrue(played("70101"));
    }

    @Test
    public void lessonCountsAsFinishedAtFourFifthsForMembersOnly() throws Exception {
        signIn(false);
        VideoNewActivity activity = openCourse();
        playable(activity);
        tap(activity, 0); // the trial
        // 55 s of the 60 s trial is past the 48 s four-fifths mark, yet a non-member's watch must
        // not be recorded.
        idleFor(55000);
        assertFalse(finished("70101"));
        // Leaves this screen before membership is switched on; the next openCourse builds a new
        // one.
        activity.findViewById(R.id.video_new_back).performClick();

        AppStateManager.getInstance().setVip(true);
        activity = openCourse();
        tap(activity, 1);
        // 46 s is still below 48 s, which is 4/5 of 60 000 ms.
        idleFor(46000);
        assertFalse(finished("70102"));
        // 46 + 3 = 49 s crosses the 48 s mark, so lesson 70102 now counts as finished.
        idleFor(3000);
        assertTrue(finished("70102"));
        // The trial's earlier 55 s is not counted after the fact once the user becomes a member.
        assertFalse(finished("70101"));
    }

    @Test
    public void endOfALessonOffersTheNextOneUntilTheLast() throws Exception {
        signIn(true);
        VideoNewActivity activity = openCourse();
        playable(activity);
        tap(activity, 0);
        // 62 s runs past the 60 s clip end, so the finished overlay appears with its play-next
        // button.
        idleFor(62000);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_video_finished_view).getVisibility());
        activity.findViewById(R.id.rl_video_player_play).performClick();
        idleFor(1000);
        assertTrue(played("70102"));
        // Starting the next lesson hides the finished overlay again.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_video_finished_view).getVisibility());
        idleFor(62000);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_video_finished_view).getVisibility());
        // After lesson 70102 ends, the overlay shows without the play-next button.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_video_player_play).getVisibility());
    }

    private static NetworkInfo network(int type) {
        // A connected, available NetworkInfo of the given type with subtype 0, used as the active
        // network.
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
    }

    @Test
    public void trialPlaysByItselfOnWifiOnly() throws Exception {
        signIn(false);
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // On mobile data, opening the course must not start the trial by itself; the first screen
        // is finished before the network is switched.
        shadowOf(cm).setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE));
        openCourse().finish();
        assertFalse(played("70101"));

        shadowOf(cm).setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI));
        openCourse();
        // On Wi-Fi, opening the screen alone plays the trial, with no tap, and plays only the
        // trial.
        assertTrue(played("70101"));
        assertFalse(played("70102"));
    }

    @Test
    public void midRollAdShowsAtItsSecondForItsDurationAndOpensItsPage() throws Exception {
        signIn(true);
        VideoNewActivity activity = openCourse();
        // the in-player ad as the seed's online parameters give it: on@icon@w@h@link@startSecond@seconds
        playable(activity);
        tap(activity, 0);
        View ad = activity.findViewById(R.id.iv_ad);

        // With the clock advanced 2.5 s after the tap the ad is still hidden, and by 3.5 s it
        // shows, so its start second falls within that window.
        idleFor(2500);
        assertEquals(View.GONE, ad.getVisibility());
        idleFor(1000);
        assertEquals(View.VISIBLE, ad.getVisibility());
        ad.performClick();
        Intent page = next();
        // Accepts the ad page whether it is passed as an "h5Url" extra or as the intent's data
        // URI.
        String target = page.getStringExtra("h5Url") != null ? page.getStringExtra("h5Url") : page.getDataString();
        assertEquals("http://studyapp.example/ad/video_offer.html", target);
        idleFor(2500);
        // A further 2.5 s (6 s after the tap) the ad is hidden again, once its display time has
        // run out.
        assertEquals(View.GONE, ad.getVisibility());
    }

    @Test
    public void lockedLessonsFollowTheMembershipGate() throws Exception {
        // signed out: a tap asks to sign in and plays nothing
        VideoNewActivity activity = openCourse();
        // Signed out, the row itself is clicked, and the tap must raise the sign-in dialog instead
        // of playing.
        row(activity, 1, 1).performClick();
        idle();
        Dialog login = ShadowDialog.getLatestDialog();
        assertNotNull(login);
        assertFalse(played("70102"));
        // Dismissed and finished so the next phase's dialog and screen are the latest ones seen.
        login.dismiss();
        activity.finish();

        // signed in without membership: the locked lesson offers membership instead of playing
        signIn(false);
        activity = openCourse();
        tap(activity, 1);
        idle();
        Dialog offer = ShadowDialog.getLatestDialog();
        // Index 1 is a locked lesson; for a signed-in non-member, the dialog shows the membership
        // offer text.
        assertEquals("升级会员免费观看该视频", text(offer, R.id.tableText));
        offer.findViewById(R.id.table_SVipImg).performClick();
        Intent vip = next();
        assertEquals(VipJsActivity.class.getName(), vip.getComponent().getClassName());
        // The offer opens VipJsActivity with chooseState 2; a missing extra would read as 0 and
        // fail.
        assertEquals(2, vip.getIntExtra("chooseState", 0));
        assertFalse(played("70102"));
        activity.finish();

        // a member (English course) plays it
        AppStateManager.getInstance().setVip(true);
        activity = openCourse();
        tap(activity, 1);
        AppStartTest.settle(300);
        assertTrue(played("70102"));
        // The stored current video begins course@content, as in the number@content@… layout
        // described in the fragment tests.
        assertTrue(VideoContentManager.getInstance().getCurrentVideo().startsWith("E701@70102@"));
    }

    @Test
    public void memberCachesAllLessonsThroughTheProxy() throws Exception {
        signIn(true);
        VideoNewActivity activity = openCourse();
        activity.findViewById(R.id.activity_video_cache).performClick();
        PopupWindow box = app().getLatestPopupWindow();
        // The cache box counts every lesson of the course, three across both lists.
        assertEquals("缓存视频 共3个", text(box.getContentView(), R.id.cacheText));
        box.getContentView().findViewById(R.id.cacheRadioButton).performClick();

        // Confirming starts CacheIntentServer and leaves all three lessons in the pending cache
        // list kept by AppStateManager.
        Intent start = app().getNextStartedService();
        assertEquals(CacheIntentServer.class.getName(), start.getComponent().getClassName());
        assertEquals(3, AppStateManager.getInstance().getVideoCache().size());

        // the pending list is what the connectivity receiver hands the service when the network is back
        new NetWorkStateReceiver().onReceive(activity, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        start = app().getNextStartedService();
        assertEquals(3, start.getStringArrayListExtra("cache_url").size());
        // Robolectric only records started services, so the service is created and given one start
        // command (flags 0, startId 1) by hand.
        Robolectric.buildService(CacheIntentServer.class, start).create().startCommand(0, 1);
        // Polls up to 100 × 100 ms until the third lesson, the last in the list, is cached, and
        // stops early once it is.
        for (int i = 0; i < 100 && !MyApplication.getProxy(activity).isCached("http://video.example/Act-ss-mp4-sd/E701-03.mp4"); i++) AppStartTest.settle(100);
        AppStartTest.settle(300);
        // Once a lesson is cached whole, the proxy hands out a file URL for it instead of a
        // network one.
        assertTrue(MyApplication.getProxy(activity).getProxyUrl(LESSON_1).startsWith("file"));
        // Finished downloads are removed, so the pending list ends empty.
        assertEquals(0, AppStateManager.getInstance().getVideoCache().size());
    }

    @Test
    public void cacheIsForMembersAndASecondSelectionJoinsTheLessonsStillPending() throws Exception {
        signIn(false);
        VideoNewActivity activity = openCourse();
        activity.findViewById(R.id.activity_video_cache).performClick();
        PopupWindow shown = app().getLatestPopupWindow();
        // For a non-member, tapping cache must open either no popup or one without the cache list;
        // the null check covers the case where no popup was shown at all.
        assertTrue(shown == null || shown.getContentView().findViewById(R.id.cacheText) == null);

        AppStateManager.getInstance().setVip(true);
        activity.findViewById(R.id.activity_video_cache).performClick();
        View box = app().getLatestPopupWindow().getContentView();
        RecyclerView rows = box.findViewById(R.id.cacheRecyclerView);
        for (int index : new int[]{0, 1}) {
            // Each pass selects a single row, so the counter reads (1) each time, then confirms
            // that one lesson.
            laidOut(rows, 1000).getChildAt(index).findViewById(R.id.cacheItemRelative).performClick();
            assertEquals("缓存选中 (1)", text(box, R.id.cacheRadioButton1));
            box.findViewById(R.id.cacheRadioButton1).performClick();
        }
        List<String> pending = new ArrayList<>();
        for (VideoCacheSp sp : AppStateManager.getInstance().getVideoCache()) pending.add(sp.getVideoUrl());
        // The second confirmation is added to the lesson still pending from the first, in
        // selection order: 01, then 02.
        assertEquals(Arrays.asList(LESSON_1, "http://video.example/Act-ss-mp4-sd/E701-02.mp4"), pending);
    }

    @Test
    public void faqRowOpensTheAnswers() throws Exception {
        VideoNewActivity activity = openCourse();
        RecyclerView faq = laidOut(activity.findViewById(R.id.problem_recycler), 1500);
        // The FAQ list shows four rows, and index 3 is the fourth.
        assertEquals(4, faq.getChildCount());
        faq.getChildAt(3).performClick();
        Intent next = next();
        assertEquals(VideoProblemActivity.class.getName(), next.getComponent().getClassName());

        VideoProblemActivity answers = Robolectric.buildActivity(VideoProblemActivity.class, next).setup().get();
        android.widget.LinearLayout content = answers.findViewById(R.id.problem_content);
        // The answers screen holds one question view and one answer view per FAQ row, so 4 rows
        // give 8 children.
        assertEquals(8, content.getChildCount());
        // Children 6 and 7 are the fourth pair: the question prefixed "4. " (index 3 + 1),
        // followed by its answer.
        assertEquals("4. " + VideoContentModel.normalQuestions.get(3), ((TextView) content.getChildAt(6)).getText().toString());
        assertEquals(VideoContentModel.normalAnswers.get(3), ((TextView) content.getChildAt(7)).getText().toString());
    }

    /** The local servers that stream cached lessons to the player, counted by their running threads. */
    private static int streamServers() {
        // Counts threads whose current stack contains StreamProxy.run, taken from one snapshot of
        // all thread stacks.
        int count = 0;
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values())
            for (StackTraceElement frame : stack)
                if (frame.getClassName().equals(StreamProxy.class.getName()) && frame.getMethodName().equals("run")) {
                    count++;
                    // Stops scanning this stack after the first match so a thread is counted once.
                    break;
                }
        return count;
    }

    @Test
    public void cachedLessonsServerStopsWhenTheNextLessonPlaysAndWhenTheScreenCloses() throws Exception {
        signIn(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoNewActivity.class).putExtra("video", course());
        ActivityController<VideoNewActivity> screen = Robolectric.buildActivity(VideoNewActivity.class, intent).setup();
        AppStartTest.settle(1000);
        // Files placed here stand for lessons the cache proxy already holds whole, so playing them
        // starts a local stream server.
        File cache = new File(FileUtil.getHomePath() + "videoCache"); // where the cache proxy keeps whole lessons
        cache.mkdirs();
        // Both lessons get a 4096-byte file so that each tap plays from cache.
        for (String k : new String[]{"01", "02"}) Files.write(new File(cache, "E701-" + k + ".mp4").toPath(), new byte[4096]);
        // Measured against a baseline rather than zero, so only servers this screen starts are
        // counted.
        int before = streamServers();
        tap(screen.get(), 0);
        tap(screen.get(), 1);
        AppStartTest.settle(300);
        // Two lessons were played but only one more server runs: the first one stops when the next
        // lesson plays.
        assertEquals(before + 1, streamServers());

        screen.pause().stop().destroy();
        // Destroying the screen stops its remaining server, bringing the count back to the
        // baseline.
        assertEquals(before, streamServers());
    }
}
