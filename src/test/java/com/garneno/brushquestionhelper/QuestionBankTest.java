/*
 * Runs the question-bank library under Robolectric against a backend started once for the whole
 * class. The first test imports the module and question-type JSON assets twice and checks that the
 * catalogues hold four entries each. The second checks that getUnionId gives the same id for a
 * repeated phone number and reports code 1, with no success or failure, for an empty number. The
 * practice tests launch BrushQuestionWebActivity through AssignQuestionsUtils, read the questions
 * the page is given, and push answers through submit() into NativeQuestion rows. Each practice
 * test signs in with its own phone number before reading the user's union id from AppStateManager.
 */
package com.garneno.brushquestionhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.sheets.SheetsTest;
import com.alrelio.english.syncstudy.util.AssignQuestionsUtils;
import com.garneno.brushquestionhelper.category.bean.CustomModule;
import com.garneno.brushquestionhelper.category.inter.IGetUnionIdLister;
import com.garneno.brushquestionhelper.category.open.JsonToDataBaseUtils;
import com.garneno.brushquestionhelper.category.open.OpenDataUtils;
import com.garneno.brushquestionhelper.greendao.gen.NativeQuestionDao;
import com.garneno.brushquestionhelper.helper.DaoManager;
import com.garneno.brushquestionhelper.model.BrushQuestionData;
import com.garneno.brushquestionhelper.model.db.NativeQuestion;
import com.garneno.brushquestionhelper.view.BrushQuestionWebActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import server.Backend;

/** The question-bank library: asset import, union-id sign-in, and the H5 practice host. */
@RunWith(RobolectricTestRunner.class)
public class QuestionBankTest {

    @BeforeClass
    public static void startBackend() {
        // Every test reaches this backend, so it is started before the first one runs and is
        // shared by all of them.
        Backend.start();
    }

    /** What the practice page sends through its "KaoBaTest" bridge when the user hands in. */
    public static void submit(Activity web, String answers) throws Exception {
        // The bridge is found by its JavaScript name on the WebView's shadow. Its class is not
        // named here, so the method is looked up by reflection.
        Object bridge = shadowOf((WebView) web.findViewById(R.id.wb_question)).getJavascriptInterface("KaoBaTest");
        Method submit = bridge.getClass().getMethod("submitQuestions", String.class);
        // getMethod only finds public methods, but invoking one still fails with
        // IllegalAccessException when the declaring class is not public, for example an anonymous
        // class, so access is forced.
        submit.setAccessible(true);
        // The call runs directly on the test thread. The assertions that follow read the database
        // at once, so these tests expect submitQuestions to have stored its rows by the time it
        // returns.
        submit.invoke(bridge, answers);
    }

    @Test
    public void assetImportFillsTheCataloguesOnce() {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 2; i++) {   // the launcher imports on a first start; a repeat adds nothing
            JsonToDataBaseUtils.customModuleJsonToDataBase(app, "englishModule.json");
            JsonToDataBaseUtils.customQuestionTypeJsonToDataBase(app, "englishQuestionType.json");
        }
        // Four modules after two passes shows the second import added nothing; had it duplicated
        // the rows, there would be 8.
        List<CustomModule> modules = OpenDataUtils.getAllCustomModule(app);
        assertEquals(4, modules.size());
        assertEquals("名词", modules.get(0).getModuleName());
        // The fourth module's second thematic has id 12, one of the thematic ids ("11", "12") that
        // the practice tests pass in.
        assertEquals(12, modules.get(3).getThematicList().get(1).getId().intValue());
        assertEquals(4, OpenDataUtils.getAllCustomQuestionType(app).size());
        assertEquals(Integer.valueOf(1023323014), OpenDataUtils.getAllCustomQuestionType(app).get(3).getCId());
    }

    @Test
    public void unionIdIsOnePerPhoneAndAMissingPhoneIsRefused() throws Exception {
        // Slot 0 takes the first success and slot 1 every later one. Slot 2 is set only by onFail.
        // code stays -1 until onMessage reports.
        String[] got = new String[3];
        int[] code = {-1};
        IGetUnionIdLister lister = new IGetUnionIdLister() {
            public void onSucc(String unionId) { got[got[0] == null ? 0 : 1] = unionId; }
            public void onFail() { got[2] = "fail"; }
            public void onMessage(int c, String msg) { code[0] = c; }
        };
        OpenDataUtils.getUnionId("13940000001", "1002", "3", lister);
        SheetsTest.await(() -> got[0] != null);
        OpenDataUtils.getUnionId("13940000001", "1002", "3", lister);
        SheetsTest.await(() -> got[1] != null);
        assertTrue(got[0].startsWith("union"));
        // The same phone and arguments twice must give one union id, not a new one per call.
        assertEquals(got[0], got[1]);

        // An empty phone number must end in onMessage with code 1 and must not reach onFail, so
        // got[2] stays null.
        OpenDataUtils.getUnionId("", "1002", "3", lister);
        SheetsTest.await(() -> code[0] != -1);
        assertEquals(1, code[0]);
        assertNull(got[2]);
    }

    @Test
    public void practiceHostHandsTheQuestionsToThePageAndStoresTheAnswers() throws Exception {
        SheetsTest.login("13940000002");
        // A bare FragmentActivity serves only as the context the practice launch starts from.
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // As the practice popup's "precise practice" button does for the tense module (thematic 11, 12).
        AssignQuestionsUtils.toCustomLearningModule(host, AppStateManager.getInstance().getUserUnionId(), 0, 4,
                2023323009, Arrays.asList("11", "12"), 1, 3, 0, "001", "", false);
        Intent practice = SheetsTest.awaitStarted();
        Activity web = SheetsTest.open(practice, BrushQuestionWebActivity.class);
        // Tasks posted to the main looper within 200 ms run before the WebView is inspected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        WebView page = web.findViewById(R.id.wb_question);
        assertEquals(practice.getStringExtra("h5Url"), shadowOf(page).getLastLoadedUrl());
        // The question JSON is also the message of each assertTrue below, so a failure prints what
        // the page actually got.
        String questions = ((BrushQuestionData) shadowOf(page).getJavascriptInterface("BrushQuestionDataInterface")).getData();
        assertTrue(questions, questions.contains("He ____ to school every day."));
        assertTrue(questions, questions.contains("I ____ a letter yesterday."));

        // q-8001 gets answerState 2 and q-8002 gets 1, so the stored states can be told apart.
        submit(web, "[{\"questionId\":\"q-8001\",\"answerState\":2},{\"questionId\":\"q-8002\",\"answerState\":1}]");
        NativeQuestion first = DaoManager.getDaoSession(web).getNativeQuestionDao().queryBuilder()
                .where(NativeQuestionDao.Properties.QuestionId.eq("q-8001")).unique();
        assertEquals(2, first.getAnswerState());
        // Only at least one exercise is required here; the next test checks an exact increase.
        assertTrue(first.getExerciseTimes() >= 1);
    }

    @Test
    public void anAnsweredQuestionWithNoLocalRowDoesNotLoseTheOthers() throws Exception {
        SheetsTest.login("13940000003");
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AssignQuestionsUtils.toCustomLearningModule(host, AppStateManager.getInstance().getUserUnionId(), 0, 4,
                2023323009, Arrays.asList("11", "12"), 1, 3, 0, "001", "", false);
        Activity web = SheetsTest.open(SheetsTest.awaitStarted(), BrushQuestionWebActivity.class);
        NativeQuestionDao questions = DaoManager.getDaoSession(web).getNativeQuestionDao();
        // The count is read before submitting so the check is relative; for example, 0 before must
        // become 1.
        int before = questions.queryBuilder().where(NativeQuestionDao.Properties.QuestionId.eq("q-8002")).unique().getExerciseTimes();

        // The unknown id q-none comes first, so q-8002 is only stored if the missing row does not
        // end the loop.
        submit(web, "[{\"questionId\":\"q-none\",\"answerState\":1},{\"questionId\":\"q-8002\",\"answerState\":1}]");
        NativeQuestion second = questions.queryBuilder().where(NativeQuestionDao.Properties.QuestionId.eq("q-8002")).unique();
        assertEquals(before + 1, second.getExerciseTimes());
        assertEquals(1, second.getAnswerState());
    }
}
