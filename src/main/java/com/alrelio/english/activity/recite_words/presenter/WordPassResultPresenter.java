/*
 * Finishes a pass test: updates the local summary and daily accuracy rows, merges the pass's word
 * statuses into the user's JSON data file, uploads that file and reports success or failure to the
 * view. saveCollectWords copies collected flags from the pass words into the stored rows and
 * refreshes the collected count. uploadMyData marks the user as having tried and asks the server
 * to record it; this is the tried flag that the prepare step checks when choosing its word set.
 */
package com.alrelio.english.activity.recite_words.presenter;

import com.alibaba.fastjson.JSON;
import com.aliyun.mbaas.oss.model.OSSException;
import com.alrelio.english.activity.recite_words.contract.WordPassResultContract;
import com.alrelio.english.activity.recite_words.manager.GreenDaoManager;
import com.alrelio.english.activity.recite_words.message.RefreshReciteDataEvent;
import com.alrelio.english.activity.recite_words.message.UploadDataSuccessEvent;
import com.alrelio.english.bean.LocalUser;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.base.BasePresenter;
import com.alrelio.english.model.PayModel;
import com.alrelio.english.model.UserModel;
import com.alrelio.english.model.recite_words.EnglishWordStatus;
import com.alrelio.english.model.recite_words.MyReciteWordData;
import com.alrelio.english.model.recite_words.TotalUploadData;
import com.alrelio.english.model.recite_words.UploadEnglishWordStatus;
import com.alrelio.english.model.recite_words.UploadPassData;
import com.alrelio.english.utils.FileUpgradeUtils;
import com.alrelio.english.utils.Manager.OssManager;
import com.alrelio.english.utils.ReciteWordUtils;
import com.alrelio.english.utils.http.UploadCallback;
import com.alrelio.english.video.utils.StringUtils;
import com.alrelio.greendao.gen.EnglishWordStatusDao;
import com.alrelio.greendao.gen.MyReciteWordDataDao;
import com.alrelio.greendao.gen.UploadPassDataDao;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WordPassResultPresenter extends BasePresenter<WordPassResultContract.View> implements WordPassResultContract.Presenter {

  @Override
  public void uploadPassData(int accuracy, List<EnglishWordStatus> list) {
    EnglishWordStatusDao dao = GreenDaoManager.getDaoSession(context).getEnglishWordStatusDao();

    // The summary counts come from the whole stored table after the pass: status 1 to 4 counts as
    // familiar and status 5 as grasped.
    List<EnglishWordStatus> familiarList =
        dao.queryBuilder().where(EnglishWordStatusDao.Properties.Status.between(1, 4)).list();
    List<EnglishWordStatus> graspedList =
        dao.queryBuilder().where(EnglishWordStatusDao.Properties.Status.eq(5)).list();
    List<EnglishWordStatus> collectList =
        dao.queryBuilder().where(EnglishWordStatusDao.Properties.IsCollected.eq(true)).list();

    MyReciteWordDataDao myReciteWordDataDao =
        GreenDaoManager.getDaoSession(context).getMyReciteWordDataDao();
    MyReciteWordData myReciteWordData = myReciteWordDataDao.queryBuilder().unique();
    // Without an existing summary record nothing is updated here, and the summary already in the
    // upload data is kept.
    if (myReciteWordData != null) {
      int time = myReciteWordData.getTotalPassNum();
      // Running average: with totalAccuracy 80 over 3 passes and a new score of 60, (80*3+60)/4
      // gives 75; the (int) cast drops any fraction.
      int sumTime = time + 1;
      myReciteWordData.setTotalPassNum(sumTime);
      float sumAccuracy =
          (myReciteWordData.getTotalAccuracy() * time + accuracy) / (sumTime);
      myReciteWordData.setTotalAccuracy((int) sumAccuracy);
      myReciteWordData.setTotalFamiliarNum(familiarList.size());
      myReciteWordData.setTotalGraspedNum(graspedList.size());
      myReciteWordData.setTotalCollectNum(collectList.size());

      myReciteWordDataDao.insertOrReplace(myReciteWordData);
    }

//        当日测试数据
    UploadPassDataDao uploadPassDataDao =
        GreenDaoManager.getDaoSession(context).getUploadPassDataDao();
    // There is one row per day, keyed by today's date string, and repeat tests on the same day are
    // folded in with the same running average.
    UploadPassData myList = uploadPassDataDao.queryBuilder()
        .where(UploadPassDataDao.Properties.StatusTime.eq(ReciteWordUtils.getTodayDate()))
        .unique();
    if (myList != null) {
      int time = myList.getTestTimes();
      int sumTime = time + 1;
      myList.setTestTimes(sumTime);
      float sumAccuracy = (myList.getAccuracy() * time + accuracy) / (sumTime);
      myList.setAccuracy((int) sumAccuracy);
      uploadPassDataDao.update(myList);
    } else {
      // First test of the day: its accuracy is stored as it is, with a count of 1.
      UploadPassData uploadPassData = new UploadPassData();
      uploadPassData.setAccuracy(accuracy);
      uploadPassData.setTestTimes(1);
      uploadPassData.setStatusTime(ReciteWordUtils.getTodayDate());
      uploadPassDataDao.insertOrReplace(uploadPassData);
    }

    // Posted once the local rows are written, before the file upload and whatever its outcome.
    EventBus.getDefault().post(new UploadDataSuccessEvent());

    File file =
        FileUpgradeUtils.makeFilePath(FileUpgradeUtils.getHomePath() + UserModel.getInstance().getUserId(),
            "userData.txt");
    // Without a local data file nothing is merged or uploaded, and the view is told the upload
    // succeeded.
    if (file.exists()) {
      TotalUploadData totalUploadData = JSON.parseObject(FileUpgradeUtils.readFile(
          FileUpgradeUtils.getHomePath() + UserModel.getInstance().getUserId() + "userData.txt"),
          TotalUploadData.class);

      // A null parse result is replaced by a new container.
      if (totalUploadData == null) {
        totalUploadData = new TotalUploadData();
      }
      // The summary in the file is replaced only when a local row exists; the daily list is always
      // replaced by every stored row.
      if (myReciteWordData != null) {
        totalUploadData.setMyReciteWordData(myReciteWordData);
      }
      totalUploadData.setUploadPassDataList(uploadPassDataDao.queryBuilder().list());

      List<UploadEnglishWordStatus> wordStatusList = totalUploadData.getEnglishWordStatusList();
      // Merges by word number: a matching entry gets the new status, time and consolidated flag,
      // and an unmatched word is appended with its word text; if the file holds a number twice,
      // only the first match is updated.
      for (int i = 0; i < list.size(); i++) {
        EnglishWordStatus eng = list.get(i);
        boolean isContain = false;
        for (int j = 0; j < wordStatusList.size(); j++) {
          UploadEnglishWordStatus wordStatus = wordStatusList.get(j);
          if (eng.getNumber().equals(wordStatus.getNumber())) {
            wordStatus.setStatus(eng.getStatus());
            wordStatus.setStatusTime(eng.getStatusTime());
            wordStatus.setConsolidated(eng.getIsConsolidated());
            isContain = true;
            break;
          }
        }
        if (!isContain) {
          UploadEnglishWordStatus wordStatus = new UploadEnglishWordStatus();
          wordStatus.setNumber(eng.getNumber());
          wordStatus.setWord(eng.getWord());
          wordStatus.setStatus(eng.getStatus());
          wordStatus.setStatusTime(eng.getStatusTime());
          wordStatus.setConsolidated(eng.getIsConsolidated());
          wordStatusList.add(wordStatus);
        }
      }
      totalUploadData.setEnglishWordStatusList(wordStatusList);
      // The merged container is serialized and written back to the same path it was read from, and
      // that file is then uploaded.
      String jsonString = JSON.toJSONString(totalUploadData);
      /**
       * 写到本地
       */
      FileUpgradeUtils.writeToFile(FileUpgradeUtils.getHomePath()
              + UserModel.getInstance().getUserId()
              + "userData.txt",
          jsonString, false);

      /**
       * 上传到oss
       */
      try {
        // On this path, success or failure is reported only from these callbacks, once the upload
        // finishes.
        OssManager.getInstance(context).doUploadFile(context, FileUpgradeUtils.getHomePath(), UserModel.getInstance()
            .getUserId() + "userData.txt", new UploadCallback() {
          @Override
          public void onSuccess(String objectKey, String url) {
            mView.uploadPassDataSuccess();
          }

          @Override
          public void onFailure(String objectKey, OSSException e) {
            mView.uploadPassDataFailure(e.getMessage());
          }

          @Override
          public void onProgress(String objectKey, int byteCount, int totalSize) {
          }
        });
      } catch (Exception e) {
        // An exception thrown while starting the upload is reported as a failure with its message.
        e.printStackTrace();
        mView.uploadPassDataFailure(e.getMessage());
      }
    } else {
      mView.uploadPassDataSuccess();
    }
  }

  @Override
  public void saveCollectWords(List<EnglishWordStatus> list) {
    EnglishWordStatusDao englishWordStatusDao =
        GreenDaoManager.getDaoSession(context).getEnglishWordStatusDao();
    for (int i = 0; i < list.size(); i++) {
      EnglishWordStatus eng = list.get(i);
      // Each pass word is looked up in the stored table by its number, and only its collected flag
      // is copied.
      EnglishWordStatus item = englishWordStatusDao.queryBuilder().where(EnglishWordStatusDao.Properties.Number.eq(eng.getNumber())).unique();
      item.setIsCollected(eng.getIsCollected());
      englishWordStatusDao.updateInTx(item);
    }

    // The collected count is taken again from the table after the updates, so it covers every book
    // and not only this pass.
    List<EnglishWordStatus> collectList = englishWordStatusDao.queryBuilder().where(EnglishWordStatusDao.Properties.IsCollected.eq(true)).list();
//    所有测试数据
    MyReciteWordDataDao myReciteWordDataDao =
        GreenDaoManager.getDaoSession(context).getMyReciteWordDataDao();
    MyReciteWordData myReciteWordData = myReciteWordDataDao.queryBuilder().unique();
    // A missing summary row is created here, unlike in uploadPassData, which only updates an
    // existing one.
    if (myReciteWordData == null) {
      myReciteWordData = new MyReciteWordData();
      myReciteWordData.setUserId(UserModel.getInstance().getUserId());
    }
    myReciteWordData.setTotalCollectNum(collectList.size());
    myReciteWordDataDao.insertOrReplaceInTx(myReciteWordData);
    ReciteWordUtils.saveCollectWordsToFile(list, context);

    // Lets other screens reload their counts after the collected words change.
    EventBus.getDefault().post(new RefreshReciteDataEvent(1));
  }

  @Override
  public void uploadMyData() {
    // Set locally before the server call and whatever its result; loadPassWord in the prepare
    // presenter checks this flag.
    AppStateManager.getInstance().setIsTried(true);
    final LocalUser user = UserModel.getInstance().getUser();
    if (user != null) {
      String remark = user.getRemark();
      // The remark gains a "tried" tag: "tried" when blank, otherwise appended after a semicolon,
      // so "vip" becomes "vip;tried"; the user object is changed before the server replies.
      user.setRemark(StringUtils.isBlank(remark) ? "tried" : remark + ";tried");
      PayModel.getInstance().tryBook(new PayModel.onTryBookListener() {
        @Override
        public void onCompleted(int code) {
          if (code == 0) {
            // Only code 0 pushes the changed user into the login state.
            AppStateManager.getInstance().setLoginStatus(AppStateManager.getInstance().isLogin(), user);
          }
        }
      });
    }
  }
}
