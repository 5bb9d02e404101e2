/*
 * Stand-in for NoHttp's download queue (NoHttp is not served here): downloads on its worker
 * threads into "<name>.nohttp" beside the target, renames it when complete, and reports start,
 * progress and the end to the listener on the main thread. A cancelled download keeps its partial
 * file, which a request made with isRange goes on from.
 */
package com.yolanda.nohttp.download;

import com.yolanda.nohttp.BasicQueue;
import com.yolanda.nohttp.BasicRequest;
import com.yolanda.nohttp.Headers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DownloadQueue extends BasicQueue {

    public DownloadQueue(int threadPoolSize) {
        super(threadPoolSize);
    }

    public void add(int what, DownloadRequest request, DownloadListener listener) {
        DownloadRequest download = request;
        enqueue(new Task(what, request) {
            @Override
            protected void work() {
                try {
                    File file = download(what, download, listener);
                    if (request.isCanceled()) {
                        canceled();
                    } else {
                        BasicRequest.postToMain(() -> listener.onFinish(what, file.getAbsolutePath()));
                    }
                } catch (Exception e) {
                    if (request.isCanceled()) {
                        canceled();
                    } else {
                        Exception error = DownloadRequest.error(e);
                        BasicRequest.postToMain(() -> listener.onDownloadError(what, error));
                    }
                }
            }

            @Override
            protected void onCanceled() {
                BasicRequest.postToMain(() -> listener.onCancel(what));
            }
        });
    }

    /** Returns the saved file; an existing one is kept as the result unless isDeleteOld. */
    private File download(int what, DownloadRequest request, DownloadListener listener) throws IOException {
        File target = request.target();
        if (target.exists()) {
            if (!request.isDeleteOld) {
                return target;
            }
            target.delete();
        }
        File folder = target.getParentFile();
        if (folder != null && !folder.exists() && !folder.mkdirs()) {
            throw new IOException("Cannot create folder " + folder);
        }
        File temp = new File(target.getPath() + ".nohttp");
        long from = request.isRange && temp.exists() ? temp.length() : 0;
        if (!request.isRange) {
            temp.delete();
        }
        try (okhttp3.Response answer = request.start(from)) {
            int code = answer.code();
            if (code != 200 && code != 206) {
                throw new IOException("Server answered " + code + " for " + request.url());
            }
            boolean resume = code == 206;
            long already = resume ? from : 0;
            long length = answer.body().contentLength();
            long all = length < 0 ? 0 : length + already;
            Headers headers = new Headers(code, answer.headers());
            BasicRequest.postToMain(() -> listener.onStart(what, resume, already, headers, all));
            try (InputStream in = answer.body().byteStream();
                 OutputStream out = new FileOutputStream(temp, resume)) {
                byte[] buffer = new byte[8192];
                long written = already;
                int lastPercent = -1;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (request.isCanceled()) {
                        return target;
                    }
                    out.write(buffer, 0, n);
                    written += n;
                    int percent = all > 0 ? (int) (written * 100 / all) : 0;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        long count = written;
                        BasicRequest.postToMain(() -> listener.onProgress(what, percent, count));
                    }
                }
            }
        }
        if (!temp.renameTo(target)) {
            throw new IOException("Cannot rename " + temp + " to " + target);
        }
        return target;
    }
}
