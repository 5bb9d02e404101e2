/*
 * Builds challenge-mode quiz items from the course database. challenges reads a stage's Challenge
 * rows and cuts them into groups of four in query order. Each group becomes two four-option items,
 * one from initTypeWord and one from initTypeVoice, and the method returns nine of those items
 * picked at random without repeats. getSubject and getOption read MultiOption rows by stage or by
 * number. Every method is static and opens its DAO session through CourseDBManager with the given
 * Context.
 */
package com.alrelio.english.model;

import android.content.Context;

import com.alrelio.english.bean.Challenge;
import com.alrelio.english.bean.ItemChallenge;
import com.alrelio.english.bean.MultiOption;
import com.alrelio.english.model.db.CourseDBManager;
import com.alrelio.english.utils.StringUtils;
import com.alrelio.greendao.gen.ChallengeDao;
import com.alrelio.greendao.gen.MultiOptionDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Description: 挑战模式模块
 */

public class ChallengeModel {
    /**
     * Question-type tags stored on ItemChallenge; WORD marks items built by initTypeWord and VOICE
     * marks items built by initTypeVoice.
     */
    public final static int WORD = 1;
    public final static int VOICE = 2;
    public final static int OPTION = 3;

    /**
     * 获取挑战模式的课题
     *
     * @param cxt：上下文
     * @param courseId:关卡id
     * @return:List<Challenge>课程信息
     */
    private static List<Challenge> getChallenge(Context cxt, int courseId) {
        // Returns every Challenge row whose Stage_id equals courseId, in the order the query
        // gives; challenges relies on this order to form its groups.
        return CourseDBManager.getDaoSession(cxt)
                .getChallengeDao()
                .queryBuilder()
                .where(ChallengeDao.Properties.Stage_id.eq(courseId))
                .list();
    }

    /**
     * Description：获得选择题目
     *
     * @param cxt：上下文
     * @param stage_id:关卡id
     * @return：MultiOption列表
     */
    public static List<MultiOption> getSubject(Context cxt, int stage_id) {
        // Both where clauses must hold, so only rows of the stage whose Item column is 1 come
        // back; an unknown stage yields an empty list.
        return CourseDBManager.getDaoSession(cxt)
                .getMultiOptionDao()
                .queryBuilder()
                .where(MultiOptionDao.Properties.Stage_id.eq(stage_id))
                .where(MultiOptionDao.Properties.Item.eq(1))
                .list();
    }

    /**
     * Description：获取选择题选项
     *
     * @param cxt：上下文
     * @param number:选项number
     * @return：MultiOption
     */
    public static MultiOption getOption(Context cxt, String number) {
        // Several rows may share a number; only the first returned row is used.
        List<MultiOption> multiOptionList = CourseDBManager.getDaoSession(cxt)
                .getMultiOptionDao()
                .queryBuilder()
                .where(MultiOptionDao.Properties.Number.eq(number))
                .list();
        // No match gives null rather than an exception, so callers must check the result.
        if (!multiOptionList.isEmpty()) {
            return multiOptionList.get(0);
        } else {
            return null;
        }
    }

    /**
     * Description：获得关卡中所有词语对应的语音列表或文字列表
     *
     * @param mContext：上下文
     * @param id:关卡id
     * @return：ItemChallenge列表
     */
    public static List<ItemChallenge> challenges(Context mContext, int id) {
        List<Challenge> allData = getChallenge(mContext, id);
        List<ItemChallenge> allItemChallenge = new ArrayList<>();
        // i is advanced only inside the inner loop, so each pass takes the next four rows and a
        // final pass takes whatever is left, e.g. 10 rows give groups of 4, 4 and 2; both builders
        // read indexes 0 to 3, so the row count is expected to be a multiple of four.
        for (int i = 0; i < allData.size(); ) {// 每四个一组
            ArrayList<Challenge> challenges = new ArrayList<>();
            for (int j = 0; j < 4; j++) {
                if (i < allData.size()) {
                    challenges.add(j, allData.get(i));
                    i++;
                } else {
                    break;
                }
            }
            // Order matters: initTypeWord shuffles the shared group and records its answer
            // position and options before initTypeVoice shuffles the same group again, so each
            // item's answer position matches its own options array.
            ItemChallenge itemChallenge1 = initTypeWord(challenges);//创建选择文本
            if (itemChallenge1 != null) {
                allItemChallenge.add(itemChallenge1);
            }
            ItemChallenge itemChallenge2 = initTypeVoice(challenges);//创建选择语音的uri
            if (itemChallenge2 != null) {
                allItemChallenge.add(itemChallenge2);
            }
        }
        List<ItemChallenge> challenges = new ArrayList<>();
        // Picks 9 distinct indexes below allItemChallenge.size(). nextInt needs a positive
        // bound on every step, so the list needs at least 10 items. Example: 24 rows give 6 groups
        // and 12 items, so the call is GetRandomSequence(9, 0, 12), with m running from 11 down to
        // 3.
        int[] randomSequence = GetRandomSequence(9, 0, allItemChallenge.size());
        // Copies the picked items in draw order; randomSequence holds distinct indexes, so no item
        // appears twice.
        for (int i = 0; i < randomSequence.length; i++) {
            challenges.add(allItemChallenge.get(randomSequence[i]));
        }
        // Only the full pool is cleared; the returned list holds its own references to the nine
        // chosen items.
        allItemChallenge.clear();//容器可以随时回收
        return challenges;
    }

    /**
     * Description：初始化类型2数据
     *
     * @param challengeList:列表
     * @return：ItemChallenge
     */
    private static ItemChallenge initTypeVoice(ArrayList<Challenge> challengeList) {
        // Shuffling moves the correct row to a random slot from 0 to 3, which becomes the answer
        // position; the group must hold four rows.
        Collections.shuffle(challengeList);
        ItemChallenge itemChallenge = new ItemChallenge();
        for (int i = 0; i < 4; i++) {
            if (!StringUtils.isBlank(challengeList.get(i).getMp3Url())) {
                itemChallenge.setMp3Url(challengeList.get(i).getMp3Url());
            }
            // The row with is_correct equal to 1 supplies the number, the answer position and the
            // audio link, and its translation up to the first '[' becomes the question, e.g.
            // 'apple [x]' gives 'apple '.
            if (challengeList.get(i).getIs_correct() == 1) {
                itemChallenge.setNumber(challengeList.get(i).getNumber());
                itemChallenge.setAnswerPosition(i);//0-3 对应A-D
                itemChallenge.setQuestionType(ChallengeModel.VOICE);
                itemChallenge.setQuestion(challengeList.get(i).getTranslation().split("\\[")[0]);
                itemChallenge.setMp3Url(challengeList.get(i).getMp3Url());
            }
        }
        // Options are the four rows' Chinese texts in shuffled order with &lt; and &gt; turned
        // back into < and >, so index i lines up with answerPosition.
        itemChallenge.setOptions(new String[]{
                challengeList.get(0).getChinese().replace("&lt;", "<").replace("&gt;", ">") ,
                 challengeList.get(1).getChinese().replace("&lt;", "<").replace("&gt;", ">") ,
                 challengeList.get(2).getChinese().replace("&lt;", "<").replace("&gt;", ">") ,
                 challengeList.get(3).getChinese().replace("&lt;", "<").replace("&gt;", ">") });//四个选择选项
        return itemChallenge;
    }

    /**
     * Description：初始化类型1数据
     *
     * @param challengeList:列表
     * @return：ItemChallenge
     */
    private static ItemChallenge initTypeWord(ArrayList<Challenge> challengeList) {
        // Shuffling first makes the correct row's slot, saved as answerPosition, random; the group
        // must hold four rows.
        ItemChallenge itemChallenge = new ItemChallenge();
        Collections.shuffle(challengeList);
        for (int i = 0; i < 4; i++) {
            // The marked row gives the question, which is its Chinese text, and the number; if
            // several rows are marked, the last one wins.
            if (challengeList.get(i).getIs_correct() == 1) {
                itemChallenge.setAnswerPosition(i);//0-3 对应A-D
                // Turns the escaped entities &lt; and &gt; back into < and >.
                itemChallenge.setQuestion(challengeList.get(i).getChinese().replace("&lt;", "<").replace("&gt;", ">"));
                itemChallenge.setQuestionType(ChallengeModel.WORD);
                itemChallenge.setNumber(challengeList.get(i).getNumber());
            }
        }
        // Options are each row's translation cut before the first '[', e.g. 'cat [x]' becomes 'cat
        // ', kept in shuffled order so answerPosition indexes the right one.
        itemChallenge.setOptions(new String[]{challengeList.get(0).getTranslation().split("\\[")[0],
                challengeList.get(1).getTranslation().split("\\[")[0],
                challengeList.get(2).getTranslation().split("\\[")[0],
                challengeList.get(3).getTranslation().split("\\[")[0]});//四个选择选项
        return itemChallenge;
    }

    /**
     * Description：取[a,b)n个随机数
     *
     * @param n：个数
     * @param a:低值
     * @param b:高值
     * @return：取得个随机数
     */
    private static int[] GetRandomSequence(int n, int a, int b) {
        // values starts as 0 to b-1 and is the pool drawn from; Result receives the n picks.
        int[] values = new int[b];
        int[] Result = new int[n];
        for (int i = 0; i < values.length; i++) {
            values[i] = i;
        }
        Random random = new Random();
        // Partial shuffle: each step draws a slot r below m, takes values[r], copies values[m]
        // into slot r and lowers m, so a taken value never returns and all picks are distinct.
        for (int i = 0, m = b - 1; i < n; i++, m--) {
            // a offsets the drawn slot; the only call passes 0, so r indexes values directly.
            int r = random.nextInt(m) + a;
            Result[i] = values[r];
            values[r] = values[m];
        }
        return Result;
    }
}
