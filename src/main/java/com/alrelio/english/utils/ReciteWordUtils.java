/*
 * Static helpers behind the word-reciting screens: they page, slice and randomize word and
 * example-sentence lists, build quiz choices and letter puzzles, count whole days between
 * "yyyy-MM-dd" strings, merge collected words into a per-user JSON file and upload it, and show
 * the book purchase dialog. getSentenceWord unpacks a word's sentence string, and
 * getSentenceSimplify, getRandomSentence and getSentenceIsRightFul work on its output.
 * getSentenceIsRightFul is the only writer of the static mSentence that getmSentence returns. The
 * date helpers chain: getTodayIntervalTime formats today, parses both dates with getDateFromString
 * and passes them to getIntervalTime, which sortByRefreshTime also uses.
 */
package com.alrelio.english.utils;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.alibaba.fastjson.JSON;
import com.aliyun.mbaas.oss.model.OSSException;
import com.alrelio.english.R;
import com.alrelio.english.activity.profile.RechargeActivity;
import com.alrelio.english.activity.recite_words.manager.GreenDaoManager;
import com.alrelio.english.activity.recite_words.message.PurchasedWordsEvent;
import com.alrelio.english.bean.LocalUser;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.model.PayModel;
import com.alrelio.english.model.UserModel;
import com.alrelio.english.model.recite_words.EnglishBookStatus;
import com.alrelio.english.model.recite_words.EnglishWordStatus;
import com.alrelio.english.model.recite_words.MyReciteWordData;
import com.alrelio.english.model.recite_words.Sentence;
import com.alrelio.english.model.recite_words.TotalUploadData;
import com.alrelio.english.utils.Manager.OssManager;
import com.alrelio.english.utils.http.UploadCallback;
import com.alrelio.english.view.PurchasedWordDialog;
import com.alrelio.greendao.gen.MyReciteWordDataDao;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
 * Static helpers for the recite-words screens; mSentence and mContext are shared
 * static state, so every caller and thread sees the same values.
 */
public class ReciteWordUtils {
    /**
     * The 26 lowercase letters in order, so the index range 0 to 25 from nextInt(26) in
     * getRandomEnglishLetter always hits an entry.
     */
    private static String[] arr = new String[]{"a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z"};
    /**
     * Written only when getSentenceIsRightFul finds the word in its chosen sentence, so a failed
     * check leaves the previous value in place; getmSentence maps null to "".
     */
    private static String mSentence;
    /**
     * Ten number codes that getFreeEnglishWordList matches strictly in this order.
     */
    private static String[] wordNums = new String[]{"JX1-1","JX1-2","JX1-3","JX1-4","JX1-5","JX1-6","JX1-7","JX1-8","JX1-9","JX1-10"};
    // 获取每本单词书的免费的1-10的单词集合
    public static List<EnglishWordStatus> getFreeEnglishWordList(List<EnglishWordStatus> englishWordList){
        List<EnglishWordStatus> freeList = new ArrayList<>();
        int index = 0;
        // One pass with a pointer into wordNums: an element is kept only if its number equals the
        // next expected code, so codes must appear in the input in the same order. Example:
        // numbers [JX1-2, JX1-1, JX1-2] skip the first (JX1-1 expected) and keep the second and
        // third, giving two words. The loop ends after ten matches or at the end of the list.
        for (int i = 0;i < englishWordList.size() && index < wordNums.length;i++){
            if (wordNums[index].equals(englishWordList.get(i).getNumber())){
                freeList.add(englishWordList.get(i));
                index += 1;
            }
        }
        return freeList;
    }
    // 传入一个单词,将该单词可用的例句进行展示出来
    public static List<Sentence> getSentenceWord(EnglishWordStatus englishWordStatus){
        List<Sentence> sentenceList = new ArrayList<>();
        // A null word or a blank packed string yields an empty list, never null.
        if (englishWordStatus == null){
            return sentenceList;
        }
        if(StringUtils.isBlank(englishWordStatus.getSentence())){
            return sentenceList;
        }
        // Packed format: sentences are separated by '@' and the fields of each by '#', in the
        // order English, Chinese, mp3 URL. Example "Hi#A#a.mp3@Bye#B" yields two Sentence objects;
        // the first is filled and the second stays empty because it has only two fields.
        String[] sentenceArr = englishWordStatus.getSentence().split("@");
        for (int i = 0;i < sentenceArr.length;i++){
            String[] sentenceSingle = sentenceArr[i].split("#");
            Sentence sentence = new Sentence();
            // A segment with fewer than three fields still adds an empty Sentence, so the list
            // size equals the number of '@' segments.
            if (sentenceSingle.length >= 3){
                for (int j = 0;j < sentenceSingle.length;j++){
                    sentence.setSentenceEnglish(sentenceSingle[0]);
                    sentence.setSentenceChinese(sentenceSingle[1]);
                    sentence.setSentenceMp3Url(sentenceSingle[2]);
                    sentence.setWord(englishWordStatus.getWord());
                }
            }
            sentenceList.add(sentence);
        }
        return sentenceList;
    }
    // 将句子的数量控制在3个
    public static List<Sentence> getSentenceSimplify(List<Sentence> sentenceList){
        // Keeps the first three sentences in their original order; shorter lists are copied whole
        // into a new list.
        List<Sentence> simplifySentenceList = new ArrayList<>();
        for (int i = 0; i < sentenceList.size();i++){
            if (i < 3){
                simplifySentenceList.add(sentenceList.get(i));
                continue;
            }
            break;
        }
        return simplifySentenceList;
    }
    // 获取随机的例句
    public static Sentence getRandomSentence(List<Sentence> sentenceList){
        // nextInt throws IllegalArgumentException for a bound of zero, so the list must not be
        // empty.
        int num = new Random().nextInt(sentenceList.size());
        return sentenceList.get(num);
    }
    // 将多余的单词去掉之后剩下一页数量的单词
    public static List<EnglishWordStatus> getEnglishWordStatusSimplify(List<EnglishWordStatus> englishWordList, int pageCnt, int pageIndex){
        List<EnglishWordStatus> simplifyList = new ArrayList<>();
        // pageIndex counts from zero: pageCnt 20 with pageIndex 2 takes indices 40 to 59, clipped
        // at the list end; a start past the end returns an empty list.
        int startWordIndex = pageIndex * pageCnt;
        for (int i = startWordIndex; i < englishWordList.size();i++){
            if (i < (pageCnt + startWordIndex)){
                simplifyList.add(englishWordList.get(i));
                continue;
            }
            break;
        }
        return simplifyList;
    }
    // 获取单词的例句集合
    public static List<Sentence> getShowSentenceList(int currentWordCnt, int showWordCnt, List<Sentence> tempList){
        // Returns the window from currentWordCnt of length showWordCnt, clipped at the end of
        // tempList. Example: 25 sentences, currentWordCnt 20, showWordCnt 10 give indices 20 to
        // 24; currentWordCnt 30 gives an empty list. The subList views are copied into a new list.
        List<Sentence> sentenceList = new ArrayList<>();
        if (currentWordCnt == 0){
            if (tempList.size() > showWordCnt){
                sentenceList.addAll(tempList.subList(currentWordCnt,currentWordCnt+showWordCnt));
            }else{
                sentenceList.addAll(tempList);
            }
        }else{
            if (tempList.size() > currentWordCnt+showWordCnt){
                sentenceList.addAll(tempList.subList(currentWordCnt,currentWordCnt+showWordCnt));
            }else if(tempList.size() > currentWordCnt){
                sentenceList.addAll(tempList.subList(currentWordCnt, tempList.size()));
            }
        }
        return sentenceList;
    }
    // 抽取 currentIndex 到 currentIndex+showWordCnt 的集合中
    public static List<EnglishWordStatus> getShowList(int currentWordCnt, int showWordCnt, List<EnglishWordStatus> tempList){
        // Same windowing as getShowSentenceList, applied to words: with currentWordCnt 0 the first
        // showWordCnt words, or all of them if fewer; otherwise the clipped window, or empty once
        // currentWordCnt reaches the size.
        List<EnglishWordStatus> wordList = new ArrayList<>();
        if (currentWordCnt == 0){
            if (tempList.size() > showWordCnt){
                wordList.addAll(tempList.subList(currentWordCnt,currentWordCnt+showWordCnt));
            }else{
                wordList.addAll(tempList);
            }
        }else{
            if (tempList.size() > currentWordCnt+showWordCnt){
                wordList.addAll(tempList.subList(currentWordCnt,currentWordCnt+showWordCnt));
            }else if(tempList.size() > currentWordCnt){
                wordList.addAll(tempList.subList(currentWordCnt, tempList.size()));
            }
        }
        return wordList;
    }

    // 随机展示一定数量的单词
    public static List<EnglishWordStatus> getRandomList(List<EnglishWordStatus> tempList, int showCnt){
        // When showCnt is at least the list size, the caller's own list is returned instead of a
        // new one, so changes to the result reach tempList.
        if (tempList.size() <= showCnt){
            return tempList;
        }
        Random random = new Random();
        List<Integer> numList = new ArrayList<>();
        List<EnglishWordStatus> resultList = new ArrayList<>();
        // Draws indexes until showCnt distinct ones are found; a repeat decrements i so that round
        // is retried. This ends because showCnt is below the size here, and the result is in draw
        // order.
        for (int i = 0; i < showCnt;i++){
            int num = random.nextInt(tempList.size());
            if (!numList.contains(num)){
                numList.add(num);
                resultList.add(tempList.get(num));
            }else{
                i--;
            }
        }
        return resultList;
    }
    /**
     * 获取今日的与输入日期的时间差
     */
    public static int getTodayIntervalTime(String lastRefreshTime) {
        // A blank input counts as zero days.
        if (StringUtils.isBlank(lastRefreshTime)){
            return 0;
        }
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        // Today is formatted and parsed back so it has no time of day, matching how
        // lastRefreshTime is parsed. The result is positive when lastRefreshTime is in the past: a
        // refresh three days ago gives 3.
        Date todayDate = getDateFromString(df.format(new Date()));
        Date lastRefreshDate = getDateFromString(lastRefreshTime);
        int interval = getIntervalTime(todayDate,lastRefreshDate);
        return interval;
    }

    /**
     * yyyy-MM-dd日期格式由String转换为Date
     */
    public static Date getDateFromString(String timeString) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date value = null;
        try {
            // A string that fails to parse prints the stack trace and returns null, which
            // getIntervalTime treats as a zero-day difference.
            value = format.parse(timeString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return value;
    }

    public static int getIntervalTime(Date todayDate, Date lastRefreshDate) {
        // Returns whole days from lastRefreshDate to todayDate, negative when lastRefreshDate is
        // later; either date null gives 0.
        if (todayDate == null || lastRefreshDate == null){
            return 0;
        }
        // Both calendars use the default time zone and are cut to midnight, so only the calendar
        // days count.
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(lastRefreshDate);
        cal1.set(Calendar.HOUR_OF_DAY,0);
        cal1.set(Calendar.MINUTE,0);
        cal1.set(Calendar.SECOND,0);
        cal1.set(Calendar.MILLISECOND,0);

        Calendar cal2= Calendar.getInstance();
        cal2.setTime(todayDate);
        cal2.set(Calendar.HOUR_OF_DAY,0);
        cal2.set(Calendar.MINUTE,0);
        cal2.set(Calendar.SECOND,0);
        cal2.set(Calendar.MILLISECOND,0);

        // The millisecond difference is divided by 86,400,000 with integer division. Example: two
        // midnights two days apart give 172,800,000 / 86,400,000 = 2, or -2 if swapped.
        return (int) ((cal2.getTime().getTime() - cal1.getTime().getTime()) / (1000 * 3600 *24));
    }
    // 将当前的日期期数按照时间顺序排列下来
    public static void sortByRefreshTime(List<EnglishWordStatus> englishWordStatusList) {
        Collections.sort(englishWordStatusList, new Comparator<EnglishWordStatus>() {
            @Override
            public int compare(EnglishWordStatus o1, EnglishWordStatus o2) {
                // o1 is passed as the later side, so the interval is o1's date minus o2's: a
                // positive value orders o1 after o2, sorting the list in place from oldest
                // statusTime to newest. A statusTime that fails to parse compares equal to every
                // other entry.
                int interval = getIntervalTime(getDateFromString(o1.getStatusTime()),getDateFromString(o2.getStatusTime()));
                if (interval > 0){
                    return 1;
                }else if (interval == 0){
                    return 0;
                }else{
                    return -1;
                }
            }
        });
    }
    // 获取当前日期
    public static String getTodayDate(){
        // The date held by AppStateManager is used unless it is blank or the epoch value
        // "1970-01-01"; then the device's current date is formatted as yyyy-MM-dd.
        if (StringUtils.isBlank(AppStateManager.getInstance().getTodayDate()) || AppStateManager.getInstance().getTodayDate().equals("1970-01-01")){
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            return df.format(new Date());
        }
        return AppStateManager.getInstance().getTodayDate();
    }

    // 模拟选项的答案测试获取用户选择的结果
    public static List<String> getRandomAnswer(List<EnglishWordStatus> totalList, int type, EnglishWordStatus wordStatus) {
        // type 1 builds word choices and type 2 first-translation choices. Three distinct random
        // indexes are drawn whose word differs from the target's; a rejected draw decrements i
        // before the increment, so the round repeats. The loop ends only if totalList has at least
        // three entries with a different word.
        Random random = new Random();
        List<Integer> resultList = new ArrayList<>();
        List<String> answerList = new ArrayList<>();
        int i = 0;
        while(i < 3){
            int randomNum = random.nextInt(totalList.size());
            if (!resultList.contains(randomNum) && !totalList.get(randomNum).getWord().equals(wordStatus.getWord())){
                resultList.add(randomNum);
                if (type == 1){
                    answerList.add(totalList.get(randomNum).getWord());
                }else if (type == 2){
                    answerList.add(getFirstTranslation(totalList.get(randomNum).getTranslation()));
                }
            }else{
                i-=1;
            }
            i++;
        }
        // For type 1 the right word is inserted at a random position from 0 to 2, shifting later
        // distractors right, so the list has four choices.
        int correctIndex = random.nextInt(3);
        if (type == 1){
            answerList.add(correctIndex, wordStatus.getWord());
        }else{
            answerList.add(getFirstTranslation(wordStatus.getTranslation()));
        }
        return answerList;
    }


    public static boolean isChinese(String str) {
        // Null gives false and so does the empty string, since the loop has nothing to check; one
        // character in range is enough for true.
        if (str == null) {
            return false;
        }
        char[] charArray = str.toCharArray();
        for (char c : charArray) {
            if (isChinese(c)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isChinese(char c) {
        // A char is one UTF-16 unit, so ideographs outside the Basic Multilingual Plane are never
        // matched.
        return c >= 0x4E00 && c <= 0x9FA5;// 常用汉字的编码范围
    }
    // 如果中文中带有'@'的话,摘取第一个汉语的翻译
    public static String getFirstTranslation(String translation){
        // With '@' present, only the first segment is kept and full-width semicolons are removed
        // from it; otherwise ASCII semicolons are removed from the whole string. Example "A；@B"
        // gives "A". A null translation throws a NullPointerException.
        String[] translations = translation.split("@");
        if (translations.length > 1){
            return translations[0].replace("；","");
        }
        return translation.replace(";","");
    }
    // 传入一个英文字母随机拆分成一个ArrayList
    public static List<String> getRandomEnglishLetter(String letter){
        // Spaces are removed, then random letters pad the list so that it reaches 15 entries when
        // the word is shorter. Example "cat" gets 12 random letters, then c, a and t are each
        // inserted at a random index, giving 15 entries. A word of 15 letters or more gets no
        // padding and ends up as just its own letters at random positions.
        String result = letter.replace(" ", "").trim();
        List<String> list = new ArrayList<>();
        int j = 15 - result.length();
        Random random = new Random();
        for (int i = 0;i < j;i++){
            int num = random.nextInt(26);
            list.add(arr[num]);
        }
        for (int i = 0; i < result.length();i++){
            String c = result.substring(i,i+1);
            // Inserting at index 0 when the list is empty avoids nextInt(0), which would throw.
            list.add(list.isEmpty() ? 0 : random.nextInt(list.size()),c);
        }
        return list;
    }

    /**
     * The context passed to the most recent saveCollectWordsToFile call; it is static, so it stays
     * referenced after the call and is shared by every thread.
     */
    private static Context mContext;

    // 保存所有收藏的单词到本地文件中
    public static void saveCollectWordsToFile(List<EnglishWordStatus> tempWordList, Context context) {
        // Copied before the thread starts, so later edits to tempWordList don't reach the save; each
        // call's thread works on its own copy.
        final List<EnglishWordStatus> saveList = new ArrayList<>(tempWordList);
        mContext = context;
        // File reading, the database query and the upload run on a new thread, so the caller
        // returns at once.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String path = FileUpgradeUtils.getHomePath();
                String fileName = "userData.txt";
                File file = FileUpgradeUtils.makeFilePath(path + UserModel.getInstance().getUserId(), fileName);
                MyReciteWordDataDao myReciteWordDataDao = GreenDaoManager.getDaoSession(context).getMyReciteWordDataDao();
                // When the user's file does not exist yet, nothing is merged, written or uploaded.
                if (file.exists()){
                    String readString = FileUpgradeUtils.readFile(FileUpgradeUtils.getHomePath() + UserModel.getInstance().getUserId() + "userData.txt");
                    // When parsing gives null, a new TotalUploadData is used and numStrList stays
                    // the new empty list.
                    TotalUploadData totalUploadData = JSON.parseObject(readString, TotalUploadData.class);
                    List<String> numStrList = new ArrayList<>();
                    if (totalUploadData != null){
                        numStrList = totalUploadData.getCollectList();
                    }else{
                        totalUploadData = new TotalUploadData();
                    }
                    // Merges this call's words into the stored number list: collected numbers are
                    // added once and uncollected ones are removed. Numbers of words not in
                    // saveList keep their stored state.
                    for (int i = 0; i < saveList.size();i++){
                        // 代表用户收藏了该单词,向numStrList集合中插入一个number
                        if (saveList.get(i).getIsCollected()){
                            if (!numStrList.contains(saveList.get(i).getNumber())){
                                numStrList.add(saveList.get(i).getNumber());
                            }
                        }else{
                            // 代表取消了收藏,从集合中移除这个number
                            if (numStrList.contains(saveList.get(i).getNumber())){
                                numStrList.remove(saveList.get(i).getNumber());
                            }
                        }
                    }
                    // 将最新的背单词数据放入文件中
                    MyReciteWordData myReciteWordData = myReciteWordDataDao.queryBuilder().unique();
                    totalUploadData.setCollectList(numStrList);
                    // The single MyReciteWordData row is written together with the collect list,
                    // so each save also refreshes the stored reciting progress.
                    totalUploadData.setMyReciteWordData(myReciteWordData);
                    String totalJson = JSON.toJSONString(totalUploadData);
                    // The file is written before the upload starts, so the uploaded copy holds the
                    // merged data.
                    FileUpgradeUtils.writeToFile(FileUpgradeUtils.getHomePath() + UserModel.getInstance().getUserId() + "userData.txt", totalJson, false);
                    try {
                        // All three callbacks are empty, so the caller learns nothing of the
                        // upload result; only exceptions thrown during the call are caught and
                        // printed.
                        OssManager.getInstance(mContext).doUploadFile(context, FileUpgradeUtils.getHomePath(), UserModel.getInstance().getUserId() + "userData.txt", new UploadCallback() {
                            @Override
                            public void onSuccess(String objectKey, String ossHeadImgUrl) {

                            }

                            @Override
                            public void onFailure(String filename, OSSException ex) {

                            }

                            @Override
                            public void onProgress(String filename, int currentSize, int totalSize) {

                            }
                        });
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }
        }).start();

    }

    // 显示购买图书的弹出框
    public static void showPurchasedDialog(Context context, EnglishBookStatus englishBookStatus) {
        LocalUser localUser = AppStateManager.getInstance().getLoginStatus().getLoginUser();
        String string = "目前剩余:";
        String string1 = "能量球";
        // The subtitle is the five-character prefix, the user's points and the suffix.
        String subTitle1 = string + localUser.getPoint() + string1;
        SpannableString subTitle = new SpannableString(subTitle1);
        // The color span starts at index 5, right after the five-character prefix, so the point
        // count and suffix are colored.
        subTitle.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorBgBtnStartDown)),5,subTitle1.length(), android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Only a price above the user's points opens the recharge dialog; a price equal to the
        // points can still be bought.
        if (englishBookStatus.getPrice() > localUser.getPoint()){
            PurchasedWordDialog purchasedWordDialog = new PurchasedWordDialog(context);
            purchasedWordDialog.setMainTitle("余额不足")
                    .setSubTitle(subTitle)
                    .setLeftButtonText("不用了")
                    .setRightButtonText("立即充值")
                    .setOnBtnClickListener(new PurchasedWordDialog.OnBtnClickListener() {
                        @Override
                        public void onLeftClick(PurchasedWordDialog purchasedWordDialog) {
                            EventUtils.onEvent(context,"wordbooks_popup_click","不用了");
                            purchasedWordDialog.dismiss();
                        }

                        @Override
                        public void onRightClick(PurchasedWordDialog purchasedWordDialog) {
                            purchasedWordDialog.dismiss();
                            EventUtils.onEvent(context,"wordbooks_popup_click","立即充值");
                            // Starts RechargeActivity from the given context.
                            Intent intent = new Intent(context, RechargeActivity.class);
                            context.startActivity(intent);
                        }
                    }).show();
        }else{
            String str = englishBookStatus.getPrice() + "";
            String title1 = "花费" + str + "能量球购买词书";
            PurchasedWordDialog purchasedWordDialog = new PurchasedWordDialog(context);
            purchasedWordDialog.setMainTitle(title1)
                    .setSubTitle(subTitle)
                    .setLeftButtonText("不用了")
                    .setRightButtonText("购买词书")
                    .setOnBtnClickListener(new PurchasedWordDialog.OnBtnClickListener() {
                        @Override
                        public void onLeftClick(PurchasedWordDialog purchasedWordDialog) {
                            EventUtils.onEvent(context,"wordbooks_popup_click","不用了");
                            purchasedWordDialog.dismiss();
                        }

                        @Override
                        public void onRightClick(PurchasedWordDialog purchasedWordDialog) {
                            EventUtils.onEvent(context,"wordbooks_popup_click","购买词书");
                            purchasedWordDialog.dismiss();
                            // The login user is read again at click time, and the book number is
                            // appended to its ';'-separated module list before the purchase
                            // request is made.
                            LocalUser newUser = AppStateManager.getInstance().getLoginStatus().getLoginUser();
                            String activeModules = newUser.getActivedModules();
                            if (StringUtils.isBlank(activeModules)){
                                newUser.setActivedModules(englishBookStatus.getNumber());
                            }else{
                                activeModules = activeModules + ";" + englishBookStatus.getNumber();
                                newUser.setActivedModules(activeModules);
                            }
                            PayModel.getInstance().purchase(englishBookStatus.getNumber(), englishBookStatus.getPrice(), status -> {
                                // Only status 0 stores the modules in AppStateManager, subtracts
                                // the price from the points, saves the login state, shows the
                                // toast and posts PurchasedWordsEvent for subscribers.
                                if (0 == status) {
                                    AppStateManager.getInstance().setActivedmodules(newUser.getActivedModules());
                                    newUser.setPoint(newUser.getPoint() - Integer.parseInt(englishBookStatus.getPrice() + ""));
                                    AppStateManager.getInstance().setLoginStatus(AppStateManager.getInstance().isLogin(), newUser);
                                    Utils.showToast(context, "购买成功");
                                    EventBus.getDefault().post(new PurchasedWordsEvent());
                                }
                            });
                        }
                    }).show();
        }
    }
    // 查询该单词是否可以填充,如果可以的话就可以进入下一步进行提交操作
    public static boolean getSentenceIsRightFul(EnglishWordStatus englishWordStatus) {
        boolean isInSentence = true;
        List<Sentence> sentenceList = getSentenceWord(englishWordStatus);
        // A word without a sentence cannot be filled in. Otherwise takes one random sentence, so the
        // result can differ between calls.
        if (sentenceList.isEmpty()){
            return false;
        }
        int num = new Random().nextInt(sentenceList.size());
        String sentenceEnglish = sentenceList.get(num).getSentenceEnglish();
        // The check is a case-insensitive substring search, so "cat" also matches a sentence
        // containing "category".
        if (sentenceEnglish.toLowerCase().indexOf(englishWordStatus.getWord().toLowerCase()) == -1){
            isInSentence = false;
        }else{
            isInSentence = true;
            // Stored for getmSentence, so a caller should read it right after a true result.
            mSentence = sentenceEnglish;
        }
        return isInSentence;
    }
    // 获取该单词的例句
    public static String getmSentence(){
        return mSentence == null ? "" : mSentence;
    }

    /**
     * 按当前所处的时段随机生成通过人数
     */
    public static int getCurrentPassNum(){
        // Hours 0 to 7 give 0 to 19, 8 to 12 give 0 to 99, 13 to 17 give 100 to 199, and 18 to 23
        // give 200 to 499.
        Calendar calendar = Calendar.getInstance();
        Random random = new Random();
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        if (currentHour <= 7){
            return random.nextInt(20);
        }
        if (currentHour > 7 && currentHour <= 12){
            return random.nextInt(100);
        }
        if (currentHour > 12 && currentHour <= 17){
            return random.nextInt(100) + 100;
        }

        return random.nextInt(300) + 200;
    }

    /**
     * Below 50, including negatives, gives a fixed encouragement; 50 to 999 returns the caller's
     * str; 1000 to 1499, 1500 to 1999 and 2000 or more each give their own fixed level string.
     */
    public static String getEnglishLevel(int cnt, String str){
        if (cnt < 50){
            return "努力学习词汇，天道酬勤";
        }else if (cnt >= 50 && cnt < 1000){
            return str;
        }else if (cnt >= 1000 && cnt < 1500) {
            return "估算您的词汇量水平为高一水平";
        }else if (cnt >= 1500 && cnt < 2000) {
            return "估算您的词汇量水平为高二水平";
        }else{
            return "估算您的词汇量水平为高三水平";
        }
    }
    /**
     * Maps a status to one of three names: zero or less, 1 to 4, and 5 or more.
     */
    public static String getLevelNameByStatus(int status){
        String levelName;
        if (status <= 0){
            levelName = "陌生";
        } else if (status < 5){
            levelName = "熟悉";
        }else{
            levelName = "掌握";
        }
        return levelName;
    }
}
