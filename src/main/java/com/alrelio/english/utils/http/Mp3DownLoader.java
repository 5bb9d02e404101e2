/*
 * Fetches study MP3 files into an app storage folder and skips the download when a local copy
 * matches the size the server reports. Each addDownload runs on a private three-thread pool. There
 * it names the local file by the MD5 of a number, probes the server size, and then either reports
 * the existing file or queues a NoHttp download on the shared DownloadServer. One DownloadListener
 * sends progress, finish and error events to whichever listener interfaces are set. Every request
 * carries the constructor's cancel sign, so cancelDownLoad stops this loader's pool and all of its
 * queued downloads together.
 */
package com.alrelio.english.utils.http;

import android.util.Log;

import com.alrelio.english.MyApplication;
import com.alrelio.english.utils.FileUtils;
import com.alrelio.english.utils.MD5Utils;
import com.alrelio.english.utils.StoreUtils;
import com.yolanda.nohttp.Headers;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.Priority;
import com.yolanda.nohttp.download.DownloadListener;
import com.yolanda.nohttp.download.DownloadRequest;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Mp3DownLoader {
    public static final String TAG = "Mp3DownLoader";
    private String filePath;
    private String musicPath;
    /**
     * Both listeners may be set at once. Completion goes only to mp3DownloadListener when it is
     * set, while errors go to both.
     */
    private Mp3DownLoadListener mp3DownloadListener;
    private Mp3ProgressDownLoadListener mp3ProgressDownLoadListener;
    private ExecutorService fixedThreadPool;
    /**
     * Tag put on every request this loader makes, so cancelling by it touches only this loader's
     * downloads in the shared queue.
     */
    private String CANCEL_SIGN;

    public Mp3DownLoader(String CANCEL_SIGN) {
        this.CANCEL_SIGN = CANCEL_SIGN;
        // Both paths end with a slash, so a file name handed to NoHttp lands directly inside the
        // folder.
        filePath = StoreUtils.getAppStoreSdCardFirst(MyApplication.instance.getContext()) + File.separator + "mp3/";
        musicPath = StoreUtils.getAppStoreSdCardFirst(MyApplication.instance.getContext()) + File.separator + "music/";

        // mkdir creates only the last folder level, so the storage root it sits in must already
        // exist.
        File dir = new File(filePath);
        if (!dir.exists()) {
            dir.mkdir();
        }
        // The size probes block on the network, so they run here off the caller's thread, at most
        // three at a time.
        fixedThreadPool = Executors.newFixedThreadPool(3);
    }

    /**
     * The third argument is the file name inside filePath. The caller passes isEnableFiter as true
     * when it replaces an existing file and false when the file is missing. The position passed as
     * what comes back in every listener callback.
     */
    private void download(int what, String url, String md5, boolean isEnableFiter) {
        //创建下载请求
        DownloadRequest downloadRequest = NoHttp.createDownloadRequest(url, filePath, md5,
                false, isEnableFiter); // 传入下载地址，下载保存目录，目录以内的文件名，是否检测206
        downloadRequest.setCancelSign(CANCEL_SIGN);
        DownloadServer.getInstance().add(what, downloadRequest, listener);
    }

    /**
     * Same as download, but it writes into a folder the caller chooses and uses the highest
     * priority, so the request goes ahead of normally queued downloads.
     */
    private void downloadMusic(int what, String url, String path, String md5, boolean isEnableFiter) {
        //创建下载请求
        DownloadRequest downloadRequest = NoHttp.createDownloadRequest(url, path, md5,
                false, isEnableFiter); // 传入下载地址，下载保存目录，目录以内的文件名，是否检测206
        downloadRequest.setCancelSign(CANCEL_SIGN);
        downloadRequest.setPriority(Priority.HIGHEST);
        DownloadServer.getInstance().add(what, downloadRequest, listener);
    }

    private DownloadListener listener = new DownloadListener() {

        @Override
        public void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount) {

        }

        @Override
        public void onProgress(int what, int progress, long fileCount) {
            if (mp3ProgressDownLoadListener != null) {
                mp3ProgressDownLoadListener.onProgress(what, progress, fileCount);
            }
        }

        // mp3DownloadListener takes precedence here. When both listeners are set, the progress
        // listener never gets onCompleted.
        @Override
        public void onFinish(int what, String filePath) {
            if (mp3DownloadListener != null) {
                mp3DownloadListener.onCompleted(what, filePath);
            } else if (mp3ProgressDownLoadListener != null) {
                mp3ProgressDownLoadListener.onCompleted(what, filePath);
            }
        }

        @Override
        public void onDownloadError(int what, Exception exception) {
            if (mp3DownloadListener != null) {
                mp3DownloadListener.onError();
            }
            if (mp3ProgressDownLoadListener != null) {
                mp3ProgressDownLoadListener.onError();
            }
        }

        // Cancelling one request cancels every request that has this loader's sign.
        @Override
        public void onCancel(int what) {
            DownloadServer.getInstance().cancelBySign(CANCEL_SIGN);
        }
    };

    /**
     * The number only names the local file, as its MD5 plus .mp3. The url supplies the audio.
     */
    public void addDownload(final int position, final String number, final String url) {
        fixedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                String url1 = url;
                Log.i("download",url1);
                //本地文件的名字
                String fileName = MD5Utils.getMd5(number);
                File file = FileUtils.isMp3FileExist(filePath, fileName);
                Log.i("filePath: ",filePath);
                Log.i("fileName: ",fileName);
                // A size of 0 or less means the probe failed or the server sent no length. In that
                // case the local copy is kept. Example: server 1,204,000 bytes and local 1,100,000
                // bytes causes a re-download with the flag true; server -1 reports the existing
                // file.
                long serverFileSize = getServerFileSize(url1);
                if (file.exists()) {
                    Log.i("fileExisted","音频文件已存在");
                    // 检测服务器上是否有更新
                    if ((serverFileSize > 0) && (serverFileSize != file.length())) {
                        Log.i("fileExisted","音频出现变化，需要重新下载");
                        download(position, url, fileName + ".mp3", true);
                    } else {
                        // Only mp3DownloadListener is told about an up-to-date local file; the
                        // progress listener gets no call on this path.
                        if (mp3DownloadListener!=null) {
                            mp3DownloadListener.onCompleted(position,file.getAbsolutePath());
                        }
                    }
                } else {
                    Log.i("fileExisted","音频文件不存在，需要下载");
                    download(position, url, fileName + ".mp3", false);
                }
            }
        });
    }

    /**
     * Same flow as the overload above, except that UrlWrappers builds the url from the study
     * number.
     */
    public void addDownload(final int position, final String study_num) {
        fixedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                String url = UrlWrappers.getStudyMp3Url(study_num);
                Log.i("download",url);
                //本地文件的名字
                String fileName = MD5Utils.getMd5(study_num);
                File file = FileUtils.isMp3FileExist(filePath, fileName);
                long serverFileSize = getServerFileSize(url);
                if (file.exists()) {
                    // 检测服务器上是否有更新
                    if ((serverFileSize > 0) && (serverFileSize != file.length())) {
                        download(position, UrlWrappers.getStudyMp3Url(study_num), fileName + ".mp3", true);
                    } else {
                        if (mp3DownloadListener!=null) {
                            mp3DownloadListener.onCompleted(position,file.getAbsolutePath());
                        }
                    }
                } else {
                    download(position, UrlWrappers.getStudyMp3Url(study_num), fileName + ".mp3", false);
                }
            }
        });
    }
    
    public void addDownloadFile(final int position,final String path){
        
    }
    
    

    public void setMp3DownloadListener(Mp3DownLoadListener mp3DownloadListener) {
        this.mp3DownloadListener = mp3DownloadListener;
    }

    public void setMp3ProgressDownLoadListener(Mp3ProgressDownLoadListener mp3ProgressDownLoadListener) {
        this.mp3ProgressDownLoadListener = mp3ProgressDownLoadListener;
    }
    

    public interface Mp3DownLoadListener {
        void onError();

        void onCompleted(int position,String file);
    }

    public interface Mp3ProgressDownLoadListener {
        void onError();
        
        void onProgress(int position, int progress, long downCount);
        
        void onCompleted(int position,String file);  
    }

    /**
     * Connects only to read the Content-Length header. getContentLength gives -1 when the header
     * is absent, and any exception leaves 0. The two-second limit covers connecting only, not
     * reading.
     */
    public long getServerFileSize(String urlStr) {
        long length = 0;
        try {
            URL url = new URL(urlStr);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(2000);
            length = conn.getContentLength();      
            conn.disconnect();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return length;
    }

    /**
     * After shutdown the pool rejects new tasks, so this loader cannot take further addDownload
     * calls; create a new loader instead.
     */
    public void cancelDownLoad() {
        fixedThreadPool.shutdown();
        DownloadServer.getInstance().cancelBySign(CANCEL_SIGN);
    }
}
