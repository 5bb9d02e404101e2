/*
 * Checks that collected recite words survive losing local data. The first test collects a word,
 * saves it through the backup call, signs out and removes the local record file. It then points
 * the user at the remote record and builds the welcome activity again, which must set the flag
 * back. The second test writes a record straight to the upload address, mixing an id the word
 * table lacks with one it has, and checks that the known word is still restored. Each test starts
 * from a fresh install against a shared backend.
 */
package com.alrelio.english.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alrelio.english.AppStartTest;
import com.alrelio.english.activity.WelcomeActivity;
import com.alrelio.english.activity.recite_words.manager.GreenDaoManager;
import com.alrelio.english.bean.LocalUser;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.model.ProfileModel;
import com.alrelio.english.model.recite_words.EnglishWordStatus;
import com.alrelio.greendao.gen.EnglishWordStatusDao;
import com.alrelio.english.config.FreshInstall;

import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import server.Backend;

/** CORE-17 recite-word backup, restored by the splash screen of the next start (CORE-4). */
@RunWith(RobolectricTestRunner.class)
public class WordBackupTest {

    @Before
    public void freshInstall() {
        FreshInstall.reset();
    }

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    private static String signIn(String phone) throws Exception {
        // Registers and then logs in with the same phone and password hash, settling after each
        // call because both answer through callbacks the test ignores.
        ProfileModel.getInstance().register(phone, "e10adc3949ba59abbe56e057f20f883e", 0, null, code -> { });
        AppStartTest.settle(800);
        ProfileModel.getInstance().login(phone, 0, "e10adc3949ba59abbe56e057f20f883e", null, code -> { });
        AppStartTest.settle(800);
        // The user id read after login names both the local record file and the remote record.
        String userId = AppStateManager.getInstance().getLoginStatus().getLoginUser().getUserId();
        // the user's record file, as choosing the books leaves it
        FileUpgradeUtils.writeToFile(FileUpgradeUtils.getHomePath() + userId + "userData.txt", "", false);
        return userId;
    }

    @Test
    public void collectedWordsAreBackedUpAndRestoredAtTheNextStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppStartTest.settle(800);
        String userId = signIn("13900000200");
        AppStateManager.getInstance().setShowAuth(true);
        AppStateManager.getInstance().setUserInfo(true);
        // The welcome activity is built after these flags are set, and word rows are loaded only
        // after it has settled.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        AppStartTest.settle(1500);
        EnglishWordStatusDao words = GreenDaoManager.getDaoSession(app).getEnglishWordStatusDao();
        EnglishWordStatus word = words.load("100002");
        word.setIsCollected(true);
        words.update(word);
        // The flag is changed in the table and the word is passed to the save call, which writes
        // the backup the later restore reads. Two seconds are allowed for the upload.
        ReciteWordUtils.saveCollectWordsToFile(Collections.singletonList(word), app);
        AppStartTest.settle(2000);

        // next start after the local data is gone: sign out, sign in again with the record the server keeps
        LocalUser user = AppStateManager.getInstance().getLoginStatus().getLoginUser();
        AppStateManager.getInstance().setSignout();
        AppStartTest.settle(1000);
        // After sign-out the word reads as not collected, so a later true can only come from the
        // restore.
        assertFalse(words.load("100002").getIsCollected());
        // Deleting the local file and pointing the user's record at the remote address means the
        // restore must fetch the backup rather than read a local copy.
        assertTrue(new File(FileUpgradeUtils.getHomePath() + userId + "userData.txt").delete());
        user.setRecord("http://upload.oss.example/english/record/" + userId + "userData.txt");
        AppStateManager.getInstance().setLoginStatus(true, user);
        // Asks the next start to download the record; the final check of this block expects the
        // flag cleared once that has run.
        AppStateManager.getInstance().setStartDownFile(true);
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        AppStartTest.settle(2000);
        // detachAll drops greenDAO's cached entities, so load reads the rows the restore wrote
        // rather than objects held from before.
        words.detachAll();
        assertTrue(words.load("100002").getIsCollected());
        // The other word was not in the backup and stays uncollected.
        assertFalse(words.load("100003").getIsCollected());
        assertFalse(AppStateManager.getInstance().getStartDownFile());

        // another account on this device backs up into its own record
        String other = signIn("13900000201");
        ReciteWordUtils.saveCollectWordsToFile(Collections.singletonList(words.load("100003")), app);
        AppStartTest.settle(1500);
        // A 200 from this address shows the second account's backup went to a record named by its
        // own user id.
        HttpURLConnection get = (HttpURLConnection) new URL("http://upload.oss.example/english/record/" + other + "userData.txt").openConnection();
        assertEquals(200, get.getResponseCode());
    }

    @Test
    public void restoreSkipsWordsThisDeviceDoesNotHave() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppStartTest.settle(800);
        String userId = signIn("13900000202");
        AppStateManager.getInstance().setShowAuth(true);
        AppStateManager.getInstance().setUserInfo(true);
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        AppStartTest.settle(1500);
        String record = "http://upload.oss.example/english/record/" + userId + "userData.txt";
        // Writes the record straight to the upload address with a PUT, listing an id the device
        // lacks before one it has.
        HttpURLConnection put = (HttpURLConnection) new URL(record).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        try (OutputStream out = put.getOutputStream()) {
            out.write("{\"collectList\":[\"999999\",\"100002\"]}".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, put.getResponseCode());

        // Same restore steps as the first test: the local file is removed, the record address is
        // set and a download is requested.
        assertTrue(new File(FileUpgradeUtils.getHomePath() + userId + "userData.txt").delete());
        LocalUser user = AppStateManager.getInstance().getLoginStatus().getLoginUser();
        user.setRecord(record);
        AppStateManager.getInstance().setLoginStatus(true, user);
        AppStateManager.getInstance().setStartDownFile(true);
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        AppStartTest.settle(2000);
        EnglishWordStatusDao words = GreenDaoManager.getDaoSession(app).getEnglishWordStatusDao();
        // Cached entities are detached before loading. The known id must be collected even though
        // the unknown id came before it in the list.
        words.detachAll();
        assertTrue(words.load("100002").getIsCollected());
    }
}
