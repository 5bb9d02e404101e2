/*
 * Prepares the app's word databases. copyDb copies the bundled je84e.db asset into the app's
 * databases directory when it is absent. The two-argument copyDb also recopies the file when the
 * stored version is below 3. After a fresh copy it calls dataCopyToWordStatusDateBase, which reads
 * books and words from CourseDBManager's session, turns them into status rows with
 * getBookStatusList and getStatusList, and writes them through GreenDaoManager's session.
 * dataCopyBookStatusDateBase repeats only the book step and always writes.
 */
package com.alrelio.english.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.alrelio.english.activity.recite_words.manager.GreenDaoManager;
import com.alrelio.english.base.LoadDataListener;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.model.db.CourseDBManager;
import com.alrelio.english.model.recite_words.EnglishBook;
import com.alrelio.english.model.recite_words.EnglishBookStatus;
import com.alrelio.english.model.recite_words.EnglishWord;
import com.alrelio.english.model.recite_words.EnglishWordStatus;
import com.alrelio.greendao.gen.EnglishBookStatusDao;
import com.alrelio.greendao.gen.EnglishWordStatusDao;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class DBFileUtils {

    /**
     * copy数据库中的文件
     */
    public static void copyDb(Context cxt, LoadDataListener loadDataListener) {
        String pathname = getDBPath(cxt);
        final File path = new File(pathname);
        if (!path.exists()) {
            path.mkdirs();
        }
        // The asset and the copy share one file name, appended to a path that already ends in a
        // slash.
        File dbFile = new File(pathname + "je84e.db");
        // A stored version below 3 deletes the file so the branch below copies it again and
        // records version 3, which stops this running on later calls.
        if(3 > AppStateManager.getInstance().getDbVersion()){
            dbFile.delete();
        }
        if (dbFile.exists()) {
            //如果数据库文件存在,把基础背单词的价格设为9999
            EnglishBookStatusDao englishBookStatusDao = GreenDaoManager.getDaoSession(cxt).getEnglishBookStatusDao();
            // Any failure in the lookup or update is ignored, so the listener below is still told
            // complete.
            try{
                EnglishBookStatus englishBookStatus = englishBookStatusDao.queryBuilder().where(EnglishBookStatusDao.Properties.Number.eq("JX1")).unique();
                if(englishBookStatus != null){
                    englishBookStatus.setPrice(9999);
                    englishBookStatusDao.insertOrReplace(englishBookStatus);
                }
            }catch (Exception e){
            }
            if(loadDataListener != null){
                loadDataListener.complete();
            }
        } else {//如果数据库文件不存在，则从assets复制到数据库目录
            InputStream dbInputStream;
            try {
                dbInputStream = cxt.getAssets().open("je84e.db");
                FileOutputStream dbFileOutputStream = new FileOutputStream(pathname + "je84e.db");
                byte[] buffer = new byte[1024];
                int length;
                // read returns -1 at end of stream, ending the loop; a 2500-byte asset is written
                // as 1024, 1024, then 452 bytes.
                while ((length = dbInputStream.read(buffer)) > 0) {
                    dbFileOutputStream.write(buffer, 0, length);
                }
                dbFileOutputStream.flush();
                dbFileOutputStream.close();
                dbInputStream.close();
                // The version is recorded only after the whole copy succeeds; if anything throws,
                // it stays unchanged, the status tables are not filled and the listener is never
                // called.
                AppStateManager.getInstance().setDbVersion(3);
                //复制到背单词数据库
                dataCopyToWordStatusDateBase(cxt, loadDataListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * copy数据库中的文件
     */
    public static void copyDb(Context cxt) {
        String pathname = getDBPath(cxt);
        final File path = new File(pathname);
        if (!path.exists()) {
            path.mkdirs();
        }
        File dbFile = new File(pathname + "je84e.db");
        // Unlike the other overload, this one ignores the stored version, never fills the status
        // tables and reports nothing; an existing file is left as it is.
        if (dbFile.exists()) {
            return;
        } else {//如果数据库文件不存在，则从assets复制到数据库目录
            InputStream dbInputStream;
            try {
                dbInputStream = cxt.getAssets().open("je84e.db");
                FileOutputStream dbFileOutputStream = new FileOutputStream(pathname + "je84e.db");
                byte[] buffer = new byte[1024];
                int length;
                while ((length = dbInputStream.read(buffer)) > 0) {
                    dbFileOutputStream.write(buffer, 0, length);
                }
                dbFileOutputStream.flush();
                dbFileOutputStream.close();
                dbInputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static String getDBPW() {
        return "YOUR_DB_PASSWORD";
    }

    /**
     * Returns null when PackManagerUtils gives no PackageManager or the package lookup fails.
     */
    public static PackageInfo getPackageInfo(Context mContext) {
        PackageInfo packageInfo = null;
        PackageManager packageManager = PackManagerUtils.getPackManager(mContext);
        if (packageManager != null) {
            try {
                packageInfo = packageManager.getPackageInfo(mContext.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return packageInfo;
    }

    /**
     * 获得数据库路径
     */
    public static String getDBPath(Context context) {
        String path = "";
        // Both branches end the path with "/databases/", so callers append the file name directly.
        if (Build.VERSION.SDK_INT >= 4.2) {
            path = context.getApplicationInfo().dataDir + "/databases/";
        } else {
            path = "/data/data/" + context.getPackageName() + "/databases/";
        }
        return path;
    }

    /**
     * 把书本列表转换为背单词书本状态列表
     */
    public static List<EnglishBookStatus> getBookStatusList(List<EnglishBook> list) {
        // Builds one new status object per book, in the same order, copying each listed field; an
        // empty list yields an empty list and a null list throws NullPointerException.
        List<EnglishBookStatus> wordsList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            EnglishBookStatus englishBookStatus = new EnglishBookStatus();
            EnglishBook word = list.get(i);
            englishBookStatus.setNumber(word.getNumber());
            englishBookStatus.setCategory(word.getCategory());
            englishBookStatus.setDifficulty(word.getDifficulty());
            englishBookStatus.setGrade(word.getGrade());
            englishBookStatus.setPicture(word.getPicture());
            englishBookStatus.setBaseNumber(word.getBaseNumber());
            englishBookStatus.setMainIcon(word.getMainIcon());
            englishBookStatus.setWordCount(word.getWordCount());
            englishBookStatus.setPrice(word.getPrice());
            englishBookStatus.setTitle(word.getTitle());
            englishBookStatus.setMaterialId(word.getMaterialId());
            englishBookStatus.setRank(word.getRank());
            wordsList.add(englishBookStatus);
        }
        return wordsList;
    }

    /**
     * 列表数据复制到背单词数据库
     */
    public static void dataCopyToWordStatusDateBase(final Context context, final LoadDataListener loadDataListener) {
        // Books and words are copied on two threads that run at the same time. Only the word
        // thread calls the listener, and it waits for the book thread to finish first.
        // The callback arrives off the main thread.
        final Thread bookThread = new Thread(new Runnable() {
            @Override
            public void run() {
                QueryBuilder<EnglishBook> qb = CourseDBManager.getDaoSession(context).getEnglishBookDao().queryBuilder();
                Query<EnglishBook> query = qb.build();
                Log.e("--build",query+"");
                // forCurrentThread gives a query instance tied to this worker thread, since the
                // query runs off the thread that called the outer method.
                List<EnglishBook> list = query.forCurrentThread().list();
                Log.e("--list",list+"");
                List<EnglishBookStatus> newlist = getBookStatusList(list);
                Log.e("--newList",newlist+"");
                final EnglishBookStatusDao britishListDao = GreenDaoManager.getDaoSession(context).getEnglishBookStatusDao();
                List<EnglishBookStatus> queryList = britishListDao.queryBuilder().list();
                // Book status rows are written only when that table is empty, so a repeat call
                // leaves existing rows unchanged.
                if(queryList == null || queryList.size() == 0)
                britishListDao.insertOrReplaceInTx(newlist);

            }
        });
        bookThread.start();
        new Thread(new Runnable() {
            @Override
            public void run() {
                QueryBuilder<EnglishWord> qb = CourseDBManager.getDaoSession(context).getEnglishWordDao().queryBuilder();
                Query<EnglishWord> query = qb.build();
                List<EnglishWord> list = query.forCurrentThread().list();
                List<EnglishWordStatus> okList = getStatusList(list);
                final EnglishWordStatusDao britishListDao = GreenDaoManager.getDaoSession(context).getEnglishWordStatusDao();
                List<EnglishWordStatus> queryList = britishListDao.queryBuilder().list();
                // Same empty-table guard as for books: words are inserted only on the first fill.
                if(queryList == null || queryList.size() == 0)
                    britishListDao.insertOrReplaceInTx(okList);
                try {
                    // If this thread is interrupted while waiting, the flag is set again and the
                    // listener is still called, possibly before the book insert finishes.
                    bookThread.join();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                if(loadDataListener != null){
                    loadDataListener.complete();

                }
            }
        }).start();
    }

    /**
     * Reloads book status rows on a background thread with no empty-table check, so rows with the
     * same key are replaced; any exception goes to the listener's error with a message prefix,
     * otherwise complete is called.
     */
    public static void dataCopyBookStatusDateBase(final Context context, final LoadDataListener loadDataListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try{
                    QueryBuilder<EnglishBook> qb = CourseDBManager.getDaoSession(context).getEnglishBookDao().queryBuilder();
                    Query<EnglishBook> query = qb.build();
                    List<EnglishBook> list = query.forCurrentThread().list();
                    List<EnglishBookStatus> newlist = getBookStatusList(list);
                    final EnglishBookStatusDao britishListDao = GreenDaoManager.getDaoSession(context).getEnglishBookStatusDao();
                    britishListDao.insertOrReplaceInTx(newlist);
                    if(loadDataListener != null)
                        loadDataListener.complete();
                }catch (Exception e){
                    if(loadDataListener != null)
                        loadDataListener.error("插入失败" + e.getMessage());
                }
            }
        }).start();

    }
    /**
     * 把单词列表转换为背单词状态列表
     */
    public static List<EnglishWordStatus> getStatusList(List<EnglishWord> list) {
        // Builds one new word status per word, in the same order, copying the listed fields; an
        // empty list yields an empty list.
        List<EnglishWordStatus> wordsList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            EnglishWordStatus englishWordStatus = new EnglishWordStatus();
            EnglishWord word = list.get(i);
            englishWordStatus.setWord(word.getWord());
            englishWordStatus.setNumber(word.getNumber());
            englishWordStatus.setBookNum(word.getBookNum());
            englishWordStatus.setSymbol(word.getSymbol());
            englishWordStatus.setTranslation(word.getTranslation());
            englishWordStatus.setSentence(word.getSentence());
            englishWordStatus.setPicture(word.getPicture());
            englishWordStatus.setMaterial(word.getMaterial());
            englishWordStatus.setSection(word.getSection());
            englishWordStatus.setUnit(word.getUnit());
            englishWordStatus.setLevel(word.getLevel());
            englishWordStatus.setType(word.getType());
            englishWordStatus.setGrade(word.getGrade());
            wordsList.add(englishWordStatus);

        }
        return wordsList;
    }
}
