/*
 * Saves the user's word totals locally and merges the words just studied into a per-user JSON
 * file, which is then uploaded to OSS storage. uploadWords first recounts familiar, grasped and
 * collected words across the whole database, not per book, and stores the totals in the single
 * MyReciteWordData row. If the JSON file already exists, each uploaded word either updates the
 * stored entry with the same number or is appended to the list. The totals are attached, the file
 * is written and sent, and the view hears the outcome through uploadWordsComplete or
 * uploadWordsFailure.
 */
package com.alrelio.english.activity.recite_words.presenter;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.aliyun.mbaas.oss.model.OSSException;
import com.alrelio.english.activity.recite_words.contract.SummaryOfLearningContract;
import com.alrelio.english.activity.recite_words.manager.GreenDaoManager;
import com.alrelio.english.activity.recite_words.message.UploadDataSuccessEvent;
import com.alrelio.english.coupon.base.BasePresenter;
import com.alrelio.english.model.UserModel;
import com.alrelio.english.model.recite_words.EnglishWordStatus;
import com.alrelio.english.model.recite_words.MyReciteWordData;
import com.alrelio.english.model.recite_words.TotalUploadData;
import com.alrelio.english.model.recite_words.UploadEnglishWordStatus;
import com.alrelio.english.utils.FileUpgradeUtils;
import com.alrelio.english.utils.Manager.OssManager;
import com.alrelio.english.utils.http.UploadCallback;
import com.alrelio.greendao.gen.EnglishWordStatusDao;
import com.alrelio.greendao.gen.MyReciteWordDataDao;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SummaryOfLearningPresenter extends BasePresenter<SummaryOfLearningContract.View> implements SummaryOfLearningContract.Presenter {
    @Override
    public void studyNextWords() {

    }

    @Override
    public void reviewWords() {

    }

    //向服务器上传单词
    @Override
    public void uploadWords(List<EnglishWordStatus> uploadList) {
        //先更新本地数据
        EnglishWordStatusDao englishWordStatusDao = GreenDaoManager.getDaoSession(context).getEnglishWordStatusDao();
        // Status 1 to 4 counts as familiar and 5 as grasped, the same ranges ReciteWordsPresenter
        // uses.
        List<EnglishWordStatus> list1 = englishWordStatusDao.queryBuilder().where(EnglishWordStatusDao.Properties.Status.between(1, 4)).list();
        List<EnglishWordStatus> list2 = englishWordStatusDao.queryBuilder().where(EnglishWordStatusDao.Properties.Status.eq(5)).list();
        List<EnglishWordStatus> list3 = englishWordStatusDao.queryBuilder().where(EnglishWordStatusDao.Properties.IsCollected.eq(true)).list();
        //用于上传到服务器的用户数据
        MyReciteWordDataDao userDataDao = GreenDaoManager.getDaoSession(context).getMyReciteWordDataDao();
        MyReciteWordData myReciteWordData = userDataDao.queryBuilder().unique();
        // A missing row is created with the current user id; insertOrReplaceInTx stores it either
        // way, so the totals are saved even when nothing is uploaded below.
        if (myReciteWordData == null){
            myReciteWordData = new MyReciteWordData();
            myReciteWordData.setUserId(UserModel.getInstance().getUserId());
        }
        myReciteWordData.setTotalFamiliarNum(list1.size());
        myReciteWordData.setTotalGraspedNum(list2.size());
        myReciteWordData.setTotalCollectNum(list3.size());
        userDataDao.insertOrReplaceInTx(myReciteWordData);

        File file = FileUpgradeUtils.makeFilePath(FileUpgradeUtils.getHomePath() + UserModel.getInstance().getUserId(), "userData.txt");
        TotalUploadData totalUploadData;
        if (file.exists()){
            String readFile = FileUpgradeUtils.readFile(FileUpgradeUtils.getHomePath() + UserModel.getInstance().getUserId()+"userData.txt");
            totalUploadData = JSON.parseObject(readFile,TotalUploadData.class);
            //将老数据先取出来
            List<UploadEnglishWordStatus> oldWordStatusList = new ArrayList<>();
            // When parsing yields null, a fresh TotalUploadData is used and merging starts from an
            // empty list.
            if (totalUploadData != null){
                oldWordStatusList = totalUploadData.getEnglishWordStatusList();
            }else {
                totalUploadData = new TotalUploadData();
            }
            //将这次上传的数据和本地保存的数据一一对比，判断是要更新还是添加
            for (int i = 0; i < uploadList.size(); i++) {
                boolean isHaveList = false;
                EnglishWordStatus uploadWord = uploadList.get(i);
                UploadEnglishWordStatus old = new UploadEnglishWordStatus();
                //判断有没有匹配老的数据
                for (int j = 0; j < oldWordStatusList.size(); j++) {
                    old = oldWordStatusList.get(j);
                    if (uploadWord.getNumber().equals(old.getNumber())){
                        isHaveList = true;
                        break;
                    }
                }
                if (isHaveList){
                    old.setStatus(uploadWord.getStatus());
                    old.setStatusTime(uploadWord.getStatusTime());
                    old.setConsolidated(uploadWord.getIsConsolidated());
                }else {
                    // Only new entries copy the word text; matched entries keep their stored word.
                    old = new UploadEnglishWordStatus();
                    old.setNumber(uploadWord.getNumber());
                    old.setWord(uploadWord.getWord());
                    old.setStatus(uploadWord.getStatus());
                    old.setStatusTime(uploadWord.getStatusTime());
                    old.setConsolidated(uploadWord.getIsConsolidated());
                    oldWordStatusList.add(old);
                }
            }
            totalUploadData.setEnglishWordStatusList(oldWordStatusList);
            totalUploadData.setMyReciteWordData(myReciteWordData);

            // The success event is posted once the merge is done, before the file is written and
            // before the upload result is known.
            EventBus.getDefault().post(new UploadDataSuccessEvent());
            String userData = JSON.toJSONString(totalUploadData);
            // The merged data is written before uploading, so a failed upload still leaves the
            // merge on disk.
            FileUpgradeUtils.writeToFile(FileUpgradeUtils.getHomePath() + UserModel.getInstance().getUserId()+"userData.txt",userData,false);

            try {
                // Both callbacks report to mView, and an exception thrown while starting the
                // upload is also reported as a failure.
                OssManager.getInstance(context).doUploadFile(context, FileUpgradeUtils.getHomePath(), UserModel.getInstance().getUserId() + "userData.txt", new UploadCallback() {
                    @Override
                    public void onSuccess(String s, String s1) {
                        Log.e("----sSuccess",""+mView);
                        mView.uploadWordsComplete();
                    }

                    @Override
                    public void onFailure(String s, OSSException e) {
                        Log.d("----1111","fa: ");
                        mView.uploadWordsFailure();
                    }

                    @Override
                    public void onProgress(String s, int i, int i1) {

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                mView.uploadWordsFailure();
            }
        }else {
            // With no userData.txt, only the local totals above were saved, yet the view still
            // receives uploadWordsComplete.
            mView.uploadWordsComplete();
        }
    }
}
