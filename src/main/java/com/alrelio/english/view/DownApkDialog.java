/*
 * Downloads an installer package and hands it to the system installer. The download is queued from
 * onCreate with the URL and name set through the chained setters, so both must be set before
 * show(). The request carries this dialog's own sign object, which the cancel button uses to stop
 * this download. Progress callbacks update the bar and the percentage text. An error shows a toast
 * and closes the dialog, and a finished download closes it and starts the install intent.
 */
package com.alrelio.english.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.alrelio.english.R;
import com.alrelio.english.utils.FileUpgradeUtils;
import com.alrelio.english.utils.Toast;
import com.alrelio.english.utils.http.DownloadServer;
import com.yolanda.nohttp.Headers;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.download.DownloadListener;
import com.yolanda.nohttp.download.DownloadRequest;

import java.io.File;

/**
 * 功能：下载安装包弹窗. Downloads downUrl into the home path as apkName + ".apk", shows the
 * progress and opens the system installer when done. Cancel stops the download.
 */
public class DownApkDialog extends AlertDialog {
    private Context context;
    private String downUrl;
    private String apkName;
    private ProgressBar progressBar;
    private TextView tvProgress;
    /**
     * Unique to each dialog, so cancelling by this sign targets only the request tagged with it.
     */
    private final Object sign = new Object();

    public DownApkDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_down_apk);
        // Touches outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
        progressBar = findViewById(R.id.dialog_down_apk_progress);
        tvProgress = findViewById(R.id.dialog_down_apk_tv_progress);
        TextView tvCancel = findViewById(R.id.dialog_down_apk_tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is cancelled before the dialog closes; onCancel then has nothing
                // left to do.
                DownloadServer.getInstance().cancelBySign(sign);
                dismiss();
            }
        });
        download();
    }

    public DownApkDialog setDownUrl(String downUrl) {
        this.downUrl = downUrl;
        return this;
    }

    public DownApkDialog setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    private void download() {
        // The file is saved in the home path as apkName plus ".apk"; the two flags turn off
        // resuming a partial file and replace an existing file of that name.
        DownloadRequest request = NoHttp.createDownloadRequest(downUrl, FileUpgradeUtils.getHomePath(), apkName + ".apk", false, true);
        request.setCancelSign(sign);
        // The 0 is the what value passed back to every callback; this listener ignores it.
        DownloadServer.getInstance().add(0, request, new DownloadListener() {
            @Override
            public void onDownloadError(int what, Exception exception) {
                Toast.showToastCustomize(context, "下载失败，请稍后重试");
                dismiss();
            }

            @Override
            public void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount) {
                progressBar.setProgress(0);
                tvProgress.setText("0%");
            }

            @Override
            public void onProgress(int what, int progress, long fileCount) {
                // progress is a percentage, so 37 shows as "37%" and sets the bar to 37; the bar's
                // maximum must be 100 for it to fill at the end.
                progressBar.setProgress(progress);
                tvProgress.setText(progress + "%");
            }

            @Override
            public void onFinish(int what, String filePath) {
                dismiss();
                install(new File(filePath));
            }

            @Override
            public void onCancel(int what) {
            }
        });
    }

    /**
     * Opens the downloaded file in whatever app handles package archives, normally the system
     * installer.
     */
    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets startActivity work even when the context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        // From Android N a file URI may not be handed to another app, so the file is shared
        // through FileProvider with a temporary read grant; the authority must match a provider
        // declared by the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, "com.alrelio.english.fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        // The package-archive MIME type routes the intent to the installer.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
