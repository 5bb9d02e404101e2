/*
 * Fetches a video catalog, per-video content and per-content options from signed HTTP GET
 * endpoints, and mirrors each result into local greenDAO tables. It also reads those tables back
 * and ranks videos for display. getCatalog, getContent and getOptions each store a caller's
 * listener and queue a request tagged 90, 91 or 92. One shared NoHttp listener routes each reply
 * by that tag to a parser, which writes the rows and then calls the stored listener. The static
 * query, rank and format helpers work without the singleton.
 */
package com.alrelio.english.videoNew.model;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alrelio.english.MyApplication;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.model.db.UserDBManager;
import com.alrelio.english.utils.MD5Utils;
import com.alrelio.english.utils.http.CallServer;
import com.alrelio.english.videoNew.bean.Video;
import com.alrelio.english.videoNew.bean.VideoContent;
import com.alrelio.english.videoNew.bean.VideoContentOption;
import com.alrelio.greendao.gen.VideoContentDao;
import com.alrelio.greendao.gen.VideoContentOptionDao;
import com.alrelio.greendao.gen.VideoDao;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.error.NetworkError;
import com.yolanda.nohttp.error.NotFoundCacheError;
import com.yolanda.nohttp.error.ParseError;
import com.yolanda.nohttp.error.TimeoutError;
import com.yolanda.nohttp.error.URLError;
import com.yolanda.nohttp.error.UnKnownHostError;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.lang.ref.WeakReference;
import java.net.ProtocolException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class VideoContentModel {

    /**
     * Created on first use by getInstance and reused after that.
     */
    private static VideoContentModel instance;

    // salt used when signing the request parameters
    private static final String SIGN_KEY = "YOUR_SIGN_KEY";

    /**
     * Parallel to normalAnswers: entry i of one list answers entry i of the other, and each list
     * holds four strings.
     */
    public static final List<String> normalQuestions = Arrays.asList(
            "全科会员是可以免费学习所有科目的知识点视频吗？",
            "这视频后续还会更新吗？",
            "视频配套习题怎样才开放练习的啊？",
            "视频可以缓存吗？怎么才能下载？"
    );

    public static final List<String> normalAnswers = Arrays.asList(
            "是的，全科会员：初中所有科目的知答疑视频都可以免费看。初中单科会员只能看英语的视频，所以按内容来说还是全科会员划算点💰。",
            "我们一直在制作知识点视频，后面会覆盖全部知识点！敬请期待。",
            "习题要观看视频后（进度80%以上）才能进行练习，这样学习加练习效果更佳❤️！",
            "可以。在视频目录页面，点击右上角缓存按钮即可选择缓存视频⏬。"
    );

    /**
     * Parallel to vipAnswers by index, four entries each, in the same way as the normal pair.
     */
    public static final List<String> vipQuestions = Arrays.asList(
            "全科会员是可以免费学习所有科目的知识点视频吗？",
            "视频配套习题怎样才开放练习的啊？",
            "同一个视频目录内，入门速学和专题讲解的区别在哪？",
            "视频可以缓存吗？怎么才能下载？"
    );

    public static final List<String> vipAnswers = Arrays.asList(
            "是的，全科会员：初中所有科目的答疑视频都可以免费看。初中单科会员只能看英语的视频，所以按内容来说还是全科会员划算点💰。",
            "习题要观看视频后（进度80%以上）才能进行练习，这样学习加练习效果更佳❤️！",
            "入门速学是学途最新研发的知识点视频，能在最短时间内将知识点讲明白，最适合课前预习和提升使用。而专题讲解更适合应用知识点，配合习题使用效果更佳！",
            "可以。在视频目录页面，点击右上角缓存按钮即可选择缓存视频⏬。"
    );

    /**
     * Field initializers run before this body, so the weak context field is already set when the
     * API is initialized here.
     */
    public VideoContentModel() {
        VideoContentApi.init(context.get());
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both passed the outer one from each building an instance.
     */
    public static VideoContentModel getInstance() {
        if (instance == null) {
            synchronized (VideoContentModel.class) {
                if (instance == null) {
                    instance = new VideoContentModel();
                }
            }
        }
        return instance;
    }

    // sorts videos by descending rank
    public static class RankComparator implements Comparator<Video> {
        @Override
        public int compare(Video video, Video other) {
            // Subtracting the first rank from the second sorts the highest rank first; ranks 144
            // and 126 give -18, so the 144 video comes before the 126 one.
            return other.getRank() - video.getRank();
        }
    }


    /**
     * Expects a month number without a leading zero, as SimpleDateFormat("M") produces. Months 7
     * through 12 and 1 return true, and months 2 through 6 return false.
     */
    public static boolean withInFirstTerm(String month) {
        return month.equals("7") || month.equals("8") || month.equals("9") || month.equals("10") || month.equals("11") || month.equals("12") || month.equals("1");
    }

    /**
     * Every request from this class shares this one listener, and the what tag (90 catalog, 91
     * content, 92 options) decides which parser or callback runs.
     */
    private OnResponseListener listener = new OnResponseListener() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onFailed(int what, Response response) {
            Log.d("login>>>err>>>", "VideoContent: jsonObject>>" + response.getException());

            // On a transport failure the listener of the failed request gets a callback as well
            // as the toast.
            if (what == 90) {
                if (onCatalogListener != null)
                    onCatalogListener.onFailed("-1");
            } else if (what == 91) {
                if (onContentListener != null)
                    onContentListener.onFailed();
            } else if (what == 92) {
                if (onOptionsListener != null)
                    onOptionsListener.onFailed();
            }

            // The toast text depends only on the exception class; anything unmatched, including a
            // null exception, falls to the generic message.
            Exception exception = response.getException();
            if (exception instanceof NetworkError) {// 网络不好
                com.alrelio.english.utils.Toast.show(getContext(), "网络不太好哦～");
            } else if (exception instanceof TimeoutError) {// 请求超时
                com.alrelio.english.utils.Toast.show(getContext(), "请求超时，请重试～");
            } else if (exception instanceof UnKnownHostError) {// 找不到服务器
                com.alrelio.english.utils.Toast.show(getContext(), "服务器丢失啦～");
            } else if (exception instanceof URLError) {// URL是错的
                com.alrelio.english.utils.Toast.show(getContext(), "地址有错～");
            } else if (exception instanceof NotFoundCacheError) {// 没有缓存
                com.alrelio.english.utils.Toast.show(getContext(), "网络缓存出错啦～");
            } else if (exception instanceof ProtocolException) {// 协议错误
                com.alrelio.english.utils.Toast.show(getContext(), "网有问题啦～");
            } else if (exception instanceof ParseError) {// 解析错
                com.alrelio.english.utils.Toast.show(getContext(), "解析出错啦～");
            } else {
                com.alrelio.english.utils.Toast.show(getContext(), "网络错误啦～");
            }
        }

        @Override
        public void onFinish(int what) {
        }

        @Override
        public void onSucceed(int what, Response response) {
            switch (what) {

                case 90: {
                    onCatalog(response);
                    break;
                }
                case 91: {
                    onContent(response);
                    break;
                }
                case 92: {
                    onOptions(response);
                    break;
                }

            }
        }
    };

    /**
     * Held weakly, so this long-lived singleton does not keep the Context alive; it is used only
     * to initialize VideoContentApi.
     */
    private WeakReference<Context> context = MyApplication.instance.getWeakReferenceContext();

    private Context getContext() {
        return MyApplication.instance.getContext();
    }

    /**
     * Adds a referer header and queues the request through CallServer, with the shared listener
     * receiving the reply under the given tag.
     */
    private void request(int what, Request<String> request) {
        request.addHeader("referer", "http://app.example");
        CallServer.getInstance().add(what, request, listener);
    }


    /**
     * Signs the MD5 of subjects + key + millisecond timestamp; the server is sent the same
     * timestamp so it can check the signature.
     */
    public void getCatalog(String s, OnCatalogListener listener) {
        // The listener field is overwritten on every call, so if two catalog requests overlap,
        // both replies go to the latest listener.
        setOnCatalogListener(listener);

        String url = VideoContentApi.Catalog;
        long timeStamp = new Date().getTime();
        String signature = MD5Utils.getMd5(s + SIGN_KEY + timeStamp);

        request(90, NoHttp.createStringRequest(url + "?subjects=" + s + "&timeStamp=" + timeStamp + "&signature=" + signature, RequestMethod.GET));
    }


    public void getContent(String number, OnContentListener listener) {
        setOnContentListener(listener);

        String appkey = SIGN_KEY;
        String url = VideoContentApi.Content;
        long timeStamp = new Date().getTime();
        // This signature orders its parts as key, timestamp, number, unlike the catalog signature,
        // which puts the subjects first.
        String signature = MD5Utils.getMd5(appkey + timeStamp + number);

        request(91, NoHttp.createStringRequest(url + "?number=" + number + "&timeStamp=" + timeStamp + "&signature=" + signature, RequestMethod.GET));
    }


    public void getOptions(String contentId, OnOptionsListener listener) {
        setOnOptionsListener(listener);

        String appkey = SIGN_KEY;
        String url = VideoContentApi.Options;
        long timeStamp = new Date().getTime();
        // Same key + timestamp + id order as getContent, with the content id as the last part.
        String signature = MD5Utils.getMd5(appkey + timeStamp + contentId);

        request(92, NoHttp.createStringRequest(url + "?contentId=" + contentId + "&timeStamp=" + timeStamp + "&signature=" + signature, RequestMethod.GET));
    }

    private OnCatalogListener onCatalogListener;

    public interface OnCatalogListener {
        void onSuccess();

        void onFailed(String msg);
    }

    /**
     * Succeeds only for HTTP 200, a non-empty body, JSON code "0" and a present data field; each
     * other branch reports "-1", except that a non-"0" code is passed through as the failure
     * message.
     */
    private void onCatalog(Response response) {
        try {
            if (200 == response.getHeaders().getResponseCode()) {
                if (response.get().toString().length() > 0) {

                    final JSONObject jsonObject = JSON.parseObject(response.get().toString());
                    String code = jsonObject.getString("code");
                    if ("0".equals(code) && jsonObject.getString("data") != null) {
                        // Parsing and the table rewrite run on a new thread, so onSuccess is
                        // called from that thread and not from the one that received the response.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                List<Video> contentList = JSON.parseArray(jsonObject.getString("data"), Video.class);
                                // updateVideo clears the video, content and option tables before
                                // inserting, so the catalog replaces all cached video data.
                                updateVideo(contentList);
                                updateVideoCountMax(contentList);
                                onCatalogListener.onSuccess();
                            }
                        }).start();
                    } else {
                        onCatalogListener.onFailed(code);
                    }
                } else {
                    onCatalogListener.onFailed("-1");
                }
            } else {
                onCatalogListener.onFailed("-1");
            }
        } catch (Exception e) {
            e.printStackTrace();
            onCatalogListener.onFailed("-1");
        }
    }

    /**
     * Sums firstCount + secondCount over all videos; counts of 3+2 and 4+1 give 10, which is
     * stored. A total of 0, as with an empty list, leaves the stored value unchanged.
     */
    private void updateVideoCountMax(List<Video> videoList) {
        int maxSize = 0;
        for (Video video : videoList) {
            maxSize += (video.getFirstCount() + video.getSecondCount());
        }
        if (maxSize > 0)
            AppStateManager.getInstance().setVideoMaxSize(maxSize);
    }

    private void setOnCatalogListener(OnCatalogListener onCatalogListener) {
        this.onCatalogListener = onCatalogListener;
    }

    private OnContentListener onContentListener;

    public interface OnContentListener {
        void onSuccess();

        void onFailed();
    }

    /**
     * Unlike onCatalog, every callback here is null-checked, and the parsing runs on the calling
     * thread.
     */
    private void onContent(Response response) {
        try {
            if (response == null) {
                if (onContentListener != null)
                    onContentListener.onFailed();
                return;
            }
            if (200 == response.getHeaders().getResponseCode()) {
                if (response.get().toString().length() > 0) {

                    JSONObject jsonObject = JSON.parseObject(response.get().toString());
                    String code = jsonObject.getString("code");
                    if ("0".equals(code)) {
                        if (jsonObject.getString("data") != null) {
                            List<VideoContent> videoContents = JSON.parseArray(jsonObject.getString("data"), VideoContent.class);
                            // Rows are replaced for the video number of the first item; an empty
                            // data array makes get(0) throw, and the catch turns that into
                            // onFailed.
                            updateContent(videoContents, videoContents.get(0).getN());
                        }
                        // Code "0" without a data field still counts as success, and no rows
                        // change.
                        if (onContentListener != null)
                            onContentListener.onSuccess();
                    } else {
                        if (onContentListener != null)
                            onContentListener.onFailed();
                    }
                } else {
                    if (onContentListener != null)
                        onContentListener.onFailed();
                }
            } else {
                if (onContentListener != null)
                    onContentListener.onFailed();
            }
        } catch (Exception e) {

            if (onContentListener != null)
                onContentListener.onFailed();
        }
    }

    private void setOnContentListener(OnContentListener onContentListener) {
        this.onContentListener = onContentListener;
    }

    private OnOptionsListener onOptionsListener;

    public interface OnOptionsListener {
        void onSuccess();

        void onFailed();
    }

    private void onOptions(Response response) {
        try {
            if (200 == response.getHeaders().getResponseCode()) {
                if (response.get().toString().length() > 0) {

                    JSONObject jsonObject = JSON.parseObject(response.get().toString());
                    String code = jsonObject.getString("code");
                    if ("0".equals(code)) {
                        if (jsonObject.getString("data") != null) {
                            List<VideoContentOption> videoContentOptions = JSON.parseArray(jsonObject.getString("data"), VideoContentOption.class);
                            // Old options are removed by the first item's contentId before
                            // inserting; an empty array throws on get(0) and ends in onFailed
                            // through the catch.
                            updateOptions(videoContentOptions, videoContentOptions.get(0).getContentId());
                        }
                        onOptionsListener.onSuccess();

                    } else {
                        onOptionsListener.onFailed();
                    }
                } else {
                    onOptionsListener.onFailed();
                }
            } else {
                onOptionsListener.onFailed();
            }
        } catch (Exception e) {

            onOptionsListener.onFailed();
        }
    }

    private void setOnOptionsListener(OnOptionsListener onOptionsListener) {
        this.onOptionsListener = onOptionsListener;
    }

    //=====================================================    db action
    public static List<Video> getVideosSorted(Integer subjectId) {
        // Builds a display rank for each of the subject's videos: a progress term for a logged-in
        // user, a grade-closeness bonus, a term-season copy bonus and a difficulty adjustment,
        // then sorts highest first.
        List<Video> videos = UserDBManager.getDaoSession(MyApplication.thisContext).getVideoDao().queryBuilder()
                .where(VideoDao.Properties.SubjectId.eq(subjectId))
                .list();

        // Pattern "M" gives "9" rather than "09", matching the strings withInFirstTerm compares.
        String month = new SimpleDateFormat("M").format(new Date());
        if (!videos.isEmpty()) {
            for (int i = 0; i < videos.size(); i++) {
                Video video = videos.get(i);
                int rank = 0;

                if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                    int videoProgress = VideoContentManager.getInstance().getVideoProgress(video);
                    // The video the user is currently on gets +1000, and one past 99 percent
                    // progress loses 500, so the current unfinished video rises to the top and
                    // finished ones sink.
                    rank = VideoContentManager.getInstance().getCurrentVideoNumber().equals(video.getNumber()) ? 1000 : 0;

                    if (videoProgress > 99)
                        rank = rank - 500;
                }
                // Grade bonus against the user's grade: an exact match gives +160, one grade apart
                // +120 and two apart +80; for example, user grade 7 and video grade 9 gives +80,
                // and other grades get nothing.
                int difficulty = video.getGrade();
                if (AppStateManager.getInstance().getGradeInt() == difficulty) {
                    rank += 160;
                } else if (AppStateManager.getInstance().getGradeInt() == 7) {
                    switch (difficulty) {
                        case 8:
                            rank += 120;
                            break;
                        case 9:
                            rank += 80;
                            break;
                    }
                } else if (AppStateManager.getInstance().getGradeInt() == 8) {
                    switch (difficulty) {
                        case 7:
                            rank += 80;
                            break;
                        case 9:
                            rank += 120;
                            break;
                    }
                } else if (AppStateManager.getInstance().getGradeInt() == 9) {
                    switch (difficulty) {
                        case 7:
                            rank += 80;
                            break;
                        case 8:
                            rank += 120;
                            break;
                    }
                }

                int copy = video.getCopy();

                // Example: logged in, not current, 50 percent progress, user grade 8, video grade
                // 9, copy 1, month "9", difficulty 2 gives 0 + 120 + (3-1)*10 + 6 - 2 = 144; in
                // March the copy term would be 1*10, giving 134.
                video.setRank((rank + (withInFirstTerm(month) ? (3 - copy) * 10 : copy * 10) + 6 - video.getDifficulty()));
            }
        }

        Collections.sort(videos, new RankComparator());

        return videos;
    }

    public static List<Video> getVideos(Integer subjectId) {
        return UserDBManager.getDaoSession(MyApplication.thisContext).getVideoDao().queryBuilder()
                .where(VideoDao.Properties.SubjectId.eq(subjectId))
                .list();
    }

    /**
     * Same grade and copy scoring as getVideosSorted, but with no login or progress term and with
     * the copy term not multiplied by 10.
     */
    public static List<Video> getVideosWithoutProgress(Integer subjectId) {
        List<Video> videos = UserDBManager.getDaoSession(MyApplication.thisContext).getVideoDao().queryBuilder()
                .where(VideoDao.Properties.SubjectId.eq(subjectId))
                .list();

        String month = new SimpleDateFormat("M").format(new Date());
        if (!videos.isEmpty()) {
            for (int i = 0; i < videos.size(); i++) {
                Video video = videos.get(i);
                int rank = 0;


                int difficulty = video.getGrade();
                if (AppStateManager.getInstance().getGradeInt() == difficulty) {
                    rank += 160;
                } else if (AppStateManager.getInstance().getGradeInt() == 7) {
                    switch (difficulty) {
                        case 8:
                            rank += 120;
                            break;
                        case 9:
                            rank += 80;
                            break;
                    }
                } else if (AppStateManager.getInstance().getGradeInt() == 8) {
                    switch (difficulty) {
                        case 7:
                            rank += 80;
                            break;
                        case 9:
                            rank += 120;
                            break;
                    }
                } else if (AppStateManager.getInstance().getGradeInt() == 9) {
                    switch (difficulty) {
                        case 7:
                            rank += 80;
                            break;
                        case 8:
                            rank += 120;
                            break;
                    }
                }

                int copy = video.getCopy();
                // Example: user grade 8, video grade 9, copy 1, month "9", difficulty 2 gives 120
                // + 2 + 6 - 2 = 126.
                rank += (withInFirstTerm(month) ? 3 - copy : copy);

                video.setRank((rank + 6 - video.getDifficulty()));
            }
        }

        Collections.sort(videos, new RankComparator());

        return videos;
    }

    /**
     * Returns the first row with this number, or null when none match.
     */
    public static Video getVideo(String number) {
        List<Video> video = UserDBManager.getDaoSession(MyApplication.thisContext).getVideoDao().queryBuilder()
                .where(VideoDao.Properties.Number.eq(number))
                .list();
        if (video.isEmpty())
            return null;
        return video.get(0);
    }

    /**
     * Filters on both the video number and the chapter type, so the same number with another
     * chapter type is left out.
     */
    public static List<VideoContent> getContents(String number, Integer chapterType) {
        return UserDBManager.getDaoSession(MyApplication.thisContext).getVideoContentDao().queryBuilder()
                .where(VideoContentDao.Properties.N.eq(number), VideoContentDao.Properties.Ct.eq(chapterType))
                .list();
    }

    /**
     * Reads cached options from the table; the instance method of the same name fetches them from
     * the network instead.
     */
    public static List<VideoContentOption> getOptions(String contentId) {
        return UserDBManager.getDaoSession(MyApplication.thisContext).getVideoContentOptionDao().queryBuilder()
                .where(VideoContentOptionDao.Properties.ContentId.eq(contentId))
                .list();
    }


    /**
     * Deleting the content and option tables here keeps no rows from a previous catalog; they are
     * fetched again per video through getContent and getOptions.
     */
    public static void updateVideo(List<Video> video) {
        UserDBManager.getDaoSession(MyApplication.thisContext).getVideoDao().deleteAll();
        UserDBManager.getDaoSession(MyApplication.thisContext).getVideoContentDao().deleteAll();
        UserDBManager.getDaoSession(MyApplication.thisContext).getVideoContentOptionDao().deleteAll();

        for (Video video2 : video) {
            UserDBManager.getDaoSession(MyApplication.thisContext).getVideoDao().insertOrReplace(video2);
        }
    }


    /**
     * Removes both the contents and the options recorded under this video number, but inserts only
     * contents, so that video's options must be fetched again.
     */
    public static void updateContent(List<VideoContent> contents, String number) {
        UserDBManager.getDaoSession(MyApplication.thisContext).getVideoContentDao().queryBuilder()
                .where(VideoContentDao.Properties.N.eq(number))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        UserDBManager.getDaoSession(MyApplication.thisContext).getVideoContentOptionDao().queryBuilder()
                .where(VideoContentOptionDao.Properties.Number.eq(number))
                .buildDelete().executeDeleteWithoutDetachingEntities();


        for (VideoContent content : contents) {
            UserDBManager.getDaoSession(MyApplication.thisContext).getVideoContentDao().insertOrReplace(content);
        }
    }


    /**
     * Replaces only the options under one content id, leaving options of other contents in place.
     */
    public static void updateOptions(List<VideoContentOption> contents, String contentId) {
        UserDBManager.getDaoSession(MyApplication.thisContext).getVideoContentOptionDao().queryBuilder()
                .where(VideoContentOptionDao.Properties.ContentId.eq(contentId))
                .buildDelete().executeDeleteWithoutDetachingEntities();

        for (VideoContentOption content : contents) {
            UserDBManager.getDaoSession(MyApplication.thisContext).getVideoContentOptionDao().insertOrReplace(content);
        }
    }

    /**
     * Any input containing "." is returned unchanged; otherwise digits are grouped in threes from
     * the right.
     */
    public static String addThousandSeparatorForInteger(String param) {

        //对整数数字进行分割显示

        if (param.indexOf(".") != -1) {
            //如果是小数的话,那么就不进行操作,还是直接返回原数据
            return param;
        }
        //进行分割然后转换存到list里面
        char[] chars = param.toCharArray();
        //拿到字符数组最长位
        int len = chars.length;
        List<String> list = new ArrayList<String>();
        //如果最长位大于3以上的数值那么才执行
        if (len > 3) {
            // For "1234567" the loop collects "567", then "234", and leaves len at 1, so the
            // remainder "1" is added after the loop.
            while (len > 3) {
                String str = param.substring(len - 3, len);
                list.add(str);
                //长度3位分一个数,分到不够3位,剩下几位取几位
                len = len - 3;
            }
        }
        // 把最后的位数加到list尾部. 如果数字小于3位直接加入到list
        list.add(param.substring(0, len));
        //最后直接整理输出,从集合里面拿取数据
        StringBuffer buffer = new StringBuffer();
        // Walking the list backwards puts the groups back in reading order: "1,234,567,", and the
        // trailing comma is then removed.
        for (int i = list.size() - 1; i >= 0; i--) {
            //拿到循环数据进行保存
            buffer.append(list.get(i) + ",");
        }
        //由于都是添加了一个逗号,去除最后一个逗号
        buffer.deleteCharAt(buffer.length() - 1);
        // An input of three digits or fewer comes back unchanged; the empty string gives a list of
        // one empty entry, so the buffer holds a single comma that is then deleted, and "" is
        // returned.
        return buffer.toString();
    }

}
