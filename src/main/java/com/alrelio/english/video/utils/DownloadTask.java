/*
 * Downloads one URL into a fixed local file on an AsyncTask and reports start, percentage
 * progress, completion or error through an optional callback. The constructor splits the path and
 * creates the folder, and onPreExecute creates the file and signals start. doInBackground streams
 * the body and returns a status string, which onPostExecute turns into onCompleted or onError. A
 * cancel is checked between reads and ends in onCancelled, which reports an error.
 */
package com.alrelio.english.video.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadTask extends AsyncTask<String, Integer, String> {

    private String fileName;
    private String pathDir;
    private Context context;
    private String filepath;
    /**
     * Set true once the body starts streaming and set false in onPostExecute.
     */
    private boolean isDownloading;
    private IDownloadCallBack downloadCallBack;
    private String userId;

    public interface IDownloadCallBack {

        /**
         * 开始下载回调
         */
        void onStart();

        /**
         * 下载中回调
         *
         * @param progress
         */
        void onDownloading(int progress);

        /**
         * 下载完成回调
         */
        void onCompleted(String filepath);

        /**
         * 下载错误的回调
         */
        void onError(String msg);
    }

    public DownloadTask(Context context, String filepath) {
        this.context = context;
        // Everything up to and including the last slash is the folder, and the rest is the file
        // name; /sd/app/a.mp3 gives /sd/app/ and a.mp3.
        pathDir = filepath.substring(0, filepath.lastIndexOf("/") + 1);
        this.fileName = filepath.substring(filepath.lastIndexOf("/") + 1, filepath.length());
        this.filepath = filepath;

        File file = new File(pathDir);

        if (!file.exists()) {
            file.mkdirs();// 目录不存在的情况下，创建目录。  
        }
    }

    // 第一步  
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        File file = new File(filepath);

        // A failure to create the file is only printed.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (downloadCallBack != null) {
            downloadCallBack.onStart();
        }
    }

    // 第二步
    @Override
    protected String doInBackground(String... params) {
        FileOutputStream fileOutputStream = null;
        InputStream inputStream = null;
        HttpURLConnection httpConn = null;
        try {
            URL url = new URL(params[0]);
            httpConn = (HttpURLConnection) url.openConnection();
            httpConn.setConnectTimeout(2000);// 2秒超时  
            httpConn.connect();

            // Only 200 counts as success; any other code, such as 404, is returned as text and
            // becomes the error message.
            if (httpConn.getResponseCode() == HttpURLConnection.HTTP_OK) {//200  
                // 获取网络连接的数据长度  
                int contentLen = httpConn.getContentLength();
                // 获取网络连接的输入流  
                inputStream = httpConn.getInputStream();

                // 通过文件下载路径，获取文件输出流  
                fileOutputStream = new FileOutputStream(filepath);

                // 定义缓冲区  
                byte[] buf = new byte[1024 * 4];

                // sum is a long so that large files cannot overflow it.
                long sum = 0;
                int numread;// 一次读取到的长度  
                
                isDownloading = true;

                // 一行一行循环1024*4字节的接收数据，然后统计总数据量，就可以获取下载进度  
                while ((numread = inputStream.read(buf)) != -1) {

                    // Checked once for each 4 KB chunk. On cancel the bytes already written stay
                    // in the file, and onCancelled runs instead of onPostExecute.
                    if (isCancelled()){
                        inputStream.close();
                        Log.e("downloadTask", "--->cancelByte");
                        return "cancel";
                    } 

                    sum += numread;// 统计下载总量  

                    if (contentLen > 0) { // 可获取网络连接数据长度的情况下  
                        // The multiply is done in long before the divide: 50,000 of 200,000 bytes
                        // gives 5,000,000 / 200,000 = 25. No progress is published when the length
                        // is unknown (-1).
                        int progress = (int) (sum * 100L / contentLen);
                        publishProgress(progress);
                    }

                    // The write comes after the cancel check, so a chunk read after cancelling is
                    // dropped.
                    fileOutputStream.write(buf, 0, numread);
                }
            } else {
                return httpConn.getResponseCode() + "";
            }
            return "success";
        } catch (IOException e) {
            e.printStackTrace();
            // Returns text such as "class java.net.SocketTimeoutException", which onPostExecute
            // adds to the error message.
            return e.getClass().toString();
        } finally {
            // Runs on every return path. It closes both streams, ignores close failures, then
            // disconnects.
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException ex) {
                // 关闭流失败时忽略
            }

            if (httpConn != null) {
                httpConn.disconnect();
            }
        }
    }

    // 第三步  
    @Override
    protected void onProgressUpdate(Integer... values) {
        // 进行界面更新，将数据传递到此方法中进行界面数据更新；  
        super.onProgressUpdate(values);
        
        // A progress update can arrive after cancel; returning here keeps a cancelled task from
        // reporting progress.
        if (DownloadTask.this.isCancelled()) {
            return;
        }
        
        if (downloadCallBack != null) {
            downloadCallBack.onDownloading(values[0]);
        }

    }

    // 第四步  
    @Override
    protected void onPostExecute(String result) {
        isDownloading = false;
        
        if (downloadCallBack == null) {
            return;
        }
        
        // Any other result, whether an HTTP code or an exception class, is added to the message
        // passed to onError.
        switch (result) {
            case "success":
                downloadCallBack.onCompleted(filepath);
                break;
            case "exist":
                downloadCallBack.onCompleted(filepath);
                break;
            default:
                String msg = "抱歉,音频请求出错:" + result;
                downloadCallBack.onError(msg);
                break;
        }

    }

    private boolean isFileDownloaded(String filepath) {

        if (new File(filepath).exists()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isDownloading() {
        return isDownloading;
    }

    public void setDownloadCallBack(IDownloadCallBack downloadCallBack) {
        this.downloadCallBack = downloadCallBack;
    }

    /**
     * AsyncTask calls this instead of onPostExecute after cancel, so the callback gets a single
     * onError with a fixed message.
     */
    @Override
    protected void onCancelled() {
        super.onCancelled();
        
        if (downloadCallBack != null) {
            downloadCallBack.onError("取消");
        }
    }
}
