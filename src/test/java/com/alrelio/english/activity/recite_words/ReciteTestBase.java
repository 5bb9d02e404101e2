package com.alrelio.english.activity.recite_words;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.*;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alrelio.english.AppStartTest;
import com.alrelio.english.MyApplication;
import com.alrelio.english.activity.recite_words.manager.GreenDaoManager;
import com.alrelio.english.activity.login.Accounts;
import com.alrelio.english.activity.recite_words.view.ShowWordsFragment;
import com.alrelio.english.bean.LocalUser;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.model.recite_words.*;
import com.alrelio.english.utils.FileUpgradeUtils;
import com.alrelio.greendao.gen.*;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

import java.io.OutputStream;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Random;
import java.util.concurrent.*;

/** Base of the word-reciting tests: the backend replacement, a fresh app with its word books per test, helpers. */
public abstract class ReciteTestBase {

    @Before
    public void freshApp() throws Exception {
        Accounts.freshApp();
        DataHolder.getInstance().setData("wordList", null);
    }

    /** Registers a user at the backend, signs in with the password and keeps the user as the app does. */
    protected static LocalUser login() throws Exception {
        String phone = "139" + String.format("%08d", new Random().nextInt(100000000));
        post("accounts/v3/register", "phoneNumber=" + phone + "&password=pw&type=0");
        String reply = post("accounts/v3/login", "phoneNumber=" + phone + "&password=pw&type=0");
        LocalUser user = JSON.parseObject(reply).getObject("user", LocalUser.class);
        AppStateManager.getInstance().setUserPhone(phone);
        AppStateManager.getInstance().setLoginStatus(true, user);
        return user;
    }

    /** The user's record file, as the first choice of a book leaves it. */
    protected static void userDataFile(LocalUser user) {
        FileUpgradeUtils.writeToFile(FileUpgradeUtils.getHomePath() + user.getUserId() + "userData.txt", "{}", false);
    }

    /** The record file the app uploaded for the user, as the backend serves it. */
    protected static String uploaded(LocalUser user) throws Exception {
        return get("http://upload.oss.example/english/record/" + user.getUserId() + "userData.txt");
    }

    /** The user as the backend keeps it. */
    protected static com.alibaba.fastjson.JSONObject account(LocalUser user) throws Exception {
        return JSON.parseObject(post("accounts/v3/users/40/" + user.getUserId(), "")).getJSONObject("user");
    }

    protected static void settle(long millis) throws InterruptedException {
        AppStartTest.settle(millis);
    }

    /** Lets the backend answer and the main thread deliver until the condition holds (at most 15 s). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 150 && !condition.call(); i++) {
            settle(100);
        }
    }

    /** Lets time pass on the main thread (the screens' delayed posts and timers). */
    protected static void later(long millis) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle(100);
    }

    /** Shows a fragment in a plain activity, as a page of the main screen shows it. */
    protected static View host(Fragment fragment) throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle(300);
        return host.findViewById(android.R.id.content);
    }

    /** The row at an adapter position, scrolled into view. */
    protected static View row(RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        settle(50);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The word list of the ShowWordsFragment page with the given "type" argument. */
    protected static RecyclerView wordPage(FragmentActivity activity, int type) {
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof ShowWordsFragment && page.getArguments().getInt("type") == type) {
                return page.getView().findViewById(com.alrelio.english.R.id.rv_words);
            }
        }
        return null;
    }

    protected static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    protected static EnglishWordStatusDao words() {
        return GreenDaoManager.getDaoSession(MyApplication.instance).getEnglishWordStatusDao();
    }

    protected static EnglishBookStatusDao books() {
        return GreenDaoManager.getDaoSession(MyApplication.instance).getEnglishBookStatusDao();
    }

    protected static EnglishBookStatus book(String number) {
        books().detachAll();
        return books().queryBuilder().where(EnglishBookStatusDao.Properties.Number.eq(number)).unique();
    }

    protected static List<EnglishWordStatus> wordsOf(String bookNum) {
        words().detachAll();
        return words().queryBuilder().where(EnglishWordStatusDao.Properties.BookNum.eq(bookNum)).list();
    }

    protected static EnglishWordStatus stored(EnglishWordStatus word) {
        words().detachAll();
        return words().queryBuilder().where(EnglishWordStatusDao.Properties.Number.eq(word.getNumber())).unique();
    }

    /** Gives the first n words a status learned on an earlier day, as earlier study would have. */
    protected static void learned(int n, int status) {
        List<EnglishWordStatus> all = words().queryBuilder().orderAsc(EnglishWordStatusDao.Properties.Number).list();
        for (int i = 0; i < n; i++) {
            all.get(i).setStatus(status);
            all.get(i).setStatusTime("2020-01-01");
            words().update(all.get(i));
        }
        words().detachAll();
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** All text the visible views under the view show, one line each. */
    protected static String shown(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.append(((TextView) view).getText()).append('\n');
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The text of the latest toast (the app's own toasts show it in their own view). */
    protected static String toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : toast.getView() == null ? ShadowToast.getTextOfLatestToast() : shown(toast.getView()).trim();
    }

    protected static String get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        return c.getResponseCode() == 200 ? new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8) : null;
    }

    private static String post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("https://api.studyapp.example/junior/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
