/*
 * Describes the coupon module's HTTP endpoints as a Retrofit service: each method pairs an
 * AppCommonApi path with an HTTP verb and returns an RxJava Observable that runs the request.
 * RetrofitManager builds the implementation, resolves the paths against its base URL and parses
 * replies into the declared entity types with its Gson converter. Membership, coupon, document and
 * group-purchase code all share this one interface, so changing a field or query name here changes
 * what the server receives.
 */
package com.alrelio.english.coupon.utils;

import com.alrelio.english.bean.DocumentEntity;
import com.alrelio.english.bean.DocumentPaperEntity;
import com.alrelio.english.coupon.bean.CurrentQueueEntity;
import com.alrelio.english.coupon.bean.GroupPurchaseDataEntity;
import com.alrelio.english.coupon.bean.VipState;
import com.alrelio.english.model.CodeEntity;
import com.alrelio.english.model.recite_words.CodeWordEntity;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Methods marked FormUrlEncoded send their Field arguments as a form-encoded POST body, with int
 * values written as decimal text; GET methods put their Query arguments in the URL instead.
 * downloadMp3Url takes a full address through Url, which overrides the base URL, and returns the
 * raw ResponseBody unparsed so the caller can stream the file. The annotation key, not the Java
 * parameter name, is what goes out: updateRecord sends its status argument under the key record.
 * With the RxJava2 adapter nothing is sent until the returned Observable is subscribed.
 */
public interface ObservableManager {

    //反馈问题
    @FormUrlEncoded
    @POST(AppCommonApi.FEEDBACK_WORD)
    Observable<CodeEntity> feedbackWord(@Field("userId") String userId,
                                        @Field("number") String number,
                                        @Field("type") int type,
                                        @Field("appVersion") String appVersion,
                                        @Field("materialVersion") int materialVersion);



    // 获取最新数据
    @FormUrlEncoded
    @POST(AppCommonApi.GET_LATEST_MATERIAL)
    Observable<CodeWordEntity> getLatestMaterial(@Field("materialVersion") int materialVersion,
                                                 @Field("subjectId") int subjectId);

    // 下载MP3
    @GET
    Observable<ResponseBody> downloadMp3Url(@Url String url);


    //更改开屏会员状态
    @FormUrlEncoded
    @POST(AppCommonApi.MODIFY_STATUS)
    Observable<CodeEntity> modifyStatus(@Field("phoneNumber") String phoneNumber,
                                        @Field("status") int status);

    //更改用户 在 学习数据 中 的 存储权益
    @FormUrlEncoded
    @POST(AppCommonApi.UPDATE_RECORD)
    Observable<CodeEntity> updateRecord(@Field("userId") String userId,
                                        @Field("record") String status);


    //查询会员剩余时间 及 状态
    @GET(AppCommonApi.GET_NEED_TIME)
    Observable<VipState> getNeedTime(@Query("userId") String userId,
                                     @Query("phoneNumber") String phoneNumber);

    //上报用户 红包券 数据
    @FormUrlEncoded
    @POST(AppCommonApi.UPLOAD_COUPON)
    Observable<VipState> uploadCoupon(@Field("userId") String userId,
                                      @Field("subjectId") int subjectId,
                                      @Field("price") int price,
                                      @Field("type") int type);


    //单词申论获取pdf文件列表
    @GET(AppCommonApi.GET_DOCUMENTS)
    Observable<DocumentEntity> getDocuments();


    //单词申论 文档验证
    @FormUrlEncoded
    @POST(AppCommonApi.VERIFY_DOCUMENT)
    Observable<DocumentEntity> verifyDocument(@Field("documentId") String documentId,
                                              @Field("extractedCode") String extractedCode);

    //单词申论获取文档详情
    @GET(AppCommonApi.GET_DOCUMENT_DETAIL)
    Observable<DocumentPaperEntity> getDocumentDetail(@Query("documentId") String documentId);




    /**
     * 查询组团队列
     */
    @GET(AppCommonApi.CURRENT_QUEUE)
    Observable<CurrentQueueEntity> getCurrentQueue();

    /**
     * 参团
     */
    @FormUrlEncoded
    @POST(AppCommonApi.GROUP_JOIN)
    Observable<CurrentQueueEntity> groupJoin(@Field("gpId") int gpId,
                                             @Field("phoneNumber") String phoneNumber);


    /**
     * 查询拼团数据
     */
    @GET(AppCommonApi.GROUP_PURCHASE_QUERY)
    Observable<GroupPurchaseDataEntity> queryGroupPurchase(@Query("phoneNumber") String phoneNumber,
                                                           @Query("subjectId") int subjectId);


    /**
     * 发起组团
     */
    @FormUrlEncoded
    @POST(AppCommonApi.SPONSOR_GROUP)
    Observable<CurrentQueueEntity> sponsorGroup(@Field("phoneNumber") String phoneNumber,
                                                @Field("subjectId") int subjectId,
                                                @Field("groupType") int groupType,
                                                @Field("groupPrice") int groupPrice);


    /**
     * 单升团
     */
    @FormUrlEncoded
    @POST(AppCommonApi.UPDATE_SINGLE)
    Observable<CurrentQueueEntity> updateSingle(@Field("gpId") int gpId,
                                                @Field("groupPrice") int groupPrice);


}
