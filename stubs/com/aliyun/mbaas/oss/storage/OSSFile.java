/*
 * Stand-in for the aliyun mbaas OSS SDK's file object (the SDK is not served here). An upload
 * PUTs the local file's bytes to http://upload.oss.example/<objectKey> (OSSClient.HOST), signed
 * by the global token generator and with the default ACL, on a background thread; the backend
 * replacement stores them there and serves them back by GET. Progress and the outcome reach the
 * callback on the main thread.
 */
package com.aliyun.mbaas.oss.storage;

import android.os.Handler;
import android.os.Looper;

import com.aliyun.mbaas.oss.OSSClient;
import com.aliyun.mbaas.oss.callback.SaveCallback;
import com.aliyun.mbaas.oss.model.AccessControlList;
import com.aliyun.mbaas.oss.model.OSSException;
import com.aliyun.mbaas.oss.model.TokenGenerator;
import com.aliyun.mbaas.oss.util.OSSLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class OSSFile {

    private final OSSBucket bucket;
    private final String objectKey;
    private String uploadFilePath;
    private String contentType;

    public OSSFile(OSSBucket bucket, String objectKey) {
        this.bucket = bucket;
        this.objectKey = objectKey;
    }

    public void setUploadFilePath(String filePath, String contentType) {
        this.uploadFilePath = filePath;
        this.contentType = contentType;
    }

    /**
     * The URL is built only from objectKey and the fixed OSSClient.HOST. The bucket appears only
     * in the signed resource, whereas the real OSS SDK addresses an object under its bucket's own
     * endpoint.
     */
    public String getResourceURL() {
        return "http://" + OSSClient.HOST + "/" + objectKey;
    }

    public void uploadInBackground(SaveCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                upload(callback, main);
                main.post(() -> callback.onSuccess(objectKey));
            } catch (Exception e) {
                OSSException error = new OSSException("Upload of " + objectKey + " failed: " + e.getMessage(), e);
                main.post(() -> callback.onFailure(objectKey, error));
            }
        }, "OSSFile-upload").start();
    }

    private void upload(SaveCallback callback, Handler main) throws IOException {
        File file = new File(uploadFilePath);
        int total = (int) file.length();
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        String date = format.format(new Date());
        AccessControlList acl = OSSClient.getGlobalDefaultACL();
        String xoss = acl == null ? "" : "x-oss-object-acl:" + acl.toHeader() + "\n";
        HttpURLConnection connection = (HttpURLConnection) new URL(getResourceURL()).openConnection();
        connection.setRequestMethod("PUT");
        connection.setDoOutput(true);
        connection.setFixedLengthStreamingMode(total);
        connection.setRequestProperty("Date", date);
        connection.setRequestProperty("Content-Type", contentType);
        if (acl != null) {
            connection.setRequestProperty("x-oss-object-acl", acl.toHeader());
        }
        TokenGenerator generator = OSSClient.getGlobalDefaultTokenGenerator();
        String token = generator == null ? null
                : generator.generateToken("PUT", "", contentType, date, xoss, "/" + bucket.getBucketName() + "/" + objectKey);
        if (token != null) {
            connection.setRequestProperty("Authorization", token);
        }
        OSSLog.logD("PUT " + getResourceURL() + " (" + total + " bytes)");
        try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
            byte[] buffer = new byte[8192];
            int sent = 0;
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                sent += n;
                int progress = sent;
                main.post(() -> callback.onProgress(objectKey, progress, total));
            }
        }
        int code = connection.getResponseCode();
        connection.disconnect();
        if (code / 100 != 2) {
            throw new IOException("Server answered " + code);
        }
    }
}
