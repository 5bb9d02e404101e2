/*
 * Builds the data for the learner's word page. loadData reads every book's word rows into groups
 * (studied, mastered, collected, consolidated), sets totals on the single MyReciteWordData record,
 * and turns a random sample of words into two-way quiz items before passing everything to the view
 * 200 ms later. A non-VIP user who has not tried yet and has only the JX1 book selected gets a
 * quiz drawn from that book instead. saveCollectWords stores collect marks, refreshes the collect
 * total and posts a refresh event.
 */
package com.alrelio.english.activity.recite_words.presenter;

import android.content.Context;
import android.os.Handler;

import com.alrelio.english.activity.recite_words.contract.MyWordContract;
import com.alrelio.english.activity.recite_words.manager.GreenDaoManager;
import com.alrelio.english.activity.recite_words.message.RefreshReciteDataEvent;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.base.BasePresenter;
import com.alrelio.english.model.UserModel;
import com.alrelio.english.model.recite_words.EnglishBookStatus;
import com.alrelio.english.model.recite_words.EnglishWordStatus;
import com.alrelio.english.model.recite_words.MyReciteWordData;
import com.alrelio.english.utils.ReciteWordUtils;
import com.alrelio.greendao.gen.EnglishBookStatusDao;
import com.alrelio.greendao.gen.EnglishWordStatusDao;
import com.alrelio.greendao.gen.MyReciteWordDataDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class MyWordsPresenter extends BasePresenter<MyWordContract.View> implements MyWordContract.Presenter {
    /**
     * The single MyReciteWordData row, or a new unsaved one for the current user; loadData sets
     * its totals and hands it to the view.
     */
    private MyReciteWordData unique;
    /**
     * Only ever set to true in loadData and never reset, so once a call finds JX1 as the only
     * selected book it stays true for this presenter.
     */
    private boolean isOnlyJx;
    private List<EnglishWordStatus> list1 = new ArrayList<>();
    private List<EnglishWordStatus> list2 = new ArrayList<>();
    private List<EnglishWordStatus> list3 = new ArrayList<>();
    /**
     * list1 holds statuses 1 to 4, list2 status 5, list3 collected words, list10 status 5 and
     * consolidated, list4 is list1 plus list2, and mList is the quiz sample.
     */
    private List<EnglishWordStatus> list10 = new ArrayList<>();
    private List<EnglishWordStatus> list4 = new ArrayList<>();
    private List<EnglishWordStatus> mList = new ArrayList<>();


    @Override
    public void loadData(Context context) {
        // The lists and mList start empty on each call, so a repeated loadData does not add the
        // same rows again.
        list1 = new ArrayList<>();
        list2 = new ArrayList<>();
        list3 = new ArrayList<>();
        list10 = new ArrayList<>();
        list4 = new ArrayList<>();
        mList = new ArrayList<>();
        EnglishWordStatusDao wordDao = GreenDaoManager.getDaoSession(context).getEnglishWordStatusDao();
        EnglishBookStatusDao bookDao = GreenDaoManager.getDaoSession(context).getEnglishBookStatusDao();

//        第一次进来，给unique赋值
        unique = GreenDaoManager.getDaoSession(context).getMyReciteWordDataDao().queryBuilder().unique();
        if (unique == null) {
            unique = new MyReciteWordData();
            unique.setUserId(UserModel.getInstance().getUserId());
        }

//        所有背过的单词
        list1.addAll(wordDao.queryBuilder().where(EnglishWordStatusDao.Properties.Status.between(1, 4)).list());
        //        所有掌握的单词
        list2.addAll(wordDao.queryBuilder().where(EnglishWordStatusDao.Properties.Status.eq(5)).list());

        list3.addAll(wordDao.queryBuilder()
                .where(EnglishWordStatusDao.Properties.IsCollected.eq(true)).list());
        //        所有加强单词
        list10.addAll(wordDao.queryBuilder().where(
                EnglishWordStatusDao.Properties.Status.eq(5),
                EnglishWordStatusDao.Properties.IsConsolidated.eq(true)
        ).list());

        //        背过和掌握的全部单词
        list4.addAll(list1);
        list4.addAll(list2);

        // Every word row of every book; it gives the total word count and is the pool
        // getRandomAnswer picks options from.
        List<EnglishWordStatus> list = wordDao.queryBuilder().list();

        // These totals are set on the in-memory record that loadData passes to the view.
        unique.setTotalWordNum(list.size());
        unique.setStrengthenNum(list10.size());

        List<EnglishBookStatus> jxList = bookDao.queryBuilder().where(EnglishBookStatusDao.Properties.IsSelected.eq
                (true)).list();

        // The trial check needs exactly one selected book whose number is JX1.
        if (jxList.size() == 1) {
            if (jxList.get(0).getNumber().equals("JX1")) {
                isOnlyJx = true;
            }

        }
        // A non-VIP user who has not tried yet and has only that book selected is quizzed on its
        // "JX1" words with status 1 to 5 instead.
        if (!AppStateManager.getInstance().isVip() && isOnlyJx && !AppStateManager.getInstance().isTried()) {
            final List<EnglishWordStatus> jxtList = wordDao.queryBuilder().where(
                    EnglishWordStatusDao.Properties.BookNum.eq("JX1"),
                    EnglishWordStatusDao.Properties.Status.between(1, 5)
            ).list();

            for (int i = 0; i < jxtList.size(); i++) {
                EnglishWordStatus word = jxtList.get(i);
                mList.add(word);
            }
            // The stored flag is only turned on here; the view later gets the stored value, which
            // may come from an earlier call.
            if (jxtList.size() >= 20) {
                AppStateManager.getInstance().setFamilyWordThan20(true);
            }
            //随机抽取其中一部分单词
            if (mList.size() >= 40) {
                mList = ReciteWordUtils.getRandomList(mList, 40);
            } else if (mList.size() >= 20) {
                mList = ReciteWordUtils.getRandomList(mList, 20);
            } else if (mList.size() >= 10) {
                mList = ReciteWordUtils.getRandomList(mList, 10);
            }

            for (int i = 0; i < mList.size(); i++) {

                EnglishWordStatus word = mList.get(i);

                // Each word gets two items: its first translation with options from
                // getRandomAnswer mode 1, and its spelling with mode 2; in this branch the order
                // is fixed.
                String question1 = ReciteWordUtils.getFirstTranslation(word.getTranslation());
//            我们给第一个问题选项
                List<String> answer1 = ReciteWordUtils.getRandomAnswer(list, 1, word);

//            给第二个问题选项
                String question2 = word.getWord();
                List<String> answer2 = ReciteWordUtils.getRandomAnswer(list, 2, word);

                word.setQuestion1(question1);
                word.setAnswer1(answer1);
                word.setQuestion2(question2);
                word.setAnswer2(answer2);
            }

            // The runnable reads the fields when it runs, so a loadData call within those 200 ms
            // would replace what it sends.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.loadDataComplete(unique, list1, list2, list3, mList, AppStateManager.getInstance()
                            .getFamilyWordThan20(), jxtList.size() >= 10);
                }
            }, 200);
            return;
        }
            // The normal path quizzes on the studied and mastered words of every book.
            Random random = new Random();

            for (int i = 0; i < list4.size(); i++) {
                EnglishWordStatus word = list4.get(i);
                mList.add(word);
            }
            //随机抽取其中一部分单词
            if (mList.size() >= 40) {
                mList = ReciteWordUtils.getRandomList(mList, 40);
            } else if (mList.size() >= 20) {
                mList = ReciteWordUtils.getRandomList(mList, 20);
            } else if (mList.size() >= 10) {
                mList = ReciteWordUtils.getRandomList(mList, 10);
            }

            for (int i = 0; i < mList.size(); i++) {

                EnglishWordStatus word = mList.get(i);
                int random1 = random.nextInt(2);

                String question1 = ReciteWordUtils.getFirstTranslation(word.getTranslation());
//            我们给第一个问题选项
                List<String> answer1 = ReciteWordUtils.getRandomAnswer(list, 1, word);

//            给第二个问题选项
                String question2 = word.getWord();
                List<String> answer2 = ReciteWordUtils.getRandomAnswer(list, 2, word);

                // random1 is 0 or 1, so about half the words get the spelling question first and
                // the translation second.
                if (random1 == 1) {
                    word.setQuestion1(question1);
                    word.setAnswer1(answer1);
                    word.setQuestion2(question2);
                    word.setAnswer2(answer2);
                } else {
                    word.setQuestion1(question2);
                    word.setAnswer1(answer2);
                    word.setQuestion2(question1);
                    word.setAnswer2(answer1);
                }

                // Status 4 words also get a status4Type from 0 to 5.
                if (word.getStatus() == 4) {
                    int status4Type = random.nextInt(6);
                    word.setStatus4Type(status4Type);
                }
            }
            int reciteInterval = 200;

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The flags sent here are whether list4 held at least 20 words, and a fixed
                    // false where the trial path sends its JX1 size check.
                    mView.loadDataComplete(unique, list1, list2, list3, mList, list4.size() >= 20, false);
                }
            }, reciteInterval);
    }

    /**
     * Copies each chosen word's collect flag onto the row with the same number, recounts collected
     * words across all books and saves the total with insertOrReplaceInTx. Unlike the prepare
     * presenter's version it makes no view callback and only posts RefreshReciteDataEvent(1).
     */
    @Override
    public void saveCollectWords(List<EnglishWordStatus> choseList) {
        EnglishWordStatusDao wordDao = GreenDaoManager.getDaoSession(context).getEnglishWordStatusDao();

        for (int i = 0; i < choseList.size(); i++) {
            EnglishWordStatus word = choseList.get(i);
            EnglishWordStatus unique = wordDao.queryBuilder().where(EnglishWordStatusDao.Properties.Number.eq(word
                    .getNumber())).unique();
            unique.setIsCollected(word.getIsCollected());
            wordDao.updateInTx(unique);
        }

        List<EnglishWordStatus> list = wordDao.queryBuilder().where(EnglishWordStatusDao.Properties
                .IsCollected.eq
                        (true)).list();

        MyReciteWordDataDao reciteWordDataDao = GreenDaoManager.getDaoSession(context).getMyReciteWordDataDao();
        MyReciteWordData unique1 = reciteWordDataDao.queryBuilder().unique();
        if (unique1 == null) {
            unique1 = new MyReciteWordData();
            unique1.setUserId(UserModel.getInstance().getUserId());
        }
        unique1.setTotalCollectNum(list.size());
        reciteWordDataDao.insertOrReplaceInTx(unique1);

//      将所有的收藏单词保存到文件
        ReciteWordUtils.saveCollectWordsToFile(choseList, context);
        EventBus.getDefault().post(new RefreshReciteDataEvent(1));
    }


}
