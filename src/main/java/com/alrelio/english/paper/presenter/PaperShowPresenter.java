/*
 * Supplies a local PDF file to the viewer and downloads it only when it is not already stored. The
 * path is built from the app home path, a pdf folder and the given file name. If that file exists,
 * it is returned at once. Otherwise a NoHttp download to the same folder and name is added to
 * DownloadServer, and the listener reports success or failure to the view.
 */
package com.alrelio.english.paper.presenter;

import com.alrelio.english.coupon.base.BasePresenter;
import com.alrelio.english.paper.contract.PaperShowContract;
import com.alrelio.english.utils.FileUpgradeUtils;
import com.alrelio.english.utils.http.DownloadServer;
import com.yolanda.nohttp.Headers;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.download.DownloadListener;
import com.yolanda.nohttp.download.DownloadRequest;

import java.io.File;

public class PaperShowPresenter extends BasePresenter<PaperShowContract.View> implements PaperShowContract.Presenter {

    @Override
    public void toLoadPdf(String url, String fileName) {
        // This is the same path the download writes to, so a finished download lands on this file
        // and later calls find it already present.
        final File file = new File(FileUpgradeUtils.getHomePath() + "/pdf/" + fileName);
        if (file.exists()) {
            mView.loadPdfSuccess(file);
        } else {
            // what：区分不同的下载请求，downloadRequest：下载请求对象，downloadListener：下载监听
            DownloadRequest downloadRequest = NoHttp.createDownloadRequest(
                    url,   // 下载地址
                    FileUpgradeUtils.getHomePath() + "/pdf/",     // 文件保存的文件夹
                    fileName,   // 保存文件的名
                    false,
                    true
            );
            // The request is tagged with what value 0, and each listener callback receives that
            // value back.
            DownloadServer.getInstance().add(0, downloadRequest, new DownloadListener() {
                @Override
                public void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount) {
                }

                @Override
                public void onProgress(int what, int progress, long fileSize) {
                }

                @Override
                public void onFinish(int what, String filePath) {
                    // Existence is checked on the path the download reports, but success still
                    // passes the view the file built at the start.
                    File resultFile = new File(filePath);
                    if (resultFile.exists()) {
                        mView.loadPdfSuccess(file);
                    } else {
                        mView.loadPdfFailure();
                    }
                }

                @Override
                public void onDownloadError(int what, Exception exception) {
                    // On a download error the view gets a failure callback with no exception
                    // details.
                    mView.loadPdfFailure();
                }

                @Override
                public void onCancel(int what) {
                }
            });
        }
    }
}
