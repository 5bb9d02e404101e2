/*
 * Runs a word-study session. It holds a list of words and a cursor, and each time the view reports
 * a word as handled it either shows the next single word or a page of words. getWordFromList or
 * getCacheData must run first to fill mList and currentEnglishWord; after that,
 * recognitionCompletedWord drives every step through one of three flows chosen by reciteWordType.
 * Several counters (index, tempIndex, currentIndex, totalListLength) are summed into the position
 * passed to the view alongside totalLength. Status changes are written to greenDAO rows,
 * saveTempData and getCacheData snapshot and restore the session, and the summary methods post
 * RefreshReciteDataEvent on EventBus.
 */
package com.alrelio.english.activity.recite_words.presenter;

import com.alibaba.fastjson.JSON;
import com.alrelio.english.activity.recite_words.contract.IdentifyWordContract;
import com.alrelio.english.activity.recite_words.manager.GreenDaoManager;
import com.alrelio.english.activity.recite_words.message.RefreshReciteDataEvent;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.base.BasePresenter;
import com.alrelio.english.model.UserModel;
import com.alrelio.english.model.recite_words.EnglishTempWord;
import com.alrelio.english.model.recite_words.EnglishWordStatus;
import com.alrelio.english.model.recite_words.MyReciteWordData;
import com.alrelio.english.utils.ReciteWordUtils;
import com.alrelio.greendao.gen.EnglishTempWordDao;
import com.alrelio.greendao.gen.EnglishWordStatusDao;
import com.alrelio.greendao.gen.MyReciteWordDataDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Not thread-safe: every flow reads and mutates the same cursor fields, so calls are expected one
 * at a time from the view.
 */
public class IdentifyWordPresenter extends BasePresenter<IdentifyWordContract.View> implements IdentifyWordContract.presenter {

    /**
     * index is the position of the current word in mList, stage counts display steps on one word
     * and is reset to 0 per word (stage 2 is treated as the last step), and tempIndex is the
     * position inside tempList.
     */
    private int index, stage, tempIndex;
    /**
     * Selects the flow in startReciteWord and getCacheData: 3 goes to studyGraspedWord, 2 or 4
     * goes to reciteWord, and any other value goes to studyNewWord.
     */
    private int reciteWordType;
    /**
     * Filled with addAll, so the list object is owned here but its entries are the caller's
     * objects; setting tempStatus or status on them is visible to anyone holding the same
     * instances.
     */
    private List<EnglishWordStatus> mList = new ArrayList<>();
    /**
     * Words with status 5 removed from mList when the review phase starts;
     * recognitionCompletedWord removes them again on every step, and the list is passed to each
     * showWordList call.
     */
    private List<EnglishWordStatus> mDeleteList = new ArrayList<>();
    /**
     * Null until the first group boundary. While it is non-empty, a re-study pass over its words
     * is in progress, and reciteWord and studyNewWord both check it before anything else.
     */
    private List<EnglishWordStatus> tempList;
    private EnglishWordStatus currentEnglishWord;
    /**
     * Denominator passed to the view. It grows by tempList.size() for each re-study pass and drops
     * by one for each status-5 word removed at the start of review.
     */
    private int totalLength;
    /**
     * Adds the length of each finished re-study pass (tempIndex), so the displayed position keeps
     * counting past the plain mList index.
     */
    private int currentIndex;
    //是否开始复习单词
    private boolean isStartReviewWord;
    /**
     * Group size for studyNewWord: 10 when mList has at least 10 words, otherwise 5. It is
     * recomputed on each step and on restore.
     */
    private int times = 10;
    /**
     * Only set from the cached row; getCacheData uses it to choose which screen to rebuild.
     */
    private int type;
    /**
     * Set when mList holds a single word. In the review phase it lets studyNewWordEnd show that
     * word again before the final list.
     */
    private boolean isOne;
    /**
     * Fetched lazily; startReciteWord and getCacheData make sure it is set before saveToDateBase
     * dereferences it.
     */
    EnglishWordStatusDao englishWordStatusDao;

    /**
     * Size of mList at load time. During the review phase it is added to every displayed position
     * so numbering continues after the first pass.
     */
    private int totalListLength;

    /**
     * The list must be non-empty, since get(0) below throws otherwise. Calling this twice appends
     * rather than replaces.
     */
    @Override
    public void getWordFromList(List<EnglishWordStatus> mList, int reciteWordType) {
        this.mList.addAll(mList);
        this.reciteWordType = reciteWordType;
        englishWordStatusDao = GreenDaoManager.getDaoSession(context).getEnglishWordStatusDao();
        totalListLength = this.mList.size();
        // Type 1 covers two passes over the words (learn, then review), so a list of 15 words
        // gives totalLength 30.
        if (reciteWordType == 1) {
            totalLength = totalListLength * 2;
        } else {
            totalLength = totalListLength;
        }
        // Type 3 starts at stage 2, so its words are shown at the final step from the beginning.
        if (reciteWordType == 3) {
            stage = 2;
        }
        currentEnglishWord = this.mList.get(0);
        mView.showWord(currentEnglishWord, stage, 0, index, totalLength);
    }

    @Override
    public void recognitionCompletedWord(EnglishWordStatus englishWordStatus) {
        // The view sends back the word it just handled, with tempStatus and status already set;
        // every branch below decides by reading these two values from currentEnglishWord.
        this.currentEnglishWord = englishWordStatus;
        //如果已删除的单词list不是空的则重新赋值给list，让删除的单词不在显示
        if (mDeleteList.size() > 0) {
            // Keeps words dropped at review start out of mList even if the view hands back an
            // older list state; index is used against the shortened list afterwards.
            mList.removeAll(mDeleteList);
        }
        startReciteWord();
    }

    private void startReciteWord() {
        if (englishWordStatusDao == null) {
            englishWordStatusDao = GreenDaoManager.getDaoSession(context).getEnglishWordStatusDao();
        }
        if (reciteWordType == 3) {
            studyGraspedWord();
        } else if (reciteWordType == 2 || reciteWordType == 4) {
            reciteWord();
        } else {
            studyNewWord();
        }
    }

    /**
     * 学习已掌握的单词
     */
    private void studyGraspedWord() {
        // Linear walk. When the current word is the last one, currentIndex becomes the list size
        // and the whole list is shown with mode 3; for example, with 5 words and index 4,
        // currentIndex becomes 5.
        if (index + 1 == mList.size()) {
            currentIndex = index + 1;
            mView.showWordList(mList, 3, currentIndex, totalLength, mDeleteList);
        } else {
            index++;
            mView.showWord(mList.get(index), stage, 0, index, totalLength);
        }
    }

    /**
     * 复习
     */
    private void reciteWord() {
        //如果当前的单个已识别单词学完，则判断是否有未识别的单词
        if (tempList != null && tempList.size() > 0) {
            // While a re-study pass is open, every completion goes to reciteWordByTempIndex until
            // judgeReciteTempList empties tempList.
            reciteWordByTempIndex();
            return;
        }
        //如果学完十个单词，先学习已识别但未知的单词
        if ((mList.size() >= 20 && (index + 1) % 10 == 0) || index + 1 == mList.size()) {
            // A boundary is every tenth word only when the list has at least 20 words, and
            // otherwise only the last word. With 25 words the boundaries are at index 9, 19 and
            // 24; with 15 words only 14 qualifies. A word still at tempStatus 2 or 3 is stepped
            // first, and tempStatus 3 is changed to 4 so it gets collected.
            if (currentEnglishWord.getTempStatus() == 2) {
                //先学习英文
                stage = stage + 1;
                mView.showWord(currentEnglishWord, stage, 0, index + currentIndex, totalLength);
                return;
            } else if (currentEnglishWord.getTempStatus() == 3) {
                //用户点击已识别时复习第一遍
                stage = stage + 1;
                currentEnglishWord.setTempStatus(4);
                currentEnglishWord.setTempShowStatus(4);
                mView.showWord(currentEnglishWord, stage, 0, index + currentIndex, totalLength);
                return;
            }

            //判断十个单词中是否有已识别但未知的单词
            tempList = new ArrayList<>();
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getTempStatus() == 3 || mList.get(i).getTempStatus() == 4 && stage == 2) {
                    tempList.add(mList.get(i));
                }
            }
            //如果未识别但未知的列表大于0 从0开始学习
            if (tempList.size() > 0) {
                // Each re-study word adds one step to the total; for example, 20 plus 3 collected
                // words gives 23.
                tempIndex = 0;
                stage = 0;
                totalLength += tempList.size();
                mView.showWord(tempList.get(tempIndex), stage, 0, currentIndex + index + 1, totalLength);
                return;
            }

            //如果是最后一个加上之前的total等于总数
            if (index + 1 == mList.size()) {
                updateStatus();
                mView.showWordList(mList, 1, totalLength, totalLength, mDeleteList);
            } else {
                // Group number for the page. Index 9 gives showList 1, so group 0 of size 10 is
                // requested. index++ then moves past the boundary word so the next call starts the
                // next group.
                stage = 0;
                int showList = (index + 1) / 10;
                updateStatus();
                List<EnglishWordStatus> list = ReciteWordUtils.getEnglishWordStatusSimplify(mList, 10, showList - 1);
                mView.showWordList(list, 4, currentIndex + 1 + index, totalLength, mDeleteList);
                index++;
            }
        } else {
            //当单词无需复习时，则点击下一个，当有需要复习的单词则根据之前保存的状态进行展示
            if (currentEnglishWord.getTempStatus() == 4) {
                // tempStatus 4 clears every word's tempStatus and shows the same index again at
                // stage 0, without advancing.
                clearTempStatus();
                stage = 0;
                mView.showWord(mList.get(index), stage, 0, index + currentIndex, totalLength);
            } else if (currentEnglishWord.getStatus() == 5) {
                //点击已掌握时直接跳过当前单词，不显示且状态修改
                saveToDateBase(currentEnglishWord);
                stage = 0;
                index += 1;
                mView.showWord(mList.get(index), stage, 0, index + currentIndex, totalLength);
            } else if (currentEnglishWord.getTempStatus() == 1) {
                // tempStatus 1 raises the stored status by one (for example 2 to 3), saves it, and
                // moves on. Any tempStatus not handled in this chain leaves the screen unchanged.
                int status = currentEnglishWord.getStatus();
                status++;
                currentEnglishWord.setStatus(status);
                saveToDateBase(currentEnglishWord);
                stage = 0;
                index += 1;
                mView.showWord(mList.get(index), stage, 0, index + currentIndex, totalLength);
            } else if (currentEnglishWord.getTempStatus() == 2) {
                stage = stage + 1;
                mView.showWord(mList.get(index), stage, 0, index + currentIndex, totalLength);
            } else if (currentEnglishWord.getTempStatus() == 3) {
                // tempStatus 3 takes the word through stages 0, 1 and 2, and only after stage 2
                // does index advance.
                if (stage == 2) {
                    stage = 0;
                    index += 1;
                    mView.showWord(mList.get(index), stage, 0, index + currentIndex, totalLength);
                } else {
                    //显示英文
                    stage = stage + 1;
                    mView.showWord(mList.get(index), stage, 0, index + currentIndex, totalLength);
                }
            }
        }
    }

    /**
     * 根据所有未识别的单词复习
     */
    private void reciteWordByTempIndex() {
        // Same step rules as reciteWord, applied to tempList. Any tempStatus other than 2 or 3
        // finishes the word through judgeReciteTempList. Positions add 1 because index still
        // points at the boundary word.
        if (currentEnglishWord.getTempStatus() == 2) {
            //先学习英文
            stage++;
            mView.showWord(tempList.get(tempIndex), stage, 0, currentIndex + tempIndex + index + 1, totalLength);
        } else if (currentEnglishWord.getTempStatus() == 3) {
            if (stage == 2) {
                //用户点击了已识别，则保存数据库状态，判断学完
                saveToDateBase(currentEnglishWord);
                judgeReciteTempList();
            } else {
                //显示英文
                stage = stage + 1;
                mView.showWord(tempList.get(tempIndex), stage, 0, currentIndex + tempIndex + index + 1, totalLength);
            }
        } else {
            judgeReciteTempList();
        }
    }

    /**
     * 学习新单词
     */
    private void studyNewWord() {
        //如果当前的单个已识别单词学完，则判断是否有未识别的单词
        if (tempList != null && tempList.size() > 0) {
            //根据未识别的单词从0开始学习单词
            studyWordByTempIndex();
            return;
        }
        //总的新单词大于等于10则隔10词产生新地单词，小于10则隔5词产生新单词
        if (mList.size() >= 10) {
            // studyNewWord uses the same boundary idea as reciteWord. With 8 words, times is 5, so
            // the boundaries fall at index 4 and at index 7, the last word.
            times = 10;
        } else {
            times = 5;
        }
        //当学完10词或者是最后一个时，先学完之前的已识别但未知的单词
        if ((index + 1) % times == 0 || index + 1 == mList.size()) {
            // Returns true when another step of the current word was shown (tempStatus 2, or
            // tempStatus 3, which is marked 4 so the scan below picks it up). Otherwise it saves a
            // status-5 word and falls through to the scan.
            if (processingUnrecognizedWords(1)) return;
            tempList = new ArrayList<>();
            for (int i = 0; i < mList.size(); i++) {
                // Unlike reciteWord, tempStatus 4 is collected here at any stage.
                if (mList.get(i).getTempStatus() == 3 || mList.get(i).getTempStatus() == 4) {
                    tempList.add(mList.get(i));
                }
            }

            //如果前十个里有已识别但未知的单词,先更新当前单词的状态
            if (tempList.size() > 0) {
                // The boundary word is finished before the re-study pass starts. With tempStatus 1
                // its status is raised only in the review phase; with status 5 it is saved
                // unchanged.
                if (currentEnglishWord.getTempStatus() == 1 || currentEnglishWord.getStatus() == 5) {
                    if (currentEnglishWord.getTempStatus() == 1) {
                        if (isStartReviewWord) {
                            updateStatus();
                        }
                    } else {
                        saveToDateBase(currentEnglishWord);
                    }
                }
                //大于0则重新赋值
                tempIndex = 0;
                stage = 0;
                totalLength += tempList.size();
                //点击下一个及学单词按顺序显示
                showTempCurrentWord();
                return;
            }
            //学到最后一个且没有已识别但未知的单词时，判断当前点击了已识别还是已掌握来显示不同状态地单词列表
            if (index + 1 == mList.size()) {
                studyNewWordEnd(2);
            } else {
                //如果前十个词没有已识别但为知的单词，则去显示下一组十个或五个单词
                int showList = (index + 1) / times;
                List<EnglishWordStatus> list = ReciteWordUtils.getEnglishWordStatusSimplify(mList, times, showList - 1);
                if (isStartReviewWord) {
                    //最后一个时要更新已识别但未知的状态
                    updateStatus();
                    mView.showWordList(list, 4, currentIndex + 1 + index + totalListLength, totalLength, mDeleteList);
                } else {
                    mView.showWordList(list, 4, currentIndex + 1 + index, totalLength, mDeleteList);
                }
                index++;
                // Resets the group cursor; tempList was assigned at the scan above, so the clear
                // inside restPose has a list to work on.
                restPose();
            }
        } else {
            processingWords();
        }
    }

    /**
     * Clears tempList instead of setting it to null, so the later non-empty checks fail and the
     * flow returns to mList.
     */
    private void restPose() {
        stage = 0;
        tempIndex = 0;
        tempList.clear();
    }

    /**
     * Raises the current word's status by one and writes it through saveToDateBase; for example, 3
     * becomes 4.
     */
    private void updateStatus() {
        int status = currentEnglishWord.getStatus();
        status++;
        currentEnglishWord.setStatus(status);
        saveToDateBase(currentEnglishWord);
    }

    /**
     * Handles one re-study word in studyNewWord. When tempStatus is 3 and stage is 2, the review
     * phase writes status -1, and a one-word mList sets isOne for studyNewWordEnd.
     */
    private void studyWordByTempIndex() {
        //根据未识别的单词从0开始学习单词
        if (currentEnglishWord.getTempStatus() == 2) {
            //显示英文
            stage += 1;
            showTempCurrentWord();
        } else if (currentEnglishWord.getTempStatus() == 3) {
            if (stage == 2) {
                //用户点击了已识别
                if (isStartReviewWord) {
                    currentEnglishWord.setStatus(-1);
                    saveToDateBase(currentEnglishWord);
                }
                if (mList.size() == 1) {
                    isOne = true;
                }
                judgeTempList(false);
            } else {
                //显示英文
                stage = stage + 1;
                showTempCurrentWord();
            }
        } else {
            // The true argument tells judgeTempList the word ended without the tempStatus 3 path,
            // so updateStatus is used rather than -1.
            judgeTempList(true);
        }
    }

    /**
     * 复习时判断是否学完所有列表的已识别未知的单词
     */
    private void judgeReciteTempList() {
        // Advances to the next re-study word and chooses one of three outcomes: the whole list is
        // done, the group is done, or more re-study words remain. Each outcome first saves the
        // current word, unchanged when its status is 5 and raised by one when its tempStatus is 1.
        tempIndex = tempIndex + 1;
        stage = 0;
        if (tempIndex == tempList.size() && index + 1 == mList.size()) {
            if (currentEnglishWord.getStatus() == 5 || currentEnglishWord.getTempStatus() == 1) {
                if (currentEnglishWord.getStatus() == 5) {
                    saveToDateBase(currentEnglishWord);
                } else {
                    int status = currentEnglishWord.getStatus();
                    status++;
                    currentEnglishWord.setStatus(status);
                    saveToDateBase(currentEnglishWord);
                }
            }
            // Carries the pass length into the position. For example, currentIndex 0 with
            // tempIndex 3 at index 9 gives the next page a position of 3 + 1 + 9 = 13.
            currentIndex = currentIndex + tempIndex;
            mView.showWordList(mList, 1, totalLength, totalLength, mDeleteList);
            tempList.clear();
            tempIndex = 0;
        } else if (tempIndex == tempList.size()) {
            if (currentEnglishWord.getStatus() == 5 || currentEnglishWord.getTempStatus() == 1) {
                if (currentEnglishWord.getStatus() == 5) {
                    saveToDateBase(currentEnglishWord);
                } else {
                    int status = currentEnglishWord.getStatus();
                    status++;
                    currentEnglishWord.setStatus(status);
                    saveToDateBase(currentEnglishWord);
                }
            }
            stage = 0;
            // Group size is fixed at 10 here, matching reciteWord's boundary rule.
            int showList = (index + 1) / 10;
            currentIndex = currentIndex + tempIndex;
            List<EnglishWordStatus> list = ReciteWordUtils.getEnglishWordStatusSimplify(mList, 10, showList - 1);
            mView.showWordList(list, 4, currentIndex + 1 + index, totalLength, mDeleteList);
            index++;
            tempList.clear();
            tempIndex = 0;
        } else {
            if (currentEnglishWord.getStatus() == 5 || currentEnglishWord.getTempStatus() == 1) {
                if (currentEnglishWord.getStatus() == 5) {
                    saveToDateBase(currentEnglishWord);
                } else {
                    int status = currentEnglishWord.getStatus();
                    status++;
                    currentEnglishWord.setStatus(status);
                    saveToDateBase(currentEnglishWord);
                }
            }
            // tempIndex has already been advanced, so this shows the next re-study word at stage
            // 0.
            mView.showWord(tempList.get(tempIndex), stage, 0, currentIndex + tempIndex + index + 1, totalLength);
        }
    }

    /**
     * 判断是否学完所有列表的已识别未知的单词
     *
     * @param type false代表点击的是已识别
     */
    private void judgeTempList(boolean type) {
        // Increments tempIndex first; every branch below therefore sees the index of the next
        // re-study word, or the list size when the pass is finished.
        tempIndex = tempIndex + 1;
        if (tempIndex == tempList.size() && index + 1 == mList.size()) {
            studyNewWordEnd(1);
        } else if (tempIndex == tempList.size()) {
            if (isStartReviewWord) {
                if (type) {
                    //点击了英文更新状态
                    updateStatus();
                } else {
                    //点击了已识别 修改状态为 -1
                    currentEnglishWord.setStatus(-1);
                    saveToDateBase(currentEnglishWord);
                }
            }

            // Page numbering follows the same rule as in studyNewWord, using times for the group
            // size.
            int showList = (index + 1) / times;
            currentIndex = currentIndex + tempIndex;
            List<EnglishWordStatus> list = ReciteWordUtils.getEnglishWordStatusSimplify(mList, times, showList - 1);
            if (isStartReviewWord) {
                mView.showWordList(list, 4, currentIndex + 1 + index + totalListLength, totalLength, mDeleteList);
            } else {
                mView.showWordList(list, 4, currentIndex + 1 + index, totalLength, mDeleteList);
            }
            index++;
            restPose();
        } else {
            // The pass is not finished, so the word that was just handled decides what the next
            // re-study word shows.
            processingTempWords();
        }
    }

    /**
     * 点击了已识别或已掌握学完时的处理
     */
    private void studyNewWordEnd(int from) {
        // Has two roles. During the first pass (isStartReviewWord false) it starts the review
        // phase; during the review phase it ends the session with the mode 2 list.
        if (isStartReviewWord) {
            // A single-word list is shown once more before finishing; isOne makes sure this
            // happens only once.
            if (index == 0 && mList.size() == 1 && !isOne) {
                showCurrentWord();
                isOne = true;
                return;
            }
            if (isOne && currentEnglishWord.getTempStatus() == 2) {
                showCurrentWord();
                isOne = true;
                stage++;
                return;
            }
            if (isOne && currentEnglishWord.getTempStatus() == 3) {
                if (stage == 2) {
                    mView.showWordList(mList, 2, totalLength, totalLength, mDeleteList);
                    restPose();
                    return;
                }
                stage = stage + 1;
                currentEnglishWord.setStatus(-1);
                saveToDateBase(currentEnglishWord);
            }

            // from 2 (end reached with nothing to re-study), or from 1 with tempStatus 1, writes
            // status 1 for the last word.
            if ((from == 1 && currentEnglishWord.getTempStatus() == 1) || from == 2) {
                currentEnglishWord.setStatus(1);
                saveToDateBase(currentEnglishWord);
            }
            mView.showWordList(mList, 2, totalLength, totalLength, mDeleteList);
            restPose();
        } else {
            //反之去开启复习单词阶段,将第一遍已掌握的单词删除
            isStartReviewWord = true;
            index = 0;
            restPose();
            if (from == 1) {
                currentIndex = currentIndex + tempIndex;
            }
            // Loops over the first totalListLength entries, the size recorded at load. For
            // example, 10 words of type 1 give totalLength 20; 3 words with status 5 reduce it to
            // 17 and leave 7 words in mList.
            for (int i = 0; i < totalListLength; i++) {
                if (mList.get(i).getStatus() == 5) {
                    totalLength--;
                    mDeleteList.add(mList.get(i));
                }
            }
            mList.removeAll(mDeleteList);
            //如果第一遍全是已掌握则跳到最后掌握列表显示，言外之意整个复习阶段就结束了
            if (mList.size() == 0) {
                mView.showWordList(mList, 2, totalLength, totalLength, mDeleteList);
                restPose();
            } else {
                //然后去显示复习单词阶段第一个十位的列表
                mView.showWordList(mList, 5, totalListLength + currentIndex, totalLength, mDeleteList);
            }
        }
    }

    /**
     * 复习未识别的单词时的处理
     */
    private void processingTempWords() {
        // tempIndex was advanced by judgeTempList, so the show calls here display the next
        // re-study word. tempStatus 4 clears all temp statuses first.
        if (currentEnglishWord.getTempStatus() == 4) {
            clearTempStatus();
            stage = 0;
            if (isStartReviewWord) {
                mView.showWord(tempList.get(tempIndex), stage, 0, currentIndex + tempIndex + index + totalListLength, totalLength);
            } else {
                mView.showWord(tempList.get(tempIndex), stage, 0, currentIndex + tempIndex + index, totalLength);
            }
        } else if (currentEnglishWord.getStatus() == 5 || currentEnglishWord.getTempStatus() == 1) {
            // A finished word with status 5 is saved unchanged; with tempStatus 1 its status is
            // raised only in the review phase.
            stage = 0;
            if (currentEnglishWord.getStatus() == 5) {
                saveToDateBase(currentEnglishWord);
            } else {
                if (isStartReviewWord) {
                    //不是直接点击已识别或已掌握的单词，保存数据库
                    updateStatus();
                }
            }
            showTempCurrentWord();
        } else {
            processingUnrecognizedTempWords();
        }
    }

    /**
     * Resets tempStatus on every word in mList, including those in tempList, because both lists
     * hold the same objects.
     */
    private void clearTempStatus() {
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setTempStatus(0);
        }
    }

    /**
     * 处理复习未识别状态的单词
     */
    private void processingUnrecognizedTempWords() {
        // Position formulas differ by phase: the review phase adds totalListLength, while the
        // first pass adds 1.
        if (currentEnglishWord.getTempStatus() == 2) {
            stage++;
            if (isStartReviewWord) {
                mView.showWord(tempList.get(tempIndex), stage, 0, currentIndex + tempIndex + index + totalListLength, totalLength);
            } else {
                mView.showWord(tempList.get(tempIndex), stage, 0, currentIndex + tempIndex + index + 1, totalLength);
            }
        } else if (currentEnglishWord.getTempStatus() == 3) {
            if (stage == 2) {
                stage = 0;
                showTempCurrentWord();
            } else {
                //显示英文
                stage = stage + 1;
                if (isStartReviewWord) {
                    mView.showWord(tempList.get(tempIndex), stage, 0, currentIndex + tempIndex + index + totalListLength, totalLength);
                } else {
                    mView.showWord(tempList.get(tempIndex), stage, 0, currentIndex + tempIndex + index + 1, totalLength);
                }
            }
        }
    }

    /**
     * 处理未识别状态的单词
     *
     * @param from 1代表一组单词学完时的处理 2代表组内单个单词的处理
     */
    private boolean processingUnrecognizedWords(int from) {
        // The return value is true when this call has already shown a word. from 1 (group
        // boundary) returns false for other tempStatus values so the caller can continue; from 2
        // advances to the next word itself.
        if (currentEnglishWord.getTempStatus() == 2) {
            stage++;
            showCurrentWord();
            return true;
        } else if (currentEnglishWord.getTempStatus() == 3) {
            stage++;
            currentEnglishWord.setTempStatus(4);
            currentEnglishWord.setTempShowStatus(4);
            showCurrentWord();
            return true;
        } else {
            if (from == 1) {
                if (currentEnglishWord.getStatus() == 5) {
                    saveToDateBase(currentEnglishWord);
                }
            } else {
                stage = 0;
                index++;
                showCurrentWord();
                return true;
            }
        }
        return false;
    }

    /**
     * 判断学习新单词阶段中的中单个单词所有情况的处理
     */
    private void processingWords() {
        // stage is checked before tempStatus, so a word that has reached stage 2 always moves on
        // regardless of its tempStatus.
        if (stage == 2) {
            stage = 0;
            index++;
            showCurrentWord();
        } else if (currentEnglishWord.getTempStatus() == 4) {
            clearTempStatus();
            showCurrentWord();
        } else if (currentEnglishWord.getStatus() == 5 || currentEnglishWord.getTempStatus() == 1) {
            //点击了已识别或已掌握直接显示下一个单词
            stage = 0;
            index++;
            if (currentEnglishWord.getStatus() == 5) {
                saveToDateBase(currentEnglishWord);
            } else {
                if (isStartReviewWord) {
                    //不是直接点击已识别或已掌握的单词，保存数据库
                    int status = currentEnglishWord.getStatus();
                    status++;
                    currentEnglishWord.setStatus(status);
                    saveToDateBase(currentEnglishWord);
                }
            }
            showCurrentWord();
        } else {
            processingUnrecognizedWords(2);
        }
    }

    /**
     * Position example in the review phase: currentIndex 2, tempIndex 0, index 3 and
     * totalListLength 10 give 15.
     */
    private void showCurrentWord() {
        if (isStartReviewWord) {
            mView.showWord(mList.get(index), stage, 0, currentIndex + tempIndex + index + totalListLength, totalLength);
        } else {
            mView.showWord(mList.get(index), stage, 0, currentIndex + tempIndex + index, totalLength);
        }
    }

    /**
     * Adds 1 because index still points at the boundary word while the re-study words are being
     * shown.
     */
    private void showTempCurrentWord() {
        if (isStartReviewWord) {
            mView.showWord(tempList.get(tempIndex), stage, 0, currentIndex + tempIndex + index + 1 + totalListLength, totalLength);
        } else {
            mView.showWord(tempList.get(tempIndex), stage, 0, currentIndex + tempIndex + index + 1, totalLength);
        }
    }

    /**
     * Only updates an existing row matched by Number, copying status and today's date; it does
     * nothing when the user is not logged in, the number is null, or no row matches. greenDAO's
     * unique() throws if more than one row matches.
     */
    private void saveToDateBase(EnglishWordStatus currentData) {
        //没登录成功不保存数据
        if (!AppStateManager.getInstance().getLoginStatus().isStatus()) {
            return;
        }
        //保存数据库
        if (currentData.getNumber() == null) {
            return;
        }
        EnglishWordStatus queryData = englishWordStatusDao.queryBuilder().where(EnglishWordStatusDao.Properties.Number.eq(currentData.getNumber())).unique();
        if (queryData != null) {
            queryData.setStatus(currentData.getStatus());
            currentData.setStatusTime(ReciteWordUtils.getTodayDate());
            queryData.setStatusTime(ReciteWordUtils.getTodayDate());
            englishWordStatusDao.update(queryData);
        }
    }

    /**
     * 保存用户数据
     */
    @Override
    public void saveTempData(int currentType) {
        // Snapshots every cursor field and the three lists as fastjson strings under the current
        // word's book number. insertOrReplaceInTx overwrites a row that has the same key.
        // currentType is stored as type so getCacheData knows which screen was open.
        String mListJson = JSON.toJSONString(mList);
        String tempListJson = JSON.toJSONString(tempList);
        String currentEnglishWordJson = JSON.toJSONString(currentEnglishWord);
        String mDeleteListJson = JSON.toJSONString(mDeleteList);
        EnglishTempWordDao englishTempWordDao = GreenDaoManager.getDaoSession(context).getEnglishTempWordDao();
        EnglishTempWord englishTempWord = new EnglishTempWord();
        englishTempWord.setNumber(currentEnglishWord.getBookNum());
        englishTempWord.setIndex(index);
        englishTempWord.setStage(stage);
        englishTempWord.setTempIndex(tempIndex);
        englishTempWord.setReciteWordType(reciteWordType);
        englishTempWord.setTotalLength(totalLength);
        englishTempWord.setCurrentIndex(currentIndex);
        englishTempWord.setIsStartReviewWord(isStartReviewWord);
        englishTempWord.setType(currentType);
        englishTempWord.setMListJson(mListJson);
        englishTempWord.setTempListJson(tempListJson);
        englishTempWord.setCurrentEnglishWordJson(currentEnglishWordJson);
        englishTempWord.setMDeleteListJson(mDeleteListJson);
        englishTempWord.setTotalListLength(totalListLength);
        englishTempWordDao.insertOrReplaceInTx(englishTempWord);
        EventBus.getDefault().post(new RefreshReciteDataEvent(1));
    }

    /**
     * 获取本地用户暂存的词表数据
     */
    @Override
    public void getCacheData(String number) {
        // A cached row must exist for number; unique() returns null otherwise and the getters
        // below would fail.
        if (englishWordStatusDao == null) {
            englishWordStatusDao = GreenDaoManager.getDaoSession(context).getEnglishWordStatusDao();
        }
        EnglishTempWord englishTempWord = GreenDaoManager.getDaoSession(context).getEnglishTempWordDao().queryBuilder().where(EnglishTempWordDao.Properties.Number.eq(number)).unique();
        index = englishTempWord.getIndex();
        stage = englishTempWord.getStage();
        tempIndex = englishTempWord.getTempIndex();
        reciteWordType = englishTempWord.getReciteWordType();
        totalLength = englishTempWord.getTotalLength();
        currentIndex = englishTempWord.getCurrentIndex();
        isStartReviewWord = englishTempWord.getIsStartReviewWord();
        type = englishTempWord.getType();
        totalListLength = englishTempWord.getTotalListLength();
        String mListJson = englishTempWord.getMListJson();
        // Fresh lists replace the old ones. The null checks leave tempList and mDeleteList empty
        // when the saved JSON holds no entries.
        mList = new ArrayList<>();
        mList.addAll(JSON.parseArray(mListJson, EnglishWordStatus.class));
        String tempListJson = englishTempWord.getTempListJson();
        tempList = new ArrayList<>();
        List<EnglishWordStatus> statuses = JSON.parseArray(tempListJson, EnglishWordStatus.class);
        if (statuses != null && statuses.size() > 0) {
            tempList.addAll(statuses);
        }
        List<EnglishWordStatus> mDeleteParseArray = JSON.parseArray(englishTempWord.getMDeleteListJson(), EnglishWordStatus.class);
        mDeleteList = new ArrayList<>();
        if (mDeleteParseArray != null && mDeleteParseArray.size() > 0) {
            mDeleteList.addAll(mDeleteParseArray);
        }

        currentEnglishWord = JSON.parseObject(englishTempWord.getCurrentEnglishWordJson(), EnglishWordStatus.class);

        //根据reciteWordType 复习或者学习新单词展示
        if (reciteWordType == 1) {
            //type为0显示的单词页面 其他显示单词列表
            if (type == 0) {
                //如果有未识别但未知的单词
                if (tempList.size() > 0) {
                    showTempCurrentWord();
                } else {
                    showCurrentWord();
                }
            } else if (type == 1) {
                mView.showWordList(mList, 1, totalLength, totalLength, mDeleteList);
            } else if (type == 2) {
                mView.showWordList(mList, 2, totalLength, totalLength, mDeleteList);
            } else if (type == 3) {
                mView.showWordList(mList, 3, currentIndex, totalLength, mDeleteList);
            } else if (type == 4) {
                // The saved index was already incremented after the page was shown, so index /
                // times recovers the same group. For example, index 10 with times 10 gives
                // showList 1, so group 0 is requested.
                times = mList.size() >= 10 ? 10 : 5;
                int showList = index / times;
                List<EnglishWordStatus> list = ReciteWordUtils.getEnglishWordStatusSimplify(mList, times, showList - 1);
                if (isStartReviewWord) {
                    mView.showWordList(list, 4, currentIndex + totalListLength + index, totalLength, mDeleteList);
                } else {
                    mView.showWordList(list, 4, currentIndex + index, totalLength, mDeleteList);
                }
            } else if (type == 5) {
                mView.showWordList(mList, 5, currentIndex + totalListLength, totalLength, mDeleteList);
            }
        } else if (reciteWordType == 2 || reciteWordType == 4) {
            if (type == 0) {
                if (tempList.size() > 0) {
                    // Reuses the re-study position rule from reciteWordByTempIndex, with no
                    // totalListLength term.
                    mView.showWord(tempList.get(tempIndex), stage, 0, currentIndex + tempIndex + index + 1, totalLength);
                } else {
                    mView.showWord(mList.get(index), stage, 0, index + currentIndex, totalLength);
                }
            } else if (type == 4) {
                int showList = index / 10;
                List<EnglishWordStatus> list = ReciteWordUtils.getEnglishWordStatusSimplify(mList, 10, showList - 1);
                mView.showWordList(list, 4, currentIndex + index, totalLength, mDeleteList);
            }
        } else {
            // The remaining types (3 and any other value) show either a single word or the mode 3
            // list.
            if (type == 0) {
                mView.showWord(mList.get(index), stage, 0, index, totalLength);
            } else {
                mView.showWordList(mList, 3, currentIndex, totalLength, mDeleteList);
            }
        }
    }

    @Override
    public void saveCollectWords(List<EnglishWordStatus> list) {
        // Each incoming word must already have a row with its number, because the result of
        // unique() is used without a null check.
        EnglishWordStatusDao englishWordStatusDao = GreenDaoManager.getDaoSession(context).getEnglishWordStatusDao();
        for (int i = 0; i < list.size(); i++) {
            EnglishWordStatus temp = list.get(i);
            EnglishWordStatus queryUnique = englishWordStatusDao.queryBuilder().where(EnglishWordStatusDao.Properties.Number.eq(temp.getNumber())).unique();
            queryUnique.setIsCollected(temp.getIsCollected());
            englishWordStatusDao.updateInTx(queryUnique);
        }
        //存入收藏单词数目到数据库
        List<EnglishWordStatus> isCollectedList = englishWordStatusDao.queryBuilder().where(EnglishWordStatusDao.Properties.IsCollected.eq(true)).list();
        MyReciteWordDataDao myReciteWordDataDao = GreenDaoManager.getDaoSession(context).getMyReciteWordDataDao();
        // A single summary row is assumed. It is created with the current user id when absent,
        // then written with insertOrReplaceInTx.
        MyReciteWordData myReciteWordData = myReciteWordDataDao.queryBuilder().unique();
        if (myReciteWordData == null) {
            myReciteWordData = new MyReciteWordData();
            myReciteWordData.setUserId(UserModel.getInstance().getUserId());
        }
        myReciteWordData.setTotalCollectNum(isCollectedList.size());
        myReciteWordDataDao.insertOrReplaceInTx(myReciteWordData);
        //将收藏的单词保存到文件
        ReciteWordUtils.saveCollectWordsToFile(list, context);
        mView.saveCollectWordsComplete();
        EventBus.getDefault().post(new RefreshReciteDataEvent(1));
    }

    /**
     * 用户点击 已识别和已掌握需要更新的一些数据
     */
    @Override
    public void saveMyData(String number) {
        // Recomputes the three summary counts from the whole table. greenDAO's between is
        // inclusive, so status 1 through 4 counts toward the familiar total and status 5 toward
        // the grasped total.
        EnglishWordStatusDao englishWordStatusDao = GreenDaoManager.getDaoSession(context).getEnglishWordStatusDao();
        //熟练
        List<EnglishWordStatus> familiarList = englishWordStatusDao.queryBuilder().where(EnglishWordStatusDao.Properties.Status.between(1, 4)).list();
        //掌握
        List<EnglishWordStatus> graspedList = englishWordStatusDao.queryBuilder().where(EnglishWordStatusDao.Properties.Status.eq(5)).list();

        List<EnglishWordStatus> isCollectedList = englishWordStatusDao.queryBuilder().where(EnglishWordStatusDao.Properties.IsCollected.eq(true)).list();

        MyReciteWordDataDao myReciteWordDataDao = GreenDaoManager.getDaoSession(context).getMyReciteWordDataDao();
        MyReciteWordData myReciteWordData = myReciteWordDataDao.queryBuilder().unique();
        if (myReciteWordData == null) {
            myReciteWordData = new MyReciteWordData();
            myReciteWordData.setUserId(UserModel.getInstance().getUserId());
        }
        myReciteWordData.setTotalFamiliarNum(familiarList.size());
        myReciteWordData.setTotalGraspedNum(graspedList.size());
        myReciteWordData.setTotalCollectNum(isCollectedList.size());
        myReciteWordDataDao.insertOrReplaceInTx(myReciteWordData);
        EventBus.getDefault().post(new RefreshReciteDataEvent(1));
    }
}
