/*
 * Uploads the current user's record file to an OSS bucket. A static initializer installs a token
 * generator that signs each request with access and secret keys held in static fields. The
 * constructor fills those keys by decrypting an online parameter, so signing only has real keys
 * after an instance exists. getInstance creates that instance once and rebuilds the object name
 * from the current user id on each later call. doUploadFile then sends a local file under that
 * name and relays the SDK callbacks to the caller.
 */
package com.alrelio.english.utils.Manager;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.aliyun.mbaas.oss.OSSClient;
import com.aliyun.mbaas.oss.callback.SaveCallback;
import com.aliyun.mbaas.oss.model.AccessControlList;
import com.aliyun.mbaas.oss.model.OSSException;
import com.aliyun.mbaas.oss.model.TokenGenerator;
import com.aliyun.mbaas.oss.storage.OSSBucket;
import com.aliyun.mbaas.oss.storage.OSSFile;
import com.aliyun.mbaas.oss.util.OSSLog;
import com.aliyun.mbaas.oss.util.OSSToolKit;
import com.alrelio.english.activity.recite_words.manager.GreenDaoManager;
import com.alrelio.english.model.UserModel;
import com.alrelio.english.model.recite_words.TotalUploadData;
import com.alrelio.english.utils.AesUtils;
import com.alrelio.english.utils.EventUtils;
import com.alrelio.english.utils.FileUpgradeUtils;
import com.alrelio.english.utils.http.UploadCallback;
import com.kb.onlineparamlibrary.utils.OnlineParamUtil;

/**
 * @desc ossManager
 */
public class OssManager {
    private static OssManager mOssManager;
    private static OSSBucket ossBucket;
    /**
     * These stay empty until the constructor decrypts them. The token generator reads them on
     * every request, so any later change takes effect at once.
     */
    private static String accessKey = "";
    private static String secretKey = "";

    private static String objectName = "";

    //默认的bucket
    private static String bucketName = "highschoolupload";
    //accesskey和secretkey的加密key
    private static String key = "YOUR_AES_KEY";

    static {

        // Runs once at class load, before any constructor, so the signer is in place even while
        // the keys are still empty.
        OSSClient.setGlobalDefaultTokenGenerator(new TokenGenerator() {
            @Override
            public String generateToken(String httpMethod, String md5, String type, String date,
                                        String xoss, String resource) {
                // The string to sign joins method, MD5, content type and date with newlines, then
                // appends the OSS headers and the resource with no separator between them.
                String content = httpMethod + "\n" + md5 + "\n" + type + "\n" + date + "\n" + xoss
                        + resource;
                return OSSToolKit.generateToken(accessKey, secretKey, content);
            }
        });
        // Uploaded objects are publicly readable by default.
        OSSClient.setGlobalDefaultACL(AccessControlList.PUBLIC_READ);
    }

    public OssManager(Context context) {
        OSSLog.enableLog(true);
        OSSClient.setApplicationContext(context);
        // Each construction replaces the shared static bucket, and also the shared keys when the
        // decrypted text splits into at least two parts.
        ossBucket =new OSSBucket(bucketName);
        String encrypted = OnlineParamUtil.getString("baby_id", "");
        String decrypted = AesUtils.decrypt(key, encrypted);
        // The decrypted text is split on '#': the first part becomes the access key and the second
        // the secret. With fewer than two parts, the keys keep their previous values.
        String[] parts = decrypted.split("#");
        if (parts.length >= 2) {
            accessKey = parts[0];
            secretKey = parts[1];
        }
        // The user id is joined to the file name with no slash. For example, id 42 gives
        // english/record/42userData.txt.
        objectName = "english/record/" + UserModel.getInstance().getUserId() + "userData.txt";
    }

    /**
     * The object name is built from the user id at creation and rebuilt on every later call, so
     * it follows the user who is signed in now.
     */
    public static OssManager getInstance(Context context) {
        if (mOssManager == null) {
            synchronized (GreenDaoManager.class) {
                if (mOssManager == null) {
                    mOssManager = new OssManager(context);
                }
            }
        } else {
            objectName = "english/record/" + UserModel.getInstance().getUserId() + "userData.txt";
        }
        return mOssManager;
    }

    /**
     * 上传文件
     *
     * @param filePath   文件位置
     * @param uploadName 文件名字
     * @param uploadCallback 回调
     */

    public void doUploadFile(Context context, String filePath, String uploadName, final UploadCallback uploadCallback) throws Exception {
        try {
            // A read or parse failure of the user's local record file is reported as a
            // file_json_error event with the user id, and the upload still goes ahead.
            TotalUploadData uploadData = JSON.parseObject(FileUpgradeUtils.readFile(FileUpgradeUtils.getHomePath() + UserModel.getInstance().getUserId() + "userData.txt"), TotalUploadData.class);
        } catch (Exception e) {
            EventUtils.onEvent(context, "file_json_error", UserModel.getInstance().getUserId());
        }
        final OSSFile ossFile = new OSSFile(ossBucket, objectName);
        // filePath and uploadName are joined directly, so filePath must end with a separator. The
        // stored object key is objectName, not uploadName.
        ossFile.setUploadFilePath(filePath + uploadName, "txt");
        // Runs in the background. Each SDK callback is forwarded to uploadCallback, and success
        // also passes the object's resource URL.
        ossFile.uploadInBackground(new SaveCallback() {
            @Override
            public void onSuccess(String objectKey) {
                Log.v("test", "url:" + ossFile.getResourceURL());
                uploadCallback.onSuccess(objectKey, ossFile.getResourceURL());
            }

            @Override
            public void onProgress(String objectKey, int byteCount, int totalSize) {
                uploadCallback.onProgress(objectKey, byteCount, totalSize);
            }

            @Override
            public void onFailure(String objectKey, OSSException ossException) {
                uploadCallback.onFailure(objectKey, ossException);
            }
        });
    }
}
