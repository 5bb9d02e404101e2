package com.alrelio.english.utils.http;

import com.aliyun.mbaas.oss.model.OSSException;

/**
 * 上传结果回调接口
 */
public interface UploadCallback {

    /**
     * 上传成功
     * @param objectKey 存储objectKey 以用于拼接下载路径
     * @param eTag 上传文件标识 如需验证上传文件正确性可使用
     */
    void onSuccess(String objectKey,String eTag);

    /**
     * 上传失败
     * @param uploadFilePath
     * @param ossException
     */
    void onFailure(String uploadFilePath, OSSException ossException);

    /**
     * 上传进度回调
     * @param uploadFilePath 上传文件路径
     * @param currentSize 当前上传大小
     * @param totalSize 上传文件总大小
     */
    void onProgress(String uploadFilePath, int currentSize, int totalSize);
}
