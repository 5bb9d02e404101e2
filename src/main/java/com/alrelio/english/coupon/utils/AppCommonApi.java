/*
 * Collects the addresses the coupon and study screens talk to: a base address, endpoint paths
 * relative to it, and a separate document download address.
 */
package com.alrelio.english.coupon.utils;

public class AppCommonApi {
    /**
     * The trailing slash matters when this serves as a Retrofit base URL: relative paths such as
     * courses/feedBackWord then resolve under junior/ instead of replacing it.
     */
    public static final String BASIC_URL = "https://api.study-app.example/junior/";//正式url



    public static final String FEEDBACK_WORD = "courses/feedBackWord";//反馈意见
    public static final String GET_LATEST_MATERIAL = "courses/getLatestMaterial";//获取最新背单词资料
    public static final String MODIFY_STATUS = "accounts/v1/modifyStatus";//更改用户在开屏页的会员状态
    public static final String GET_NEED_TIME = "coupons/getNeededTime";//查询背单词会员剩余时间
    public static final String UPLOAD_COUPON = "coupons/vipCoupon/upload";//领取服务器红包券


    public static final String UPDATE_RECORD = "juniorAccounts/v1/users/updateRecord";//更改用户存储权益

    /**
     * A full address on another host, not a path relative to BASIC_URL.
     */
    public static final String DOCUMENT_PAPER_DOWN = "http://doc.coupon-site.example/junior/";//单词申论 pdf压缩包文件下载地址

    public static final String GET_DOCUMENTS = "documents/list";//获取单词pdf所有文件列表
    public static final String GET_DOCUMENT_DETAIL = "documents/detail";//根据文档ID获取所有试卷
    public static final String VERIFY_DOCUMENT = "documents/verify";//验证文档提取码

    //新拼团
    public static final String GROUP_JOIN = "GroupPurchase/join";//参团
    public static final String CURRENT_QUEUE = "GroupPurchase/currentQueue";//查询队列
    public static final String GROUP_PURCHASE_QUERY = "GroupPurchase/query";//查询拼团数据
    public static final String SPONSOR_GROUP = "GroupPurchase/sponsor";//发起组团
    public static final String UPDATE_SINGLE = "GroupPurchase/upgrade";//单升团


}
