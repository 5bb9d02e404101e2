/*
 * Builds the word set for one pass test, and the history shown before it, from the local greenDAO
 * session and hands both to the view. loadPassWord picks words whose status is 1 to 5, trims them
 * to a fixed batch size and gives each word two prompts, each with its own option list. It also
 * reports whether enough words exist. The restricted path, limited to the "JX1" book, is taken
 * only when "JX1" is the only selected book and the user is neither VIP nor marked as tried.
 * loadMyData returns the summary record and up to seven daily results.
 */
package com.alrelio.english.activity.recite_words.presenter;

import android.content.Context;

import com.alrelio.english.activity.recite_words.contract.WordPassPrepareContract;
import com.alrelio.english.activity.recite_words.manager.GreenDaoManager;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.base.BasePresenter;
import com.alrelio.english.model.UserModel;
import com.alrelio.english.model.recite_words.EnglishBookStatus;
import com.alrelio.english.model.recite_words.EnglishWordStatus;
import com.alrelio.english.model.recite_words.MyReciteWordData;
import com.alrelio.english.model.recite_words.PassSituationNum;
import com.alrelio.english.model.recite_words.UploadPassData;
import com.alrelio.english.utils.ReciteWordUtils;
import com.alrelio.greendao.gen.EnglishBookStatusDao;
import com.alrelio.greendao.gen.EnglishWordStatusDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class WordPassPreparePresenter extends BasePresenter<WordPassPrepareContract.View> implements WordPassPrepareContract.Presenter {
    /**
     * Candidate words for the pass, filled by loadPassWord and passed to the view as they are.
     */
    private List<EnglishWordStatus> mList = new ArrayList<>();
    /**
     * Daily results for loadMyData, filled in reverse query order.
     */
    private List<PassSituationNum> situationNumList = new ArrayList<>();
    /**
     * Set when "JX1" is the only selected book; together with the VIP and tried flags it picks the
     * branch that loadPassWord takes.
     */
    private boolean isOnlyJx;

    @Override
    public void loadPassWord(Context context) {
        EnglishWordStatusDao englishWordStatusDao = GreenDaoManager.getDaoSession(context).getEnglishWordStatusDao();
        EnglishBookStatusDao englishBookStatusDao = GreenDaoManager.getDaoSession(context).getEnglishBookStatusDao();
        // The whole word table, used only as the pool from which each prompt's options are drawn.
        List<EnglishWordStatus> allList = englishWordStatusDao.queryBuilder().list();
        List<EnglishBookStatus> bookList = englishBookStatusDao.queryBuilder().where(EnglishBookStatusDao.Properties.IsSelected.eq(true)).list();
        // Only a selection of exactly one book numbered "JX1" sets the flag; two books, or one
        // other book, leave it as it was.
        if (bookList.size() == 1 && bookList.get(0).getNumber().equals("JX1")) {
            isOnlyJx = true;
        }
        Random random;
        // Full path: a VIP or already-tried user, or any selection other than "JX1" alone, draws
        // words from every book.
        if (AppStateManager.getInstance().isVip() || !isOnlyJx || AppStateManager.getInstance().isTried()) {
            random = new Random();
            // greenDAO's between is inclusive, so statuses 1 through 5 qualify and 0 or negative
            // statuses are left out.
            List<EnglishWordStatus> list = englishWordStatusDao.queryBuilder().where(EnglishWordStatusDao.Properties.Status.between(1, 5)).list();
            for (int i = 0; i < list.size(); i++) {
                EnglishWordStatus eng = list.get(i);
                mList.add(eng);
            }
            // The batch is the largest of 40, 20 or 10 that fits, chosen through getRandomList;
            // for example 27 candidates give 20 words, while 7 candidates are all kept without
            // calling getRandomList.
            if (mList.size() >= 40) {
                mList = ReciteWordUtils.getRandomList(mList, 40);
            } else if (mList.size() >= 20) {
                mList = ReciteWordUtils.getRandomList(mList, 20);
            } else if (mList.size() >= 10) {
                mList = ReciteWordUtils.getRandomList(mList, 10);
            }

            for (int i = 0; i < mList.size(); i++) {
                EnglishWordStatus eng = mList.get(i);
                // A coin flip for each word decides which prompt comes first: 1 puts the
                // translation prompt first and 0 puts the word itself first.
                int order = random.nextInt(2);
                // Each prompt keeps its own option list whichever order is chosen: the translation
                // prompt always pairs with list1 and the word prompt with list2.
                String question = ReciteWordUtils.getFirstTranslation(eng.getTranslation());
                List<String> list1 = ReciteWordUtils.getRandomAnswer(allList, 1, eng);
                String answer = eng.getWord();
                List<String> list2 = ReciteWordUtils.getRandomAnswer(allList, 2, eng);
                if (order == 1) {
                    eng.setQuestion1(question);
                    eng.setAnswer1(list1);
                    eng.setQuestion2(answer);
                    eng.setAnswer2(list2);
                } else {
                    eng.setQuestion1(answer);
                    eng.setAnswer1(list2);
                    eng.setQuestion2(question);
                    eng.setAnswer2(list1);
                }
                // Words at status 4 also get a random variant from 0 to 5 through setStatus4Type.
                if (eng.getStatus() == 4) {
                    int type = random.nextInt(6);
                    eng.setStatus4Type(type);
                }
            }
            // The flag uses the count before trimming, so 25 candidates trimmed to 20 still report
            // true; the third argument is always false on this path.
            if (list.size() >= 20) {
                mView.loadPassWordComplete(mList, true, false);
            } else {
                mView.loadPassWordComplete(mList, false, false);
            }
        } else {
            // Restricted path: only "JX1" words with status 1 to 5.
            List<EnglishWordStatus> list = englishWordStatusDao.queryBuilder().where(EnglishWordStatusDao.Properties.BookNum.eq("JX1"), EnglishWordStatusDao.Properties.Status.between(1, 5)).list();
            for (int i = 0; i < list.size(); i++) {
                EnglishWordStatus eng = list.get(i);
                mList.add(eng);
            }
            // The stored flag is set once 20 or more such words are seen; this branch never clears
            // it, so later calls still report it after the count drops.
            if (list.size() >= 20) {
                AppStateManager.getInstance().setFamilyWordThan20(true);
            }

            if (mList.size() >= 40) {
                mList = ReciteWordUtils.getRandomList(mList, 40);
            } else if (mList.size() >= 20) {
                mList = ReciteWordUtils.getRandomList(mList, 20);
            } else if (mList.size() >= 10) {
                mList = ReciteWordUtils.getRandomList(mList, 10);
            }

            // There is no coin flip here: the translation prompt is always first.
            for (int i = 0; i < mList.size(); i++) {
                EnglishWordStatus eng = mList.get(i);
                String question = ReciteWordUtils.getFirstTranslation(eng.getTranslation());
                List<String> list1 = ReciteWordUtils.getRandomAnswer(allList, 1, eng);
                String answer = eng.getWord();
                List<String> list2 = ReciteWordUtils.getRandomAnswer(allList, 2, eng);

                eng.setQuestion1(question);
                eng.setAnswer1(list1);
                eng.setQuestion2(answer);
                eng.setAnswer2(list2);
            }
            // The third argument is true when at least 10 candidates existed before trimming; the
            // second comes from the stored flag.
            if (list.size() >= 10) {
                mView.loadPassWordComplete(mList, AppStateManager.getInstance().getFamilyWordThan20(), true);
            } else {
                mView.loadPassWordComplete(mList, AppStateManager.getInstance().getFamilyWordThan20(), false);
            }
        }
    }

    @Override
    public void loadMyData(Context context) {
        // When no summary row exists, a new one bound to the current user id is shown without
        // being saved.
        MyReciteWordData myReciteWordData = GreenDaoManager.getDaoSession(context).getMyReciteWordDataDao().queryBuilder().unique();
        if (myReciteWordData == null) {
            myReciteWordData = new MyReciteWordData();
            myReciteWordData.setUserId(UserModel.getInstance().getUserId());
        }

        List<UploadPassData> list = GreenDaoManager.getDaoSession(context).getUploadPassDataDao().queryBuilder().list();
        if (list.size() > 0) {
            // Walks from the last returned row toward the first and stops after seven, so at most
            // the final seven rows are shown, in reverse query order.
            for (int i = list.size() - 1; i >= 0; i--) {
                PassSituationNum passSituationNum = new PassSituationNum(list.get(i).getAccuracy(), list.get(i).getTestTimes());
                passSituationNum.setDate(list.get(i).getStatusTime());
                situationNumList.add(passSituationNum);
                if (situationNumList.size() == 7) {
                    break;
                }
            }
        }
        mView.loadMyDataComplete(myReciteWordData, situationNumList);
    }
}
