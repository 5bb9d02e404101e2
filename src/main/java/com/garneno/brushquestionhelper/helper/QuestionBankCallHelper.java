/*
 * Static entry point between app screens and the question bank. It fetches thematic and catalogue
 * point trees, point ranks and point counts through RxJava calls, and passes the results or error
 * texts to listener interfaces. Question loading is handed to the UpdateQuestionHelpers singleton;
 * its success callbacks store the request body in mUserUploadBody and open a portrait or landscape
 * web activity with a URL built from that body. init passes the subject and grade to
 * UpdateQuestionHelpers and initialises NetWorkManager, whose getRequest() the network methods
 * use. Some methods also clear or cache rows in greenDAO tables.
 */
package com.garneno.brushquestionhelper.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garneno.brushquestionhelper.category.api.ApiCallBack;
import com.garneno.brushquestionhelper.category.bean.CustomModule;
import com.garneno.brushquestionhelper.category.open.OpenDataUtils;
import com.garneno.brushquestionhelper.category.utils.HttpUtils;
import com.garneno.brushquestionhelper.greendao.gen.ContrastPointDao;
import com.garneno.brushquestionhelper.greendao.gen.DiyPaperDao;
import com.garneno.brushquestionhelper.greendao.gen.PaperAppDao;
import com.garneno.brushquestionhelper.model.UploadBodyApp;
import com.garneno.brushquestionhelper.model.UserUploadBody;
import com.garneno.brushquestionhelper.model.app.PaperApp;
import com.garneno.brushquestionhelper.model.app.QuestionDataApp;
import com.garneno.brushquestionhelper.model.catalogue.BookTotalEntity;
import com.garneno.brushquestionhelper.model.catalogue.PointRankEntity;
import com.garneno.brushquestionhelper.model.catalogue.ThematicTotalEntity;
import com.garneno.brushquestionhelper.model.db.ContrastPoint;
import com.garneno.brushquestionhelper.model.paperRelated.DiyPaper;
import com.garneno.brushquestionhelper.model.progress.CurrentGetQuestionState;
import com.garneno.brushquestionhelper.model.test.PointListEntity;
import com.garneno.brushquestionhelper.model.uploadModel.BookUpload;
import com.garneno.brushquestionhelper.model.uploadModel.ThematicUpload;
import com.garneno.brushquestionhelper.net.NetWorkManager;
import com.garneno.brushquestionhelper.net.schedulers.SchedulerProvider;
import com.garneno.brushquestionhelper.someInterface.CatalogueListener;
import com.garneno.brushquestionhelper.someInterface.CustomModuleLister;
import com.garneno.brushquestionhelper.someInterface.GetPointNumberListener;
import com.garneno.brushquestionhelper.someInterface.PointRankListener;
import com.garneno.brushquestionhelper.someInterface.QuestionTypeDataListener;
import com.garneno.brushquestionhelper.someInterface.ThematicListener;
import com.garneno.brushquestionhelper.someInterface.UserDoneListener;
import com.garneno.brushquestionhelper.view.BrushQuestionLandscapeWebActivity;
import com.garneno.brushquestionhelper.view.BrushQuestionWebActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * Holds no instances: every member is static, and mUserUploadBody is the only state this class
 * keeps.
 */
public class QuestionBankCallHelper {
    /**
     * Every loading path that reaches a web page first assigns the body it was called with, so
     * this is the most recent successful request. It stays null until the first successful getData
     * callback, and each later success overwrites it.
     */
    public static UserUploadBody mUserUploadBody = null;

    /**
     * Sets up the two singletons that the other methods use: the question helper gets subjectID
     * and grade, and NetWorkManager prepares the request object returned by getRequest().
     */
    public static void init(int subjectID, int grade) {
        UpdateQuestionHelpers.getInstance().init(subjectID, grade);
        NetWorkManager.getInstance().init();
    }

    /**
     * Fetches the thematic point tree for one subject with hasPoint set to true. On the scheduled
     * thread a response code of 0 delivers getData() to the listener, any other code delivers an
     * API-error message, and a transport failure delivers a network-error message. A null listener
     * silently drops the result.
     */
    public static void getThematic(int subjectID, final ThematicListener thematicListener) {
        ThematicUpload body = new ThematicUpload();
        // 考点树请求体
        body.setSubjectID(subjectID);
        body.setHasPoint(true);
        // applySchedulers() from SchedulerProvider is composed in before subscribe, so the
        // Observer callbacks run on whatever threads that transformer selects.
        NetWorkManager.getRequest().thematicPointTree(body)
                .compose(SchedulerProvider.getInstance().<ThematicTotalEntity>applySchedulers())
                .subscribe(new Observer<ThematicTotalEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ThematicTotalEntity thematicTotalEntity) {
                        // Code 0 is the only success value checked here; any non-zero code is
                        // reported as an API error, even if data is present.
                        if (thematicTotalEntity.getCode() == 0) {
                            if (thematicListener != null) {
                                thematicListener.getThematicBySubjectId(thematicTotalEntity.getData());
                            }
                        } else {
                            if (thematicListener != null) {
                                thematicListener.error("接口异常");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (thematicListener != null) {
                            thematicListener.error("网络异常");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same flow as getThematic, but for the catalogue tree of one textbook version. vid is boxed,
     * and it is passed to setVersionID unchanged, including a null value.
     */
    public static void getCatalogue(Integer vid, final CatalogueListener catalogueListener) {
        BookUpload body = new BookUpload();
        // 目录树请求体
        body.setVersionID(vid);
        NetWorkManager.getRequest().bookPointTree(body)
                .compose(SchedulerProvider.getInstance().<BookTotalEntity>applySchedulers())
                .subscribe(new Observer<BookTotalEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BookTotalEntity bookTotalEntity) {
                        // As in getThematic, only code 0 reaches getCatalogueByVersionId; every
                        // other code becomes an error string.
                        if (bookTotalEntity.getCode() == 0) {
                            if (catalogueListener != null) {
                                catalogueListener.getCatalogueByVersionId(bookTotalEntity.getData());
                            }
                        } else {
                            if (catalogueListener != null) {
                                catalogueListener.error("接口调用异常");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (catalogueListener != null) {
                            catalogueListener.error("网络异常");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Downloads the custom module list for a version string through HttpUtils and parses the
     * response body as a JSON array of CustomModule with Gson. The listener is called only when
     * parsing yields a non-empty list, and nothing is reported from onFail or onMessage.
     */
    public static void getCustomModule(Context context, String customModuleVerssion, final CustomModuleLister customModuleLister) {
        HttpUtils.getCustomModuleVersion(customModuleVerssion, new ApiCallBack<ResponseBody>() {
            @Override
            public void onSucc(ResponseBody data) {
                List<CustomModule> customModules = new ArrayList<>();
                Gson gson = new Gson();
                // An anonymous TypeToken subclass keeps the generic List<CustomModule> type, which
                // Gson needs to build typed elements instead of maps.
                Type type = new TypeToken<List<CustomModule>>() {
                }.getType();
                // data.string() can throw IOException while reading; in that case the list stays
                // as the empty ArrayList, and the size check below skips the callback.
                try {
                    customModules = gson.fromJson(data.string(), type);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Gson returns null for an empty or "null" body, so both the null check and the
                // size check are needed before the list is delivered.
                if (customModules != null && customModules.size() > 0) {
                    customModuleLister.getCustomModule(customModules);
                }
            }

            @Override
            public void onFail() {

            }

            @Override
            public void onMessage(int code, String message) {

            }
        });
    }

    /**
     * 背诵题跳转
     *
     * @param context
     * @param userUploadBody
     */
    public static void reciteQuestion(Context context, UserUploadBody userUploadBody, final BrushQuestionListener brushQuestionListener) {
        // Loads recitation questions and, when getData fires, saves the body and opens the
        // recitation page with page value 2. Errors are passed to the caller's listener when one
        // is given; success is not reported to it, because navigation replaces that callback.
        UpdateQuestionHelpers.getInstance().reciteQuestion(userUploadBody, context, new BrushQuestionListener() {
            @Override
            public void getData(QuestionDataApp app) {
                super.getData(app);
                mUserUploadBody = userUploadBody;
                super.getData(app);
                toReciteH5(context, userUploadBody, 2);
            }

            @Override
            public void start() {
                super.start();
            }

            @Override
            public void error(int errorCode, String msg) {
                super.error(errorCode, msg);
                if (brushQuestionListener != null) {
                    brushQuestionListener.error(errorCode, msg);
                }
            }
        });
    }

    /**
     * Same recitation load as reciteQuestion, but it navigates through toReciteH5History, which
     * adds the jumpType value to the URL as jt.
     */
    public static void reciteQuestionHistory(Context context, UserUploadBody userUploadBody, final BrushQuestionListener brushQuestionListener, int jumpType) {
        UpdateQuestionHelpers.getInstance().reciteQuestion(userUploadBody, context, new BrushQuestionListener() {
            @Override
            public void getData(QuestionDataApp app) {
                super.getData(app);
                mUserUploadBody = userUploadBody;
                super.getData(app);
                toReciteH5History(context, userUploadBody, 2, jumpType);
            }

            @Override
            public void start() {
                super.start();
            }

            @Override
            public void error(int errorCode, String msg) {
                super.error(errorCode, msg);
                if (brushQuestionListener != null) {
                    brushQuestionListener.error(errorCode, msg);
                }
            }
        });
    }

    /**
     * Overload without a caller listener: errors go only to the base BrushQuestionListener
     * behaviour, so the caller gets no failure notice.
     */
    public static void reciteQuestion(Context context, UserUploadBody userUploadBody) {
        UpdateQuestionHelpers.getInstance().reciteQuestion(userUploadBody, context, new BrushQuestionListener() {
            @Override
            public void getData(QuestionDataApp app) {
                super.getData(app);
                mUserUploadBody = userUploadBody;
                toReciteH5(context, userUploadBody, 2);
            }

            @Override
            public void start() {
                super.start();
            }

            @Override
            public void error(int errorCode, String msg) {
                super.error(errorCode, msg);
            }
        });
    }

    /**
     * Pure pass-through to UpdateQuestionHelpers; the QuestionTypeDataListener receives whatever
     * that helper reports.
     */
    public static void getCustomQuestionTypeData(Context context, UserUploadBody userUploadBody, final QuestionTypeDataListener questionTypeDataListener){
        UpdateQuestionHelpers.getInstance().getCustomQuestionTypeData(context,userUploadBody,questionTypeDataListener);
    }

    /**
     * Loads a custom question-type set, also handing the caller's BrushPaperListener and paperApps
     * list to the helper. Success opens the brush page with page 1. Error code 1 shows a network
     * toast and code 0 a no-questions toast; any other code shows nothing.
     */
    public static void getCustomQuestionType(Context context, UserUploadBody userUploadBody, final BrushPaperListener brushPaperListener, List<PaperApp> paperApps) {
        UpdateQuestionHelpers.getInstance().getCustomQuestionType(userUploadBody, context, new BrushQuestionListener() {
            @Override
            public void getData(QuestionDataApp app) {
                super.getData(app);
                mUserUploadBody = userUploadBody;
                toH5(context, userUploadBody, 1);
            }


            @Override
            public void error(int errorCode, String msg) {
                super.error(errorCode, msg);
                if (errorCode == 1) {
                    Toast.makeText(context, "网络异常,请检查您的网络!", Toast.LENGTH_SHORT).show();
                } else if (errorCode == 0) {
                    Toast.makeText(context, "暂时没有题目,我们会尽快补充", Toast.LENGTH_SHORT).show();
                }

            }
        }, brushPaperListener, paperApps);
    }

    /**
     * Loads one paper's detail and opens the brush page with page 1. It uses the same code 1 and
     * code 0 toast mapping as getCustomQuestionType.
     */
    public static void getPaperDetail(Context context, UserUploadBody userUploadBody) {
        UpdateQuestionHelpers.getInstance().getPaperDetail(context, userUploadBody, new BrushQuestionListener() {
            @Override
            public void getData(QuestionDataApp app) {
                super.getData(app);
                mUserUploadBody = userUploadBody;
                toH5(context, userUploadBody, 1);
            }

            @Override
            public void start() {
                super.start();
            }

            @Override
            public void error(int errorCode, String msg) {
                super.error(errorCode, msg);
                if (errorCode == 1) {
                    Toast.makeText(context, "网络异常,请检查您的网络!", Toast.LENGTH_SHORT).show();
                } else if (errorCode == 0) {
                    Toast.makeText(context, "暂时没有题目,我们会尽快补充", Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

    /**
     * Loads a custom learning module. When the result is empty it retries at lower difficulty:
     * code 0 at difficulty 3 retries at 2, at 2 retries at 1, and at any other value shows the
     * no-questions toast. Code 1 shows the network toast and stops.
     */
    public static void getCustomLearningModule(Context context, UserUploadBody userUploadBody) {
        UpdateQuestionHelpers.getInstance().getCustomLearningModule(userUploadBody, context, new BrushQuestionListener() {
            @Override
            public void getData(QuestionDataApp app) {
                super.getData(app);
                mUserUploadBody = userUploadBody;
                toH5(context, userUploadBody, 1);
            }

            @Override
            public void start() {
                super.start();
            }

            @Override
            public void error(int errorCode, String msg) {
                super.error(errorCode, msg);
                if (errorCode == 1) {
                    Toast.makeText(context, "网络异常,请检查您的网络!", Toast.LENGTH_SHORT).show();
                } else if (errorCode == 0) {
                    // No questions at this difficulty: step down and retry
                    if (userUploadBody.getDifficulty() == 3) {
                        // Records that this module, difficulty and answer method had no exercises,
                        // keyed by getModuleId(). The difficulty passed is the one that just
                        // failed, because the write runs before setDifficulty.
                        BrushSp.getInstance(context).setDifficultyNoneExciseRate(userUploadBody.getModuleId(), userUploadBody.getDifficulty(), userUploadBody.getAnswerMethod());
                        // The same userUploadBody object is changed and passed to the retry, so
                        // the caller's body ends at the lowest difficulty that was tried. For
                        // example, a call at 3 with no questions at 3 or 2 leaves the body at 1.
                        userUploadBody.setDifficulty(2);
                        getCustomLearningModule(context, userUploadBody);
                    } else if (userUploadBody.getDifficulty() == 2) {
                        BrushSp.getInstance(context).setDifficultyNoneExciseRate(userUploadBody.getModuleId(), userUploadBody.getDifficulty(), userUploadBody.getAnswerMethod());
                        userUploadBody.setDifficulty(1);
                        getCustomLearningModule(context, userUploadBody);
                    } else {
                        Toast.makeText(context, "暂时没有题目,我们会尽快补充", Toast.LENGTH_SHORT).show();
                    }
                }
            }

        });
    }

    /**
     * Same step-down retry as getCustomLearningModule, but every error code except 1 counts as "no
     * questions". The no-exercise record is keyed by getSomeId() rather than getModuleId(). Each
     * such error first calls OpenDataUtils.setShowProgress with the current body.
     */
    public static void precisePractice(final Context context, final UserUploadBody userUploadBody) {
        UpdateQuestionHelpers.getInstance().precisePracticeUpdate(userUploadBody, context, new BrushQuestionListener() {
            @Override
            public void getData(QuestionDataApp app) {
                super.getData(app);
                mUserUploadBody = userUploadBody;
                toH5(context, userUploadBody, 1);
            }

            @Override
            public void start() {
                super.start();
            }

            @Override
            public void error(int errorCode, String msg) {
                super.error(errorCode, msg);
                if (errorCode == 1) {
                    Toast.makeText(context, "网络异常,请检查您的网络!", Toast.LENGTH_SHORT).show();
                } else {
                    // Runs on every non-network error, including the last one at difficulty 1,
                    // before the step-down decision.
                    OpenDataUtils.setShowProgress(context, userUploadBody);
                    if (userUploadBody.getDifficulty() == 3) {
                        BrushSp.getInstance(context).setDifficultyNoneExciseRate(userUploadBody.getSomeId(), userUploadBody.getDifficulty(), userUploadBody.getAnswerMethod());
                        userUploadBody.setDifficulty(2);
                        precisePractice(context, userUploadBody);
                    } else if (userUploadBody.getDifficulty() == 2) {
                        BrushSp.getInstance(context).setDifficultyNoneExciseRate(userUploadBody.getSomeId(), userUploadBody.getDifficulty(), userUploadBody.getAnswerMethod());
                        userUploadBody.setDifficulty(1);
                        precisePractice(context, userUploadBody);
                    } else {
                        Toast.makeText(context, "暂时没有题目,我们会尽快补充", Toast.LENGTH_SHORT).show();
                    }
                }
            }

        });
    }

    /**
     * Loads questions for the points described by the body and opens the brush page with page 3.
     * The trailing 0 is passed to the helper as is. Errors produce no toast or callback here.
     */
    public static void getQuestionDataByPoints(Context context, UserUploadBody userUploadBody) {
        UpdateQuestionHelpers.getInstance().getQuestionDataByPoints(context, userUploadBody, new BrushQuestionListener() {
            @Override
            public void getData(QuestionDataApp app) {
                super.getData(app);
                mUserUploadBody = userUploadBody;
                // page 3 matters in toH5: in portrait mode it also finishes the calling Activity
                // after starting the web page.
                toH5(context, userUploadBody, 3);
            }

            @Override
            public void start() {
                super.start();
            }

            @Override
            public void error(int errorCode, String msg) {
                super.error(errorCode, msg);
            }
        }, 0);
    }

    /**
     * Second paper-detail loader: only getData is overridden, so failures produce no toast or
     * callback from this class.
     */
    public static void getPagerDetailV2(Context context, UserUploadBody userUploadBody) {
        UpdateQuestionHelpers.getInstance().getPagerDetailV2(context, userUploadBody, new BrushQuestionListener() {
            @Override
            public void getData(QuestionDataApp app) {
                super.getData(app);
                mUserUploadBody = userUploadBody;
                toH5(context, userUploadBody, 1);
            }
        });
    }

    /**
     * Pass-through to the helper; the UserDoneListener gets whatever the helper decides for this
     * subject and body.
     */
    public static void judgeShowSelectedModules(int subjectId, UserUploadBody userUploadBody, final UserDoneListener userDoneListener) {
        UpdateQuestionHelpers.getInstance().judgeShowSelectedModules(subjectId, userUploadBody, userDoneListener);
    }

    /**
     * Deletes the locally stored DIY paper group with the given id, together with the PaperApp
     * rows it points to. If no DiyPaper row matches, nothing is touched.
     */
    public static void changeDiyPaper(Context context, int diyGroupID) {
        DiyPaperDao diyPaperDao = DaoManager.getDaoSession(context).getDiyPaperDao();

        // Matches on DiyPaper's SomeId column, so every paper in the group is collected before any
        // delete runs.
        List<DiyPaper> diyPaperS = diyPaperDao.queryBuilder().where(DiyPaperDao.Properties.SomeId.eq(diyGroupID)).list();

        PaperAppDao paperAppDao = DaoManager.getDaoSession(context).getPaperAppDao();

        if (diyPaperS.size() > 0) {
            for (int i = 0; i < diyPaperS.size(); i++) {
                DiyPaper diyPaper = diyPaperS.get(i);

                // Each DiyPaper's diyPaperId is looked up as a PaperApp primary key. unique()
                // returns one match or null, and null is skipped, so missing PaperApp rows do not
                // stop the loop.
                PaperApp paperApp = paperAppDao.queryBuilder().where(PaperAppDao.Properties.Id.eq(diyPaper.getDiyPaperId())).unique();

                if (paperApp != null) {
                    paperAppDao.delete(paperApp);
                }
            }

            // The DiyPaper rows go last, in one transaction, after their linked PaperApp rows are
            // gone.
            diyPaperDao.deleteInTx(diyPaperS);

        }
    }

    /**
     * Clears three tables outright: contrast paper questions, all PaperApp rows and all DiyPaper
     * rows. Unlike changeDiyPaper, this is not limited to one group.
     */
    public static void changeSelectedModules(Context context) {
        DaoManager.getDaoSession(context).getContrastPaperQuestionDao().deleteAll();

        PaperAppDao paperAppDao = DaoManager.getDaoSession(context).getPaperAppDao();
        paperAppDao.deleteAll();

        DiyPaperDao diyPaperDao = DaoManager.getDaoSession(context).getDiyPaperDao();
        diyPaperDao.deleteAll();
    }

    /**
     * Exam variant of precisePractice: same step-down retry and setShowProgress call, but success
     * opens the page through toH5Exam with page 1 and the caller's pup value, and each retry
     * passes pup along unchanged.
     */
    public static void precisePracticeExam(final Context context, final UserUploadBody userUploadBody, final int pup) {
        UpdateQuestionHelpers.getInstance().precisePracticeUpdate(userUploadBody, context, new BrushQuestionListener() {
            @Override
            public void getData(QuestionDataApp app) {
                super.getData(app);
                mUserUploadBody = userUploadBody;
                toH5Exam(context, userUploadBody, 1, pup);
            }

            @Override
            public void start() {
                super.start();
            }

            @Override
            public void error(int errorCode, String msg) {
                super.error(errorCode, msg);
                if (errorCode == 1) {
                    Toast.makeText(context, "网络异常,请检查您的网络!", Toast.LENGTH_SHORT).show();
                } else {
                    OpenDataUtils.setShowProgress(context, userUploadBody);
                    if (userUploadBody.getDifficulty() == 3) {
                        BrushSp.getInstance(context).setDifficultyNoneExciseRate(userUploadBody.getSomeId(), userUploadBody.getDifficulty(), userUploadBody.getAnswerMethod());
                        userUploadBody.setDifficulty(2);
                        precisePracticeExam(context, userUploadBody, pup);
                    } else if (userUploadBody.getDifficulty() == 2) {
                        BrushSp.getInstance(context).setDifficultyNoneExciseRate(userUploadBody.getSomeId(), userUploadBody.getDifficulty(), userUploadBody.getAnswerMethod());
                        userUploadBody.setDifficulty(1);
                        precisePracticeExam(context, userUploadBody, pup);
                    } else {
                        Toast.makeText(context, "暂时没有题目,我们会尽快补充", Toast.LENGTH_SHORT).show();
                    }
                }
            }

        });
    }

    /**
     * Exam variant of getQuestionDataByPoints: page 3 plus pup, sent to toH5Exam. As with the
     * non-exam version, errors are not surfaced.
     */
    public static void getQuestionDataByPointsExam(final Context context, final UserUploadBody userUploadBody, final int pup) {
        UpdateQuestionHelpers.getInstance().getQuestionDataByPoints(context, userUploadBody, new BrushQuestionListener() {
            @Override
            public void getData(QuestionDataApp app) {
                super.getData(app);
                mUserUploadBody = userUploadBody;
                toH5Exam(context, userUploadBody, 3, pup);
            }

            @Override
            public void start() {
                super.start();
            }

            @Override
            public void error(int errorCode, String msg) {
                super.error(errorCode, msg);
            }
        }, 0);
    }

    /**
     * Builds the brush URL for exam mode and starts the matching web activity. isLand() picks the
     * landscape activity and horizontal page, otherwise the portrait ones. The query carries the
     * fixed values t=1 and st=1, the helper's subjectID, the difficulty as qt, pup, area fields,
     * getPointRealQuestion as vs, and isPad as 1 or 0.
     */
    public static void toH5Exam(Context context, UserUploadBody userUploadBody, int page, int pup) {
        Intent intent;
        String url;
        if (userUploadBody.isLand()) {
            intent = new Intent(context, BrushQuestionLandscapeWebActivity.class);
            url = "https://h5.quizhelper.example/K12/QuestionBrushHorizontal/index.html";
        } else {
            intent = new Intent(context, BrushQuestionWebActivity.class);
            url = "https://h5.quizhelper.example/K12/QuestionBrush/index.html";
        }
        // s is produced by DataConvertHelper from the helper's static subjectID and grade together
        // with the body's source. Values are concatenated without URL encoding, so they are
        // expected to be plain numbers or simple tokens.
        url = url + "?u=" + userUploadBody.getStudentId() +
                "&v=" + userUploadBody.getVipType() +
                "&t=" + 1 +
                "&s=" + DataConvertHelper.createQuestionSource(UpdateQuestionHelpers.subjectID, UpdateQuestionHelpers.grade, userUploadBody.getSource()) +
                "&st=" + 1 +
                "&sd=" + UpdateQuestionHelpers.subjectID +
                "&qt=" + userUploadBody.getDifficulty() +
                "&pup=" + pup +
                "&a=" + userUploadBody.getArea() +
                "&sa=" + userUploadBody.getShowArea() +
                "&vs=" + userUploadBody.getPointRealQuestion() +
                "&isPad=" + (Utils.isPad(context) ? "1" : "0");
        // The page reads the URL from the "h5Url" extra; "type" carries the page value passed in.
        intent.putExtra("h5Url", url);
        intent.putExtra("type", page);
        Log.d("hh", "toH5Exam: " + url);
        context.startActivity(intent);
        // Only portrait launches with page 3 close the caller, and the cast requires context to be
        // an Activity in that case, or a ClassCastException is thrown.
        if (!userUploadBody.isLand() && page == 3) {
            ((Activity) context).finish();
        }
    }

    /**
     * Opens the brush page in collection mode: t=2, with the subject, pup, area fields and isPad,
     * and the intent type fixed at 6. No difficulty or source is sent.
     */
    public static void toCollectWebExam(Context context, UserUploadBody userUploadBody, int pup) {
        Intent intent;
        String url;
        if (userUploadBody.isLand()) {
            intent = new Intent(context, BrushQuestionLandscapeWebActivity.class);
            url = "https://h5.quizhelper.example/K12/QuestionBrushHorizontal/index.html";
        } else {
            intent = new Intent(context, BrushQuestionWebActivity.class);
            url = "https://h5.quizhelper.example/K12/QuestionBrush/index.html";
        }
        url = url + "?u=" + userUploadBody.getStudentId() +
                "&v=" + userUploadBody.getVipType() +
                "&t=" + 2 +
                "&sd=" + UpdateQuestionHelpers.subjectID +
                "&pup=" + pup +
                "&a=" + userUploadBody.getArea() +
                "&sa=" + userUploadBody.getShowArea() +
                "&isPad=" + (Utils.isPad(context) ? "1" : "0");
        intent.putExtra("h5Url", url);
        intent.putExtra("type", 6);
        context.startActivity(intent);
    }

    /**
     * Opens the brush page in wrong-answer mode for exams. It first stores a
     * CurrentGetQuestionState of type 10 in the helper, then launches with t=3, the body's
     * fromType (fdt) and someId (dataId), fromAnswer as fa, the source, pup, and intent type 5.
     */
    public static void toErrorWebExam(Context context, UserUploadBody userUploadBody, int fromAnswer, int pup) {
        // The state is set before startActivity, so anything the web page triggers in
        // UpdateQuestionHelpers already sees type 10.
        CurrentGetQuestionState service = new CurrentGetQuestionState();
        service.setType(10);
        UpdateQuestionHelpers.getInstance().setGetQuestionState(service);
        Intent intent;
        String url;
        if (userUploadBody.isLand()) {
            intent = new Intent(context, BrushQuestionLandscapeWebActivity.class);
            url = "https://h5.quizhelper.example/K12/QuestionBrushHorizontal/index.html";
        } else {
            intent = new Intent(context, BrushQuestionWebActivity.class);
            url = "https://h5.quizhelper.example/K12/QuestionBrush/index.html";
        }
        url = url + "?u=" + userUploadBody.getStudentId() +
                "&v=" + userUploadBody.getVipType() +
                "&t=" + 3 +
                "&sd=" + UpdateQuestionHelpers.subjectID +
                "&fdt=" + userUploadBody.getQuestionFromType() +
                "&dataId=" + userUploadBody.getSomeId() +
                "&fa=" + fromAnswer +
                "&s=" + DataConvertHelper.createQuestionSource(UpdateQuestionHelpers.subjectID, UpdateQuestionHelpers.grade, userUploadBody.getSource()) +
                "&pup=" + pup +
                "&a=" + userUploadBody.getArea() +
                "&sa=" + userUploadBody.getShowArea() +
                "&isPad=" + (Utils.isPad(context) ? "1" : "0");
        intent.putExtra("h5Url", url);
        intent.putExtra("type", 5);
        context.startActivity(intent);
    }

    /**
     * Non-exam counterpart of toH5Exam: same activity choice and finish rule, but it sends
     * getIsPaper() as isP in place of pup.
     */
    public static void toH5(Context context, UserUploadBody userUploadBody, int page) {
        Intent intent;
        String url;
        if (userUploadBody.isLand()) {
            intent = new Intent(context, BrushQuestionLandscapeWebActivity.class);
            url = "https://h5.quizhelper.example/K12/QuestionBrushHorizontal/index.html";
        } else {
            intent = new Intent(context, BrushQuestionWebActivity.class);
            url = "https://h5.quizhelper.example/K12/QuestionBrush/index.html";
        }
        url = url + "?u=" + userUploadBody.getStudentId() +
                "&v=" + userUploadBody.getVipType() +
                "&t=" + 1 +
                "&s=" + DataConvertHelper.createQuestionSource(UpdateQuestionHelpers.subjectID, UpdateQuestionHelpers.grade, userUploadBody.getSource()) +
                "&st=" + 1 +
                "&sd=" + UpdateQuestionHelpers.subjectID +
                "&qt=" + userUploadBody.getDifficulty() +
                "&isP=" + userUploadBody.getIsPaper() +
                "&a=" + userUploadBody.getArea() +
                "&sa=" + userUploadBody.getShowArea() +
                "&vs=" + userUploadBody.getPointRealQuestion() +
                "&isPad=" + (Utils.isPad(context) ? "1" : "0");
        intent.putExtra("h5Url", url);
        intent.putExtra("type", page);
        Log.d("hh", "toH5: " + url);
        context.startActivity(intent);
        if (!userUploadBody.isLand() && page == 3) {
            ((Activity) context).finish();
        }

    }


    /**
     * Opens the recitation page rather than the brush page. st carries the page argument instead
     * of a fixed 1. The section, book and chapter names go through Uri.encode because they may
     * contain spaces or non-ASCII text, while every other value is appended raw. jt carries
     * jumpType; no t parameter is sent.
     */
    public static void toReciteH5History(Context context, UserUploadBody userUploadBody, int page, int jumpType) {
        Intent intent;
        String url;
        if (userUploadBody.isLand()) {
            intent = new Intent(context, BrushQuestionLandscapeWebActivity.class);
            url = "https://h5.quizhelper.example/K12/QuestionReciteHorizontal/index.html";
        } else {
            intent = new Intent(context, BrushQuestionWebActivity.class);
            url = "https://h5.quizhelper.example/K12/QuestionRecite10/index.html";
        }
        url = url + "?u=" + userUploadBody.getStudentId() +
                "&v=" + userUploadBody.getVipType() +
                "&s=" + DataConvertHelper.createQuestionSource(UpdateQuestionHelpers.subjectID, UpdateQuestionHelpers.grade, userUploadBody.getSource()) +
                "&st=" + page +
                "&sd=" + UpdateQuestionHelpers.subjectID +
                "&qt=" + userUploadBody.getDifficulty() +
                "&tit=" + Uri.encode(userUploadBody.getSectionName()) +
                "&img=" + userUploadBody.getCover() +
                "&subTit=" + Uri.encode(userUploadBody.getBookName()) +
                "&conTit=" + Uri.encode(userUploadBody.getChapterName()) +
                "&vn=" + userUploadBody.getVersion() +
                "&id=" + userUploadBody.getSomeId() +
                "&qf=" + userUploadBody.getQuestionFromType() +
                "&a=" + userUploadBody.getArea() +
                "&sa=" + userUploadBody.getShowArea() +
                "&jt=" + jumpType +
                "&isPad=" + (Utils.isPad(context) ? "1" : "0");
        intent.putExtra("h5Url", url);
        intent.putExtra("type", page);
        context.startActivity(intent);
    }

    /**
     * Same URL as toReciteH5History without jt. Unlike toH5, it never finishes the caller, even
     * for page 3.
     */
    public static void toReciteH5(Context context, UserUploadBody userUploadBody, int page) {
        Intent intent;
        String url;
        if (userUploadBody.isLand()) {
            intent = new Intent(context, BrushQuestionLandscapeWebActivity.class);
            url = "https://h5.quizhelper.example/K12/QuestionReciteHorizontal/index.html";
        } else {
            intent = new Intent(context, BrushQuestionWebActivity.class);
            url = "https://h5.quizhelper.example/K12/QuestionRecite10/index.html";
        }
        url = url + "?u=" + userUploadBody.getStudentId() +
                "&v=" + userUploadBody.getVipType() +
                "&s=" + DataConvertHelper.createQuestionSource(UpdateQuestionHelpers.subjectID, UpdateQuestionHelpers.grade, userUploadBody.getSource()) +
                "&st=" + page +
                "&sd=" + UpdateQuestionHelpers.subjectID +
                "&qt=" + userUploadBody.getDifficulty() +
                "&tit=" + Uri.encode(userUploadBody.getSectionName()) +
                "&img=" + userUploadBody.getCover() +
                "&subTit=" + Uri.encode(userUploadBody.getBookName()) +
                "&conTit=" + Uri.encode(userUploadBody.getChapterName()) +
                "&vn=" + userUploadBody.getVersion() +
                "&id=" + userUploadBody.getSomeId() +
                "&qf=" + userUploadBody.getQuestionFromType() +
                "&a=" + userUploadBody.getArea() +
                "&sa=" + userUploadBody.getShowArea() +
                "&isPad=" + (Utils.isPad(context) ? "1" : "0");
        intent.putExtra("h5Url", url);
        intent.putExtra("type", page);
        context.startActivity(intent);
    }

    /**
     * Wrong-answer page for normal practice. It stores state type 10 like toErrorWebExam, and also
     * sends mt: if the body has a non-empty someIds list, that list is handed to
     * UpdateQuestionHelpers.setSomeIds and mt becomes 1, otherwise mt stays 0.
     */
    public static void toErrorWeb(Context context, UserUploadBody userUploadBody, int fromAnswer) {
        CurrentGetQuestionState service = new CurrentGetQuestionState();
        service.setType(10);
        UpdateQuestionHelpers.getInstance().setGetQuestionState(service);
        Intent intent;
        String url;
        if (userUploadBody.isLand()) {
            intent = new Intent(context, BrushQuestionLandscapeWebActivity.class);
            url = "https://h5.quizhelper.example/K12/QuestionBrushHorizontal/index.html";
        } else {
            intent = new Intent(context, BrushQuestionWebActivity.class);
            url = "https://h5.quizhelper.example/K12/QuestionBrush/index.html";
        }

        int mt = 0;

        // A null list and an empty list are treated alike and leave the helper's stored ids
        // unchanged. For example, someIds ["4","7"] gives mt=1, and the helper receives that list.
        if (userUploadBody.getSomeIds() != null && userUploadBody.getSomeIds().size() > 0) {
            UpdateQuestionHelpers.setSomeIds(userUploadBody.getSomeIds());

            mt = 1;
        }

        url = url + "?u=" + userUploadBody.getStudentId() +
                "&v=" + userUploadBody.getVipType() +
                "&t=" + 3 +
                "&sd=" + UpdateQuestionHelpers.subjectID +
                "&fdt=" + userUploadBody.getQuestionFromType() +
                "&dataId=" + userUploadBody.getSomeId() +
                "&fa=" + fromAnswer +
                "&s=" + DataConvertHelper.createQuestionSource(UpdateQuestionHelpers.subjectID, UpdateQuestionHelpers.grade, userUploadBody.getSource()) +
                "&mt=" + mt +
                "&a=" + userUploadBody.getArea() +
                "&sa=" + userUploadBody.getShowArea() +
                "&isPad=" + (Utils.isPad(context) ? "1" : "0");


        intent.putExtra("h5Url", url);
        intent.putExtra("type", 5);
        Log.d("hh", "toErrorWeb: " + url);
        context.startActivity(intent);
    }

    /**
     * Overload that also sends a list of point ids as pointId and does not reset the get-question
     * state, so whatever state the helper already holds remains in place.
     */
    public static void toErrorWeb(Context context, UserUploadBody userUploadBody, int fromAnswer, List<Integer> integerList) {
        Intent intent;
        String url;
        if (userUploadBody.isLand()) {
            intent = new Intent(context, BrushQuestionLandscapeWebActivity.class);
            url = "https://h5.quizhelper.example/K12/QuestionBrushHorizontal/index.html";
        } else {
            intent = new Intent(context, BrushQuestionWebActivity.class);
            url = "https://h5.quizhelper.example/K12/QuestionBrush/index.html";
        }

        int mt = 0;

        if (userUploadBody.getSomeIds() != null && userUploadBody.getSomeIds().size() > 0) {
            UpdateQuestionHelpers.setSomeIds(userUploadBody.getSomeIds());

            mt = 1;
        }

        // Gson turns the list into JSON text, for example [3,5] becomes "[3,5]" and a null list
        // becomes "null". The text is appended without encoding.
        Gson gson = new Gson();
        String s = gson.toJson(integerList);

        url = url + "?u=" + userUploadBody.getStudentId() +
                "&v=" + userUploadBody.getVipType() +
                "&t=" + 3 +
                "&sd=" + UpdateQuestionHelpers.subjectID +
                "&fdt=" + userUploadBody.getQuestionFromType() +
                "&dataId=" + userUploadBody.getSomeId() +
                "&fa=" + fromAnswer +
                "&s=" + DataConvertHelper.createQuestionSource(UpdateQuestionHelpers.subjectID, UpdateQuestionHelpers.grade, userUploadBody.getSource()) +
                "&mt=" + mt +
                "&a=" + userUploadBody.getArea() +
                "&sa=" + userUploadBody.getShowArea() +
                "&pointId=" + s +
                "&isPad=" + (Utils.isPad(context) ? "1" : "0");


        intent.putExtra("h5Url", url);
        intent.putExtra("type", 5);
        Log.d("hh", "toErrorWeb: " + url);
        context.startActivity(intent);
    }

    /**
     * Review page, always in landscape regardless of isLand(). It sets state type 10, computes mt
     * as in toErrorWeb, and sends t=1, st=4, the body's review type and page, and the point ids as
     * JSON.
     */
    public static void toErrorReview(Context context, UserUploadBody userUploadBody, int fromAnswer, List<Integer> integerList) {
        CurrentGetQuestionState service = new CurrentGetQuestionState();
        service.setType(10);
        UpdateQuestionHelpers.getInstance().setGetQuestionState(service);
        Intent intent;
        String url;

        int mt = 0;

        if (userUploadBody.getSomeIds() != null && userUploadBody.getSomeIds().size() > 0) {
            UpdateQuestionHelpers.setSomeIds(userUploadBody.getSomeIds());

            mt = 1;
        }

        Gson gson = new Gson();
        String s = gson.toJson(integerList);

        // The activity and page are fixed to the horizontal versions here, unlike the other
        // launchers, which choose by isLand().
        intent = new Intent(context, BrushQuestionLandscapeWebActivity.class);
        url = "https://h5.quizhelper.example/K12/QuestionBrushHorizontal/index.html";
        url = url + "?u=" + userUploadBody.getStudentId() +
                "&v=" + userUploadBody.getVipType() +
                "&t=" + 1 +
                "&sd=" + UpdateQuestionHelpers.subjectID +
                "&fdt=" + userUploadBody.getQuestionFromType() +
                "&dataId=" + userUploadBody.getSomeId() +
                "&fa=" + fromAnswer +
                "&s=" + DataConvertHelper.createQuestionSource(UpdateQuestionHelpers.subjectID, UpdateQuestionHelpers.grade, userUploadBody.getSource()) +
                "&mt=" + mt +
                "&a=" + userUploadBody.getArea() +
                "&sa=" + userUploadBody.getShowArea() +
                "&st=" + 4 +
                "&ReviewType=" + userUploadBody.getReviewType() +
                "&page=" + userUploadBody.getPage() +
                "&pointId=" + s +
                "&isPad=" + (Utils.isPad(context) ? "1" : "0");


        intent.putExtra("h5Url", url);
        intent.putExtra("type", 5);
        Log.d("hh", "toErrorReview: " + url);
        context.startActivity(intent);
    }


    /**
     * Starts the portrait web activity on a fixed analysis URL whose query values are written into
     * the string, with intent type 6. Nothing from a request body is used.
     */
    public static void toTestWeb(Context context) {
        Intent intent = new Intent(context, BrushQuestionWebActivity.class);
        String url = "https://qbtest.quizhelper.example/K12/QuestionAnalysis/index.html?u=TEST_USER_ID&v=1&sd=6&l=1";
        intent.putExtra("h5Url", url);
        intent.putExtra("type", 6);
        context.startActivity(intent);
    }

    /**
     * Non-exam collection page: identical to toCollectWebExam except that no pup is sent.
     */
    public static void toCollectWeb(Context context, UserUploadBody userUploadBody) {
        Intent intent;
        String url;
        if (userUploadBody.isLand()) {
            intent = new Intent(context, BrushQuestionLandscapeWebActivity.class);
            url = "https://h5.quizhelper.example/K12/QuestionBrushHorizontal/index.html";
        } else {
            intent = new Intent(context, BrushQuestionWebActivity.class);
            url = "https://h5.quizhelper.example/K12/QuestionBrush/index.html";
        }
        url = url + "?u=" + userUploadBody.getStudentId() +
                "&v=" + userUploadBody.getVipType() +
                "&t=" + 2 +
                "&sd=" + UpdateQuestionHelpers.subjectID +
                "&a=" + userUploadBody.getArea() +
                "&sa=" + userUploadBody.getShowArea() +
                "&isPad=" + (Utils.isPad(context) ? "1" : "0");
        intent.putExtra("h5Url", url);
        intent.putExtra("type", 6);
        context.startActivity(intent);
    }

    /**
     * Requests the first page of up to 20 point-rank entries for the current subject. Target ids
     * come from someIds when that list is non-empty, otherwise from the single someId. The
     * question-from type picks the field: 2 chapters, 3 sections, 4 thematics, 5 thematic infos.
     */
    public static void getPointRank(UserUploadBody body, final PointRankListener pointRankListener) {
        UploadBodyApp app = new UploadBodyApp();
        app.setPage(1);
        app.setPageSize(20);
        app.setSubjectId(UpdateQuestionHelpers.subjectID);
        List<Integer> someIdInts = new ArrayList<>();
        if (body.getSomeIds() != null && body.getSomeIds().size() > 0) {
            List<String> someIds = body.getSomeIds();
            for (int i = 0; i < someIds.size(); i++) {
                // someIds holds strings, so each one is parsed with Integer.parseInt, and a
                // non-numeric entry throws NumberFormatException before any request is sent. For
                // example, ["4","7"] becomes [4,7].
                someIdInts.add(Integer.parseInt(someIds.get(i)));
            }
        } else {
            someIdInts.add(body.getSomeId());
        }

        // Any other from-type, including 1, sets none of the id fields, so the request goes out
        // with only page, size and subject.
        if (body.getQuestionFromType() == 2) {
            app.setChapterIds(someIdInts);
        } else if (body.getQuestionFromType() == 3) {
            app.setSectionIds(someIdInts);
        } else if (body.getQuestionFromType() == 4) {
            app.setThematicIds(someIdInts);
        } else if (body.getQuestionFromType() == 5) {
            app.setThematicInfoIds(someIdInts);
        }

        NetWorkManager.getRequest().getPointRank(body.getStudentId(), app)
                .compose(SchedulerProvider.getInstance().<PointRankEntity>applySchedulers())
                .subscribe(new Observer<PointRankEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PointRankEntity pointRankEntity) {
                        // The listener is called without a null check, so callers must pass a
                        // non-null PointRankListener.
                        if (pointRankEntity.getCode() == 0) {
                            pointRankListener.getPointRank(pointRankEntity.getData());
                        } else {
                            pointRankListener.error("接口异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        pointRankListener.error("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Picks up to three ids for recitation. The first pass takes, in order, ids whose part rate
     * from UserRecordCallHelper is below 60. If fewer than three are found, a second pass fills
     * the result from the start of the list, skipping ids already taken.
     */
    public static List<Integer> getReciteChapterIds(Context context, List<Integer> integers) {
        List<Integer> returnData = new ArrayList<>();
        for (int i = 0; i < integers.size(); i++) {
            Integer integer = integers.get(i);
            int partRate = UserRecordCallHelper.getPartRate(context, integer, 1);
            // Example: ids [10,11,12,13] with rates 80, 50, 90 and 40. The first pass yields
            // [11,13]; the second pass adds 10 and returns [11,13,10]. With fewer than three
            // distinct ids the whole distinct list comes back, and an empty input returns an empty
            // list.
            if (partRate < 60) {
                returnData.add(integer);
            }
            if (returnData.size() == 3) {
                return returnData;
            }
        }
        if (returnData.size() < 3) {
            for (int j = 0; j < integers.size(); j++) {
                Integer integer = integers.get(j);
                // contains() keeps duplicates out of the result, so a repeated input id cannot
                // fill two slots.
                if (!returnData.contains(integer)) {
                    returnData.add(integer);
                }
                if (returnData.size() == 3) {
                    return returnData;
                }
            }
        }
        return returnData;
    }

    /**
     * Returns through the listener how many points belong to the body's book, chapter, section,
     * thematic or thematic info. It first looks for a cached ContrastPoint row keyed by someId and
     * from-type; only on a miss does it call getPointList and then cache the count.
     */
    public static void getPointNumber(final Context context,
                                      final UserUploadBody userUploadBody,
                                      final GetPointNumberListener getPointNumberListener) {
        int bookID = 0;
        int chapterID = 0;
        int sectionID = 0;
        int thematicID = 0;
        int thematicInfoID = 0;
        // 1 book; 2 chapter; 3 section; 4 thematic; 5 thematic info
        String type = "SECTION";
        // Exactly one id slot gets someId and the rest stay 0. A from-type outside 1 to 5 keeps
        // the "SECTION" default with every id at 0. For example, from-type 2 with someId 42 sends
        // type "CHAPTER" and chapterID 42.
        if (userUploadBody.getQuestionFromType() == 1) {
            bookID = userUploadBody.getSomeId();
            type = "BOOK";
        } else if (userUploadBody.getQuestionFromType() == 2) {
            chapterID = userUploadBody.getSomeId();
            type = "CHAPTER";
        } else if (userUploadBody.getQuestionFromType() == 3) {
            sectionID = userUploadBody.getSomeId();
            type = "SECTION";
        } else if (userUploadBody.getQuestionFromType() == 4) {
            thematicID = userUploadBody.getSomeId();
            type = "THEMATIC";
        } else if (userUploadBody.getQuestionFromType() == 5) {
            thematicInfoID = userUploadBody.getSomeId();
            type = "THEMATIC_INFO";
        }

        final ContrastPointDao contrastPointDao = DaoManager.getDaoSession(context).getContrastPointDao();
        // unique() returns the single cached row or null; a hit answers immediately on the calling
        // thread, with no network call.
        ContrastPoint contrastPoint = contrastPointDao.queryBuilder().where(ContrastPointDao.Properties.SomeId.eq(userUploadBody.getSomeId()), ContrastPointDao.Properties.Type.eq(userUploadBody.getQuestionFromType())).unique();

        if (contrastPoint != null) {
            if (getPointNumberListener != null) {
                getPointNumberListener.getNumber(contrastPoint.getNumber());
            }
        } else {
            NetWorkManager.getRequest().getPointList(type, bookID, chapterID, sectionID, thematicID, thematicInfoID)
                    .compose(SchedulerProvider.getInstance().<PointListEntity>applySchedulers())
                    .subscribe(new Observer<PointListEntity>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(PointListEntity pointListEntity) {
                            // The number is the size of the returned point list. A non-zero code
                            // or a transport error reports 0, and in those cases nothing is
                            // cached, so the next call asks the server again.
                            if (pointListEntity.getCode() == 0) {
                                if (getPointNumberListener != null) {
                                    int number = pointListEntity.getData().size();
                                    getPointNumberListener.getNumber(number);

                                    // The cache row is built and written only inside the listener
                                    // null check, so a call without a listener fetches but stores
                                    // nothing.
                                    ContrastPoint contrastPoint1 = new ContrastPoint();
                                    contrastPoint1.setSomeId(userUploadBody.getSomeId());
                                    contrastPoint1.setType(userUploadBody.getQuestionFromType());
                                    contrastPoint1.setNumber(number);
                                    // The cache is checked again before writing, because another
                                    // request for the same key may have inserted a row while this
                                    // one was in flight; an existing row is kept as it is.
                                    ContrastPoint contrastPoint2 = contrastPointDao.queryBuilder().where(ContrastPointDao.Properties.SomeId.eq(contrastPoint1.getSomeId()), ContrastPointDao.Properties.Type.eq(contrastPoint1.getType())).unique();
                                    if (contrastPoint2 == null) {
                                        contrastPointDao.insertOrReplaceInTx(contrastPoint1);
                                    }
                                }
                            } else {
                                if (getPointNumberListener != null) {
                                    getPointNumberListener.getNumber(0);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (getPointNumberListener != null) {
                                getPointNumberListener.getNumber(0);
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Pass-through: the helper computes the recitation count and reports it through the same
     * GetPointNumberListener interface that getPointNumber uses.
     */
    public static void getReciteNumber(Context context, UserUploadBody userUploadBody, final GetPointNumberListener getPointNumberListener) {
        UpdateQuestionHelpers.getInstance().getReciteNumber(context,userUploadBody,getPointNumberListener);
    }


}
