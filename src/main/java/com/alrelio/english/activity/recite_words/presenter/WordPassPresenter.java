/*
 * Runs one pass test as two rounds over the same word list, moving each word through passStage
 * values and telling the view which word and progress position to show. A word answered correctly
 * in round one (stage 0) moves to stage 1. In round two a correct answer at stage 1 raises its
 * status by one, and a miss sends it to stage 4, where a further wrong answer lowers the status by
 * one. A word missed twice in round one goes to stage 3; a correct answer in round two saves it
 * without changing its status. Status changes are written through saveToDateBase, and the view's
 * word list is shown once round two passes the end of the list.
 */
package com.alrelio.english.activity.recite_words.presenter;

import com.alrelio.english.activity.recite_words.contract.WordPassContract;
import com.alrelio.english.activity.recite_words.manager.GreenDaoManager;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.base.BasePresenter;
import com.alrelio.english.model.recite_words.EnglishWordStatus;
import com.alrelio.english.utils.ReciteWordUtils;
import com.alrelio.greendao.gen.EnglishWordStatusDao;

import java.util.List;

public class WordPassPresenter extends BasePresenter<WordPassContract.View> implements WordPassContract.Presenter {
    /**
     * Words of this pass; stages and tempShowStatus are set on these objects directly.
     */
    private List<EnglishWordStatus> mList;
    /**
     * index is the position in mList within the current round; totalLength is twice the list size
     * because each word is shown once per round; errorTimes counts wrong answers across the whole
     * pass for showError.
     */
    private int index, totalLength, errorTimes;
    private EnglishWordStatus currentEnglishStatus;

    @Override
    public void getWordFromList(List<EnglishWordStatus> list) {
        this.mList = list;
        // For example 20 words give a progress total of 40.
        totalLength = mList.size() * 2;
        currentEnglishStatus = list.get(index);
        // Shows the word at the current index, which is 0 on a new presenter, and reports its
        // stage as 0.
        mView.showWord(currentEnglishStatus, 0, list.get(index).getStatus(), index, totalLength);
    }

    private void saveToDateBase(EnglishWordStatus eng) {
        // With no logged-in user nothing is written, but status changes made in memory stay.
        if (!AppStateManager.getInstance().getLoginStatus().isStatus()) {
            return;
        }
        EnglishWordStatusDao wordDao = GreenDaoManager.getDaoSession(context).getEnglishWordStatusDao();
        EnglishWordStatus englishWordStatus = wordDao.queryBuilder().where(EnglishWordStatusDao.Properties.Number.eq(eng.getNumber())).unique();
        if (englishWordStatus != null) {
            // Clamps the status to -1..5 on the passed object as well as on the stored row, so a
            // word at 5 that is raised again stays 5.
            if (eng.getStatus() < -1) {
                eng.setStatus(-1);
            }
            if (eng.getStatus() > 5) {
                eng.setStatus(5);
            }
            englishWordStatus.setStatus(eng.getStatus());
            String statusTime = ReciteWordUtils.getTodayDate();
            englishWordStatus.setStatusTime(statusTime);
            // Reaching 5 marks the stored row consolidated; a lower status does not clear the
            // flag.
            if (eng.getStatus() >= 5) {
                englishWordStatus.setIsConsolidated(true);
            }
            wordDao.update(englishWordStatus);
        }
    }


    @Override
    public void recognitionCompletedWord(EnglishWordStatus eng) {
        currentEnglishStatus = eng;

        if (currentEnglishStatus.isCorrect()) {
//            点击正确
            if (currentEnglishStatus.getPassStage() == 0) {
//                点击在第一阶段，
                currentEnglishStatus.setPassStage(1);
                // Moving past the last word of round one wraps index to 0 and starts round two
                // with the offset progress position.
                if (++index == mList.size()) {
//                    此时的列表完成第一阶段
                    index = 0;
                    showCurrentWords(true);
                    return;
                } else {
                    showCurrentWords(false);
                }

            } else if (currentEnglishStatus.getPassStage() == 1) {
//                点击在第二阶段，
                int status = currentEnglishStatus.getStatus();
                // Status 5 stays 5; a lower status goes up by one and becomes consolidated on
                // reaching 5, so for example 3 becomes 4 and is saved.
                if (status == 5) {
                    currentEnglishStatus.setIsConsolidated(true);
                } else if (status < 5) {
                    currentEnglishStatus.setStatus(status + 1);
                    if (currentEnglishStatus.getStatus() == 5) {
                        currentEnglishStatus.setIsConsolidated(true);
                    }
                }
                saveToDateBase(currentEnglishStatus);

                // The stage goes back to 0 once the round-two answer is handled.
                currentEnglishStatus.setPassStage(0);
                if (++index == mList.size()) {
//                    此时的列表完成第二阶段
                    mView.showWordList();
                    return;
                }
                showCurrentWords(true);
            } else if (currentEnglishStatus.getPassStage() == 3) {

//                临时词组做完之后更新全局状态
                saveToDateBase(currentEnglishStatus);

                currentEnglishStatus.setPassStage(5);
                // Stage 5 marks a round-one failure finished in round two; only saveToDateBase
                // runs, so its status is written with today's date but not changed.
                if (++index == mList.size()) {
//                    临时词组完成
                    mView.showWordList();
                    return;
                }
                showCurrentWords(true);
            }
        } else {
//            点击错误
            if (currentEnglishStatus.getPassStage() == 0) {
//                点击在第一阶段，出现了错误，将状态置为2，index不变
                errorTimes++;
                mView.showError(errorTimes);
                // First miss in round one: the same word is shown again at stage 2 and index does
                // not move.
                currentEnglishStatus.setPassStage(2);
                mList.get(index).setTempShowStatus(3);
                showCurrentWords(false);

            } else if (currentEnglishStatus.getPassStage() == 2) {
//                点击在第一阶段，出现了错误，状态已为2，状态置为3，index++
                ++index;
                currentEnglishStatus.setPassStage(3);
                if (index == mList.size()) {
//                    此时的列表完成第一阶段
                    index = 0;
                    showCurrentWords(true);
                    return;
                }
                showCurrentWords(false);
            } else if (currentEnglishStatus.getPassStage() == 1) {
//                点击在第二阶段，出现了错误，状态置为4，index不变，再次显示此词
                errorTimes++;
                mView.showError(errorTimes);
                mList.get(index).setTempShowStatus(3);
                // A miss in round two keeps index and shows the word again at stage 4; the next
                // wrong answer then lowers its status.
                currentEnglishStatus.setPassStage(4);
                showCurrentWords(true);
            } else if (currentEnglishStatus.getPassStage() == 3) {
//                点击在临时词组，出现了错误，状态置为4，index不变，再次显示此词
                errorTimes++;
                mView.showError(errorTimes);
                mList.get(index).setTempShowStatus(3);
                currentEnglishStatus.setPassStage(4);
                showCurrentWords(true);
            } else if (currentEnglishStatus.getPassStage() == 4) {
//                点击在第二阶段错误词，index++,将此词status减一,按照真实index显示下一个
                ++index;
                int status = currentEnglishStatus.getStatus();
                // For example status 2 becomes 1; from -1 it becomes -2 in memory and is clamped
                // back to -1 only when saveToDateBase runs for a logged-in user.
                currentEnglishStatus.setStatus(status - 1);

//                更新到数据库
                saveToDateBase(currentEnglishStatus);

                if (index == mList.size()) {
//                    此时的列表完成第二阶段
                    mView.showWordList();
                    return;
                }
                showCurrentWords(true);
            }
        }
    }

    public void showCurrentWords(boolean isMainList) {
        // After the final word, index equals the list size, and this guard stops an out-of-range
        // read.
        if (index >= mList.size()) {
            // index越界时不再显示
            return;
        }
        // Round-two positions are offset by the list size; with 20 words, index 3 in round two
        // shows as 23 of 40.
        mView.showWord(mList.get(index), mList.get(index).getPassStage(), mList.get(index).getStatus(), isMainList ? (index + mList.size()) : index, totalLength);
    }

}
