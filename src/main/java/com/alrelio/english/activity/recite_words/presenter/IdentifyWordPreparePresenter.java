/*
 * Prepares a recite session for one book. loadBookWord splits the book's word rows into new,
 * in-review, mastered and collected groups held in fields, and extractWord later picks the
 * session's words from those groups and reports them with a type code, so extractWord depends on
 * the bookNum and lists left by a prior loadBookWord. The pick also depends on per-book, per-day
 * counters and flags kept in AppStateManager, and on fallback targets of 20, 10 or 5 words.
 * saveCollectWords writes collect marks back through greenDAO, updates the stored collect total
 * and posts a refresh event.
 */
package com.alrelio.english.activity.recite_words.presenter;

import android.os.Handler;

import com.alrelio.english.activity.recite_words.contract.IdentifyWordPrepareContract;
import com.alrelio.english.activity.recite_words.manager.GreenDaoManager;
import com.alrelio.english.activity.recite_words.message.RefreshReciteDataEvent;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.base.BasePresenter;
import com.alrelio.english.model.UserModel;
import com.alrelio.english.model.recite_words.EnglishWordStatus;
import com.alrelio.english.model.recite_words.MyReciteWordData;
import com.alrelio.english.utils.ReciteWordUtils;
import com.alrelio.greendao.gen.EnglishWordStatusDao;
import com.alrelio.greendao.gen.MyReciteWordDataDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class IdentifyWordPreparePresenter extends BasePresenter<IdentifyWordPrepareContract.View> implements
        IdentifyWordPrepareContract.Presenter {
    /**
     * Filled by loadBookWord for the current book: list1 holds statuses -1 and 0, list2 statuses 1
     * to 4, list3 status 5 and list4 collected words, so a collected word can also sit in one of
     * the other three.
     */
    private List<EnglishWordStatus> list1 = new ArrayList<>();
    private List<EnglishWordStatus> list2 = new ArrayList<>();
    private List<EnglishWordStatus> list3 = new ArrayList<>();
    private List<EnglishWordStatus> list4 = new ArrayList<>();
    /**
     * extractList is the session result handed to the view and reciteViewList holds the review
     * words that are due; both are reused across calls and cleared before refilling.
     */
    private List<EnglishWordStatus> extractList = new ArrayList<>();
    private List<EnglishWordStatus> reciteViewList = new ArrayList<>();
    private int reciteWordType = 1;//1 要背单词, 2 复习单词, 3 已掌握单词
    private boolean isMoreThan40;
    private int studyDayTimes;
    private int reciteDayTimes;
    private String bookNum;
    /**
     * Position in the sorted mastered list where today's next mastered batch starts; it is
     * persisted per book and day.
     */
    private int graspedIndex;

    /**
     * Runs the four queries on the calling thread, then hands the lists to the view after 500 ms
     * through a Handler on this thread's Looper. The view receives these same list objects, which
     * the next loadBookWord clears and refills.
     */
    @Override
    public void loadBookWord(String bookNum) {
        this.bookNum = bookNum;
        // The lists are cleared first, so each call holds only this book's rows. greenDAO's
        // between is inclusive, so this group holds statuses -1 and 0.
        list1.clear();
        list2.clear();
        list3.clear();
        list4.clear();
        list1.addAll(GreenDaoManager.getDaoSession(context)
                .getEnglishWordStatusDao()
                .queryBuilder()
                .where(EnglishWordStatusDao.Properties.BookNum.eq(bookNum), EnglishWordStatusDao.Properties
                        .Status.between(-1, 0))
                .list());
        list2.addAll(GreenDaoManager.getDaoSession(context)
                .getEnglishWordStatusDao()
                .queryBuilder()
                .where(EnglishWordStatusDao.Properties.BookNum.eq(bookNum), EnglishWordStatusDao.Properties
                        .Status.between(1, 4))
                .list());
        list3.addAll(GreenDaoManager.getDaoSession(context)
                .getEnglishWordStatusDao()
                .queryBuilder()
                .where(EnglishWordStatusDao.Properties.BookNum.eq(bookNum), EnglishWordStatusDao.Properties
                        .Status.eq(5))
                .list());
        list4.addAll(GreenDaoManager.getDaoSession(context)
                .getEnglishWordStatusDao()
                .queryBuilder()
                .where(EnglishWordStatusDao.Properties.BookNum.eq(bookNum), EnglishWordStatusDao.Properties
                        .IsCollected.eq(true))
                .list());

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mView.loadBookWordCompleted(list1, list2, list3, list4);
            }
        }, 500);
    }

    /**
     * Takes one of three paths: mastered words when the book has no new and no review words, due
     * review words when any are due, otherwise new words through studyNewWord.
     */
    @Override
    public void extractWord() {
        studyDayTimes = AppStateManager
                .getInstance()
                .getDayTimes(bookNum, ReciteWordUtils.getTodayDate(),"study");
        reciteDayTimes = AppStateManager
                .getInstance()
                .getDayTimes(bookNum, ReciteWordUtils.getTodayDate(),"recite");

        //没有新词也没有待复习的词时，从已掌握的单词中抽取
        if (list1.size() == 0 && list2.size() == 0 && list3.size() > 0) {
            // Sorted by refresh time so graspedIndex walks the mastered words in a fixed order
            // from one call to the next.
            ReciteWordUtils.sortByRefreshTime(list3);
            List<EnglishWordStatus> showList;

            graspedIndex = AppStateManager.getInstance().getGraspedIndex(bookNum, ReciteWordUtils.getTodayDate());

            // The first recite of the day takes a batch of 20 mastered words from graspedIndex,
            // the second 10, and later ones 5.
            if (reciteDayTimes == 1) {
                showList = ReciteWordUtils.getShowList(graspedIndex, 20, list3);
            } else if (reciteDayTimes == 2) {
                showList = ReciteWordUtils.getShowList(graspedIndex, 10, list3);
            } else {
                showList = ReciteWordUtils.getShowList(graspedIndex, 5, list3);
            }

            // Example: 25 mastered words, index 0 and a 20-word batch give index 20. When the
            // index reaches list3.size() it is stored as 0, so the next batch starts again from
            // the front.
            graspedIndex =  graspedIndex+showList.size();
            AppStateManager.getInstance().setGraspedIndex(bookNum, ReciteWordUtils.getTodayDate(), graspedIndex);
            if(graspedIndex == list3.size()){
                graspedIndex = 0;
                AppStateManager.getInstance().setGraspedIndex(bookNum, ReciteWordUtils.getTodayDate(), graspedIndex);
            }

            extractList.clear();
            extractList.addAll(showList);
            // This path skips the shuffle, so the mastered words keep their sorted order.
            reciteWordType = 3;
            mView.extractWordComplete(extractList, reciteWordType);
        } else {
            if (list2.size() > 0) {
                reciteViewList.clear();
                for (int i = 0; i < list2.size(); i++) {
                    EnglishWordStatus wordStatus = list2.get(i);
                    // A word is due once its interval from getTodayIntervalTime reaches a
                    // threshold that grows with status: 1 for status 1, 2 for status 2, 4 for
                    // statuses 3 and 4. The query limits list2 to statuses 1 to 4, so no other
                    // case arises.
                    int thisIntervalTime = ReciteWordUtils.getTodayIntervalTime(wordStatus.getStatusTime());

                    switch (wordStatus.getStatus()) {
                        case 1:
                            if (thisIntervalTime >= 1) {
                                reciteViewList.add(wordStatus);
                            }
                            break;
                        case 2:
                            if (thisIntervalTime >= 2) {
                                reciteViewList.add(wordStatus);
                            }
                            break;
                        case 3:
                        case 4:
                            if (thisIntervalTime >= 4) {
                                reciteViewList.add(wordStatus);
                            }
                            break;
                    }
                }
                if (reciteViewList.size() > 0) {
                    // The over-40 flag is only set here, never cleared; it is read on a later call
                    // when nothing is due.
                    if (reciteViewList.size() > 40) {
                        AppStateManager.getInstance().setIsMoreThan40(bookNum, ReciteWordUtils.getTodayDate(), true);
                    }
                    extractList.clear();
                    extractList.addAll(reciteViewList);
                    reciteWordType = 2;
                } else {
                    boolean moreThan40 = AppStateManager.getInstance().getIsMoreThan40(bookNum, ReciteWordUtils
                            .getTodayDate());
                    if (moreThan40) {
                        // Stores 2 as today's study count; studyDayTimes was already read at the
                        // top, so the studyNewWord call below still uses the value read then.
                        AppStateManager.getInstance().setDayTimes(bookNum, 2, ReciteWordUtils.getTodayDate(), "study");
                        studyNewWord();
                    } else {
                        studyNewWord();
                    }
                }
            } else {
                studyNewWord();
            }
            Collections.shuffle(extractList);//随机乱序
            mView.extractWordComplete(extractList, reciteWordType);
        }
    }


    /**
     * For each chosen word, finds the single row with the same number and copies only its collect
     * flag, then recounts collected words across all books, not just bookNum.
     */
    @Override
    public void saveCollectWords(List<EnglishWordStatus> choseList) {
        EnglishWordStatusDao wordDao = GreenDaoManager.getDaoSession(context).getEnglishWordStatusDao();

        for (int i = 0; i < choseList.size(); i++) {
            EnglishWordStatus word = choseList.get(i);
            EnglishWordStatus unique = wordDao.queryBuilder()
                    .where(EnglishWordStatusDao.Properties.Number.eq(word.getNumber())).unique();
            unique.setIsCollected(word.getIsCollected());
            wordDao.updateInTx(unique);
        }

        List<EnglishWordStatus> list = wordDao.queryBuilder().where(EnglishWordStatusDao.Properties.IsCollected.eq
                (true)).list();


        MyReciteWordDataDao reciteWordDataDao = GreenDaoManager.getDaoSession(context).getMyReciteWordDataDao();
        // A single MyReciteWordData row is read; if none exists, one is created for the current
        // user before the total is saved with insertOrReplace.
        MyReciteWordData unique = reciteWordDataDao.queryBuilder().unique();
        if (unique == null) {
            unique = new MyReciteWordData();
            unique.setUserId(UserModel.getInstance().getUserId());
        }

        unique.setTotalCollectNum(list.size());
        reciteWordDataDao.insertOrReplace(unique);

//      将所有的收藏单词保存到文件
        ReciteWordUtils.saveCollectWordsToFile(choseList, context);

        mView.saveCollectWordsComplete();
        EventBus.getDefault().post(new RefreshReciteDataEvent(1));
    }

    /**
     * Splits list1 into never-studied words (status -1) and status 0 words, then fills extractList
     * preferring the never-studied ones. The target is 20 on the first study of the day, 10 on the
     * second and 5 after that.
     */
    private void studyNewWord() {
        reciteWordType = 1;
        List<EnglishWordStatus> list1_ = new ArrayList<>();
        List<EnglishWordStatus> list2_ = new ArrayList<>();
        for (int i = 0; i < list1.size(); i++) {
            if (list1.get(i).getStatus() == -1) {
                list1_.add(list1.get(i));
            } else {
                list2_.add(list1.get(i));
            }
        }

        // Example for the first study: with 25 status -1 words, 20 are drawn at random. With 3 of
        // them, all 3 are taken plus a random draw of 17 from the status 0 words; if the total is
        // still under 20 the list is rebuilt for 10, then for 5, and if even that falls short
        // every word of both groups is taken.
        if (studyDayTimes == 1) {
//                第一次学习
            if (list1_.size() >= 20) {
                extractList.clear();
                extractList.addAll(ReciteWordUtils.getRandomList(list1_, 20));//没背过的取20
            } else {
                extractList.clear();
//                        随机查找第1组表中背过的单词
                extractList.addAll(list1_);
                extractList.addAll(ReciteWordUtils.getRandomList(list2_, 20 - list1_.size()));
                if (extractList.size() < 20) {
                    extractList.clear();
                    extractList.addAll(list1_);
                    extractList.addAll(ReciteWordUtils.getRandomList(list2_, 10 - list1_.size()));
                    if (extractList.size() < 10) {
                        extractList.clear();
                        extractList.addAll(list1_);
                        extractList.addAll(ReciteWordUtils.getRandomList(list2_, 5 - list1_.size()));
                        if (extractList.size() < 5) {
                            extractList.clear();
                            extractList.addAll(list1_);
                            extractList.addAll(list2_);
                        }
                    }
                }
            }
        } else if (studyDayTimes == 2) {
//                        第二次学习
            if (list1_.size() >= 10) {
                extractList.clear();
                extractList.addAll(ReciteWordUtils.getRandomList(list1_, 10));
            } else {
                extractList.clear();
                extractList.addAll(list1_);
                extractList.addAll(ReciteWordUtils.getRandomList(list2_, 10 - list1_.size()));
                if (extractList.size() < 10) {
                    extractList.clear();
                    extractList.addAll(list1_);
                    extractList.addAll(ReciteWordUtils.getRandomList(list2_, 5 - list1_.size()));
                    if (extractList.size() < 5) {
                        extractList.clear();
                        extractList.addAll(list1_);
                        extractList.addAll(list2_);
                    }
                }
            }
        } else {
            choose5Word(list1_, list2_);
        }

    }

    /**
     * Used from the third study of the day on: 5 random never-studied words if there are that
     * many, otherwise all never-studied ones topped up from status 0 words, or both groups whole
     * when that still makes fewer than 5.
     */
    private void choose5Word(List<EnglishWordStatus> list1_, List<EnglishWordStatus> list2_) {
        if (list1_.size() >= 5) {
            extractList.clear();
            extractList.addAll(ReciteWordUtils.getRandomList(list1_, 5));
        } else {
            extractList.clear();
            extractList.addAll(list1_);
            extractList.addAll(ReciteWordUtils.getRandomList(list2_, 5 - list1_.size()));
            if (extractList.size() < 5) {
                extractList.clear();
                extractList.addAll(list1_);
                extractList.addAll(list2_);
            }
        }
    }


}
