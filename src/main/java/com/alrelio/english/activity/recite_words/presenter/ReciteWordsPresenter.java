/*
 * Chooses which English words a user recites today and reports them to a ReciteWordsContract view,
 * reading word and book state from the GreenDao database and day counters from AppStateManager.
 * loadWordAndBook builds the ordered list of books and counts each book's words by status. It then
 * dry-runs loadBookInfo on every book to flag the books with nothing left for today. loadBookInfo
 * picks one batch for a book in priority order: a grasped-word rotation once a book has only
 * grasped words, otherwise familiar words due for review, otherwise new words through studyNewWord
 * and choose5Word. Every path fills the shared extractList field, which is what the view receives.
 */
package com.alrelio.english.activity.recite_words.presenter;

import android.util.Log;

import com.alrelio.english.activity.recite_words.contract.ReciteWordsContract;
import com.alrelio.english.activity.recite_words.manager.GreenDaoManager;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.base.BasePresenter;
import com.alrelio.english.model.recite_words.EnglishBookStatus;
import com.alrelio.english.model.recite_words.EnglishWordStatus;
import com.alrelio.english.model.recite_words.MyReciteWordData;
import com.alrelio.english.utils.ReciteWordUtils;
import com.alrelio.greendao.gen.EnglishBookStatusDao;
import com.alrelio.greendao.gen.EnglishWordStatusDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReciteWordsPresenter extends BasePresenter<ReciteWordsContract.View> implements ReciteWordsContract.Presenter {

    private List<EnglishBookStatus> englishBooks = new ArrayList<>();
    /**
     * Holds the book's words with status -1 or 0; studyNewWord splits them into status -1, which
     * is always picked first, and status 0.
     */
    private List<EnglishWordStatus> list1 = new ArrayList<>();//陌生词
    /**
     * Holds status 1 to 4, where each status sets how many days must pass before the word is due
     * again.
     */
    private List<EnglishWordStatus> list2 = new ArrayList<>();//熟悉词
    /**
     * Holds status 5; these words are only recited once list1 and list2 are both empty.
     */
    private List<EnglishWordStatus> list3 = new ArrayList<>();//掌握词
    /**
     * The same list object is cleared and refilled by each loadBookInfo call, so a view that keeps
     * a reference to it sees whatever batch was built last.
     */
    private List<EnglishWordStatus> extractList = new ArrayList<>();//抽取的单词列表
    /**
     * Rebuilt only when the book has familiar words; it holds the ones whose interval has passed.
     */
    private List<EnglishWordStatus> reciteViewList = new ArrayList<>();//用于复习的单词列表
    private int graspedIndex;//掌握词背诵位置
    /**
     * 1 means new words from list1, 2 means due familiar words and 3 means the grasped-word
     * rotation; it is set by whichever branch fills extractList.
     */
    private int reciteWordType = 1;//表示当前背诵单词的类型
    /**
     * Written only when loadType is 2; loadWordAndBook resets it after each book, so one book's
     * count never carries into the next.
     */
    private int tempSize = -1;//今日待背单词数，-1表示尚未计算
    /**
     * Today's counters for the book loaded last, read at the start of loadBookInfo: reciteDayTimes
     * sizes the grasped batch and studyDayTimes sizes the new-word batch.
     */
    private int reciteDayTimes;
    private int studyDayTimes;
    private boolean isMoreThan40;

    @Override
    public void loadWordAndBook() {
        EnglishBookStatusDao englishBookStatusDao = GreenDaoManager.getDaoSession(context).getEnglishBookStatusDao();
        EnglishWordStatusDao englishWordStatusDao = GreenDaoManager.getDaoSession(context).getEnglishWordStatusDao();
        // A logged-out user only ever gets the JX1 book and an empty MyReciteWordData, and no word
        // counts are computed for it.
        if (AppStateManager.getInstance().getLoginStatus().isStatus()){
            List<EnglishBookStatus> list = englishBookStatusDao.queryBuilder().where(EnglishBookStatusDao.Properties.IsSelected.eq(true)).list();
            MyReciteWordData myReciteWordData = GreenDaoManager.getDaoSession(context).getMyReciteWordDataDao().queryBuilder().unique();
            if (myReciteWordData == null){
                myReciteWordData = new MyReciteWordData();
            }
            englishBooks.clear();
            // With no book selected, JX1 is used instead; unique() returns null when it is
            // missing, which is why the loops below skip null entries.
            if (list.size() == 0){
                EnglishBookStatus status = englishBookStatusDao.queryBuilder().where(EnglishBookStatusDao.Properties.Number.eq("JX1")).unique();
                englishBooks.add(status);
            }
            String currentBook = AppStateManager.getInstance().getCurrentBook();
            // The current book goes first, then the other selected books in query order, and
            // contains() stops the current one from being added twice. Example: selected B2, B5
            // and B7 with current B5 gives B5, B2, B7.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getNumber().equals(currentBook)){
                    englishBooks.add(list.get(i));
                    Log.e("----book",list.get(i).getNumber() + "----");
                    break;
                }
            }
            for (int i = 0; i < list.size(); i++) {
                if (!englishBooks.contains(list.get(i))){
                    englishBooks.add(list.get(i));
                    Log.e("----book1",list.get(i).getNumber() + "----");
                }
            }

            for (int i = 0; i < englishBooks.size(); i++) {
                if (englishBooks.get(i) != null){
                    // The status ranges match loadBookInfo: -1 to 0 is stranger, 1 to 4 is
                    // familiar and 5 is grasped.
                    List<EnglishWordStatus> wordStatuses1 = englishWordStatusDao.queryBuilder().where(EnglishWordStatusDao.Properties.BookNum.eq(englishBooks.get(i).getNumber()),EnglishWordStatusDao.Properties.Status.between(-1,0)).list();
                    List<EnglishWordStatus> wordStatuses2 = englishWordStatusDao.queryBuilder().where(EnglishWordStatusDao.Properties.BookNum.eq(englishBooks.get(i).getNumber()),EnglishWordStatusDao.Properties.Status.between(1,4)).list();
                    List<EnglishWordStatus> wordStatuses3 = englishWordStatusDao.queryBuilder().where(EnglishWordStatusDao.Properties.BookNum.eq(englishBooks.get(i).getNumber()),EnglishWordStatusDao.Properties.Status.eq(5)).list();
                    englishBooks.get(i).setStrangerNum(wordStatuses1.size());
                    englishBooks.get(i).setFamiliarNum(wordStatuses2.size());
                    englishBooks.get(i).setGraspedNum(wordStatuses3.size());
                    // A book is marked learned only when it has grasped words and nothing else; a
                    // book with no words stays unlearned.
                    if (wordStatuses1.size() == 0 && wordStatuses2.size() == 0 && wordStatuses3.size() > 0){
                        englishBooks.get(i).setLearned(true);
                    }
                }
            }

            // Runs the full selection per book only to see if anything is left today (0 means
            // completed). Each call also saves day-count state (the grasped index is put back
            // afterwards) and sends loadBookInfoComplete with loadType 2, once per book.
            for (int i = 0; i < englishBooks.size(); i++) {
                if (englishBooks.get(i) != null){
                    String checkBookNum = englishBooks.get(i).getNumber();
                    int savedGraspedIndex = AppStateManager.getInstance().getGraspedIndex(checkBookNum,ReciteWordUtils.getTodayDate());
                    loadBookInfo(checkBookNum,2);
                    AppStateManager.getInstance().setGraspedIndex(checkBookNum,ReciteWordUtils.getTodayDate(),savedGraspedIndex);
                    if (tempSize == 0){
                        englishBooks.get(i).setCompletedToday(true);
                    }else {
                        englishBooks.get(i).setCompletedToday(false);
                    }
                }
                tempSize = -1;
            }

            Log.e("----unique",myReciteWordData.getUserId() + "---" + myReciteWordData.getTotalFamiliarNum());
            mView.loadWordAndBookComplete(englishBooks,myReciteWordData);
        }else {
            englishBooks.clear();
            EnglishBookStatus status = englishBookStatusDao.queryBuilder().where(EnglishBookStatusDao.Properties.Number.eq("JX1")).unique();
            englishBooks.add(status);
            MyReciteWordData myReciteWordData = new MyReciteWordData();
            Log.e("----unique",myReciteWordData.getUserId() + "---" + myReciteWordData.getTotalFamiliarNum());
            mView.loadWordAndBookComplete(englishBooks,myReciteWordData);
        }
    }

    @Override
    public void loadBookInfo(String bookNum,int loadType) {
        list1.clear();
        list2.clear();
        list3.clear();
        // The three lists are queried again on every call, replacing whatever the previous book
        // left in them.
        list1.addAll(GreenDaoManager.getDaoSession(context).getEnglishWordStatusDao().queryBuilder().where(EnglishWordStatusDao.Properties.BookNum.eq(bookNum),EnglishWordStatusDao.Properties.Status.between(-1,0)).list());
        list2.addAll(GreenDaoManager.getDaoSession(context).getEnglishWordStatusDao().queryBuilder().where(EnglishWordStatusDao.Properties.BookNum.eq(bookNum),EnglishWordStatusDao.Properties.Status.between(1,4)).list());
        list3.addAll(GreenDaoManager.getDaoSession(context).getEnglishWordStatusDao().queryBuilder().where(EnglishWordStatusDao.Properties.BookNum.eq(bookNum),EnglishWordStatusDao.Properties.Status.eq(5)).list());
        studyDayTimes = AppStateManager.getInstance().getDayTimes(bookNum, ReciteWordUtils.getTodayDate(),"study");
        reciteDayTimes = AppStateManager.getInstance().getDayTimes(bookNum, ReciteWordUtils.getTodayDate(),"recite");
        //陌生词和熟悉词都没了，就抽出掌握词进行背诵
        if (list1.size() == 0 && list2.size() == 0 && list3.size() > 0){
            // Sorting by refresh time makes graspedIndex step through the grasped words in that
            // order.
            ReciteWordUtils.sortByRefreshTime(list3);
            // The index is stored per book and per date, so each day's position is kept
            // separately.
            graspedIndex = AppStateManager.getInstance().getGraspedIndex(bookNum,ReciteWordUtils.getTodayDate());
            List<EnglishWordStatus> showGraspedList = new ArrayList<>();
            if (reciteDayTimes == 1){//复习1次，抽取20个掌握词
                showGraspedList.addAll(ReciteWordUtils.getShowList(graspedIndex,20,list3));
            }else {
                if (reciteDayTimes == 2){//复习2次，抽取10个掌握词
                    showGraspedList.addAll(ReciteWordUtils.getShowList(graspedIndex,10, list3));
                }else {//其余情况，抽取5个掌握词
                    showGraspedList.addAll(ReciteWordUtils.getShowList(graspedIndex,5, list3));
                }
            }
            // The index moves forward by the number of words actually returned, not by the number
            // requested.
            graspedIndex += showGraspedList.size();//保存今日背诵位置
            AppStateManager.getInstance().setGraspedIndex(bookNum,ReciteWordUtils.getTodayDate(),graspedIndex);
            // The index wraps to 0 only when it lands exactly on the list size. Example: 40
            // grasped words, index 20 and a batch of 20 gives 40, so the next batch starts again
            // at 0.
            if (graspedIndex == list3.size()) {
                graspedIndex = 0;
                AppStateManager.getInstance().setGraspedIndex(bookNum,ReciteWordUtils.getTodayDate(),graspedIndex);
            }
            extractList.clear();
            extractList.addAll(showGraspedList);
            reciteWordType = 3;
            // This branch returns before the shuffle below, so grasped words reach the view in
            // refresh-time order; with loadType 2 it still records the batch size.
            mView.loadBookInfoComplete(extractList,reciteWordType,bookNum,loadType);
            if (loadType == 2){
                tempSize = extractList.size();
            }
            return;
        }

        // A familiar word is due once the day count from getTodayIntervalTime reaches its
        // interval: 1 day for status 1, 2 for status 2, and 4 for status 3 or 4. Example: a status
        // 2 word set 3 days ago is due, but a status 3 word set 3 days ago is not.
        if (list2.size() > 0){//如果有熟悉词，筛选出已到复习时间的熟悉词
            reciteViewList.clear();
            for (int i = 0; i < list2.size(); i++) {
                EnglishWordStatus status = list2.get(i);
                int day = ReciteWordUtils.getTodayIntervalTime(status.getStatusTime());
                switch (status.getStatus()){
                    case 1://间隔1天复习1次
                        if (day >= 1){
                            reciteViewList.add(status);
                        }
                        break;
                    case 2://间隔2天复习1次
                        if (day >= 2){
                            reciteViewList.add(status);
                        }
                        break;
                    case 3://间隔4天复习1次
                        if (day >= 4){
                            reciteViewList.add(status);
                        }
                        break;
                    case 4://间隔4天复习1次
                        if (day>=4){
                            reciteViewList.add(status);
                        }
                        break;
                }
            }
            // Every due word goes into the batch with no cap; more than 40 only sets today's flag,
            // which is checked on a later call that finds nothing due.
            if (reciteViewList.size() > 0){
                if (reciteViewList.size() > 40){
                    AppStateManager.getInstance().setIsMoreThan40(bookNum,ReciteWordUtils.getTodayDate(),true);
                }
                extractList.clear();
                extractList.addAll(reciteViewList);
                reciteWordType = 2;
            }else {
                //有熟悉词但今天无需复习，且今天复习的熟悉词超过40个时，把今天学习新词的次数设为2次
                if (AppStateManager.getInstance().getIsMoreThan40(bookNum,ReciteWordUtils.getTodayDate())){
                    // The stored study count is not read back here, so this call still picks new
                    // words using the studyDayTimes value read at the start.
                    AppStateManager.getInstance().setDayTimes(bookNum,2,ReciteWordUtils.getTodayDate(),"study");
                }
                studyNewWord();
            }
        }else {//没有熟悉词，就按学习次数随机抽取陌生词来进行背诵
            // Also reached when the book has only stranger words or no words at all.
            studyNewWord();
        }
        // Only the new-word and familiar batches are shuffled.
        Collections.shuffle(extractList);
        mView.loadBookInfoComplete(extractList,reciteWordType,bookNum,loadType);
        if (loadType == 2){
            tempSize = extractList.size();
        }
    }
    //随机抽取陌生词来背诵
    private void studyNewWord() {
        reciteWordType = 1;
        List<EnglishWordStatus> unfamiliarList = new ArrayList<>();
        List<EnglishWordStatus> strangerList = new ArrayList<>();
        // list1 only holds status -1 and 0, so the else branch collects the status 0 words.
        for (int i = 0; i < list1.size(); i++) {
            if (list1.get(i).getStatus() == -1){
                unfamiliarList.add(list1.get(i));
            }else {
                strangerList.add(list1.get(i));
            }
        }
        // The target is 20 when studyDayTimes is 1, 10 when it is 2, and 5 otherwise. Status -1
        // words go in first and status 0 words are drawn at random to fill the rest. A pick that
        // falls short is thrown away and redone for the next smaller target, not kept.
        if(studyDayTimes == 1){
            // With at least 20 status -1 words, a random 20 of them are used and no status 0 word
            // is drawn.
            if (unfamiliarList.size() >= 20){
                extractList.clear();
                extractList.addAll(ReciteWordUtils.getRandomList(unfamiliarList,20));
            }else {
                extractList.clear();
                extractList.addAll(unfamiliarList);
                extractList.addAll(ReciteWordUtils.getRandomList(strangerList,20 - unfamiliarList.size()));
                if (extractList.size() < 20){
                    extractList.clear();
                    extractList.addAll(unfamiliarList);
                    extractList.addAll(ReciteWordUtils.getRandomList(strangerList,10 - unfamiliarList.size()));
                    if (extractList.size() < 10) {
                        extractList.clear();
                        extractList.addAll(unfamiliarList);
                        extractList.addAll(ReciteWordUtils.getRandomList(strangerList,5 - unfamiliarList.size()));
                        // Below 5 the batch becomes every stranger word, which can be fewer than 5
                        // or none.
                        if (extractList.size() < 5){
                            extractList.clear();
                            extractList.addAll(unfamiliarList);
                            extractList.addAll(strangerList);
                        }
                    }
                }
            }
        }else if(studyDayTimes == 2) {
            if (unfamiliarList.size() >= 10){
                extractList.clear();
                extractList.addAll(ReciteWordUtils.getRandomList(unfamiliarList,10));
            }else {
                extractList.clear();
                extractList.addAll(unfamiliarList);
                extractList.addAll(ReciteWordUtils.getRandomList(strangerList,10 - unfamiliarList.size()));
                if (extractList.size() < 10){
                    extractList.clear();
                    extractList.addAll(unfamiliarList);
                    extractList.addAll(ReciteWordUtils.getRandomList(strangerList,5 - unfamiliarList.size()));
                    if (extractList.size() < 5){
                        extractList.clear();
                        extractList.addAll(unfamiliarList);
                        extractList.addAll(strangerList);
                    }
                }
            }
        }else {
            choose5Word(unfamiliarList,strangerList);
        }
    }
    /**
     * Applies the same fill rule as studyNewWord with a fixed target of 5 and is used when
     * studyDayTimes is neither 1 nor 2; it writes directly into extractList.
     */
    private void choose5Word(List<EnglishWordStatus> unfamiliarList, List<EnglishWordStatus> strangerList) {
        if (unfamiliarList.size() >= 5){
            extractList.clear();
            extractList.addAll(ReciteWordUtils.getRandomList(unfamiliarList,5));
        }else {
            extractList.clear();
            extractList.addAll(unfamiliarList);
            extractList.addAll(ReciteWordUtils.getRandomList(strangerList,5 - unfamiliarList.size()));
            if (extractList.size() < 5){
                extractList.clear();
                extractList.addAll(unfamiliarList);
                extractList.addAll(strangerList);
            }
        }
    }
}
