package com.alrelio.english.videoNew;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import com.alrelio.english.AppStartTest;
import com.alrelio.english.bean.LocalUser;
import com.alrelio.english.videoNew.bean.Video;
import com.alrelio.english.videoNew.view.VideoNewActivity;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.config.FreshInstall;
import com.alrelio.english.videoNew.model.VideoContentManager;
import com.alrelio.english.videoNew.model.VideoContentModel;
import com.alrelio.english.videoNew.utils.UnifiedAccording;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.time.Duration;


import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers of the video tests: a fresh app state per test (the app keeps its preferences,
 * database, player and event bus in static singletons, which outlive Robolectric's per-test
 * application) and a signed-in user as the app stores one.
 */
public final class VideoTestSupport {

    private VideoTestSupport() {
    }

    public static void freshApp() throws Exception {
        FreshInstall.reset();
        deviceStorage();
        grantStorage(); // the storage permission the app asks for before its first play
        UnifiedAccording.isVideo = false;
        UnifiedAccording.isVideoData = false;
    }

    /**
     * A device lists at least its shared storage volume, with room on it; the player asks for the
     * free space before it reads a lesson through the cache proxy.
     */
    private static void deviceStorage() {
        Application app = RuntimeEnvironment.getApplication();
        File root = app.getExternalFilesDir(null);
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(
                new StorageVolumeBuilder("primary", root, "Internal storage", UserHandle.getUserHandleForUid(0), "mounted").build());
        ShadowStatFs.registerStats(root, 1_000_000, 500_000, 500_000);
    }

    /** The course as the video tab hands it on: a row of the catalogue fetched from the backend. */
    public static Video course() throws InterruptedException {
        AppStartTest.settle(300);
        VideoContentModel.getInstance().getCatalog("3", new VideoContentModel.OnCatalogListener() {
            public void onSuccess() {
            }

            public void onFailed(String msg) {
            }
        });
        for (int i = 0; i < 40 && VideoContentModel.getVideo("E701") == null; i++) AppStartTest.settle(100);
        return VideoContentModel.getVideo("E701");
    }

    /** Opens the course screen as a catalogue row does, and lets it load its lessons. */
    public static VideoNewActivity openCourse() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoNewActivity.class).putExtra("video", course());
        VideoNewActivity activity = Robolectric.buildActivity(VideoNewActivity.class, intent).setup().get();
        for (int i = 0; i < 40 && VideoContentModel.getContents("E701", 1).isEmpty(); i++) AppStartTest.settle(100);
        AppStartTest.settle(300);
        idleFor(1000);
        return activity;
    }

    /** The login state the app stores after a sign-in; a member is one whose stored VIP flag is set. */
    public static void signIn(boolean member) {
        LocalUser user = new LocalUser();
        user.setUserId("video-user");
        user.setPhoneNumber("13800000077");
        user.setCreateDate("2026-12-01 10:00:00");
        AppStateManager.getInstance().setLoginStatus(true, user);
        AppStateManager.getInstance().setVip(member);
    }

    private static void grantStorage() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Whether the player has been given this lesson of course E701 (the flag playing stores). */
    public static boolean played(String lesson) {
        return VideoContentManager.getInstance().getVideoPlayed("E701", lesson);
    }

    /** Whether playing this lesson of E701 has passed the point that counts it as finished. */
    public static boolean finished(String lesson) {
        return VideoContentManager.getInstance().getVideoPlayFinished("E701", lesson);
    }

    /** Lets the main thread's clock run on by this many milliseconds. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static ShadowApplication app() {
        return shadowOf((Application) RuntimeEnvironment.getApplication());
    }

    /** The activity the app started last, or null. */
    public static Intent next() {
        return app().getNextStartedActivity();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text a TextView under root (an activity, dialog or view) shows. */
    public static String text(Object root, int id) {
        View view = root instanceof Activity ? ((Activity) root).findViewById(id)
                : root instanceof Dialog ? ((Dialog) root).findViewById(id) : ((View) root).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    /** Measures and lays the view out on a phone-wide box, so a list binds its rows. */
    public static <T extends View> T laidOut(T view, int height) {
        view.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
        return view;
    }
}
