/*
 * Stand-in for NoHttp's download listener (NoHttp is not served here). All calls come on the main
 * thread. onStart: isResume and rangeSize tell whether and from which byte a partial file goes
 * on, allCount is the whole file's size (0 if unknown); onProgress: percent done and the bytes
 * written so far; onFinish: the saved file's path.
 */
package com.yolanda.nohttp.download;

import com.yolanda.nohttp.Headers;

public interface DownloadListener {

    void onDownloadError(int what, Exception exception);

    void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount);

    void onProgress(int what, int progress, long fileCount);

    void onFinish(int what, String filePath);

    void onCancel(int what);
}
