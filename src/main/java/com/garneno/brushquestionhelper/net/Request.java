/*
 * Declares the app's HTTP endpoints for Retrofit: each method's annotations build the request, and
 * its return is an RxJava Observable that sends the call when subscribed and emits the parsed
 * response. Student-scoped calls mostly pass the student ID as a studentId header. Catalogue and
 * question calls send model classes as JSON bodies. The material calls go to a separate absolute
 * host with a K-Referrer header, and the two streaming methods hand back the raw ResponseBody.
 */
package com.garneno.brushquestionhelper.net;

import com.garneno.brushquestionhelper.category.api.BaseEntity;
import com.garneno.brushquestionhelper.category.bean.CurrentPaperVersion;
import com.garneno.brushquestionhelper.category.bean.PaperVersion;
import com.garneno.brushquestionhelper.model.CustomPaperUploadBody;
import com.garneno.brushquestionhelper.model.DoQuestionEntity;
import com.garneno.brushquestionhelper.model.UploadBody;
import com.garneno.brushquestionhelper.model.UploadBodyApp;
import com.garneno.brushquestionhelper.model.app.OriQuestionEntityApp;
import com.garneno.brushquestionhelper.model.app.PaperEntity;
import com.garneno.brushquestionhelper.model.app.QuestionEntityApp;
import com.garneno.brushquestionhelper.model.catalogue.BookTotalEntity;
import com.garneno.brushquestionhelper.model.catalogue.CatalogueVersion;
import com.garneno.brushquestionhelper.model.catalogue.CoverEntity;
import com.garneno.brushquestionhelper.model.catalogue.PointRankEntity;
import com.garneno.brushquestionhelper.model.catalogue.QuestionTypeEntity;
import com.garneno.brushquestionhelper.model.catalogue.ThematicTotalEntity;
import com.garneno.brushquestionhelper.model.catalogue.VersionTotalEntity;
import com.garneno.brushquestionhelper.model.paperRelated.BookWrongEntity;
import com.garneno.brushquestionhelper.model.paperRelated.CustomPaperEntity;
import com.garneno.brushquestionhelper.model.paperRelated.OfficialTestPaperEntity;
import com.garneno.brushquestionhelper.model.paperRelated.ThematicWrongEntity;
import com.garneno.brushquestionhelper.model.test.ErrorQuestionRankEntity;
import com.garneno.brushquestionhelper.model.test.PointListEntity;
import com.garneno.brushquestionhelper.model.uploadModel.BookUpload;
import com.garneno.brushquestionhelper.model.uploadModel.ThematicUpload;
import com.garneno.brushquestionhelper.model.uploadModel.VersionUpload;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface Request {
    /**
     * This path has no leading slash, so Retrofit appends it to the base URL's path. Paths
     * starting with "/" below resolve from the host root instead, which differs only when the base
     * URL itself contains a path.
     */
    @GET("v1/api/basic-setting/cover/get")
    Observable<CoverEntity> getCover(@Query("category") String category,
                                     @Query("id") Integer id);

    /**
     * subjectId is a primitive int, so it is always sent. The nullable Integer queries elsewhere
     * are dropped by Retrofit when null.
     */
    @GET("v1/api/basic-setting/version/list")
    Observable<CatalogueVersion> testVersion(@Query("subjectId") int subjectId);

    /**
     * Takes UploadBody, while several later calls take UploadBodyApp; the two body types are
     * separate classes and are not interchangeable here.
     */
    @POST("v1/api/common/common/questionType")
    Observable<QuestionTypeEntity> getQuestionType(@Body UploadBody uploadBody);

    /**
     * @param uploadBody VersionUpload
     * @return VersionTotalEntity
     */
    @POST("/v1/api/common/common/version")
    Observable<VersionTotalEntity> getVersion(@Body VersionUpload uploadBody);

    /**
     * @param uploadBody BookUpload
     * @return BookTotalEntity
     */
    @POST("/v1/api/common/common/bookPointTree")
    Observable<BookTotalEntity> bookPointTree(@Body BookUpload uploadBody);

    /**
     * Counterpart of bookPointTree for the thematic catalogue, taking a ThematicUpload instead of
     * a BookUpload.
     */
    @POST("/v1/api/common/common/thematicPointTree")
    Observable<ThematicTotalEntity> thematicPointTree(@Body ThematicUpload uploadBody);

    /**
     * The student is identified by header, and subjectId is a primitive int, so it is always
     * present.
     */
    @GET("/v1/api/improve-score/question/doQuestionTypeCount")
    Observable<DoQuestionEntity> getDoQuestion(@Header("studentId") String studentId,
                                               @Query("subjectId") int subjectId);

    @POST("/v1/api/improve-score/wrongQuestion/pointRankV2")
    Observable<PointRankEntity> getPointRank(@Header("studentId") String studentId,
                                             @Body UploadBodyApp uploadQuestion);

    /**
     * bookId is passed as a String, while subjectId is a nullable Integer that Retrofit omits when
     * null.
     */
    @GET("/v1/api/improve-score/wrongQuestion/bookWrongCount")
    Observable<BookWrongEntity> bookWrongCount(@Header("studentId") String studentId,
                                               @Query("bookId") String bookId, @Query("subjectId") Integer subjectId);

    @GET("/v1/api/improve-score/wrongQuestion/thematicWrongCount")
    Observable<ThematicWrongEntity> thematicWrongCount(@Header("studentId") String studentId,
                                                       @Query("thematicId") String thematicId, @Query("subjectId") Integer subjectId);

    /**
     * Wrong-question list. It differs from getQuestionLists below in path, body type (UploadBody
     * vs UploadBodyApp) and result type, so mind the trailing s when calling.
     */
    @POST("/v1/api/improve-score/wrongQuestion/questionList")
    Observable<QuestionEntityApp> getQuestionList(@Header("studentId") String studentId,
                                                  @Body UploadBody uploadQuestion);

    @POST("/v1/api/improve-score/question/questionList")
    Observable<OriQuestionEntityApp> getQuestionLists(@Header("studentId") String studentId,
                                                      @Body UploadBodyApp uploadBody);

    @POST("/v1/api/improve-score/question/pointAvgDistribution")
    Observable<QuestionEntityApp> getQuestionsByPointIds(@Header("studentId") String studentId,
                                                         @Body UploadBody uploadQuestion);

    @POST("/v1/api/improve-score/collect/questionList")
    Observable<QuestionEntityApp> getCollectQuestionList(@Header("studentId") String studentId,
                                                         @Body UploadBody uploadQuestion);

    @POST("/v1/api/improve-score/question/paperDetailV2")
    Observable<OriQuestionEntityApp> getPaperDetailV2(@Header("studentId") String studentId,
                                                      @Body UploadBodyApp uploadBody);

    /**
     * Unlike the other student calls, studentId goes in the query string here rather than a
     * header, and the path has no leading slash.
     */
    @GET("v1/api/improve-score/wrongQuestion/thematicRank")
    Observable<ErrorQuestionRankEntity> getQuestionsRank(@Query("studentId") String studentId,
                                                         @Query("subjectId") int subjectId);

    /**
     * The only call taking a CustomPaperUploadBody.
     */
    @POST("/v1/api/improve-score/question/composeIDList")
    Observable<CustomPaperEntity> getCustomPaperList(@Header("studentId") String studentId,
                                                     @Body CustomPaperUploadBody uploadBody);

    /**
     * Every filter is a nullable Integer, and Retrofit leaves out null query values. For example,
     * passing null for year sends no year parameter at all rather than year=null.
     */
    @GET("/v1/api/improve-score/question/paperList")
    Observable<OfficialTestPaperEntity> getPaperList(@Header("studentId") String studentId,
                                                     @Query("cityID") Integer cityID,
                                                     @Query("gradeID") Integer gradeID,
                                                     @Query("page") Integer page,
                                                     @Query("pageSize") Integer pageSize,
                                                     @Query("paperCategoryID") Integer paperCategoryID,
                                                     @Query("provinceID") Integer provinceID,
                                                     @Query("subjectID") Integer subjectID,
                                                     @Query("year") Integer year);

    /**
     * The same null-omission applies, so a caller can send category with only the book-side or
     * only the thematic-side IDs filled and the rest null.
     */
    @GET("/v1/api/improve-score/common/pointList")
    Observable<PointListEntity> getPointList(@Query("category") String category,
                                             @Query("bookId") Integer bookID,
                                             @Query("chapterId") Integer chapterID,
                                             @Query("sectionId") Integer sectionID,
                                             @Query("thematicId") Integer thematicID,
                                             @Query("thematicInfoId") Integer thematicInfoID);

    /**
     * An absolute URL here overrides the base URL for this call. Each QueryMap entry becomes a
     * query parameter, and Retrofit throws if the map holds a null key or value.
     */
    @GET("https://api.exam-material.example/ExamKing/Material/getVersionFormer")
    Observable<BaseEntity<List<PaperVersion>>> getMaterialVersion(@Header("K-Referrer") String referrer,
                                                                  @QueryMap HashMap<String, String> params);

    @GET("https://api.exam-material.example/ExamKing/Material/getSelection")
    Observable<BaseEntity<CurrentPaperVersion>> getSelection(@Header("K-Referrer") String referrer,
                                                             @QueryMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("https://api.exam-material.example/ExamKing/Material/update")
    Observable<BaseEntity<String>> updateCurrentMaterialVersion(@Header("K-Referrer") String referrer,
                                                                @FieldMap HashMap<String, String> params);

    /**
     * Same form-encoded pattern as updateCurrentMaterialVersion, again wrapped in BaseEntity with
     * a String payload.
     */
    @FormUrlEncoded
    @POST("https://api.exam-material.example/ExamKing/Material/getUnion")
    Observable<BaseEntity<String>> getUnionId(@Header("K-Referrer") String referrer,
                                              @FieldMap HashMap<String, String> params);

    @POST("/v1/api/improve-score/question/getPaperByQuestionType")
    Observable<PaperEntity> getPaperByQuestionType(@Header("studentId") String studentId,
                                                   @Body UploadBodyApp uploadBody);

    @GET
    @Streaming
    Observable<ResponseBody> downLoadPdf(@Url String url);

    /**
     * Same streaming pattern for a JSON file; the body arrives as raw bytes and is not parsed into
     * a model here.
     */
    @GET
    @Streaming
    Observable<ResponseBody> downEnglishJson(@Url String url);
}
