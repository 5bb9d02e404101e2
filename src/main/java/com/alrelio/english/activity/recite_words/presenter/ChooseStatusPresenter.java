/*
 * Marks the user's chosen word statuses and the JX1 textbook as owned, then pushes that state to
 * the server through a chain of asynchronous steps. uploadStatusAndBook clamps and stores the
 * given word statuses in greenDAO and refreshes the per-user totals. It then flags the book as
 * purchased and selected, requests the purchase, and writes everything as JSON to a per-user file.
 * That file is uploaded through OssManager. On success, setMyDataOssUrl registers the file's
 * address, and only a zero code there lets updateStatus send the status saved in a field by the
 * first call. Failures reach the view through uploadStatusAndBookFailure, and only the last step
 * reports success.
 */
package com.alrelio.english.activity.recite_words.presenter;

import com.alibaba.fastjson.JSON;
import com.aliyun.mbaas.oss.model.OSSException;
import com.alrelio.english.activity.recite_words.contract.ChooseStatusContract;
import com.alrelio.english.activity.recite_words.manager.GreenDaoManager;
import com.alrelio.english.activity.recite_words.message.SyncFreeData;
import com.alrelio.english.bean.LocalUser;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.base.BasePresenter;
import com.alrelio.english.coupon.utils.RetrofitManager;
import com.alrelio.english.model.CodeEntity;
import com.alrelio.english.model.PayModel;
import com.alrelio.english.model.UserModel;
import com.alrelio.english.model.recite_words.EnglishBookStatus;
import com.alrelio.english.model.recite_words.EnglishWordStatus;
import com.alrelio.english.model.recite_words.MyReciteWordData;
import com.alrelio.english.model.recite_words.TotalUploadData;
import com.alrelio.english.model.recite_words.UploadEnglishWordStatus;
import com.alrelio.english.utils.FileUpgradeUtils;
import com.alrelio.english.utils.Manager.OssManager;
import com.alrelio.english.utils.ReciteWordUtils;
import com.alrelio.english.utils.http.UploadCallback;
import com.alrelio.english.video.utils.StringUtils;
import com.alrelio.greendao.gen.EnglishBookStatusDao;
import com.alrelio.greendao.gen.EnglishWordStatusDao;
import com.alrelio.greendao.gen.MyReciteWordDataDao;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseStatusPresenter extends BasePresenter<ChooseStatusContract.View> implements ChooseStatusContract.Presenter {
    /**
     * Rebuilt on each upload: this list carries the single book row and
     * uploadEnglishWordStatusList the word rows converted for upload, both cleared at the start of
     * uploadStatusAndBook.
     */
    private List<EnglishBookStatus> mList = new ArrayList<>();
    /**
     * The book row whose number is JX1, looked up at the start of uploadStatusAndBook and then
     * updated, uploaded and appended to the user's active modules.
     */
    private EnglishBookStatus englishBookStatus;
    /**
     * Status chosen by the user, kept so that updateStatus can send it; updateStatus runs only
     * after the file upload and the record call have both succeeded.
     */
    private int status;
    private List<UploadEnglishWordStatus> uploadEnglishWordStatusList = new ArrayList<>();


    @Override
    public void uploadStatusAndBook(int status, List<EnglishWordStatus> dataList) {
        this.status = status;
        mList.clear();
        uploadEnglishWordStatusList.clear();
        EnglishBookStatusDao englishBookStatusDao = GreenDaoManager.getDaoSession(context).getEnglishBookStatusDao();
        List<EnglishBookStatus>IfBookStatusList = englishBookStatusDao.queryBuilder().list();
        //查找编号为JX1的教材
        for (int i = 0; i < IfBookStatusList.size(); i++) {
            if (IfBookStatusList.get(i).getNumber().equals("JX1")) {
                englishBookStatus = IfBookStatusList.get(i);
                break;
            }
        }
        // Without a JX1 row nothing is written or uploaded: the view gets a fixed error message
        // and the method returns.
        if (englishBookStatus == null) {
            mView.uploadStatusAndBookFailure("数据异常，请重新进入");
            return;
        }
        // Starts as an empty record so the upload object has a value; it is replaced by the stored
        // totals only when dataList is given.
        MyReciteWordData myData = new MyReciteWordData();
        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                // Statuses are kept within -1 to 5 before storing, so 7 becomes 5 and -3 becomes
                // -1, matching the ranges the familiar (1 to 4) and grasped (5) counts below are
                // built on.
                if (dataList.get(i).getStatus() > 5) {
                    dataList.get(i).setStatus(5);
                } else if (dataList.get(i).getStatus() < -1) {
                    dataList.get(i).setStatus(-1);
                }
                // Every given word gets today's date as its status time, which the time-based sort
                // rules in EnglishWalkmanPresenter read later.
                dataList.get(i).setStatusTime(ReciteWordUtils.getTodayDate());
                //上传的list
                UploadEnglishWordStatus upData = new UploadEnglishWordStatus();
                upData.setWord(dataList.get(i).getWord());
                upData.setNumber(dataList.get(i).getNumber());
                upData.setStatus(dataList.get(i).getStatus());
                upData.setStatusTime(dataList.get(i).getStatusTime());
                // Each upload copy is marked as not consolidated.
                upData.setConsolidated(false);
                uploadEnglishWordStatusList.add(upData);
            }

            //添加免费教材
            EventBus.getDefault().post(new SyncFreeData(false));
            //录入单词状态的数据到数据库
            EnglishWordStatusDao englishWordStatusDao = GreenDaoManager.getDaoSession(context).getEnglishWordStatusDao();
            // insertOrReplace writes each row by its key, so words already stored are overwritten
            // rather than duplicated.
            englishWordStatusDao.insertOrReplaceInTx(dataList);
            MyReciteWordDataDao myReciteWordDataDao = GreenDaoManager.getDaoSession(context).getMyReciteWordDataDao();
            // unique() expects at most one stored record; when none exists, a new one is created
            // for the current user.
            myData = myReciteWordDataDao.queryBuilder().unique();
            if (myData == null) {
                myData = new MyReciteWordData();
                myData.setUserId(UserModel.getInstance().getUserId());
            }
            // Totals are recounted from the whole table after the insert, not from dataList, so
            // they include words stored earlier; between(1, 4) includes both ends.
            List<EnglishWordStatus> familiarList = englishWordStatusDao.queryBuilder().where(EnglishWordStatusDao.Properties.Status.between(1, 4)).list();
            List<EnglishWordStatus> graspedList = englishWordStatusDao.queryBuilder().where(EnglishWordStatusDao.Properties.Status.eq(5)).list();
            List<EnglishWordStatus> collectList = englishWordStatusDao.queryBuilder().where(EnglishWordStatusDao.Properties.IsCollected.eq(true)).list();
            myData.setTotalFamiliarNum(familiarList.size());
            myData.setTotalGraspedNum(graspedList.size());
            myData.setTotalCollectNum(collectList.size());
            myReciteWordDataDao.insertOrReplaceInTx(myData);
        }

        //更新教材状态并存入数据库
        englishBookStatus.setPurchased(true);
        englishBookStatus.setSelected(true);
        // The book is marked purchased and selected in the database whether or not word data was
        // given.
        englishBookStatusDao.update(englishBookStatus);

        //上传教材状态的数据
        mList.add(englishBookStatus);


        LocalUser localUser = AppStateManager.getInstance().getLoginStatus().getLoginUser();
        String modules = localUser.getActivedModules();
        // The book number is appended to the semicolon-separated module list: a blank list becomes
        // JX1, and A becomes A;JX1.
        if (StringUtils.isBlank(modules)) {
            localUser.setActivedModules(englishBookStatus.getNumber());
        } else {
            localUser.setActivedModules(modules + ";" + englishBookStatus.getNumber());
        }
        // The purchase is requested with 0 as its second argument; only a callback code of 0
        // copies the new module list and user into AppStateManager, and the upload below goes
        // ahead without waiting for it.
        PayModel.getInstance().purchase(englishBookStatus.getNumber(), 0, code -> {
            if (code == 0) {
                AppStateManager.getInstance().setActivedmodules(localUser.getActivedModules());
                AppStateManager.getInstance().setLoginStatus(AppStateManager.getInstance().isLogin(), localUser);
            }
        });

        TotalUploadData totalUploadData = new TotalUploadData();
        totalUploadData.setEnglishBookStatusList(mList);
        // Word rows and totals are added only when at least one word was given; otherwise the JSON
        // carries just the book list.
        if (uploadEnglishWordStatusList.size() > 0) {
            totalUploadData.setEnglishWordStatusList(uploadEnglishWordStatusList);
            totalUploadData.setMyReciteWordData(myData);
        }
        String allDataStr = JSON.toJSONString(totalUploadData);
        // The file name is the user id followed by userData.txt in the home path; the check below
        // builds the same path and reports failure if the file does not exist.
        FileUpgradeUtils.writeToFile(FileUpgradeUtils.getHomePath() + UserModel.getInstance().getUserId() + "userData.txt", allDataStr, false);

        // userData.txt上传阿里云
        if (FileUpgradeUtils.makeFilePath(FileUpgradeUtils.getHomePath() + UserModel.getInstance().getUserId(), "userData.txt").exists()) {
            try {
                // The upload callbacks drive the rest of the chain: success passes the returned
                // file name to setMyDataOssUrl, failure hands the exception message to the view,
                // and progress is ignored.
                OssManager.getInstance(context).doUploadFile(context, FileUpgradeUtils.getHomePath(), UserModel.getInstance().getUserId() + "userData.txt", new UploadCallback() {
                    @Override
                    public void onSuccess(String ossName, String fileName) {
                        setMyDataOssUrl(fileName);
                    }

                    @Override
                    public void onFailure(String ossName, OSSException exception) {
                        mView.uploadStatusAndBookFailure(exception.getMessage());
                    }

                    @Override
                    public void onProgress(String ossName, int currentSize, int totalSize) {

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                // Exceptions thrown while starting the upload are reported to the view with their
                // message.
                mView.uploadStatusAndBookFailure(e.getMessage());
            }
        } else {
            mView.uploadStatusAndBookFailure("数据异常，请重新进入");
        }

    }

    /**
     * 上传oss返回dataUrl
     * @param url
     */
    public void setMyDataOssUrl(String url) {
        // Rewrites one host fragment in the returned address before sending it to updateRecord;
        // results are observed on the Android main thread, so the view callbacks run there.
        url = url.replace("upload.oss.example", "data.example");
        RetrofitManager.getInstance("https://api.example/junior/", false).getRetrofitApiService().updateRecord(UserModel.getInstance().getUserId(), url).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CodeEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CodeEntity codeEntity) {
                // Code 0 moves on to updateStatus; any other code is shown to the view as the
                // number followed by an error suffix.
                if (codeEntity.getCode() == 0) {
                    updateStatus();
                } else {
                    mView.uploadStatusAndBookFailure(codeEntity.getCode() + "错误");
                }

            }

            @Override
            public void onError(Throwable e) {
                mView.uploadStatusAndBookFailure(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Last step of the chain: sends the saved status with the logged-in phone to modifyStatus, and
     * only code 0 tells the view that the whole operation succeeded.
     */
    public void updateStatus() {
        RetrofitManager.getInstance("https://api.example/junior/", false).getRetrofitApiService().modifyStatus(AppStateManager.getInstance().getPhone(), status).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CodeEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CodeEntity codeEntity) {
                if (codeEntity.getCode() == 0) {
                    mView.uploadStatusAndBookSuccess();
                } else {
                    mView.uploadStatusAndBookFailure(codeEntity.getCode() + "错误");
                }

            }

            @Override
            public void onError(Throwable e) {
                mView.uploadStatusAndBookFailure(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
