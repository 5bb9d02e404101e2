/*
 * Fetches practice questions and exam papers from the server, stores them in greenDAO tables and
 * picks from that local bank what the learner gets next. Each entry point fills a request body
 * from the shared static paging and subject fields, records a step state, sets needQuestionNumber
 * and pageSize, then either serves from the tables or asks the server first. New items are linked
 * to a bank key: an MD5 of the filters, a module id, a point id or a paper id. A repeat-rate count
 * in QuestionBankStatus marks a bank full so later calls skip the network. Results reach callers
 * through listener callbacks and are also kept in static fields.
 */
package com.garneno.brushquestionhelper.helper;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.garneno.brushquestionhelper.greendao.gen.ContrastPaperDao;
import com.garneno.brushquestionhelper.greendao.gen.ContrastPaperQuestionDao;
import com.garneno.brushquestionhelper.greendao.gen.ContrastPointDao;
import com.garneno.brushquestionhelper.greendao.gen.ContrastQuestionDao;
import com.garneno.brushquestionhelper.greendao.gen.DiyPaperDao;
import com.garneno.brushquestionhelper.greendao.gen.DoQuestionDao;
import com.garneno.brushquestionhelper.greendao.gen.MaterialAppDao;
import com.garneno.brushquestionhelper.greendao.gen.NativeQuestionDao;
import com.garneno.brushquestionhelper.greendao.gen.PaperAppDao;
import com.garneno.brushquestionhelper.greendao.gen.QuestionAppDao;
import com.garneno.brushquestionhelper.greendao.gen.QuestionBankStatusDao;
import com.garneno.brushquestionhelper.model.DoQuestion;
import com.garneno.brushquestionhelper.model.DoQuestionEntity;
import com.garneno.brushquestionhelper.model.Point;
import com.garneno.brushquestionhelper.model.RecordEntity;
import com.garneno.brushquestionhelper.model.UploadBody;
import com.garneno.brushquestionhelper.model.UploadBodyApp;
import com.garneno.brushquestionhelper.model.UserUploadBody;
import com.garneno.brushquestionhelper.model.app.MaterialApp;
import com.garneno.brushquestionhelper.model.app.OriQuestionEntityApp;
import com.garneno.brushquestionhelper.model.app.PaperApp;
import com.garneno.brushquestionhelper.model.app.PaperEntity;
import com.garneno.brushquestionhelper.model.app.QuestionApp;
import com.garneno.brushquestionhelper.model.app.QuestionDataApp;
import com.garneno.brushquestionhelper.model.app.QuestionEntityApp;
import com.garneno.brushquestionhelper.model.db.ContrastPaper;
import com.garneno.brushquestionhelper.model.db.ContrastPaperQuestion;
import com.garneno.brushquestionhelper.model.db.ContrastPoint;
import com.garneno.brushquestionhelper.model.db.ContrastQuestion;
import com.garneno.brushquestionhelper.model.db.NativeQuestion;
import com.garneno.brushquestionhelper.model.db.QuestionBankStatus;
import com.garneno.brushquestionhelper.model.paperRelated.DiyPaper;
import com.garneno.brushquestionhelper.model.progress.CurrentGetQuestionState;
import com.garneno.brushquestionhelper.net.NetWorkManager;
import com.garneno.brushquestionhelper.net.schedulers.SchedulerProvider;
import com.garneno.brushquestionhelper.someInterface.GetDataFromNetUpdateListener;
import com.garneno.brushquestionhelper.someInterface.GetDiyPaperListener;
import com.garneno.brushquestionhelper.someInterface.GetPaperDataFromNetListener;
import com.garneno.brushquestionhelper.someInterface.GetPointNumberListener;
import com.garneno.brushquestionhelper.someInterface.QuestionTypeDataListener;
import com.garneno.brushquestionhelper.someInterface.TakingPaperListener;
import com.garneno.brushquestionhelper.someInterface.TakingQuestionListener;
import com.garneno.brushquestionhelper.someInterface.UserDoneListener;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 获题<br>
 */
public class UpdateQuestionHelpers {
    /**
     * Number of items a local selection aims to return, and the threshold for "the bank already
     * has enough". Each entry point overwrites it before fetching, so on the singleton a value
     * stays in force until the next entry point changes it.
     */
    private int needQuestionNumber = 10;
    /**
     * Percentage threshold. A fetch in which at least this share of items was already known counts
     * as one high-repeat check. For example, 30 known items on a page of 40 gives 75, which
     * counts.
     */
    private int repeatRate = 75;
    /**
     * Number of high-repeat checks after which a bank's QuestionBankStatus gets isFull=true. From
     * then on the fetch routines serve from local tables without calling the server.
     */
    private int repeatRateTimes = 2;

    /**
     * Static defaults that getBaseUploadBodyApp and getBaseUploadBody copy into every request.
     * pageSize is reassigned by the entry points, so a later base body carries the last assigned
     * size. getQuestionDataByUploadBodyUpdate also uses pageSize as the denominator of its repeat
     * rate.
     */
    private static int page = 1;
    private static int pageSize = 40;
    private static int orderBy = 3;
    private static int provinceID = -1;

    /**
     * Written by init and sent with every request; precisePracticeUpdate also reads it to choose
     * the question base type IDs. Being static, it is shared by every caller.
     */
    public static int subjectID = 6;

    /**
     * 当前年级
     */
    public static int grade;

    //题型分组，带High的用于高中（10-12年级）
    public static Integer[] questionTypeSingle = {37, 29, 13, 34, 54, 89} ;
    public static Integer[] questionTypeSome = {36, 31, 21, 46};
    /**
     * getCustomQuestionType tests membership in these arrays. A type in questionTypePaper takes
     * the paper flow in both grade ranges. A type in questionTypeSomeHigh (grades 10 to 12) or
     * questionTypeSome (other grades) gets a page of 10 and a need of 5. Any other type gets a
     * page of 5 and a need of 1.
     */
    public static Integer[] questionTypePaper = {1, 8, 6, 35};
    public static Integer[] questionTypeSomeHigh = {29, 31, 30, 46};
    public static Integer[] questionTypeSingleHigh = {20, 21, 22};

    /**
     * Lazily created by getInstance. All the other state is static, so every caller shares it
     * whichever instance it holds.
     */
    private static UpdateQuestionHelpers mInstance;
    /**
     * mQuestionData and mMid hold the last set handed to a listener and the bank key it came from,
     * written by setQuestionData. Paper and point selections store an empty mid.
     */
    public static QuestionDataApp mQuestionData;
    public static String mMid;
    public static  List<String>  mSomeIds;
    /**
     * Step state that each entry point sets before it fetches. precisePracticeUpdate and
     * reciteQuestion set it to null when the source type is outside 2 to 5.
     */
    public static CurrentGetQuestionState mCurrentGetQuestionState;

    /**
     * Writes the static fields, so the new subject and grade apply to every later request from any
     * instance.
     */
    public void init(int subjectID, int grade){
        UpdateQuestionHelpers.subjectID = subjectID;
        UpdateQuestionHelpers.grade = grade;
    }
    /**
     * The outer null check skips locking once the instance exists. The second check inside the
     * class lock stops two threads that both saw null from each creating an instance.
     */
    public static  UpdateQuestionHelpers getInstance(){
        if (mInstance == null){
            synchronized (UpdateQuestionHelpers.class){
                if (mInstance == null){
                    mInstance = new UpdateQuestionHelpers();
                }
            }
        }
        return mInstance;
    }


    /**
     * Returns a fresh body on each call, so callers can change it freely. Because pageSize is
     * static and changed by earlier calls, the callers that care about the size set it again
     * afterwards.
     */
    public UploadBodyApp  getBaseUploadBodyApp(){
        UploadBodyApp uploadBodyApp = new UploadBodyApp();
        uploadBodyApp.setPage(page);
        uploadBodyApp.setPageSize(pageSize);
        uploadBodyApp.setSubjectId(subjectID);
        uploadBodyApp.setOrderBy(orderBy);
        uploadBodyApp.setProvinceID(provinceID);
        return uploadBodyApp;
    }

    /**
     * 获得当前的QuestionData的JSON
     */
    public static String getCurrentQuestions(){
        // Returns an empty string rather than null when nothing has been stored yet, so callers
        // can test the result with a plain emptiness check.
        if (mQuestionData != null){
            return JSON.toJSONString(mQuestionData);
        }
        return "";
    }
    /**
     * 获得当前的someIds的JSON
     */
    public static String getCurrentSomeIds(){
        // An empty string is returned for both a null list and an empty list, so callers see no
        // difference between the two.
        if (mSomeIds != null && mSomeIds.size() > 0){
            return JSON.toJSONString(mSomeIds);
        }
        return "";
    }

    /**
     * 记录mQuestionData
     */
    public static void setQuestionData(QuestionDataApp questionData, String mid){
        // Both values are stored by reference and replace whatever was held before. No copy is
        // taken, so later changes to questionData show through getCurrentQuestions.
        mQuestionData = questionData;
        mMid = mid;
    }
    /**
     * 记录mSomeIds
     */
    public static void setSomeIds(List<String> someIds){
        mSomeIds = someIds;
    }
    public void setGetQuestionState(CurrentGetQuestionState CurrentGetQuestionState){
        mCurrentGetQuestionState = CurrentGetQuestionState;
    }

    /**
     * 获得定制题目，按题型获取；试卷类题型走试卷流程，其余按题目获取
     */
    public void getCustomQuestionType(UserUploadBody userUploadBody, Context context, BrushQuestionListener brushQuestionListener, BrushPaperListener brushPaperListener, List<PaperApp> customPaper) {
        // Before fetching, each paper in customPaper that already has a ContrastPaper row for this
        // module gets status 3 if it was exercised before, otherwise status 2.
        // getFromLocalPaperBank draws on statuses 2 and 3 only after unpracticed papers run out,
        // with status 3 ordered by fewest exercise times. Papers without a row are skipped here.
        ContrastPaperDao contrastPaperDao = DaoManager.getDaoSession(context).getContrastPaperDao();
        if (customPaper != null && customPaper.size() > 0) {
            for (int i = 0; i < customPaper.size(); i++) {
                PaperApp paperApp = customPaper.get(i);
                ContrastPaper contrastPaper = contrastPaperDao.queryBuilder()
                        .where(ContrastPaperDao.Properties.ModuleId.eq(userUploadBody.getModuleId()), ContrastPaperDao.Properties.PaperId.eq(paperApp.getId())).unique();
                if (contrastPaper != null) {
                    if (contrastPaper.getExerciseTimes() > 0) {
                        contrastPaper.setStatus(3);
                    } else {
                        contrastPaper.setStatus(2);
                    }
                    contrastPaperDao.insertOrReplaceInTx(contrastPaper);

                }
            }
        }
        QuestionBankStatusDao questionBankStatusDao = DaoManager.getDaoSession(context).getQuestionBankStatusDao();
        // The body is built from the static defaults, then narrowed to this student and to the
        // single question type in userUploadBody. Arrays.asList of one Integer gives a one-element
        // list.
        UploadBodyApp uploadBodyApp = getBaseUploadBodyApp();

        uploadBodyApp.setStudentId(userUploadBody.getStudentId());
        CurrentGetQuestionState currentGetQuestionState = new CurrentGetQuestionState();
        currentGetQuestionState.setModuleId(userUploadBody.getModuleId());
        uploadBodyApp.setQuestionBaseTypeIDs(Arrays.asList(userUploadBody.getQuestionType()));
        // Grades 10 to 12 differ from other grades only in the middle branch, which tests
        // questionTypeSomeHigh instead of questionTypeSome. The paper branch and the fallback
        // branch are identical in both ranges.
        if (grade >= 10 && grade <= 12) {
            if (Arrays.asList(questionTypePaper).contains(userUploadBody.getQuestionType())) {
                //步骤指示
                currentGetQuestionState.setType(8);
                setGetQuestionState(currentGetQuestionState);
                QuestionBankStatus questionBankStatus;
                // Paper flow: ask for 20 papers per page ordered by 2, and aim to hand out 10.
                // Both sizes go into the static fields first, so the paper-bank methods read the
                // same numbers.
                pageSize = 20;
                needQuestionNumber = 10;
                questionBankStatus = questionBankStatusDao.queryBuilder().where(QuestionBankStatusDao.Properties.Mid.eq(String.valueOf(userUploadBody.getModuleId()))).unique();
                // The grade filter is applied only while there is no status row for the module or
                // its gradeSwitch is 0. Once getCustomQuestionPaperByUploadBody sees heavy repeats
                // it sets gradeSwitch to 1, and later requests for this module are sent without a
                // grade.
                if (questionBankStatus == null || questionBankStatus.getGradeSwitch() == 0) {
                    uploadBodyApp.setGradeID(userUploadBody.getGradeID());
                }
                uploadBodyApp.setPageSize(pageSize);
                uploadBodyApp.setOrderBy(2);
                uploadBodyApp.setSubjectID(subjectID);
                // Starts at doTimes 0. The paper routine may call itself up to twice more before
                // it forces the bank full.
                getCustomQuestionPaperByUploadBody(context, uploadBodyApp, 0, userUploadBody.getModuleId(), brushPaperListener);
            } else if (Arrays.asList(questionTypeSomeHigh).contains(userUploadBody.getQuestionType())) {
                // Question flow for multi-question types: request 10 and need 5. doType 2 leaves
                // the difficulty in the request untouched, because only doType 1 clears it.
                uploadBodyApp.setOrderBy(3);
                pageSize = 10;
                needQuestionNumber = 5;
                currentGetQuestionState.setType(7);
                setGetQuestionState(currentGetQuestionState);
                uploadBodyApp.setPageSize(pageSize);


                getQuestionDataByUploadBodyUpdate(uploadBodyApp, context, brushQuestionListener, 0, 2);

            } else {
                uploadBodyApp.setOrderBy(3);
                // Remaining types need just one item per round from a page of 5, so the local bank
                // counts as sufficient once it holds more than one unanswered question for this
                // key.
                pageSize = 5;
                needQuestionNumber = 1;
                currentGetQuestionState.setType(7);
                setGetQuestionState(currentGetQuestionState);

                uploadBodyApp.setPageSize(pageSize);
                getQuestionDataByUploadBodyUpdate(uploadBodyApp, context, brushQuestionListener, 0, 2);
            }
        } else {
            if (Arrays.asList(questionTypePaper).contains(userUploadBody.getQuestionType())) {
                //步骤指示
                currentGetQuestionState.setType(8);
                setGetQuestionState(currentGetQuestionState);
                QuestionBankStatus questionBankStatus;
                pageSize = 20;
                needQuestionNumber = 10;
                questionBankStatus = questionBankStatusDao.queryBuilder().where(QuestionBankStatusDao.Properties.Mid.eq(String.valueOf(userUploadBody.getModuleId()))).unique();
                if (questionBankStatus == null || questionBankStatus.getGradeSwitch() == 0) {
                    uploadBodyApp.setGradeID(userUploadBody.getGradeID());
                }
                uploadBodyApp.setPageSize(pageSize);
                uploadBodyApp.setOrderBy(2);
                uploadBodyApp.setSubjectID(subjectID);
                // Same paper request as the high-school branch: grade filter only while
                // gradeSwitch is 0, ordered by 2, retry count starting at 0.
                getCustomQuestionPaperByUploadBody(context, uploadBodyApp, 0, userUploadBody.getModuleId(), brushPaperListener);
            } else if (Arrays.asList(questionTypeSome).contains(userUploadBody.getQuestionType())) {
                uploadBodyApp.setOrderBy(3);
                pageSize = 10;
                needQuestionNumber = 5;
                currentGetQuestionState.setType(7);
                setGetQuestionState(currentGetQuestionState);
                uploadBodyApp.setPageSize(pageSize);


                getQuestionDataByUploadBodyUpdate(uploadBodyApp, context, brushQuestionListener, 0, 2);

            } else {
                uploadBodyApp.setOrderBy(3);
                pageSize = 5;
                needQuestionNumber = 1;
                currentGetQuestionState.setType(7);
                setGetQuestionState(currentGetQuestionState);

                uploadBodyApp.setPageSize(pageSize);
                getQuestionDataByUploadBodyUpdate(uploadBodyApp, context, brushQuestionListener, 0, 2);
            }
        }
    }

    /**
     * Decides whether a module's paper bank is served locally or topped up from the server first.
     * It is served locally when its status row says isFull. It is also served locally when the
     * count of status 0 papers, or the count of status 1 papers, has reached needQuestionNumber.
     * For example, with a need of 10 and 10 papers in status 1 the server is not called.
     */
    private void getCustomQuestionPaperByUploadBody(Context context, UploadBodyApp uploadBody, int doTimes, int  moduleId, BrushPaperListener brushPaperListener) {
        PaperAppDao paperAppDao = DaoManager.getDaoSession(context).getPaperAppDao();
        ContrastPaperDao contrastPaperDao = DaoManager.getDaoSession(context).getContrastPaperDao();
        QuestionBankStatusDao questionBankStatusDao = DaoManager.getDaoSession(context).getQuestionBankStatusDao();
        boolean bankIsFull = false;
        if (questionBankStatusDao.queryBuilder().where(QuestionBankStatusDao.Properties.Mid.eq(moduleId), QuestionBankStatusDao.Properties.IsFull.eq(true)).unique() != null) {
            bankIsFull = true;
        } else {
            int initPaper = contrastPaperDao.queryBuilder().where(ContrastPaperDao.Properties.ModuleId.eq(moduleId), ContrastPaperDao.Properties.Status.eq(0)).list().size();
            int restrictPaper = contrastPaperDao.queryBuilder().where(ContrastPaperDao.Properties.ModuleId.eq(moduleId), ContrastPaperDao.Properties.Status.eq(1)).list().size();
            if (initPaper >= needQuestionNumber || restrictPaper >= needQuestionNumber) {
                bankIsFull = true;
            } else {
                bankIsFull = false;
            }
        }
        if (bankIsFull) {
            getFromLocalPaperBank(context, moduleId, brushPaperListener, true);
        } else {
            // Runs when the request completes. New papers are saved, the repeat share is scored,
            // and then the method either serves locally or repeats itself with doTimes + 1.
            getPaperFromNetUpdate(uploadBody, new GetPaperDataFromNetListener() {
                @Override
                public void getData(List<PaperApp> papers, boolean isNormal) {
                    boolean bankIsFull = false;

                    // An empty or failed response goes straight to the local bank, passing isNormal
                    // on. An empty bank then reports "no data" or a network error accordingly.
                    if (papers != null && papers.size() > 0) {
                        int count = 0;
                        for (int i = 0; i < papers.size(); i++) {
                            PaperApp paperApp = papers.get(i);
                            List<ContrastPaper> repeatData = contrastPaperDao.queryBuilder().where(ContrastPaperDao.Properties.ModuleId.eq(moduleId),
                                    ContrastPaperDao.Properties.PaperId.eq(paperApp.getId())).list();

                            // A paper already linked to this module is only counted as a repeat.
                            // An unknown paper gets a new ContrastPaper link and its PaperApp row
                            // is stored, so later local selections can load it by id.
                            if (repeatData.size() == 0) {
                                ContrastPaper contrastPaper = new ContrastPaper();
                                contrastPaper.setModuleId(moduleId);
                                contrastPaper.setPaperId(paperApp.getId());
                                contrastPaperDao.insertOrReplaceInTx(contrastPaper);
                                paperAppDao.insertOrReplaceInTx(paperApp);
                            } else {
                                count++;
                            }
                        }
                        // Integer percentage of this response that was already known. For example,
                        // 16 repeats out of 20 papers gives 80. An empty list never reaches here,
                        // so the division is safe.
                        int repeatRateInt = count * 100 / papers.size();


                        if (repeatRateInt >= repeatRate) {
                            QuestionBankStatus questionBankStatus = questionBankStatusDao.queryBuilder().where(QuestionBankStatusDao.Properties.Mid.eq(String.valueOf(moduleId))).unique();
                            // First high-repeat result for a module with no status row: create one
                            // with gradeSwitch 1 and count 0. The next request then drops the
                            // grade filter, and the bank is not yet full.
                            if (questionBankStatus == null) {
                                questionBankStatus = new QuestionBankStatus();
                                questionBankStatus.setMid(String.valueOf(moduleId));
                                questionBankStatus.setGradeSwitch(1);
                                questionBankStatus.setCheckRateTimes(0);
                                questionBankStatus.setIsFull(false);
                                questionBankStatusDao.insertOrReplaceInTx(questionBankStatus);
                            } else if (questionBankStatus.getGradeSwitch() == 1) {
                                questionBankStatus.setCheckRateTimes(questionBankStatus.getCheckRateTimes() + 1);
                                // With repeatRateTimes 2, a row created above with count 0 needs
                                // two more high-repeat rounds: the count goes to 1 and then to 2,
                                // at which point isFull is set. bankIsFull then sends this same
                                // call to the local bank.
                                if (questionBankStatus.getCheckRateTimes() >= repeatRateTimes) {
                                    questionBankStatus.setIsFull(true);
                                    bankIsFull = true;
                                }
                                questionBankStatusDao.insertOrReplaceInTx(questionBankStatus);
                            } else {
                                //重复率过高时取消年级筛选（gradeSwitch=1），并重新计数
                                questionBankStatus.setGradeSwitch(1);
                                // The count restarts at 1 rather than 0 here, so a single further
                                // high-repeat round reaches repeatRateTimes and marks the bank
                                // full.
                                questionBankStatus.setCheckRateTimes(1);
                                questionBankStatus.setIsFull(false);
                                questionBankStatusDao.insertOrReplaceInTx(questionBankStatus);
                            }
                        }
                    } else {
                        getFromLocalPaperBank(context, moduleId, brushPaperListener, isNormal);
                        return;
                    }
                    if (bankIsFull) {
                        getFromLocalPaperBank(context, moduleId, brushPaperListener, true);
                    } else {
                        // After saving, the local bank is used when more than needQuestionNumber
                        // papers sit in status 0 or 1. This is a strict comparison, unlike the
                        // at-least test at the top of the method.
                        if (contrastPaperDao.queryBuilder().where(ContrastPaperDao.Properties.ModuleId.eq(moduleId), ContrastPaperDao.Properties.Status.between(0, 1)).list().size() > needQuestionNumber) {
                            getFromLocalPaperBank(context, moduleId, brushPaperListener, true);
                        } else {
                            // doTimes 0, 1 and 2 give at most three server rounds. On the third
                            // round without enough papers the module is marked full, creating its
                            // status row if needed, so later calls no longer hit the server for
                            // it.
                            if (doTimes == 2) {
                                QuestionBankStatus questionBankStatus = questionBankStatusDao.queryBuilder().where(QuestionBankStatusDao.Properties.Mid.eq(String.valueOf(moduleId))).unique();
                                if (questionBankStatus == null) {
                                    questionBankStatus = new QuestionBankStatus();
                                    questionBankStatus.setMid(String.valueOf(moduleId));
                                    questionBankStatus.setIsFull(true);
                                    questionBankStatusDao.insertOrReplaceInTx(questionBankStatus);
                                } else {
                                    questionBankStatus.setIsFull(true);
                                    questionBankStatusDao.insertOrReplaceInTx(questionBankStatus);
                                }
                                getFromLocalPaperBank(context, moduleId, brushPaperListener, true);
                            } else {
                                getCustomQuestionPaperByUploadBody(context, uploadBody, doTimes + 1, moduleId, brushPaperListener);
                            }
                        }
                    }
                }
            });
        }
    }

    //根据请求参数从接口获取试卷列表
    private void getPaperFromNetUpdate(UploadBodyApp uploadBody, GetPaperDataFromNetListener getPaperDataFromNetListener) {

        // Turns the paper request into a single callback. Code 0 with data delivers the list with
        // isNormal=true. Any other server answer delivers null with isNormal=true, meaning the
        // server answered but gave no data. A transport error delivers null with isNormal=false,
        // which callers report as a network error.
        NetWorkManager.getRequest().getPaperByQuestionType(uploadBody.getStudentId(), uploadBody).compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<PaperEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PaperEntity paperEntity) {
                        if (paperEntity.getCode() == 0 && paperEntity.getData() != null) {
                            if (getPaperDataFromNetListener != null) {
                                getPaperDataFromNetListener.getData(paperEntity.getData(), true);
                            }
                        } else {
                            if (getPaperDataFromNetListener != null) {
                                getPaperDataFromNetListener.getData(null, true);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getPaperDataFromNetListener != null) {
                            getPaperDataFromNetListener.getData(null, false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //根据moduleId，从本地获取真正使用的试卷列表
    private void getFromLocalPaperBank(Context context, int moduleId, BrushPaperListener brushPaperListener, boolean isNormal) {
        // Splits the module's papers by status: 0 (not yet handed out), 1 (handed out in an
        // earlier round), 2 and 3 (custom papers, see getCustomQuestionType; 3 is ordered by
        // fewest exercise times). The selection rules below are tried in order, and the first that
        // applies fills finalPaperList.
        ContrastPaperDao contrastPaperDao = DaoManager.getDaoSession(context).getContrastPaperDao();
        List<ContrastPaper> initPaper = contrastPaperDao.queryBuilder().where(ContrastPaperDao.Properties.ModuleId.eq(moduleId), ContrastPaperDao.Properties.Status.eq(0)).list();
        List<ContrastPaper> restrictPaper = contrastPaperDao.queryBuilder().where(ContrastPaperDao.Properties.ModuleId.eq(moduleId), ContrastPaperDao.Properties.Status.eq(1)).list();
        List<ContrastPaper> holiday = contrastPaperDao.queryBuilder().where(ContrastPaperDao.Properties.ModuleId.eq(moduleId), ContrastPaperDao.Properties.Status.eq(2)).list();
        List<ContrastPaper> overallReviewPaper = contrastPaperDao.queryBuilder().where(ContrastPaperDao.Properties.ModuleId.eq(moduleId), ContrastPaperDao.Properties.Status.eq(3)).orderAsc(ContrastPaperDao.Properties.ExerciseTimes).list();
        List<ContrastPaper> moduleAllPaper = contrastPaperDao.queryBuilder().where(ContrastPaperDao.Properties.ModuleId.eq(moduleId)).list();
        List<PaperApp> finalPaperList = new ArrayList<>();

        // No paper rows at all. isNormal picks between error code 0 with "no data" (the server
        // answered empty) and code 1 with "network error" (the request failed).
        if (moduleAllPaper.size() == 0) {
            //本地和服务器没有数据才会进来
            if (brushPaperListener != null) {
                if (isNormal) {
                    brushPaperListener.error(0, "无数据");
                } else {
                    brushPaperListener.error(1, "网络异常");
                }
            }
            return;
        } else if (moduleAllPaper.size() <= needQuestionNumber) {
            for (int i = 0; i < moduleAllPaper.size(); i++) {
                if (moduleAllPaper.get(i).getStatus() == 0) {
                    moduleAllPaper.get(i).setStatus(1);
                }

            }
            contrastPaperDao.insertOrReplaceInTx(moduleAllPaper);
            getPaper(context, moduleAllPaper, new TakingPaperListener() {
                @Override
                public void getBasePapers(List<PaperApp> basePapers) {
                    finalPaperList.addAll(basePapers);
                }
            });
        } else if (restrictPaper.size() > 0) {
            getPaper(context, restrictPaper.subList(0, restrictPaper.size()), new TakingPaperListener() {
                @Override
                public void getBasePapers(List<PaperApp> basePapers) {
                    finalPaperList.addAll(basePapers);


                }
            });
        } else {
            //未刷试卷
            if (initPaper.size() >= needQuestionNumber) {
                // Enough unpracticed papers: the first needQuestionNumber are moved to status 1,
                // persisted, and returned. The remaining status 0 papers wait for later rounds.
                List<ContrastPaper> contrastPaper = initPaper.subList(0, needQuestionNumber);
                for (int i = 0; i < contrastPaper.size(); i++) {
                    contrastPaper.get(i).setStatus(1);
                }
                contrastPaperDao.insertOrReplaceInTx(contrastPaper);

                getPaper(context, contrastPaper, new TakingPaperListener() {
                    @Override
                    public void getBasePapers(List<PaperApp> basePapers) {
                        finalPaperList.addAll(basePapers);
                    }
                });
            } else {
                // Too few unpracticed papers. All of them go to status 1, then status 2 papers
                // make up the shortfall, then status 3 papers with the fewest exercise times. For
                // example, with a need of 10, 4 unpracticed and 3 in status 2, needNumber is 6,
                // then 3, and the first 3 status 3 papers complete the list. Statuses 2 and 3 are
                // not changed.
                if (initPaper.size() > 0) {

                    for (int i = 0; i < initPaper.size(); i++) {
                        initPaper.get(i).setStatus(1);
                    }
                    contrastPaperDao.insertOrReplaceInTx(initPaper);
                    getPaper(context, initPaper, new TakingPaperListener() {
                        @Override
                        public void getBasePapers(List<PaperApp> basePapers) {
                            finalPaperList.addAll(basePapers);
                        }
                    });

                }
                int needNumber = needQuestionNumber - initPaper.size();
                if (holiday.size() >= needNumber) {
                    getPaper(context, holiday.subList(0, needNumber), new TakingPaperListener() {
                        @Override
                        public void getBasePapers(List<PaperApp> basePapers) {
                            finalPaperList.addAll(basePapers);
                        }
                    });
                } else {
                    needNumber = needNumber -holiday.size();
                    if (holiday.size() > 0) {
                        getPaper(context, holiday, new TakingPaperListener() {
                            @Override
                            public void getBasePapers(List<PaperApp> basePapers) {
                                finalPaperList.addAll(basePapers);
                            }
                        });
                    }
                    getPaper(context, overallReviewPaper.subList(0, needNumber), new TakingPaperListener() {
                        @Override
                        public void getBasePapers(List<PaperApp> basePapers) {
                            finalPaperList.addAll(basePapers);
                        }
                    });
                }
            }
        }
        // getPaper runs its callback before returning, so every addAll above has already happened
        // and the listener receives the complete list.
        if (brushPaperListener != null) {
            brushPaperListener.getData(finalPaperList);
        }
    }

    //通过试卷列表获取真正使用的试卷
    private void getPaper(Context context, List<ContrastPaper> contrastPapers, TakingPaperListener takingPaperListener) {
        // Looks up the PaperApp row for each ContrastPaper's paper id, keeping the order of
        // contrastPapers. It then calls the listener once, synchronously, before returning.
        PaperAppDao paperAppDao = DaoManager.getDaoSession(context).getPaperAppDao();
        List<PaperApp> basePapers = new ArrayList<>();
        for (int i = 0; i < contrastPapers.size(); i++) {
            ContrastPaper contrastPaper = contrastPapers.get(i);
            basePapers.add(paperAppDao.queryBuilder().where(PaperAppDao.Properties.Id.eq(contrastPaper.getPaperId())).unique());
        }
        if (takingPaperListener != null) {
            takingPaperListener.getBasePapers(basePapers);
        }
    }

    /**
     * 获取定制题目（学习模块），练习方式 1 选择 2 词句默写 3 情景默写
     * 难度 1 简单 2 中等 3 困难
     */
    public void getCustomLearningModule(UserUploadBody uploadBody, Context context, BrushQuestionListener brushQuestionListener) {
        // Learning-module flow with step type 6. The rank maps answer method and difficulty (3, 2,
        // 1) to 2 to 4 for method 1, 5 to 7 for method 2 and 8 to 10 for method 3. Rank 1 is used
        // by reciteQuestion. Any other combination leaves rank unset.
        UploadBodyApp privateBodyApp = getBaseUploadBodyApp();
        privateBodyApp.setStudentId(uploadBody.getStudentId());
        CurrentGetQuestionState currentGetQuestionState = new CurrentGetQuestionState();
        currentGetQuestionState.setType(6);
        currentGetQuestionState.setModuleId(uploadBody.getModuleId());
        if (uploadBody.getAnswerMethod() == 1) {
            //选择
            if (uploadBody.getDifficulty() == 3) {
                currentGetQuestionState.setRank(2);
            } else if (uploadBody.getDifficulty() == 2) {
                currentGetQuestionState.setRank(3);
            } else if (uploadBody.getDifficulty() == 1) {
                currentGetQuestionState.setRank(4);
            }
        } else if (uploadBody.getAnswerMethod() == 2) {
            //词句默写
            if (uploadBody.getDifficulty() == 3) {
                currentGetQuestionState.setRank(5);
            } else if (uploadBody.getDifficulty() == 2) {
                currentGetQuestionState.setRank(6);
            } else if (uploadBody.getDifficulty() == 1) {
                currentGetQuestionState.setRank(7);
            }
        } else if (uploadBody.getAnswerMethod() == 3) {
            //情景默写
            if (uploadBody.getDifficulty() == 3) {
                currentGetQuestionState.setRank(8);
            } else if (uploadBody.getDifficulty() == 2) {
                currentGetQuestionState.setRank(9);
            } else if (uploadBody.getDifficulty() == 1) {
                currentGetQuestionState.setRank(10);
            }
        }
        setGetQuestionState(currentGetQuestionState);

        // Years are sent only when the caller supplied some. An empty or null list sends no year
        // filter, and it also adds no years part to the bank key.
        if (uploadBody.getYears() != null && uploadBody.getYears().size() > 0) {
            privateBodyApp.setYears(uploadBody.getYears());
        }
        // Source type 4 puts the ids in thematicIDs; every other type puts them in
        // thematicInfoIDs. createMidUpdate checks thematicInfoIDs before thematicIDs when building
        // the key.
        if (uploadBody.getQuestionFromType() == 4) {
            privateBodyApp.setThematicIDs(uploadBody.getSomeIds());
        } else {
            privateBodyApp.setThematicInfoIDs(uploadBody.getSomeIds());
        }
        // Method 1 sets both answerMethods and the base type to 1. Methods 2 and 3 set only
        // answerMethods, to 4 and 5. Any other method sends neither filter.
        if (uploadBody.getAnswerMethod() == 1) {
            Integer[] types = {1};
            privateBodyApp.setAnswerMethods(Arrays.asList(types));
            privateBodyApp.setQuestionBaseTypeIDs(Arrays.asList(types));
        } else if (uploadBody.getAnswerMethod() == 2) {
            Integer[] types = {4};
            privateBodyApp.setAnswerMethods(Arrays.asList(types));
        } else if (uploadBody.getAnswerMethod() == 3) {
            Integer[] types = {5};
            privateBodyApp.setAnswerMethods(Arrays.asList(types));
        }
        privateBodyApp.setDifficulty(uploadBody.getDifficulty());
        // The page is always 40, but the target grows as difficulty falls: hard 10, medium 15,
        // easy 20, otherwise 10. The target decides how many unanswered items must be stored
        // before the server is skipped.
        if (privateBodyApp.getDifficulty() == 3) {
            needQuestionNumber = 10;
            pageSize = 40;
        } else if (privateBodyApp.getDifficulty() == 2) {
            needQuestionNumber = 15;
            pageSize = 40;
        } else if (privateBodyApp.getDifficulty() == 1) {
            needQuestionNumber = 20;
            pageSize = 40;
        } else {
            needQuestionNumber = 10;
            pageSize = 40;
        }

        privateBodyApp.setPageSize(pageSize);
        // doType 1 makes getQuestionDataByUploadBodyUpdate send difficulty 0 to the server. The
        // bank key is computed from the body as it is passed in, before that reset.
        getQuestionDataByUploadBodyUpdate(privateBodyApp, context, brushQuestionListener, 0, 1);
    }


    /**
     * 精准练习
     * 调用接口获取题目，通过比对contrastQuestion将题目存于本地
     */
    public void precisePracticeUpdate(UserUploadBody uploadBody, Context context, BrushQuestionListener brushQuestionListener) {
        // Precise practice for a book, chapter, section or thematic node. The step state is kept
        // only for source types 2 to 5 and uses the same rank mapping as getCustomLearningModule.
        // Any other type clears the shared state to null.
        UploadBodyApp privateBodyApp = getBaseUploadBodyApp();
        privateBodyApp.setStudentId(uploadBody.getStudentId());
        if (uploadBody.getQuestionFromType() >= 2 && uploadBody.getQuestionFromType() <= 5) {
            CurrentGetQuestionState currentGetQuestionState = new CurrentGetQuestionState();
            currentGetQuestionState.setSonId(uploadBody.getSomeId());
            currentGetQuestionState.setParentId(uploadBody.getParentId());
            currentGetQuestionState.setSonIds(uploadBody.getSonIds());
            currentGetQuestionState.setType(uploadBody.getQuestionFromType());
            if (uploadBody.getAnswerMethod() == 1) {
                //选择题
                if (uploadBody.getDifficulty() == 3) {
                    currentGetQuestionState.setRank(2);
                } else if (uploadBody.getDifficulty() == 2) {
                    currentGetQuestionState.setRank(3);
                } else if (uploadBody.getDifficulty() == 1) {
                    currentGetQuestionState.setRank(4);
                }
            } else if (uploadBody.getAnswerMethod() == 2) {
                //词句默写
                if (uploadBody.getDifficulty() == 3) {
                    currentGetQuestionState.setRank(5);
                } else if (uploadBody.getDifficulty() == 2) {
                    currentGetQuestionState.setRank(6);
                } else if (uploadBody.getDifficulty() == 1) {
                    currentGetQuestionState.setRank(7);
                }
            } else if (uploadBody.getAnswerMethod() == 3) {
                //情景默写
                if (uploadBody.getDifficulty() == 3) {
                    currentGetQuestionState.setRank(8);
                } else if (uploadBody.getDifficulty() == 2) {
                    currentGetQuestionState.setRank(9);
                } else if (uploadBody.getDifficulty() == 1) {
                    currentGetQuestionState.setRank(10);
                }
            }
            setGetQuestionState(currentGetQuestionState);
        } else {
            setGetQuestionState(null);
        }

        // A fixed list of three years is always sent. It also ends up in the bank key through
        // createMidUpdate.
        List<Integer> years = new ArrayList<>();
        years.add(2020);
        years.add(2021);
        years.add(2022);
        privateBodyApp.setYears(years);

        // The single someId goes into the list field that matches the source type: 1 book, 2
        // chapter, 3 section, 4 thematic, 5 thematic info. Types 4 and 5 take string ids. Types 1,
        // 2 and 4 request 40 and need 10, while 3 and 5 request 20 and need 5. Other types keep
        // the sizes from an earlier call.
        List<Integer> ids = new ArrayList<>();
        ids.add(uploadBody.getSomeId());
        if (uploadBody.getQuestionFromType() == 1) {
            privateBodyApp.setBookIds(ids);
            pageSize = 40;
            needQuestionNumber = 10;
        } else if (uploadBody.getQuestionFromType() == 2) {
            privateBodyApp.setChapterIds(ids);
            pageSize = 40;
            needQuestionNumber = 10;
        } else if (uploadBody.getQuestionFromType() == 3) {
            privateBodyApp.setSectionIds(ids);
            pageSize = 20;
            needQuestionNumber = 5;
        } else if (uploadBody.getQuestionFromType() == 4) {
            List<String> strIds = new ArrayList<>();
            for (int i = 0; i < ids.size(); i++) {
                strIds.add(String.valueOf(ids.get(i)));
            }
            privateBodyApp.setThematicIDs(strIds);
            pageSize = 40;
            needQuestionNumber = 10;
        } else if (uploadBody.getQuestionFromType() == 5) {
            List<String> strIds = new ArrayList<>();
            for (int i = 0; i < ids.size(); i++) {
                strIds.add(String.valueOf(ids.get(i)));
            }
            privateBodyApp.setThematicInfoIDs(strIds);
            pageSize = 20;
            needQuestionNumber = 5;
        }
        // Set again because getBaseUploadBodyApp copied whatever pageSize held before the branch
        // above updated it.
        privateBodyApp.setPageSize(pageSize);

        // Method 1 filters by answer methods 1, 2 and 3. Methods 2 and 3 instead filter by base
        // type IDs chosen from the current subjectID, with a fallback list when the subject is not
        // listed.
        if (uploadBody.getAnswerMethod() == 1) {
            privateBodyApp.setAnswerMethods(Arrays.asList(1, 2, 3));
        } else if (uploadBody.getAnswerMethod() == 2) {
            //词句默写
            if (subjectID == 8) {
                privateBodyApp.setQuestionBaseTypeIDs(Arrays.asList(3));
            } else if (subjectID == 7) {
                privateBodyApp.setQuestionBaseTypeIDs(Arrays.asList(3, 71));
            } else if (subjectID == 6 || subjectID == 16 || subjectID == 17 || subjectID == 18) {
                privateBodyApp.setQuestionBaseTypeIDs(Arrays.asList(25));
            } else {
                privateBodyApp.setQuestionBaseTypeIDs(Arrays.asList(3));
            }
        } else if (uploadBody.getAnswerMethod() == 3) {
            //情景默写
            if (subjectID == 8) {
                privateBodyApp.setQuestionBaseTypeIDs(Arrays.asList(25));
            } else if (subjectID == 7) {
                privateBodyApp.setQuestionBaseTypeIDs(Arrays.asList(25, 94));
            } else if (subjectID == 6 || subjectID == 16) {
                privateBodyApp.setQuestionBaseTypeIDs(Arrays.asList(15));
            } else if (subjectID == 5 || subjectID == 15) {
                privateBodyApp.setQuestionBaseTypeIDs(Arrays.asList(5, 15));
            } else if (subjectID == 12) {
                privateBodyApp.setQuestionBaseTypeIDs(Arrays.asList(26));
            } else if (subjectID == 13) {
                privateBodyApp.setQuestionBaseTypeIDs(Arrays.asList(26, 44));
            } else if (subjectID == 14) {
                privateBodyApp.setQuestionBaseTypeIDs(Arrays.asList(26, 57));
            } else if (subjectID == 18) {
                privateBodyApp.setQuestionBaseTypeIDs(Arrays.asList(3, 5, 94));
            } else if (subjectID == 17) {
                privateBodyApp.setQuestionBaseTypeIDs(Arrays.asList(3, 15, 5, 44));
            } else if (subjectID == 22) {
                privateBodyApp.setQuestionBaseTypeIDs(Arrays.asList(26));
            } else if (subjectID == 23) {
                privateBodyApp.setQuestionBaseTypeIDs(Arrays.asList(26, 44));
            } else if (subjectID == 21) {
                privateBodyApp.setQuestionBaseTypeIDs(Arrays.asList(26, 75));
            } else {
                privateBodyApp.setQuestionBaseTypeIDs(Arrays.asList(15));
            }
        }
        // With exam type 1 the request is limited to four paper categories. Those IDs also enter
        // the bank key, so this setting uses a separate bank.
        if (uploadBody.getExamType() == 1) {
            privateBodyApp.setPaperCategoryIDs(Arrays.asList(1, 3, 4, 6));
        }

        privateBodyApp.setDifficulty(uploadBody.getDifficulty());

        // doType 0 keeps the caller's difficulty in the request, and doTimes 0 allows up to two
        // further rounds.
        getQuestionDataByUploadBodyUpdate(privateBodyApp, context, brushQuestionListener, 0, 0);

    }

    /**
     * 通过请求参数获取题目数据，并进行保存；根据重复率判断题库是否已取完。
     *
     * @param uploadBody 请求参数
     * @param doTimes 已请求的次数
     * @param doType 为1时不按难度请求
     */
    public void getQuestionDataByUploadBodyUpdate(UploadBodyApp uploadBody, Context context, BrushQuestionListener brushQuestionListener, int doTimes, int doType) {
        // Shared fetch-and-select routine for question banks keyed by mid. On each attempt it
        // first checks whether the bank is full, or holds more than needQuestionNumber unanswered
        // items, and if so serves locally. Otherwise it fetches, saves, scores repeats, then
        // serves locally or calls itself with doTimes + 1. The key reflects the body as passed in,
        // before the doType reset below.
        String mid = createMidUpdate(uploadBody);
        if (doType==1){
            uploadBody.setDifficulty(0);
        }
        QuestionBankStatusDao questionBankStatusDao = DaoManager.getDaoSession(context).getQuestionBankStatusDao();
        ContrastQuestionDao contrastQuestionDao = DaoManager.getDaoSession(context).getContrastQuestionDao();
        NativeQuestionDao nativeQuestionDao = DaoManager.getDaoSession(context).getNativeQuestionDao();
        QuestionAppDao questionAppDao = DaoManager.getDaoSession(context).getQuestionAppDao();
        MaterialAppDao materialAppDao = DaoManager.getDaoSession(context).getMaterialAppDao();
        boolean bankIsFull = false;
        if (brushQuestionListener != null) {
            // Called at the top of every attempt, so a retried fetch calls start again before the
            // final getData or error.
            brushQuestionListener.start();
        }
        // Local serving is chosen when the key's status row has isFull=true, or when more than
        // needQuestionNumber rows for this mid have answerStatus 0. For example, 6 unanswered rows
        // with a need of 5 skip the server.
        if (questionBankStatusDao.queryBuilder().where(QuestionBankStatusDao.Properties.Mid.eq(mid), QuestionBankStatusDao.Properties.IsFull.eq(true)).unique() != null) {
            bankIsFull = true;
        } else {
            if (contrastQuestionDao.queryBuilder().where(ContrastQuestionDao.Properties.Mid.eq(mid), ContrastQuestionDao.Properties.AnswerStatus.eq(0)).list().size() > needQuestionNumber) {
                bankIsFull = true;
            } else {
                bankIsFull = false;
            }
        }
        if (bankIsFull) {
            getFromLocalQuestionBank(context, mid, brushQuestionListener, true);
        } else {
            getQuestionDataFromNetUpdate(uploadBody, new GetDataFromNetUpdateListener() {
                @Override
                public void getData(QuestionDataApp questionData, boolean isNormal) {
                    boolean bankIsFull = false;
                    // A null questionData means a failed request or a non-zero code, and the
                    // isNormal value from the request is passed on. An answer with neither
                    // questions nor materials is treated the same way.
                    if (questionData != null) {
                        List<MaterialApp> materials = questionData.getMaterials();
                        List<QuestionApp> questions = questionData.getQuestions();

                        if (materials.size() == 0 && questions.size() == 0) {
                            getFromLocalQuestionBank(context, mid, brushQuestionListener, isNormal);
                            return;
                        } else {
                            // Every material is stored with its points serialized to pointJson,
                            // because getBaseQuestionsAndMaterials rebuilds the points from that
                            // JSON. insertOrReplaceInTx overwrites any earlier copy.
                            if (materials.size() > 0) {
                                for (int i = 0; i < materials.size(); i++) {
                                    MaterialApp materialApp = materials.get(i);
                                    materialApp.setPointJson(JSON.toJSONString(materialApp.getPoints()));
                                    materialAppDao.insertOrReplaceInTx(materialApp);
                                }
                            }
                            int count = 0;
                            for (int i = 0; i < questions.size(); i++) {
                                QuestionApp questionApp = questions.get(i);
                                // A question already linked to this mid is skipped and not
                                // counted. A question whose NativeQuestion row already exists,
                                // stored under some other key, counts as a repeat but is still
                                // linked to this mid. A wholly new question gets a NativeQuestion
                                // row, its points JSON and its stored body before the link is
                                // added.
                                List<ContrastQuestion> repeatData = contrastQuestionDao.queryBuilder().where(ContrastQuestionDao.Properties.Mid.eq(mid),
                                        ContrastQuestionDao.Properties.QuestionId.eq(questionApp.getUuid()))
                                        .list();
                                if (repeatData.size() == 0) {
                                    NativeQuestion repeat = nativeQuestionDao.queryBuilder().where(NativeQuestionDao.Properties.QuestionId.eq(questionApp.getUuid())).unique();
                                    if (repeat == null) {
                                        NativeQuestion nativeQuestion = new NativeQuestion();
                                        nativeQuestion.setQuestionId(questionApp.getUuid());
                                        nativeQuestionDao.insertOrReplaceInTx(nativeQuestion);
                                        questionApp.setPointsJson(JSON.toJSONString(questionApp.getPoints()));
                                        questionAppDao.insertOrReplaceInTx(questionApp);
                                    } else {
                                        count++;
                                    }
                                    ContrastQuestion contrastQuestion = new ContrastQuestion();

                                    contrastQuestion.setMid(mid);
                                    contrastQuestion.setQuestionId(questionApp.getUuid());
                                    contrastQuestionDao.insertOrReplaceInTx(contrastQuestion);
                                }
                            }
                            // The denominator is the static pageSize, not the number of questions
                            // returned. For example, 30 repeats with a page of 40 gives 75 and
                            // counts, while 30 repeats in a short answer with a page of 40 still
                            // gives 75.
                            int repeatRateInt = count * 100 / pageSize;


                            if (repeatRateInt >= repeatRate) {
                                QuestionBankStatus questionBankStatus = questionBankStatusDao.queryBuilder().where(QuestionBankStatusDao.Properties.Mid.eq(mid)).unique();
                                // The first high-repeat round creates the status row with count 1.
                                // The next one raises it to 2, reaches repeatRateTimes, and marks
                                // the key full. The raised count is written only when it reaches
                                // the threshold.
                                if (questionBankStatus == null) {
                                    questionBankStatus = new QuestionBankStatus();
                                    questionBankStatus.setMid(mid);
                                    questionBankStatus.setCheckRateTimes(1);
                                    bankIsFull = false;
                                    questionBankStatus.setIsFull(bankIsFull);
                                    questionBankStatusDao.insertOrReplaceInTx(questionBankStatus);
                                } else {
                                    questionBankStatus.setCheckRateTimes(questionBankStatus.getCheckRateTimes() + 1);
                                    if (questionBankStatus.getCheckRateTimes() >= repeatRateTimes) {
                                        questionBankStatus.setIsFull(true);
                                        bankIsFull = true;
                                        questionBankStatusDao.insertOrReplaceInTx(questionBankStatus);
                                    }
                                }
                            } else {
                                bankIsFull = false;
                            }
                        }
                    } else {
                        getFromLocalQuestionBank(context, mid, brushQuestionListener, isNormal);
                        return;
                    }
                    if (bankIsFull) {
                        getFromLocalQuestionBank(context, mid, brushQuestionListener, true);
                    } else {
                        // Same retry rule as the paper flow. More than needQuestionNumber
                        // unanswered items means serve locally. Otherwise the third round (doTimes
                        // 2) forces isFull, and earlier rounds fetch again with the same body.
                        if (contrastQuestionDao.queryBuilder().where(ContrastQuestionDao.Properties.Mid.eq(mid), ContrastQuestionDao.Properties.AnswerStatus.eq(0)).list().size() > needQuestionNumber) {
                            getFromLocalQuestionBank(context, mid, brushQuestionListener, true);
                        } else {
                            if (doTimes == 2) {
                                QuestionBankStatus questionBankStatus = questionBankStatusDao.queryBuilder().where(QuestionBankStatusDao.Properties.Mid.eq(mid)).unique();
                                if (questionBankStatus == null) {
                                    questionBankStatus = new QuestionBankStatus();
                                    questionBankStatus.setMid(mid);
                                    questionBankStatus.setIsFull(true);
                                    questionBankStatusDao.insertOrReplaceInTx(questionBankStatus);
                                } else {
                                    questionBankStatus.setIsFull(true);
                                    questionBankStatusDao.insertOrReplaceInTx(questionBankStatus);
                                }

                                getFromLocalQuestionBank(context, mid, brushQuestionListener, true);
                            } else {
                                getQuestionDataByUploadBodyUpdate(uploadBody, context, brushQuestionListener, doTimes + 1, doType);
                            }
                        }
                    }
                }
            });
        }
    }

    //根据mid，从本地获取真正使用的列表
    private void getFromLocalQuestionBank(Context context, String mid, BrushQuestionListener brushQuestionListener, boolean isNormal) {

        // Picks the set to show for one bank key. It loads the unanswered rows (answerStatus 0)
        // and all rows ordered by fewest exercise times. Unlike the paper bank, selecting
        // questions here does not change their status, so the same first unanswered rows come back
        // until their answerStatus is updated.
        ContrastQuestionDao contrastQuestionDao = DaoManager.getDaoSession(context).getContrastQuestionDao();

        List<ContrastQuestion> initQuestion = contrastQuestionDao.queryBuilder().where(ContrastQuestionDao.Properties.Mid.eq(mid), ContrastQuestionDao.Properties.AnswerStatus.eq(0)).list();
        List<ContrastQuestion> moduleAllQuestion = contrastQuestionDao.queryBuilder().where(ContrastQuestionDao.Properties.Mid.eq(mid)).orderAsc(ContrastQuestionDao.Properties.ExerciseTimes).list();
        List<QuestionApp> finalQuestions = new ArrayList<>();
        List<MaterialApp> finalMaterials = new ArrayList<>();
        QuestionDataApp finalQuestionData = new QuestionDataApp();

        // The key has no rows at all: error code 0 with "no data" when the server answered empty,
        // code 1 with "network error" when the request failed.
        if (moduleAllQuestion.size() == 0) {
            //本地和服务器没有数据才会进来
            if (brushQuestionListener != null) {
                if (isNormal) {
                    brushQuestionListener.error(0, "无数据");
                } else {
                    brushQuestionListener.error(1, "网络异常");
                }
            }
            return;
        } else if (moduleAllQuestion.size() <= needQuestionNumber) {
            getBaseQuestionsAndMaterials(context, moduleAllQuestion, new TakingQuestionListener() {
                @Override
                public void getBaseQuestions(List<QuestionApp> questions) {

                    finalQuestions.addAll(questions);

                }

                @Override
                public void getBaseMaterials(List<MaterialApp> materials) {

                    finalMaterials.addAll(materials);

                }
            });
            finalQuestionData.setQuestions(finalQuestions);
            finalQuestionData.setMaterials(finalMaterials);

        } else {
            //未刷题目
            if (initQuestion.size() >= needQuestionNumber) {


                // Enough unanswered rows: the first needQuestionNumber are taken. Material
                // expansion can make the returned list longer than that count.
                getBaseQuestionsAndMaterials(context, initQuestion.subList(0, needQuestionNumber), new TakingQuestionListener() {
                    @Override
                    public void getBaseQuestions(List<QuestionApp> questions) {

                        finalQuestions.addAll(questions);

                    }

                    @Override
                    public void getBaseMaterials(List<MaterialApp> materials) {
                        finalMaterials.addAll(materials);

                    }
                });
                finalQuestionData.setQuestions(finalQuestions);
                finalQuestionData.setMaterials(finalMaterials);
            } else {
                //练过但是还有没改完


                List<ContrastQuestion> half = contrastQuestionDao.queryBuilder()
                        .where(ContrastQuestionDao.Properties.Mid.eq(mid), ContrastQuestionDao.Properties.AnswerStatus.between(2, 3))
                        .list();

                // Too few unanswered rows: all of them are taken, then rows with answerStatus 2 or
                // 3, then rows with the fewest exercise times. For example, with a need of 10, 3
                // unanswered and 4 in status 2 to 3, needNumber goes 7, then 3, and the first 3 of
                // moduleAllQuestion complete the list. The later passes skip questions already in
                // finalQuestions.
                if (initQuestion.size() > 0) {
                    getBaseQuestionsAndMaterials(context, initQuestion, new TakingQuestionListener() {
                        @Override
                        public void getBaseQuestions(List<QuestionApp> questions) {

                            finalQuestions.addAll(questions);

                        }

                        @Override
                        public void getBaseMaterials(List<MaterialApp> materials) {
                            finalMaterials.addAll(materials);
                        }
                    });
                }
                int needNumber = needQuestionNumber - initQuestion.size();
                if (half.size() >= needNumber) {
                    getBaseQuestionsAndMaterials(context, half.subList(0, needNumber), new TakingQuestionListener() {
                        @Override
                        public void getBaseQuestions(List<QuestionApp> questions) {

                            for (int i = 0; i < questions.size(); i++) {
                                QuestionApp questionApp = questions.get(i);
                                if (!finalQuestions.contains(questionApp)) {
                                    finalQuestions.add(questionApp);
                                }
                            }
                        }

                        @Override
                        public void getBaseMaterials(List<MaterialApp> materials) {
                            finalMaterials.addAll(materials);
                        }
                    });

                } else {
                    needNumber = needNumber - half.size();
                    if (half.size() > 0) {
                        getBaseQuestionsAndMaterials(context, half, new TakingQuestionListener() {
                            @Override
                            public void getBaseQuestions(List<QuestionApp> questions) {

                                for (int i = 0; i < questions.size(); i++) {
                                    QuestionApp questionApp = questions.get(i);
                                    if (!finalQuestions.contains(questionApp)) {
                                        finalQuestions.add(questionApp);
                                    }
                                }
                            }

                            @Override
                            public void getBaseMaterials(List<MaterialApp> materials) {
                                finalMaterials.addAll(materials);
                            }
                        });
                    }
                    getBaseQuestionsAndMaterials(context, moduleAllQuestion.subList(0, needNumber), new TakingQuestionListener() {
                        @Override
                        public void getBaseQuestions(List<QuestionApp> questions) {

                            for (int i = 0; i < questions.size(); i++) {
                                QuestionApp questionApp = questions.get(i);
                                if (!finalQuestions.contains(questionApp)) {
                                    finalQuestions.add(questionApp);
                                }
                            }
                        }

                        @Override
                        public void getBaseMaterials(List<MaterialApp> materials) {
                            finalMaterials.addAll(materials);
                        }
                    });

                }
                finalQuestionData.setQuestions(finalQuestions);
                finalQuestionData.setMaterials(finalMaterials);
            }
        }
        // The set is recorded as the current data, together with its key, only when a listener is
        // present to receive it.
        if (brushQuestionListener != null) {
            setQuestionData(finalQuestionData, mid);
            brushQuestionListener.getData(finalQuestionData);
        }
    }

    //通过题目对照列表获取真正使用的题目和材料
    public void getBaseQuestionsAndMaterials(Context context, List<ContrastQuestion> contrastQuestions, TakingQuestionListener takingQuestionListener) {
        // Turns link rows into question and material objects. A question that belongs to a
        // material pulls in the material once, plus every stored question sharing that material
        // uuid; materialIds stops the same group from being expanded twice. A standalone question
        // takes its collected flag from the link row. Link rows with no stored question are
        // skipped. Both callbacks fire synchronously, questions first.
        QuestionAppDao questionAppDao = DaoManager.getDaoSession(context).getQuestionAppDao();
        MaterialAppDao materialAppDao = DaoManager.getDaoSession(context).getMaterialAppDao();
        List<QuestionApp> takenQuestions = new ArrayList<>();
        List<MaterialApp> takenMaterials = new ArrayList<>();
        List<String> materialIds = new ArrayList<>();

        for (int i = 0; i < contrastQuestions.size(); i++) {
            ContrastQuestion contrastQuestion = contrastQuestions.get(i);
            String questionId = contrastQuestion.getQuestionId();
            QuestionApp question  = questionAppDao.queryBuilder().where(QuestionAppDao.Properties.Uuid.eq(questionId)).unique();
            if (question != null){
                if (!OtherUtils.isBlank(question.getMaterialUUID())){
                    MaterialApp material = materialAppDao.queryBuilder().where(MaterialAppDao.Properties.Uuid.eq(question.getMaterialUUID())).unique();
                    if (!takenMaterials.contains(material)){
                        material.setPoints(JSON.parseArray(material.getPointJson(), Point.class));
                        takenMaterials.add(material);
                    }
                    if (!materialIds.contains(question.getMaterialUUID())){
                        List<QuestionApp> includeQuestions = questionAppDao.queryBuilder().where(QuestionAppDao.Properties.MaterialUUID.eq(question.getMaterialUUID())).list();
                        for (int j = 0; j < includeQuestions.size(); j++) {
                            QuestionApp includeQuestion = includeQuestions.get(j);
                            if (!takenQuestions.contains(includeQuestion)) {
                                includeQuestion.setPoints(JSON.parseArray(includeQuestion.getPointsJson(), Point.class));
                                takenQuestions.add(includeQuestion);
                            }
                        }
                        materialIds.add(question.getMaterialUUID());
                    }
                }else{
                    question.setPoints(JSON.parseArray(question.getPointsJson(), Point.class));
                    question.setCollect(contrastQuestion.getIsCollected());
                    takenQuestions.add(question);
                }
            }
        }
        if (takingQuestionListener != null) {

            takingQuestionListener.getBaseQuestions(takenQuestions);
            takingQuestionListener.getBaseMaterials(takenMaterials);
        }
    }

    /**
     * Same assembly as getBaseQuestionsAndMaterials, driven by paper-question links. Standalone
     * questions get no collected flag because paper links do not carry one.
     */
    public void getBaseQuestionsAndMaterialsFromPaper(Context context, List<ContrastPaperQuestion> contrastPaperQuestions, TakingQuestionListener takingQuestionListener) {
        QuestionAppDao questionAppDao = DaoManager.getDaoSession(context).getQuestionAppDao();
        MaterialAppDao materialAppDao = DaoManager.getDaoSession(context).getMaterialAppDao();
        List<QuestionApp> takenQuestions = new ArrayList<>();
        List<MaterialApp> takenMaterials = new ArrayList<>();
        List<String> materialIds = new ArrayList<>();

        for (int i = 0; i < contrastPaperQuestions.size(); i++) {
            ContrastPaperQuestion contrastPaperQuestion = contrastPaperQuestions.get(i);
            String questionId = contrastPaperQuestion.getQuestionId();
            QuestionApp question  = questionAppDao.queryBuilder().where(QuestionAppDao.Properties.Uuid.eq(questionId)).unique();
            if (question != null){
                if (!OtherUtils.isBlank(question.getMaterialUUID())){
                    MaterialApp material = materialAppDao.queryBuilder().where(MaterialAppDao.Properties.Uuid.eq(question.getMaterialUUID())).unique();
                    if (!takenMaterials.contains(material)){
                        material.setPoints(JSON.parseArray(material.getPointJson(), Point.class));
                        takenMaterials.add(material);
                    }
                    if (!materialIds.contains(question.getMaterialUUID())){
                        List<QuestionApp> includeQuestions = questionAppDao.queryBuilder().where(QuestionAppDao.Properties.MaterialUUID.eq(question.getMaterialUUID())).list();
                        for (int j = 0; j < includeQuestions.size(); j++) {
                            QuestionApp includeQuestion = includeQuestions.get(j);
                            if (!takenQuestions.contains(includeQuestion)) {
                                includeQuestion.setPoints(JSON.parseArray(includeQuestion.getPointsJson(), Point.class));
                                takenQuestions.add(includeQuestion);
                            }
                        }
                        materialIds.add(question.getMaterialUUID());
                    }
                }else{
                    question.setPoints(JSON.parseArray(question.getPointsJson(), Point.class));
                    takenQuestions.add(question);
                }
            }
        }
        if (takingQuestionListener != null) {

            takingQuestionListener.getBaseQuestions(takenQuestions);
            takingQuestionListener.getBaseMaterials(takenMaterials);
        }
    }
    /**
     * 通过请求参数生成MID（MD5）
     */
    public String createMidUpdate(UploadBodyApp uploadBody) {
        // Builds the bank key from the request filters. Only the first non-empty scope list
        // counts, in this order: point, section, chapter, book, thematicInfo, thematic. Its ids
        // are joined with no separator, so section ids [12, 3] give "sectionIDs:123".
        String pointIdsStr = "";
        if (uploadBody.getPointIds() != null && uploadBody.getPointIds().size() > 0) {
            List<Integer> longs = uploadBody.getPointIds();
            pointIdsStr = "pointIds:";
            for (int i = 0; i < longs.size(); i++) {
                pointIdsStr = pointIdsStr + longs.get(i);
            }
        } else if (uploadBody.getSectionIds() != null && uploadBody.getSectionIds().size() > 0) {
            List<Integer> longs = uploadBody.getSectionIds();
            pointIdsStr = "sectionIDs:";
            for (int i = 0; i < longs.size(); i++) {
                pointIdsStr = pointIdsStr + longs.get(i);
            }
        } else if (uploadBody.getChapterIds() != null && uploadBody.getChapterIds().size() > 0) {
            List<Integer> longs = uploadBody.getChapterIds();
            pointIdsStr = "chapterIDs:";
            for (int i = 0; i < longs.size(); i++) {
                pointIdsStr = pointIdsStr + longs.get(i);
            }
        } else if (uploadBody.getBookIds() != null && uploadBody.getBookIds().size() > 0) {
            List<Integer> longs = uploadBody.getBookIds();
            pointIdsStr = "bookIDs:";
            for (int i = 0; i < longs.size(); i++) {
                pointIdsStr = pointIdsStr + longs.get(i);
            }
        } else if (uploadBody.getThematicInfoIDs() != null && uploadBody.getThematicInfoIDs().size() > 0) {
            List<String> longs = uploadBody.getThematicInfoIDs();
            pointIdsStr = "thematicInfoID:";
            for (int i = 0; i < longs.size(); i++) {
                pointIdsStr = pointIdsStr + longs.get(i);
            }
        } else if (uploadBody.getThematicIDs() != null && uploadBody.getThematicIDs().size() > 0) {
            List<String> longs = uploadBody.getThematicIDs();
            pointIdsStr = "thematicIDs:";
            for (int i = 0; i < longs.size(); i++) {
                pointIdsStr = pointIdsStr + longs.get(i);
            }
        }

        // Filters follow with labels and commas. For example, difficulty 2 with answer methods
        // [1,2,3] gives "difficulty:2answerMethods:1,2,3". A difficulty of 0 or null is left out.
        // Subject, student, page, page size and ordering are not part of the key.
        String divisionStr = "";
        if (uploadBody.getGradeID() != null && uploadBody.getGradeID() > 0) {
            divisionStr += "gradeID:" + uploadBody.getGradeID();
        }

        if (uploadBody.getDifficulty() != null && uploadBody.getDifficulty() > 0) {
            divisionStr += "difficulty:" + uploadBody.getDifficulty();
        }
        if (uploadBody.getAnswerMethods() != null && uploadBody.getAnswerMethods().size() > 0) {
            List<Integer> longs = uploadBody.getAnswerMethods();
            divisionStr += "answerMethods:";
            for (int i = 0; i < longs.size(); i++) {
                if (i == 0) {
                    divisionStr = divisionStr + longs.get(i);
                } else {
                    divisionStr = divisionStr + "," + longs.get(i);
                }
            }
        }

        if (uploadBody.getQuestionBaseTypeIDs() != null && uploadBody.getQuestionBaseTypeIDs().size() > 0) {
            List<Integer> longs = uploadBody.getQuestionBaseTypeIDs();
            divisionStr += "questionBaseTypeIDs:";
            for (int i = 0; i < longs.size(); i++) {
                if (i == 0) {
                    divisionStr = divisionStr + longs.get(i);
                } else {
                    divisionStr = divisionStr + "," + longs.get(i);
                }
            }
        }

        if (uploadBody.getPaperCategoryIDs() != null && uploadBody.getPaperCategoryIDs().size() > 0) {
            List<Integer> longs = uploadBody.getPaperCategoryIDs();
            divisionStr += "paperCategoryIDs:";
            for (int i = 0; i < longs.size(); i++) {
                if (i == 0) {
                    divisionStr = divisionStr + longs.get(i);
                } else {
                    divisionStr = divisionStr + "," + longs.get(i);
                }
            }
        }
        if (uploadBody.getYears() != null && uploadBody.getYears().size() > 0) {
            List<Integer> longs = uploadBody.getYears();
            divisionStr += "years:";
            for (int i = 0; i < longs.size(); i++) {
                if (i == 0) {
                    divisionStr = divisionStr + longs.get(i);
                } else {
                    divisionStr = divisionStr + "," + longs.get(i);
                }
            }
        }
        // The scope part comes first and the filter part second. The MD5 of the joined string
        // becomes the key used in ContrastQuestion and QuestionBankStatus.
        String last = pointIdsStr + divisionStr;
        //一个固定长度字符串
        String mid = MD5Utils.getMd5(last);
        return mid;
    }

    /**
     * 根据参数获取新题目列表
     */
    public static void getQuestionDataFromNetUpdate(UploadBodyApp uploadBody, final GetDataFromNetUpdateListener getDataFromNetListener) {

        // Static wrapper around the question-list request with the same contract as
        // getPaperFromNetUpdate. Code 0 with data delivers the data with isNormal=true, other
        // codes deliver null with true, and transport errors deliver null with false.
        NetWorkManager.getRequest().getQuestionLists(uploadBody.getStudentId(), uploadBody).compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<OriQuestionEntityApp>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OriQuestionEntityApp qde) {
                        if (qde.getCode() == 0 && qde.getData() != null) {
                            if (getDataFromNetListener != null) {
                                getDataFromNetListener.getData(qde.getData(), true);
                            }
                        } else {
                            if (getDataFromNetListener != null) {
                                getDataFromNetListener.getData(null, true);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getDataFromNetListener != null) {
                            getDataFromNetListener.getData(null, false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 获取背题题目数据
     */
    public void reciteQuestion(UserUploadBody userUploadBody, Context context, BrushQuestionListener brushQuestionListener) {
        // Recite mode with step rank 1. The request asks for everything (noLimit, orderBy 1, one
        // paper category, the fixed years) in the chosen scope. After the first non-empty answer
        // the key is marked full, so every later call serves locally without repeat counting or
        // retries.
        if (userUploadBody.getQuestionFromType() >= 2 && userUploadBody.getQuestionFromType() <= 5) {

            CurrentGetQuestionState currentGetQuestionState = new CurrentGetQuestionState();
            currentGetQuestionState.setSonId(userUploadBody.getSomeId());
            currentGetQuestionState.setParentId(userUploadBody.getParentId());
            currentGetQuestionState.setSonIds(userUploadBody.getSonIds());
            currentGetQuestionState.setType(userUploadBody.getQuestionFromType());
            //背题模式 rank=1
            currentGetQuestionState.setRank(1);
            setGetQuestionState(currentGetQuestionState);
        } else {
            setGetQuestionState(null);
        }
        UploadBodyApp uploadBody = getBaseUploadBodyApp();

        uploadBody.setOrderBy(1);
        uploadBody.setNoLimit(true);

        List<Integer> years = new ArrayList<>();
        years.add(2020);
        years.add(2021);
        years.add(2022);
        uploadBody.setYears(years);

        uploadBody.setPaperCategoryIDs(Arrays.asList(8));

        List<Integer> ids = new ArrayList<>();
        ids.add(userUploadBody.getSomeId());
        if (userUploadBody.getQuestionFromType() == 1) {
            uploadBody.setBookIds(ids);
        } else if (userUploadBody.getQuestionFromType() == 2) {
            uploadBody.setChapterIds(ids);
        } else if (userUploadBody.getQuestionFromType() == 3) {
            uploadBody.setSectionIds(ids);
        } else if (userUploadBody.getQuestionFromType() == 4) {
            List<String> strIds = new ArrayList<>();
            for (int i = 0; i < ids.size(); i++) {
                strIds.add(String.valueOf(ids.get(i)));
            }
            uploadBody.setThematicIDs(strIds);
        } else if (userUploadBody.getQuestionFromType() == 5) {
            List<String> strIds = new ArrayList<>();
            for (int i = 0; i < ids.size(); i++) {
                strIds.add(String.valueOf(ids.get(i)));
            }
            uploadBody.setThematicInfoIDs(strIds);
        }
        String mid = createMidUpdate(uploadBody);
        QuestionBankStatusDao questionBankStatusDao = DaoManager.getDaoSession(context).getQuestionBankStatusDao();
        ContrastQuestionDao contrastQuestionDao = DaoManager.getDaoSession(context).getContrastQuestionDao();
        NativeQuestionDao nativeQuestionDao = DaoManager.getDaoSession(context).getNativeQuestionDao();
        QuestionAppDao questionAppDao = DaoManager.getDaoSession(context).getQuestionAppDao();
        MaterialAppDao materialAppDao = DaoManager.getDaoSession(context).getMaterialAppDao();
        boolean bankIsFull = false;
        if (brushQuestionListener != null) {
            brushQuestionListener.start();
        }
        // Only the isFull flag is checked here. Unanswered counts play no part, because recite
        // mode always returns the whole bank.
        if (questionBankStatusDao.queryBuilder().where(QuestionBankStatusDao.Properties.Mid.eq(mid), QuestionBankStatusDao.Properties.IsFull.eq(true)).unique() != null) {
            bankIsFull = true;
        }
        if (bankIsFull) {
            getFromLocalQuestionBankRecite(context, mid, brushQuestionListener, true);
        } else {
            getQuestionDataFromNetUpdate(uploadBody, new GetDataFromNetUpdateListener() {
                @Override
                public void getData(QuestionDataApp questionData, boolean isNormal) {
                    if (questionData != null) {
                        List<MaterialApp> materials = questionData.getMaterials();
                        List<QuestionApp> questions = questionData.getQuestions();

                        if (materials.size() == 0 && questions.size() == 0) {
                            getFromLocalQuestionBankRecite(context, mid, brushQuestionListener, isNormal);
                            return;
                        } else {
                            if (materials.size() > 0) {

                                for (int i = 0; i < materials.size(); i++) {
                                    MaterialApp materialApp = materials.get(i);
                                    materialApp.setPointJson(JSON.toJSONString(materialApp.getPoints()));
                                    materialAppDao.insertOrReplaceInTx(materialApp);

                                }

                            }
                            // Same saving rules as the practice flow: skip questions already
                            // linked to this mid, store new question bodies, and link every
                            // unlinked question. No repeat count is kept.
                            for (int i = 0; i < questions.size(); i++) {
                                QuestionApp questionApp = questions.get(i);
                                List<ContrastQuestion> repeatData = contrastQuestionDao.queryBuilder().where(ContrastQuestionDao.Properties.Mid.eq(mid),
                                        ContrastQuestionDao.Properties.QuestionId.eq(questionApp.getUuid()))
                                        .list();
                                if (repeatData.size() == 0) {
                                    NativeQuestion repeat = nativeQuestionDao.queryBuilder().where(NativeQuestionDao.Properties.QuestionId.eq(questionApp.getUuid())).unique();
                                    if (repeat == null) {
                                        NativeQuestion nativeQuestion = new NativeQuestion();
                                        nativeQuestion.setQuestionId(questionApp.getUuid());
                                        nativeQuestionDao.insertOrReplaceInTx(nativeQuestion);
                                        questionApp.setPointsJson(JSON.toJSONString(questionApp.getPoints()));
                                        questionAppDao.insertOrReplaceInTx(questionApp);
                                    }

                                    ContrastQuestion contrastQuestion = new ContrastQuestion();
                                    contrastQuestion.setMid(mid);
                                    contrastQuestion.setQuestionId(questionApp.getUuid());
                                    contrastQuestionDao.insertOrReplaceInTx(contrastQuestion);
                                }
                            }

                            // A new status row with isFull=true is written after any non-empty
                            // answer, however many items arrived. This ends server fetching for
                            // the key.
                            QuestionBankStatus questionBankStatus = new QuestionBankStatus();
                            questionBankStatus.setMid(mid);
                            questionBankStatus.setIsFull(true);
                            questionBankStatusDao.insertOrReplaceInTx(questionBankStatus);

                        }
                    } else {
                        getFromLocalQuestionBankRecite(context, mid, brushQuestionListener, isNormal);
                        return;
                    }
                    // Reached only after saving, so isNormal is true; an empty bank at this point
                    // reports "no data".
                    getFromLocalQuestionBankRecite(context, mid, brushQuestionListener, true);
                }
            });
        }
    }

    //根据mid，从本地获取背题题目
    private void getFromLocalQuestionBankRecite(Context context, String mid, BrushQuestionListener brushQuestionListener, boolean isNormal) {
        // Returns every question linked to the key, with no size limit and no ordering, expanded
        // by material groups. An empty key reports an error chosen by isNormal and records
        // nothing.
        ContrastQuestionDao contrastQuestionDao = DaoManager.getDaoSession(context).getContrastQuestionDao();
        List<ContrastQuestion> contrastQuestionList = contrastQuestionDao.queryBuilder().where(ContrastQuestionDao.Properties.Mid.eq(mid))
                .list();
        if (contrastQuestionList.size()==0){
            if (brushQuestionListener != null) {
                if (isNormal) {
                    brushQuestionListener.error(0, "无数据");
                } else {
                    brushQuestionListener.error(1, "网络异常");
                }
            }
        }else{
            List<QuestionApp> finalQuestions = new ArrayList<>();
            List<MaterialApp> finalMaterials = new ArrayList<>();
            QuestionDataApp finalQuestionData = new QuestionDataApp();

            getBaseQuestionsAndMaterials(context, contrastQuestionList, new TakingQuestionListener() {
                @Override
                public void getBaseQuestions(List<QuestionApp> questions) {

                    finalQuestions.addAll(questions);

                }

                @Override
                public void getBaseMaterials(List<MaterialApp> materials) {
                    finalMaterials.addAll(materials);

                }
            });
            finalQuestionData.setQuestions(finalQuestions);
            finalQuestionData.setMaterials(finalMaterials);
            if (brushQuestionListener != null) {
                setQuestionData(finalQuestionData, mid);
                brushQuestionListener.getData(finalQuestionData);
            }
        }

    }

    /**
     * Fetches for several knowledge points in one request. Each point's bank key is the raw point
     * id string, not an MD5. doTimes limits the rounds: a call made with doTimes 0 can fetch at
     * most twice before serving locally.
     */
    public void getQuestionDataByPoints(Context context, UserUploadBody userUploadBody, BrushQuestionListener brushQuestionListener, int doTimes) {
        Map<String, RecordEntity> recordEntityMap = new HashMap<>();
        //知识点数量
        int poinCount = userUploadBody.getSomeIds().size();
        //获取总的需要题目的数量
        int needQuestionsCount = userUploadBody.getNeedQuestionNumbers();
        //获取每个知识点对应的题目数量
        List<Integer> needNumbers = new ArrayList<>();

        // The total is split evenly and the remainder goes to the first points. For example, 10
        // questions over 3 points gives [4, 3, 3].
        int needPerNumber = needQuestionsCount / poinCount;
        for (int i = 0; i < poinCount; i++) {
            needNumbers.add(needPerNumber);
        }
        int needMore = needQuestionsCount - needPerNumber * poinCount;
        if (needMore > 0) {
            for (int i = 0; i < needMore; i++) {
                needNumbers.set(i, needNumbers.get(i) + 1);
            }
        }
        ContrastQuestionDao contrastQuestionDao = DaoManager.getDaoSession(context).getContrastQuestionDao();
        MaterialAppDao materialAppDao = DaoManager.getDaoSession(context).getMaterialAppDao();
        QuestionAppDao questionAppDao = DaoManager.getDaoSession(context).getQuestionAppDao();
        NativeQuestionDao nativeQuestionDao = DaoManager.getDaoSession(context).getNativeQuestionDao();
        QuestionBankStatusDao questionBankStatusDao = DaoManager.getDaoSession(context).getQuestionBankStatusDao();
        // Uses the older UploadBody type. The page is four times the total need, for example 40
        // for 10 questions. For subject 11 neither the year filter nor the difficulty is sent.
        UploadBody uploadBody = getBaseUploadBody();
        //根据知识点筛选题目
        uploadBody.setPointIDs(userUploadBody.getSomeIds());
        uploadBody.setPageSize(needQuestionsCount * 4);
        if (subjectID != 11) {
            List<Integer> years = new ArrayList<>();
            years.add(2020);
            years.add(2021);
            years.add(2022);
            uploadBody.setYears(years);
            uploadBody.setDifficulty(userUploadBody.getDifficulty());
        }

        // needdo collects the points that are not marked full and whose unanswered count is below
        // their share. One shortfall is enough to make a single request covering all points.
        List<String> needdo = new ArrayList<>();
        for (int i = 0; i < userUploadBody.getSomeIds().size(); i++) {
            String s = userUploadBody.getSomeIds().get(i);
            QuestionBankStatus questionBankStatus = questionBankStatusDao.queryBuilder().where(QuestionBankStatusDao.Properties.Mid.eq(s)).unique();
            if (questionBankStatus != null) {
                if (questionBankStatus.getIsFull()) {
                    continue;
                }
            }
            List<ContrastQuestion> contrastQuestions = contrastQuestionDao.queryBuilder().where(ContrastQuestionDao.Properties.Mid.eq(s),
                    ContrastQuestionDao.Properties.AnswerStatus.eq(0)).list();
            //每个知识点未刷题目数量是否满足需求
            int l = needNumbers.get(i);
            if (contrastQuestions.size() < l) {
                needdo.add(s);
            }
        }
        if (needdo.size() > 0) {
            NetWorkManager.getRequest().getQuestionsByPointIds(userUploadBody.getStudentId(), uploadBody).compose(SchedulerProvider.getInstance().applySchedulers())
                    .subscribe(new Observer<QuestionEntityApp>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(QuestionEntityApp questionEntity) {
                            if (questionEntity.getCode() == 0 && questionEntity.getData() != null) {
                                QuestionDataApp questionData = questionEntity.getData();

                                List<QuestionApp> questions = questionData.getQuestions();
                                List<MaterialApp> materials = questionData.getMaterials();
                                if (materials.size() == 0 && questions.size() == 0) {
                                    getFromLocalQuestionBankByPoint(context, brushQuestionListener, needNumbers, userUploadBody.getSomeIds());
                                } else {
                                    if (materials.size() > 0) {

                                        for (int i = 0; i < materials.size(); i++) {
                                            MaterialApp materialApp = materials.get(i);
                                            materialApp.setPointJson(JSON.toJSONString(materialApp.getPoints()));
                                            materialAppDao.insertOrReplaceInTx(materialApp);
                                        }
                                    }
                                    for (int i = 0; i < questions.size(); i++) {
                                        QuestionApp questionApp = questions.get(i);
                                        String pointIDs = questionApp.getPointIDs();
                                        //如果包含多个pointId，取用户所选知识点中第一个匹配的，没有匹配则为空
                                        if (pointIDs.contains(",")) {
                                            // The point key is the first selected point found
                                            // among the question's comma-separated ids, or empty
                                            // when none match. A single-id question keeps its id
                                            // as it stands.
                                            String[] split = pointIDs.split(",");
                                            for (int j = 0; j < userUploadBody.getSomeIds().size(); j++) {
                                                String pid = userUploadBody.getSomeIds().get(j);
                                                if (Arrays.asList(split).contains(pid)) {
                                                    pointIDs = pid;
                                                    break;
                                                }
                                                pointIDs = "";
                                            }
                                        }
                                        // A question already linked to the chosen point counts as
                                        // both seen and repeated for that point. Otherwise its
                                        // body is stored if new and it is linked with type 2,
                                        // counting as seen only. Unlike the other flows, "repeat"
                                        // here means "already linked to this point".
                                        List<ContrastQuestion> list = contrastQuestionDao.queryBuilder().where(ContrastQuestionDao.Properties.Mid.eq(pointIDs),
                                                ContrastQuestionDao.Properties.QuestionId.eq(questionApp.getUuid())).list();
                                        if (list.size() == 0) {
                                            NativeQuestion repeat = nativeQuestionDao.queryBuilder().where(NativeQuestionDao.Properties.QuestionId.eq(questionApp.getUuid())).unique();
                                            if (repeat == null) {
                                                NativeQuestion nativeQuestion = new NativeQuestion();
                                                nativeQuestion.setQuestionId(questionApp.getUuid());
                                                nativeQuestionDao.insertOrReplaceInTx(nativeQuestion);
                                                questionApp.setPointsJson(JSON.toJSONString(questionApp.getPoints()));
                                                questionAppDao.insertOrReplaceInTx(questionApp);
                                            }

                                            ContrastQuestion contrastQuestion = new ContrastQuestion();

                                            contrastQuestion.setMid(pointIDs);
                                            contrastQuestion.setQuestionId(questionApp.getUuid());
                                            contrastQuestion.setType(2);
                                            contrastQuestionDao.insertOrReplaceInTx(contrastQuestion);
                                            if (recordEntityMap.get(pointIDs) != null) {
                                                RecordEntity recordEntity = recordEntityMap.get(pointIDs);

                                                recordEntity.setCount(recordEntity.getCount() + 1);
                                            } else {
                                                RecordEntity recordEntity = new RecordEntity();
                                                recordEntity.setCount(1);
                                                recordEntity.setRepeat(0);
                                                recordEntityMap.put(pointIDs, recordEntity);
                                            }
                                        } else {
                                            if (recordEntityMap.get(pointIDs) != null) {
                                                RecordEntity recordEntity = recordEntityMap.get(pointIDs);

                                                recordEntity.setCount(recordEntity.getCount() + 1);
                                                recordEntity.setRepeat(recordEntity.getRepeat() + 1);
                                            } else {
                                                RecordEntity recordEntity = new RecordEntity();
                                                recordEntity.setCount(1);
                                                recordEntity.setRepeat(1);
                                                recordEntityMap.put(pointIDs, recordEntity);
                                            }
                                        }
                                    }
                                    //判断知识点是否够了
                                    for (Map.Entry<String, RecordEntity> next : recordEntityMap.entrySet()) {
                                        String key = next.getKey();
                                        RecordEntity value = next.getValue();
                                        // Each point seen in this answer has a count of at least
                                        // 1, so the division is safe. For example, 4 repeats out
                                        // of 5 gives 80 and counts. A first high-repeat round
                                        // creates the row with count 1, and a second reaches 2 and
                                        // marks the point full.
                                        int repeatRateInt = value.getRepeat() * 100 / value.getCount();
                                        if (repeatRateInt >= repeatRate) {
                                            QuestionBankStatus questionBankStatus = questionBankStatusDao.queryBuilder().where(QuestionBankStatusDao.Properties.Mid.eq(key)).unique();
                                            if (questionBankStatus == null) {
                                                questionBankStatus = new QuestionBankStatus();
                                                questionBankStatus.setMid(key);
                                                questionBankStatus.setCheckRateTimes(1);
                                                questionBankStatus.setIsFull(false);
                                                questionBankStatusDao.insertOrReplaceInTx(questionBankStatus);
                                            } else {
                                                questionBankStatus.setCheckRateTimes(questionBankStatus.getCheckRateTimes() + 1);
                                                if (questionBankStatus.getCheckRateTimes() >= repeatRateTimes) {
                                                    questionBankStatus.setIsFull(true);
                                                    questionBankStatusDao.insertOrReplaceInTx(questionBankStatus);
                                                }
                                            }
                                        }
                                    }


                                    // Shortfalls are recounted after saving. None left, or a call
                                    // already on doTimes 1, means serve locally; otherwise the
                                    // whole method runs again with doTimes + 1, recounting from
                                    // scratch.
                                    needdo.clear();
                                    for (int i = 0; i < userUploadBody.getSomeIds().size(); i++) {
                                        String s = userUploadBody.getSomeIds().get(i);
                                        QuestionBankStatus questionBankStatus = questionBankStatusDao.queryBuilder().where(QuestionBankStatusDao.Properties.Mid.eq(s)).unique();
                                        if (questionBankStatus != null) {
                                            if (questionBankStatus.getIsFull()) {
                                                continue;
                                            }
                                        }
                                        List<ContrastQuestion> contrastQuestions = contrastQuestionDao.queryBuilder().where(ContrastQuestionDao.Properties.Mid.eq(s),
                                                ContrastQuestionDao.Properties.AnswerStatus.eq(0)).list();
                                        //每个知识点未刷题目数量是否满足需求
                                        int l = needNumbers.get(i);
                                        if (contrastQuestions.size() < l) {
                                            needdo.add(s);
                                        }
                                    }
                                    if (needdo.size() == 0) {
                                        getFromLocalQuestionBankByPoint(context, brushQuestionListener, needNumbers, userUploadBody.getSomeIds());
                                    } else if (doTimes == 1) {
                                        getFromLocalQuestionBankByPoint(context, brushQuestionListener, needNumbers, userUploadBody.getSomeIds());
                                    } else {
                                        getQuestionDataByPoints(context, userUploadBody, brushQuestionListener, doTimes + 1);
                                    }
                                }
                            } else {
                                getFromLocalQuestionBankByPoint(context, brushQuestionListener, needNumbers, userUploadBody.getSomeIds());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            getFromLocalQuestionBankByPoint(context, brushQuestionListener, needNumbers, userUploadBody.getSomeIds());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            getFromLocalQuestionBankByPoint(context, brushQuestionListener, needNumbers, userUploadBody.getSomeIds());
        }
    }

    private void getFromLocalQuestionBankByPoint(Context context, BrushQuestionListener
            brushQuestionListener, List<Integer> needNumbers, List<String> pointIds) {
        // For each point in order it takes that point's share from unanswered questions. A
        // shortfall is made up from answered questions with the fewest exercise times. Questions
        // already chosen for an earlier point are not added twice, so the total can fall short of
        // the sum of shares.
        ContrastQuestionDao contrastQuestionDao = DaoManager.getDaoSession(context).getContrastQuestionDao();
        List<QuestionApp> finalQuestionList = new ArrayList<>();
        List<MaterialApp> finalMaterialList = new ArrayList<>();
        QuestionDataApp finalQuestionData = new QuestionDataApp();

        for (int i = 0; i < pointIds.size(); i++) {
            String pointId = pointIds.get(i);
            //从未刷的里面拿取题目
            List<ContrastQuestion> haventQuestions = contrastQuestionDao.queryBuilder().where(ContrastQuestionDao.Properties.Mid.eq(pointId)
                    , ContrastQuestionDao.Properties.AnswerStatus.eq(0)).list();
            if (haventQuestions.size() >= needNumbers.get(i)) {
                getBaseQuestionsAndMaterials(context, haventQuestions.subList(0, needNumbers.get(i)), new TakingQuestionListener() {
                    @Override
                    public void getBaseQuestions(List<QuestionApp> questions) {
                        for (int j = 0; j < questions.size(); j++) {
                            QuestionApp questionApp = questions.get(j);
                            if (!finalQuestionList.contains(questionApp)) {
                                finalQuestionList.add(questionApp);
                            }
                        }
                    }

                    @Override
                    public void getBaseMaterials(List<MaterialApp> materials) {
                        finalMaterialList.addAll(materials);
                    }
                });

            } else {

                getBaseQuestionsAndMaterials(context, haventQuestions, new TakingQuestionListener() {
                    @Override
                    public void getBaseQuestions(List<QuestionApp> questions) {
                        for (int j = 0; j < questions.size(); j++) {
                            QuestionApp questionApp = questions.get(j);
                            if (!finalQuestionList.contains(questionApp)) {
                                finalQuestionList.add(questionApp);
                            }
                        }
                    }

                    @Override
                    public void getBaseMaterials(List<MaterialApp> materials) {
                        finalMaterialList.addAll(materials);
                    }
                });
                //未刷的不够，从已练过的题目中按练习次数补足
                List<ContrastQuestion> leastQuestions = contrastQuestionDao.queryBuilder().where(ContrastQuestionDao.Properties.Mid.eq(pointId)
                        , ContrastQuestionDao.Properties.AnswerStatus.notEq(0))
                        .orderAsc(ContrastQuestionDao.Properties.ExerciseTimes)
                        .list();
                int needAdd = needNumbers.get(i) - haventQuestions.size();
                if (leastQuestions.size() >= needAdd) {
                    getBaseQuestionsAndMaterials(context, leastQuestions.subList(0, needAdd), new TakingQuestionListener() {
                        @Override
                        public void getBaseQuestions(List<QuestionApp> questions) {
                            for (int j = 0; j < questions.size(); j++) {
                                QuestionApp questionApp = questions.get(j);
                                if (!finalQuestionList.contains(questionApp)) {
                                    finalQuestionList.add(questionApp);
                                }
                            }
                        }

                        @Override
                        public void getBaseMaterials(List<MaterialApp> materials) {
                            finalMaterialList.addAll(materials);
                        }
                    });

                } else {
                    getBaseQuestionsAndMaterials(context, leastQuestions, new TakingQuestionListener() {
                        @Override
                        public void getBaseQuestions(List<QuestionApp> questions) {
                            for (int j = 0; j < questions.size(); j++) {
                                QuestionApp questionApp = questions.get(j);
                                if (!finalQuestionList.contains(questionApp)) {
                                    finalQuestionList.add(questionApp);
                                }
                            }
                        }

                        @Override
                        public void getBaseMaterials(List<MaterialApp> materials) {
                            finalMaterialList.addAll(materials);
                        }
                    });

                }

            }
        }
        // Materials alone do not count. With no questions the caller gets "no data". Otherwise the
        // set is delivered and recorded with an empty key.
        if (finalQuestionList.size() > 0) {


            finalQuestionData.setQuestions(finalQuestionList);
            finalQuestionData.setMaterials(finalMaterialList);

            if (brushQuestionListener != null) {
                brushQuestionListener.getData(finalQuestionData);
            }
            setQuestionData(finalQuestionData, "");
        } else {
            brushQuestionListener.error(0, "无数据");
        }

    }


    /**
     * 定制首页题型数据请求
     */
    public void getCustomQuestionTypeData(Context context, UserUploadBody userUploadBody, QuestionTypeDataListener questionTypeDataListener) {
        // Fetches per-type practice counts for the current subject and merges them into DoQuestion
        // rows. An existing row keeps its name and gets the new count. A missing row is created
        // with id, name and count. Success, an empty answer and an error all end by reading the
        // local table, so offline callers see the last saved counts.
        DoQuestionDao doQuestionDao = DaoManager.getDaoSession(context).getDoQuestionDao();
        NetWorkManager.getRequest().getDoQuestion(userUploadBody.getStudentId(), subjectID)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<DoQuestionEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DoQuestionEntity doQuestionEntity) {
                        if (doQuestionEntity.getCode() == 0 && doQuestionEntity.getData().size() > 0) {
                            List<DoQuestionEntity.DataDTO> data = doQuestionEntity.getData();
                            for (int i = 0; i < data.size(); i++) {
                                DoQuestionEntity.DataDTO dataDTO = data.get(i);
                                DoQuestion doQuestion = doQuestionDao.queryBuilder().where(DoQuestionDao.Properties.Id.eq(dataDTO.getId())).unique();
                                if (doQuestion == null) {
                                    doQuestion = new DoQuestion();
                                    doQuestion.setId(dataDTO.getId());
                                    doQuestion.setName(dataDTO.getName());
                                }
                                doQuestion.setDoQuestionCount(dataDTO.getDoQuestionCount());
                                doQuestionDao.insertOrReplaceInTx(doQuestion);

                            }
                            getQuestionTypeDataFromLocal(context, questionTypeDataListener);
                        } else {
                            getQuestionTypeDataFromLocal(context, questionTypeDataListener);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getQuestionTypeDataFromLocal(context, questionTypeDataListener);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Delivers every stored DoQuestion row, or calls noData when the table is empty. With a null
     * listener nothing happens.
     */
    private void getQuestionTypeDataFromLocal(Context context, QuestionTypeDataListener questionTypeDataListener) {
        DoQuestionDao doQuestionDao = DaoManager.getDaoSession(context).getDoQuestionDao();
        List<DoQuestion> doQuestionList = doQuestionDao.queryBuilder().list();
        if (questionTypeDataListener != null) {
            if (doQuestionList != null && doQuestionList.size() != 0) {
                questionTypeDataListener.getQuestionTypeData(doQuestionList);
            } else {
                questionTypeDataListener.noData();
            }
        }
    }

    /**
     * 保存定制卷子方案
     */
    public void saveDiyPaper(Context context, List<DiyPaper> diyPaperList) {
        // Writes the whole list in one transaction, replacing rows whose keys already exist.
        DaoManager.getDaoSession(context).getDiyPaperDao().insertOrReplaceInTx(diyPaperList);
    }


    /**
     * Cached DiyPaper rows for the node's someId are returned through cache. Otherwise the server
     * is asked whether the node has enough questions. Passing getDiyPaperListener where a
     * UserDoneListener is expected means GetDiyPaperListener is a subtype of it.
     */
    public void judgeIdShowPapers(Context context, int needSelectNumber, UserUploadBody userUploadBody, GetDiyPaperListener getDiyPaperListener) {
        DiyPaperDao diyPaperDao = DaoManager.getDaoSession(context).getDiyPaperDao();
        List<DiyPaper> diyPaperList = diyPaperDao.queryBuilder().where(DiyPaperDao.Properties.SomeId.eq(userUploadBody.getSomeId())).list();
        if (diyPaperList.size() > 0) {
            if (getDiyPaperListener != null) {
                getDiyPaperListener.cache(diyPaperList);
            }
        } else {
            judgeShowSelectedModules(needSelectNumber, userUploadBody, getDiyPaperListener);
        }
    }

    /**
     * 在章节，知识点，栏目等节点中，根据筛选条件判断题目数量是否满足需求
     */
    public void judgeShowSelectedModules(int needSelectNumber, UserUploadBody userUploadBody, UserDoneListener userDoneListener) {
        // Checks whether a node holds enough matching questions. It sends a small request (page 1,
        // size 5) and compares only the total count in the answer with needSelectNumber. A failed
        // request or a non-zero code calls failure. Source type 1 sets no scope list here, and
        // difficulty is sent only when positive.
        UploadBodyApp uploadBody = new UploadBodyApp();
        uploadBody.setPage(1);
        uploadBody.setPageSize(5);

        uploadBody.setSubjectId(subjectID);
        uploadBody.setOrderBy(orderBy);

        if (userUploadBody.getDifficulty() > 0) {
            uploadBody.setDifficulty(userUploadBody.getDifficulty());
        }
        List<Integer> ids = new ArrayList<>();
        ids.add(userUploadBody.getSomeId());
        if (userUploadBody.getQuestionFromType() == 2) {
            uploadBody.setChapterIds(ids);
        } else if (userUploadBody.getQuestionFromType() == 3) {
            uploadBody.setSectionIds(ids);
        } else if (userUploadBody.getQuestionFromType() == 4) {
            List<String> strIds = new ArrayList<>();
            for (int i = 0; i < ids.size(); i++) {
                strIds.add(String.valueOf(ids.get(i)));
            }
            uploadBody.setThematicIDs(strIds);
        } else if (userUploadBody.getQuestionFromType() == 5) {
            List<String> strIds = new ArrayList<>();
            for (int i = 0; i < ids.size(); i++) {
                strIds.add(String.valueOf(ids.get(i)));
            }
            uploadBody.setThematicInfoIDs(strIds);
        }
        if (userUploadBody.getAnswerMethod() == 1) {
            //选择题
            uploadBody.setAnswerMethods(Arrays.asList(1, 2, 3));
        } else if (userUploadBody.getAnswerMethod() == 2) {
            //词句默写
            uploadBody.setQuestionBaseTypeIDs(Arrays.asList(3));
        } else if (userUploadBody.getAnswerMethod() == 3) {
            //情景默写
            uploadBody.setQuestionBaseTypeIDs(Arrays.asList(5, 15));
        }

        getQuestionDataFromNetUpdate(uploadBody, new GetDataFromNetUpdateListener() {
            @Override
            public void getData(QuestionDataApp result, boolean judge) {
                if (result != null) {
                    if (result.getCount() >= needSelectNumber) {
                        if (userDoneListener != null) {
                            userDoneListener.success();
                        }
                    } else {
                        if (userDoneListener != null) {
                            userDoneListener.failure();
                        }
                    }
                } else {
                    if (userDoneListener != null) {
                        userDoneListener.failure();
                    }
                }
            }
        });
    }

    /**
     * Opens one paper within a module with step type 8. Questions already linked locally to this
     * paper and module are assembled from the tables. Otherwise the paper detail is requested,
     * every returned question is stored and linked to the paper and module, and the server data is
     * delivered directly. A later call for the same paper then takes the local path.
     */
    public void getPaperDetail(Context context, UserUploadBody userUploadBody, BrushQuestionListener brushQuestionListener) {
        UploadBodyApp uploadBodyApp = getBaseUploadBodyApp();
        uploadBodyApp.setExamPaperID(userUploadBody.getPaperId());
        uploadBodyApp.setSource(1);
        Integer questionBaseTypeId = userUploadBody.getQuestionBaseTypeId();
        List<Integer> ids = new ArrayList<>();
        ids.add(questionBaseTypeId);
        uploadBodyApp.setQuestionBaseTypeIDs(ids);
        //步骤指示
        CurrentGetQuestionState currentGetQuestionState = new CurrentGetQuestionState();
        currentGetQuestionState.setModuleId(userUploadBody.getModuleId());
        currentGetQuestionState.setParentId(userUploadBody.getPaperId());
        currentGetQuestionState.setType(8);
        setGetQuestionState(currentGetQuestionState);


        ContrastPaperQuestionDao contrastPaperQuestionDao = DaoManager.getDaoSession(context).getContrastPaperQuestionDao();
        QuestionAppDao questionAppDao = DaoManager.getDaoSession(context).getQuestionAppDao();
        MaterialAppDao materialAppDao = DaoManager.getDaoSession(context).getMaterialAppDao();


        List<ContrastPaperQuestion> fromLocalcontrastPaperQuestions = contrastPaperQuestionDao.queryBuilder().where(ContrastPaperQuestionDao.Properties.PaperId.eq(userUploadBody.getPaperId()),
                ContrastPaperQuestionDao.Properties.ModuleId.eq(userUploadBody.getModuleId())).list();
        List<QuestionApp> finalQuestions = new ArrayList<>();
        List<MaterialApp> finalMaterials = new ArrayList<>();
        QuestionDataApp finalQuestionData = new QuestionDataApp();
        if (fromLocalcontrastPaperQuestions.size() > 0) {
            getBaseQuestionsAndMaterialsFromPaper(context, fromLocalcontrastPaperQuestions, new TakingQuestionListener() {
                @Override
                public void getBaseQuestions(List<QuestionApp> questions) {
                    finalQuestions.addAll(questions);
                }

                @Override
                public void getBaseMaterials(List<MaterialApp> materials) {
                    finalMaterials.addAll(materials);
                }
            });
            finalQuestionData.setQuestions(finalQuestions);
            finalQuestionData.setMaterials(finalMaterials);
            setQuestionData(finalQuestionData, "");
            brushQuestionListener.getData(finalQuestionData);
        } else {
            NetWorkManager.getRequest().getPaperDetailV2(userUploadBody.getStudentId(), uploadBodyApp)
                    .compose(SchedulerProvider.getInstance().applySchedulers())
                    .subscribe(new Observer<OriQuestionEntityApp>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(OriQuestionEntityApp questionEntity) {
                            if (questionEntity.getCode() == 0) {
                                if (brushQuestionListener != null) {

                                    QuestionDataApp questionDataApp = questionEntity.getData();
                                    List<QuestionApp> questions = questionDataApp.getQuestions();
                                    List<MaterialApp> materials = questionDataApp.getMaterials();
                                    // Code 0 with neither questions nor materials is reported as
                                    // an error carrying the server's code and message, so this
                                    // error arrives with code 0.
                                    if (materials.size() == 0 && questions.size() == 0) {
                                        brushQuestionListener.error(questionEntity.getCode(), questionEntity.getMsg());
                                    } else {

                                        if (materials.size() > 0) {

                                            for (int i = 0; i < materials.size(); i++) {
                                                MaterialApp materialApp = materials.get(i);
                                                materialApp.setPointJson(JSON.toJSONString(materialApp.getPoints()));
                                                materialAppDao.insertOrReplaceInTx(materialApp);

                                            }

                                        }
                                        for (int i = 0; i < questions.size(); i++) {
                                            QuestionApp questionApp = questions.get(i);
                                            questionApp.setPointsJson(JSON.toJSONString(questionApp.getPoints()));
                                            questionAppDao.insertOrReplaceInTx(questionApp);


                                            ContrastPaperQuestion contrastPaperQuestion = new ContrastPaperQuestion();
                                            contrastPaperQuestion.setModuleId(userUploadBody.getModuleId());
                                            contrastPaperQuestion.setPaperId(userUploadBody.getPaperId());
                                            contrastPaperQuestion.setQuestionId(questionApp.getUuid());
                                            contrastPaperQuestionDao.insertOrReplaceInTx(contrastPaperQuestion);
                                        }

                                        setQuestionData(questionEntity.getData(), "");
                                        brushQuestionListener.getData(questionEntity.getData());
                                    }
                                }
                            } else {
                                if (brushQuestionListener!=null) {
                                    brushQuestionListener.error(questionEntity.getCode(), questionEntity.getMsg());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (brushQuestionListener != null) {
                                brushQuestionListener.error(1, "网络异常");
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Opens a composed paper with step type 9. Stored links for the paper id, from any module, are
     * assembled and sorted by question type ID, smallest first. Without links a new paper is
     * composed. Rank 1 first checks whether at least 50 easy questions exist and falls back to no
     * difficulty filter if not; other ranks compose without a filter. userUploadBody's difficulty
     * is changed as a side effect.
     */
    public void getPagerDetailV2(Context context, UserUploadBody userUploadBody, BrushQuestionListener brushQuestionListener) {

        Integer paperId = userUploadBody.getPaperId();

        List<ContrastPaperQuestion> contrastPaperQuestions = DaoManager.getDaoSession(context).getContrastPaperQuestionDao().queryBuilder().where(ContrastPaperQuestionDao.Properties.PaperId.eq(paperId)).list();
        List<QuestionApp> finalQuestions = new ArrayList<>();
        List<MaterialApp> finalMaterials = new ArrayList<>();
        QuestionDataApp finalQuestionData = new QuestionDataApp();

        //步骤指示
        CurrentGetQuestionState currentGetQuestionState = new CurrentGetQuestionState();
        currentGetQuestionState.setModuleId(userUploadBody.getModuleId());
        currentGetQuestionState.setParentId(userUploadBody.getPaperId());
        currentGetQuestionState.setType(9);
        setGetQuestionState(currentGetQuestionState);

        if (contrastPaperQuestions.size() > 0) {

            getBaseQuestionsAndMaterialsFromPaper(context, contrastPaperQuestions, new TakingQuestionListener() {
                @Override
                public void getBaseQuestions(List<QuestionApp> questions) {
                    finalQuestions.addAll(questions);
                    // The sort runs inside the callback right after the addAll, so the list is
                    // already ordered when it is put into finalQuestionData below.
                    Collections.sort(finalQuestions, new Comparator<QuestionApp>() {
                        @Override
                        public int compare(QuestionApp o1, QuestionApp o2) {
                            return o1.getQuestionTypeID()-o2.getQuestionTypeID();
                        }
                    });
                }

                @Override
                public void getBaseMaterials(List<MaterialApp> materials) {
                    finalMaterials.addAll(materials);
                }
            });
            finalQuestionData.setQuestions(finalQuestions);
            finalQuestionData.setMaterials(finalMaterials);
            setQuestionData(finalQuestionData, "");
            brushQuestionListener.getData(finalQuestionData);
        } else {
            if (userUploadBody.getRank() == 1) {
                userUploadBody.setDifficulty(1);
                judgeShowSelectedModules(50, userUploadBody, new UserDoneListener() {
                    @Override
                    public void success() {
                        toComposePaper(context, userUploadBody, finalQuestions, finalMaterials, finalQuestionData, brushQuestionListener);
                    }

                    @Override
                    public void failure() {
                        userUploadBody.setDifficulty(0);
                        toComposePaper(context, userUploadBody, finalQuestions, finalMaterials, finalQuestionData, brushQuestionListener);
                    }
                });
            } else {
                userUploadBody.setDifficulty(0);
                toComposePaper(context, userUploadBody, finalQuestions, finalMaterials, finalQuestionData, brushQuestionListener);
            }
        }
    }

    //随机组卷：选择题5-10道，另两类题各1-5道
    private void toComposePaper(Context context, UserUploadBody userUploadBody, List<QuestionApp> finalQuestions
            , List<MaterialApp> finalMaterials, QuestionDataApp finalQuestionData
            , BrushQuestionListener brushQuestionListener) {
        // nextInt(6) + 5 gives 5 to 10 choice questions, and nextInt(5) + 1 gives 1 to 5 for each
        // of the other two kinds. Three requests run one after another on the same body. Each
        // concatMap changes the base types and page size before the next request, so the order of
        // the stages matters.
        Random random = new Random();
        int choose = random.nextInt(6) + 5;
        int fill = random.nextInt(5) + 1;
        int field = random.nextInt(5) + 1;
        UploadBodyApp uploadBody = getBaseUploadBodyApp();
        if (userUploadBody.getDifficulty() > 0) {
            uploadBody.setDifficulty(userUploadBody.getDifficulty());
        }

        List<Integer> ids = new ArrayList<>();
        ids.add(userUploadBody.getSomeId());
        if (userUploadBody.getQuestionFromType() == 2) {
            uploadBody.setChapterIds(ids);
        } else if (userUploadBody.getQuestionFromType() == 3) {
            uploadBody.setSectionIds(ids);
        } else if (userUploadBody.getQuestionFromType() == 4) {
            List<String> strIds = new ArrayList<>();
            for (int i = 0; i < ids.size(); i++) {
                strIds.add(String.valueOf(ids.get(i)));
            }
            uploadBody.setThematicIDs(strIds);
        } else if (userUploadBody.getQuestionFromType() == 5) {
            List<String> strIds = new ArrayList<>();
            for (int i = 0; i < ids.size(); i++) {
                strIds.add(String.valueOf(ids.get(i)));
            }
            uploadBody.setThematicInfoIDs(strIds);
        }
        uploadBody.setAnswerMethods(Arrays.asList(1, 2, 3));
        uploadBody.setPageSize(choose);


        // First request: answer methods 1, 2 and 3 with the choice count. Its answer is saved and
        // appended in the first doOnNext. Its value is not used by the concatMap that follows.
        NetWorkManager.getRequest().getQuestionLists(userUploadBody.getStudentId(), uploadBody)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .doOnNext(new Consumer<OriQuestionEntityApp>() {
                    @Override
                    public void accept(OriQuestionEntityApp qde) throws Exception {
                        if (qde != null) {
                            fillIntoQuestion(userUploadBody, context, qde, finalQuestions, finalMaterials);
                        }
                    }
                })
                .observeOn(Schedulers.io()).concatMap(new Function<OriQuestionEntityApp, ObservableSource<OriQuestionEntityApp>>() {

                    @Override
                    public ObservableSource<OriQuestionEntityApp> apply(OriQuestionEntityApp qelp) throws Exception {
                        // Clearing answerMethods stops the choice filter carrying over into the
                        // request for base type 3. The difficulty and scope set earlier stay on
                        // the shared body.
                        uploadBody.setAnswerMethods(null);
                        Integer[] types = {3};
                        uploadBody.setQuestionBaseTypeIDs(Arrays.asList(types));
                        uploadBody.setPageSize(fill);
                        return NetWorkManager.getRequest().getQuestionLists(userUploadBody.getStudentId(), uploadBody);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<OriQuestionEntityApp>() {
                    @Override
                    public void accept(OriQuestionEntityApp qde) throws Exception {
                        if (qde != null) {
                            fillIntoQuestion(userUploadBody, context, qde, finalQuestions, finalMaterials);
                        }
                    }
                })
                .observeOn(Schedulers.io()).concatMap(new Function<OriQuestionEntityApp, ObservableSource<OriQuestionEntityApp>>() {

                    @Override
                    public ObservableSource<OriQuestionEntityApp> apply(OriQuestionEntityApp qelp) throws Exception {
                        uploadBody.setAnswerMethods(null);
                        Integer[] types = {5, 15};
                        uploadBody.setQuestionBaseTypeIDs(Arrays.asList(types));
                        uploadBody.setPageSize(field);
                        return NetWorkManager.getRequest().getQuestionLists(userUploadBody.getStudentId(), uploadBody);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OriQuestionEntityApp>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // The last answer is saved here. The combined lists from all three requests
                    // are delivered if any question arrived, otherwise "no data". An error in any
                    // stage reports a network error and drops the questions gathered so far from
                    // delivery, though they stay stored.
                    @Override
                    public void onNext(OriQuestionEntityApp qde) {
                        if (qde != null) {
                            fillIntoQuestion(userUploadBody, context, qde, finalQuestions, finalMaterials);
                        }
                        if (finalQuestions.size() > 0) {
                            finalQuestionData.setQuestions(finalQuestions);
                            finalQuestionData.setMaterials(finalMaterials);
                            setQuestionData(finalQuestionData, "");
                            brushQuestionListener.getData(finalQuestionData);
                        } else {
                            brushQuestionListener.error(0, "无数据");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        brushQuestionListener.error(1, "网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Stores every material and question from one answer, links each question to the paper and
     * module in userUploadBody so getPagerDetailV2 finds them next time, and appends them to the
     * shared lists. An answer with neither questions nor materials changes nothing.
     */
    private void fillIntoQuestion(UserUploadBody userUploadBody, Context context, OriQuestionEntityApp qde,
                                  List<QuestionApp> finalQuestions, List<MaterialApp> finalMaterials) {
        ContrastPaperQuestionDao contrastPaperQuestionDao = DaoManager.getDaoSession(context).getContrastPaperQuestionDao();

        QuestionAppDao questionAppDao = DaoManager.getDaoSession(context).getQuestionAppDao();
        MaterialAppDao materialAppDao = DaoManager.getDaoSession(context).getMaterialAppDao();
        QuestionDataApp questionDataApp = qde.getData();
        List<QuestionApp> questions = questionDataApp.getQuestions();
        List<MaterialApp> materials = questionDataApp.getMaterials();

        if (materials.size() == 0 && questions.size() == 0) {
            return;
        } else {

            if (materials.size() > 0) {

                for (int i = 0; i < materials.size(); i++) {
                    MaterialApp materialApp = materials.get(i);
                    materialApp.setPointJson(JSON.toJSONString(materialApp.getPoints()));
                    materialAppDao.insertOrReplaceInTx(materialApp);

                }

            }
            for (int i = 0; i < questions.size(); i++) {
                QuestionApp questionApp = questions.get(i);
                questionApp.setPointsJson(JSON.toJSONString(questionApp.getPoints()));
                questionAppDao.insertOrReplaceInTx(questionApp);


                ContrastPaperQuestion contrastPaperQuestion = new ContrastPaperQuestion();
                contrastPaperQuestion.setPaperId(userUploadBody.getPaperId());
                contrastPaperQuestion.setQuestionId(questionApp.getUuid());
                contrastPaperQuestion.setModuleId(userUploadBody.getModuleId());
                contrastPaperQuestionDao.insertOrReplaceInTx(contrastPaperQuestion);
            }

            finalQuestions.addAll(questions);
            finalMaterials.addAll(materials);
        }
    }

    /**
     * Same static defaults as getBaseUploadBodyApp, in the UploadBody type used by the
     * knowledge-point request.
     */
    public UploadBody getBaseUploadBody() {
        UploadBody uploadBody = new UploadBody();
        uploadBody.setPage(page);
        uploadBody.setPageSize(pageSize);
        uploadBody.setSubjectID(subjectID);
        uploadBody.setOrderBy(orderBy);
        uploadBody.setProvinceID(provinceID);
        return uploadBody;
    }

    /**
     * Gives the number of recite questions for a node. It builds the same filters as
     * reciteQuestion but reads only the total count. A count stored in ContrastPoint for this
     * someId and source type is returned without a request. The first non-negative count from the
     * server is saved, and after that the saved value is always used.
     */
    public void getReciteNumber(Context context, UserUploadBody userUploadBody, GetPointNumberListener getPointNumberListener) {
        UploadBodyApp uploadBody = getBaseUploadBodyApp();

        uploadBody.setOrderBy(1);
        uploadBody.setNoLimit(true);

        List<Integer> years = new ArrayList<>();
        years.add(2020);
        years.add(2021);
        years.add(2022);
        uploadBody.setYears(years);

        uploadBody.setPaperCategoryIDs(Arrays.asList(8));

        List<Integer> ids = new ArrayList<>();
        ids.add(userUploadBody.getSomeId());
        if (userUploadBody.getQuestionFromType() == 1) {
            uploadBody.setBookIds(ids);
        } else if (userUploadBody.getQuestionFromType() == 2) {
            uploadBody.setChapterIds(ids);
        } else if (userUploadBody.getQuestionFromType() == 3) {
            uploadBody.setSectionIds(ids);
        } else if (userUploadBody.getQuestionFromType() == 4) {
            List<String> strIds = new ArrayList<>();
            for (int i = 0; i < ids.size(); i++) {
                strIds.add(String.valueOf(ids.get(i)));
            }
            uploadBody.setThematicIDs(strIds);
        } else if (userUploadBody.getQuestionFromType() == 5) {
            List<String> strIds = new ArrayList<>();
            for (int i = 0; i < ids.size(); i++) {
                strIds.add(String.valueOf(ids.get(i)));
            }
            uploadBody.setThematicInfoIDs(strIds);
        }
        ContrastPointDao contrastPointDao = DaoManager.getDaoSession(context).getContrastPointDao();
        ContrastPoint contrastPoint = contrastPointDao.queryBuilder().where(ContrastPointDao.Properties.SomeId.eq(userUploadBody.getSomeId()),
                ContrastPointDao.Properties.Type.eq(userUploadBody.getQuestionFromType())).unique();
        if (contrastPoint != null) {
            if (getPointNumberListener != null) {
                getPointNumberListener.getNumber(contrastPoint.getNumber());
            }
        } else {
            getQuestionDataFromNetUpdate(uploadBody, new GetDataFromNetUpdateListener() {
                @Override
                public void getData(QuestionDataApp questionData, boolean isNormal) {
                    if (questionData != null) {
                        if (questionData.getCount() != null && questionData.getCount() >= 0) {
                            ContrastPoint contrastPoint1 = new ContrastPoint();
                            contrastPoint1.setSomeId(userUploadBody.getSomeId());
                            contrastPoint1.setType(userUploadBody.getQuestionFromType());
                            contrastPoint1.setNumber(questionData.getCount());
                            // Looked up again before inserting, in case another call saved a count
                            // for this node while the request was running, so only one row is kept
                            // per node and type.
                            ContrastPoint unique = contrastPointDao.queryBuilder().where(ContrastPointDao.Properties.SomeId.eq(userUploadBody.getSomeId()),
                                    ContrastPointDao.Properties.Type.eq(userUploadBody.getQuestionFromType())).unique();
                            if (unique == null) {
                                contrastPointDao.insertOrReplaceInTx(contrastPoint1);

                            }
                            if (getPointNumberListener != null) {
                                getPointNumberListener.getNumber(questionData.getCount());
                            }
                        } else {
                            // A missing or negative count reports 0 and is not saved, so the next
                            // call asks the server again.
                            if (getPointNumberListener != null) {
                                getPointNumberListener.getNumber(0);
                            }
                        }
                    } else {
                        if (getPointNumberListener != null) {
                            getPointNumberListener.getNumber(0);
                        }
                    }
                }
            });
        }
    }

}
