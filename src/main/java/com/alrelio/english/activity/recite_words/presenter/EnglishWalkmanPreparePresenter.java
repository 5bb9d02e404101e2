/*
 * Keeps the words' collected flags and the stored collected-word total in step, and loads the four
 * word groups for the walkman preparation screen. saveCollectWords copies each given word's
 * collected flag onto the stored row with the same number. It then recounts the collected rows
 * into the single MyReciteWordData record, saves the list to a file and posts a refresh event.
 * loadWord fills four lists from the database and hands them to the view after a short delay.
 */
package com.alrelio.english.activity.recite_words.presenter;

import android.os.Handler;

import com.alrelio.english.activity.recite_words.contract.EnglishWalkmanPrepareContract;
import com.alrelio.english.activity.recite_words.manager.GreenDaoManager;
import com.alrelio.english.activity.recite_words.message.RefreshReciteDataEvent;
import com.alrelio.english.coupon.base.BasePresenter;
import com.alrelio.english.model.UserModel;
import com.alrelio.english.model.recite_words.EnglishWordStatus;
import com.alrelio.english.model.recite_words.MyReciteWordData;
import com.alrelio.english.utils.ReciteWordUtils;
import com.alrelio.greendao.gen.EnglishWordStatusDao;
import com.alrelio.greendao.gen.MyReciteWordDataDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EnglishWalkmanPreparePresenter extends BasePresenter<EnglishWalkmanPrepareContract.View> implements EnglishWalkmanPrepareContract.Presenter {
    /**
     * Groups filled by loadWord: status 1 to 4, status 5, collected words, and all words; each
     * group is cleared on every call so repeated loads do not pile up.
     */
    private List<EnglishWordStatus> list1 = new ArrayList<>();
    private List<EnglishWordStatus> list2 = new ArrayList<>();
    private List<EnglishWordStatus> list3 = new ArrayList<>();
    private List<EnglishWordStatus> list4 = new ArrayList<>();


    @Override
    public void saveCollectWords(List<EnglishWordStatus> list) {
        EnglishWordStatusDao dao = GreenDaoManager.getDaoSession(context).getEnglishWordStatusDao();
        for (int i = 0; i < list.size(); i++) {
            EnglishWordStatus englishWordStatus = list.get(i);
            // The stored row is found by number and only its collected flag changes, so other
            // fields of the passed word are not written.
            EnglishWordStatus englishWordStatus01 = dao.queryBuilder().where(EnglishWordStatusDao.Properties.Number.eq(englishWordStatus.getNumber())).unique();
            englishWordStatus01.setIsCollected(englishWordStatus.getIsCollected());
            dao.updateInTx(englishWordStatus01);
        }
        // The total is recounted from the table after the updates, not from the passed list.
        List<EnglishWordStatus> objectList = dao.queryBuilder().where(EnglishWordStatusDao.Properties.IsCollected.eq(true)).list();
        MyReciteWordDataDao myDao = GreenDaoManager.getDaoSession(context).getMyReciteWordDataDao();
        MyReciteWordData myData = myDao.queryBuilder().unique();
        // When no record exists yet, one is created for the current user before the count is
        // saved.
        if (myData == null) {
            myData = new MyReciteWordData();
            myData.setUserId(UserModel.getInstance().getUserId());
        }
        myData.setTotalCollectNum(objectList.size());
        myDao.insertOrReplaceInTx(myData);
        ReciteWordUtils.saveCollectWordsToFile(list, context);
        EventBus.getDefault().post(new RefreshReciteDataEvent(1));
    }

    @Override
    public void loadWord() {
        list1.clear();
        list2.clear();
        list3.clear();
        list4.clear();
        EnglishWordStatusDao dao = GreenDaoManager.getDaoSession(context).getEnglishWordStatusDao();
        List<EnglishWordStatus> familiarList = dao.queryBuilder().where(EnglishWordStatusDao.Properties.Status.between(1, 4)).list();
        List<EnglishWordStatus> graspedList = dao.queryBuilder().where(EnglishWordStatusDao.Properties.Status.eq(5)).list();
        List<EnglishWordStatus> collectedList = dao.queryBuilder().where(EnglishWordStatusDao.Properties.IsCollected.eq(true)).list();
        List<EnglishWordStatus> wordList = dao.queryBuilder().list();
        list1.addAll(familiarList);
        list2.addAll(graspedList);
        list3.addAll(collectedList);
        list4.addAll(wordList);
        // The Handler uses the calling thread's looper, so the view receives the four lists 500 ms
        // later on that thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mView.loadWordComplete(list1, list2, list3, list4);
            }
        }, 500);
    }
}
