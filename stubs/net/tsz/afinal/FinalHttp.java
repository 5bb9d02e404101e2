/*
 * Stand-in for afinal's HTTP client (afinal is not served here): downloads a URL into a file on
 * a background thread with OkHttp 3.14.9 and reports to the callback on the main thread. With
 * isResume, a file already there is taken as the start of the download and the rest is asked
 * for with a Range header.
 */
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import net.tsz.afinal.http.AjaxCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FinalHttp {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    public void download(String url, String target, boolean isResume, AjaxCallBack<File> callBack) {
        callBack.onStart();
        EXECUTOR.execute(() -> {
            File file = new File(target);
            int status = 0;
            try {
                long from = isResume && file.exists() ? file.length() : 0;
                Request.Builder request = new Request.Builder().url(url);
                if (from > 0) {
                    request.header("Range", "bytes=" + from + "-");
                }
                try (Response response = client.newCall(request.build()).execute()) {
                    status = response.code();
                    if (status == 416 && from > 0) {
                        // the file already holds everything the server has
                        main.post(() -> callBack.onSuccess(file));
                        return;
                    }
                    if (!response.isSuccessful()) {
                        throw new IOException("Server answered " + status + " for " + url);
                    }
                    boolean append = status == 206;
                    long done = append ? from : 0;
                    long length = response.body().contentLength();
                    long count = length < 0 ? -1 : length + done;
                    File parent = file.getParentFile();
                    if (parent != null) {
                        parent.mkdirs();
                    }
                    try (InputStream in = response.body().byteStream();
                         OutputStream out = new FileOutputStream(file, append)) {
                        byte[] buffer = new byte[8192];
                        long reported = 0;
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            long now = System.currentTimeMillis();
                            if (now - reported >= 200) {
                                // at most five progress reports a second
                                reported = now;
                                long current = done;
                                main.post(() -> callBack.onLoading(count, current));
                            }
                        }
                        long current = done;
                        main.post(() -> callBack.onLoading(count, current));
                    }
                }
                main.post(() -> callBack.onSuccess(file));
            } catch (Exception e) {
                int errorNo = status;
                main.post(() -> callBack.onFailure(e, errorNo, e.getMessage()));
            }
        });
    }
}
