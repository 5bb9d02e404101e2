/*
 * Drives a step-by-step word player. sortList fills the list with one word group, orders it by the
 * stored sort rule and shows the word at the current index. toNext and toFormer move that index
 * one step and update the view's button state. Moving forward is gated: a guest is stopped at the
 * fifth word with a login prompt, and a logged-in user without VIP or trial VIP is stopped at the
 * tenth with a VIP prompt.
 */
package com.alrelio.english.activity.recite_words.presenter;

import com.alrelio.english.activity.recite_words.contract.EnglishWalkmanContract;
import com.alrelio.english.activity.recite_words.manager.GreenDaoManager;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.base.BasePresenter;
import com.alrelio.english.model.recite_words.EnglishWordStatus;
import com.alrelio.english.utils.ReciteWordUtils;
import com.alrelio.english.utils.Utils;
import com.alrelio.english.video.utils.StringUtils;
import com.alrelio.greendao.gen.EnglishWordStatusDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class EnglishWalkmanPresenter extends BasePresenter<EnglishWalkmanContract.View> implements EnglishWalkmanContract.Presenter {

    private List<EnglishWordStatus> list = new ArrayList<>();
    /**
     * Zero-based position of the shown word; changed only by toNext and toFormer, by one step each
     * time.
     */
    private int index;
    /**
     * Size of the list after sortList fills it, passed to the view with each word as the total
     * count.
     */
    private int totalLength;
    private int type;
    private int wordRules;


    @Override
    public void sortList(final int type) {
        this.type = type;
        EnglishWordStatusDao dao = GreenDaoManager.getDaoSession(context).getEnglishWordStatusDao();
        // type picks the group: 0 is status 1 to 4, 1 is status 5, 2 is collected words, 3 is
        // every word; other values add nothing.
        if (type == 0) {
            List<EnglishWordStatus> familiarList = dao.queryBuilder().where(EnglishWordStatusDao.Properties.Status.between(1, 4)).list();
            list.addAll(familiarList);
        } else if (type == 1) {
            List<EnglishWordStatus> graspedList = dao.queryBuilder().where(EnglishWordStatusDao.Properties.Status.eq(5)).list();
            list.addAll(graspedList);
        } else if (type == 2) {
            List<EnglishWordStatus> collectList = dao.queryBuilder().where(EnglishWordStatusDao.Properties.IsCollected.eq(true)).list();
            list.addAll(collectList);
        } else if (type == 3) {
            List<EnglishWordStatus> wordList = dao.queryBuilder().list();
            list.addAll(wordList);
        }
        totalLength = list.size();

        // The sort rule comes from AppStateManager: 0 orders by status ascending, 1 and 2 order by
        // status time, and any other value keeps the query order.
        wordRules = AppStateManager.getInstance().getListenWordSort();
        if (wordRules == 0) {
            //按状态升序排列
            Collections.sort(list, new Comparator<EnglishWordStatus>() {
                @Override
                public int compare(EnglishWordStatus o1, EnglishWordStatus o2) {
                    if (o1.getStatus() > o2.getStatus()) {
                        return 1;
                    } else if (o1.getStatus() == o2.getStatus()) {
                        return 0;
                    } else {
                        return -1;
                    }
                }
            });
        } else if (wordRules == 1) {
            // Words with a blank status time go after dated ones; two dated words are ordered by
            // the sign of getIntervalTime on their parsed dates.
            Collections.sort(list, new Comparator<EnglishWordStatus>() {
                @Override
                public int compare(EnglishWordStatus o1, EnglishWordStatus o2) {
                    if (StringUtils.isBlank(o1.getStatusTime()) && StringUtils.isBlank(o2.getStatusTime())) {
                        return 0;
                    }
                    if (StringUtils.isBlank(o1.getStatusTime())) {
                        return 1;
                    }
                    if (StringUtils.isBlank(o2.getStatusTime())) {
                        return -1;
                    }

                    int result = ReciteWordUtils.getIntervalTime(ReciteWordUtils.getDateFromString(o1.getStatusTime()), ReciteWordUtils.getDateFromString(o2.getStatusTime()));
                    if (result > 0) {
                        return 1;
                    } else if (result == 0) {
                        return 0;
                    } else {
                        return -1;
                    }
                }
            });
        } else if (wordRules == 2) {
            // Reverse of rule 1: blank times come first and the interval sign is inverted, so
            // dated words appear in the opposite order.
            Collections.sort(list, new Comparator<EnglishWordStatus>() {
                @Override
                public int compare(EnglishWordStatus o1, EnglishWordStatus o2) {
                    if (StringUtils.isBlank(o1.getStatusTime()) && StringUtils.isBlank(o2.getStatusTime())) {
                        return 0;
                    }
                    if (StringUtils.isBlank(o1.getStatusTime())) {
                        return -1;
                    }
                    if (StringUtils.isBlank(o2.getStatusTime())) {
                        return 1;
                    }

                    int result = ReciteWordUtils.getIntervalTime(ReciteWordUtils.getDateFromString(o1.getStatusTime()), ReciteWordUtils.getDateFromString(o2.getStatusTime()));
                    if (result > 0) {
                        return -1;
                    } else if (result == 0) {
                        return 0;
                    } else {
                        return 1;
                    }

                }
            });
        }


        // Nothing is shown for an empty group, but the button state is still updated.
        if (list.size() != 0) {
            mView.showWord(list.get(index),index, totalLength);
        }

        judgeButtonStatus();
    }



    @Override
    public void toNext() {
        // The checks run on the word being left: at index 4 (the fifth word) a guest gets the
        // login dialog and the index stays put; at index 9 a logged-in user without either VIP
        // gets the VIP dialog.
        if (index + 1 == 5 && !AppStateManager.getInstance().getLoginStatus().isStatus()) {
            mView.showLoginDialog();
        } else if (index + 1 == 10 && !AppStateManager.getInstance().isVip() && !AppStateManager.getInstance().isExperienceVip() && AppStateManager.getInstance().getLoginStatus().isStatus()) {
            mView.showVipDialog();
        } else {
            // On the last word, the view replays it and a toast says the end is reached; the index
            // is unchanged.
            if (index + 1 == list.size()) {
                mView.playFinallyWord();
                Utils.showToast(context, "已经到最后了");
            } else {
                // Playback is stopped before the next word is shown.
                mView.stopPlayer();

                if (list.size() > 0) {
                    index = index + 1;
                    mView.showWord(list.get(index),index, totalLength);
                    judgeButtonStatus();
                }
            }
        }

    }

    /**
     * Picks the button layout from the position: a one-word list, the last word, the first word,
     * or a middle word. A one-word list is checked first because its only word is both first and
     * last.
     */
    private void judgeButtonStatus() {
        if (index + 1 == list.size() && index == 0) {
            mView.showSingleWord();
        } else if (index + 1 == list.size()) {
            mView.showFinallyWord();
        } else if (index == 0) {
            mView.showFirstWord();
        } else {
            mView.showNormalWord();
        }
    }

    @Override
    public void toFormer() {
        // Does nothing on the first word, so the index never drops below 0.
        if (index - 1 == -1) {
            return;
        }
        mView.stopPlayer();
        index = index - 1;
        mView.showWord(list.get(index), index, totalLength);
        judgeButtonStatus();
    }
}
