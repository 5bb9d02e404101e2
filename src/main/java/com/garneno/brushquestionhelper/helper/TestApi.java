/*
 * Sends one-off requests through NetWorkManager and logs or ignores most replies, while two
 * methods write JSON files. getQuestionTypeBySubjectId keeps only server question types whose name
 * is in questionTypes, tags each with Utils.getCustomQuestionType, and writes
 * englishQuestionType.json. getVersionBySubjectId fetches a subject's textbook versions, clears
 * the static nativeVersionList, and starts batchCatalogue at index 0. batchCatalogue then fetches
 * one version's book tree at a time, issuing the next request from inside the previous reply. It
 * writes the gathered list to a file only after the last version succeeds.
 */
package com.garneno.brushquestionhelper.helper;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.garneno.brushquestionhelper.category.bean.CustomQuestionType;
import com.garneno.brushquestionhelper.model.UploadBody;
import com.garneno.brushquestionhelper.model.app.QuestionEntityApp;
import com.garneno.brushquestionhelper.model.catalogue.BookTotalEntity;
import com.garneno.brushquestionhelper.model.catalogue.CatalogueVersion;
import com.garneno.brushquestionhelper.model.catalogue.CoverEntity;
import com.garneno.brushquestionhelper.model.catalogue.NativeVersion;
import com.garneno.brushquestionhelper.model.catalogue.QuestionTypeEntity;
import com.garneno.brushquestionhelper.model.catalogue.VersionTotalEntity;
import com.garneno.brushquestionhelper.model.uploadModel.BookUpload;
import com.garneno.brushquestionhelper.model.uploadModel.CoverUpload;
import com.garneno.brushquestionhelper.model.uploadModel.VersionUpload;
import com.garneno.brushquestionhelper.net.NetWorkManager;
import com.garneno.brushquestionhelper.net.schedulers.SchedulerProvider;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TestApi {

    /**
     * Filled by batchCatalogue with one entry per version, in list order. It is written out only
     * after the last version succeeds. The list is static and is cleared when each run starts.
     */
    private static List<NativeVersion> nativeVersionList = new ArrayList<>();

    /**
     * Whitelist for getQuestionTypeBySubjectId; a server type is kept only when its name equals
     * one of these strings exactly. All eleven names have a nonzero id in
     * Utils.getCustomQuestionType, so every kept entry gets a real cId.
     */
    private static String[] questionTypes = {
            "阅读理解",
            "完型填空",
            "书面表达",
            "单项选择题",
            "7选5",
            "选词填空",
            "语法填空",
            "英语知识运用",
            "翻译",
            "改错题",
            "单词拼写"};
    /**
     * Static; cleared on each successful response, so each call writes only that call's matches.
     */
    private static List<CustomQuestionType> customQuestionTypeList = new ArrayList<>();

    /**
     * 收藏题目列表
     */
    public static void getCollectQuestionList(Context context) {
        // Page and subject are fixed at 1 and 6, and the first request argument is the literal
        // "real22"; the context parameter is not used.
        UploadBody uploadBody = new UploadBody();
        uploadBody.setPage(1);
        uploadBody.setSubjectID(6);
        NetWorkManager.getRequest().getCollectQuestionList("real22", uploadBody)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<QuestionEntityApp>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(QuestionEntityApp entity) {
                        // The result code is read and dropped; no state changes on any callback.
                        entity.getCode().intValue();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 我的错题
     */
    public static void getWrongQuestionList(Context context) {
        UploadBody uploadBody = new UploadBody();
        uploadBody.setPage(1);
        uploadBody.setSubjectID(6);
        // Same fixed body as the collect list, sent to getQuestionList instead.
        NetWorkManager.getRequest().getQuestionList("real22", uploadBody)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<QuestionEntityApp>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(QuestionEntityApp entity) {
                        entity.getCode().intValue();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 根据学科ID获取自定义题型
     *
     * @param subjectID 学科ID
     */
    public static void getQuestionTypeBySubjectId(int subjectID) {
        UploadBody uploadBody = new UploadBody();
        uploadBody.setSubjectID(subjectID);
        NetWorkManager.getRequest().getQuestionType(uploadBody)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<QuestionTypeEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(QuestionTypeEntity entity) {
                        // Only code 0 builds and writes the file; any other code leaves both the
                        // file and customQuestionTypeList as they were.
                        if (entity.getCode() == 0) {
                            List<QuestionTypeEntity.DataDTO.ListDTO> sub = entity.getData().getList();
                            // Arrays.asList is a fixed-size view over the array, used here only
                            // for its exact-match contains check.
                            List<String> typeList = Arrays.asList(questionTypes);
                            // Cleared before the loop so the file holds only this response's
                            // matches, not those of earlier calls.
                            customQuestionTypeList.clear();
                            for (int j = 0; j < sub.size(); j++) {

                                String questionTypeName = sub.get(j).getName();
                                // Example: the names "阅读理解" and "补全短文" both have ids in Utils, but
                                // only "阅读理解" is in questionTypes. It is kept with cId 1023323001,
                                // and "补全短文" is dropped.
                                if (typeList.contains(questionTypeName)) {
                                    CustomQuestionType questionType = new CustomQuestionType();
                                    questionType.setQuestionTypeName(questionTypeName);
                                    questionType.setQuestionTypeId(sub.get(j).getId());
                                    questionType.setImgUrl("");
                                    questionType.setcId(Utils.getCustomQuestionType(questionTypeName));
                                    customQuestionTypeList.add(questionType);
                                }
                            }
                            // DisableCircularReferenceDetect makes fastjson write repeated objects
                            // in full instead of as "$ref" references, so the file is plain JSON.
                            String jsonArrQuestionType = JSON.toJSONString(customQuestionTypeList, SerializerFeature.DisableCircularReferenceDetect);
                            FileTools.writeToFile(FileTools.getBasePath() + "englishQuestionType.json", jsonArrQuestionType, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 根据学科ID获取教材版本ID
     */
    public static void getVersionBySubjectId(int subjectId) {
        VersionUpload versionUpload = new VersionUpload();
        versionUpload.setSubjectID(subjectId);
        NetWorkManager.getRequest().getVersion(versionUpload).compose(SchedulerProvider.getInstance().applySchedulers()).subscribe(new Observer<VersionTotalEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(VersionTotalEntity entity) {
                // An empty version list fails at get(0) before any catalogue request is made.
                List<VersionTotalEntity.DataBean.ListBean> list = entity.getData().getList();
                // Reset before the chain starts so the written file holds only this run's
                // versions.
                nativeVersionList.clear();
                // The chain starts at index 0, passing that entry's id as the version to request.
                batchCatalogue(list.get(0).getId(), list, 0);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 测试版本
     *
     * @param versionId 版本ID
     */
    public static void testVersion(int versionId) {
        NetWorkManager.getRequest().testVersion(versionId).compose(SchedulerProvider.getInstance().applySchedulers()).subscribe(new Observer<CatalogueVersion>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CatalogueVersion catalogueVersion) {
                // Only the response code is logged; the catalogue body is not used.
                Log.d("11111", "onNext: " + catalogueVersion.getCode());
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * 获取封面
     *
     * @param category 类别
     * @param id       ID
     */
    public static void getCover(String category, Integer id) {
        CoverUpload coverUpload = new CoverUpload();
        coverUpload.setCategory(category);
        coverUpload.setId(id);
        // The CoverUpload is built only to hand its two fields back to getCover as separate
        // arguments.
        NetWorkManager.getRequest().getCover(coverUpload.getCategory(), coverUpload.getId()).compose(SchedulerProvider.getInstance().applySchedulers()).subscribe(new Observer<CoverEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CoverEntity coverEntity) {
                Log.d("111111", "onNext: " + coverEntity.getData());
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


    //目录写入

    private static void batchCatalogue(Integer versionId, List<VersionTotalEntity.DataBean.ListBean> list, int i) {

        // Local holder for the entry being fetched, captured by onNext for this request.
        final VersionTotalEntity.DataBean.ListBean listBean = list.get(i);
        // Both callers pass list.get(i).getId() as versionId, so the request matches the listBean
        // it is paired with below.
        BookUpload bookUpload = new BookUpload();
        bookUpload.setVersionID(versionId);
        NetWorkManager.getRequest().bookPointTree(bookUpload).compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<BookTotalEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BookTotalEntity bookTotalEntity) {
                        // A nonzero code ends the chain silently: nothing more is requested and
                        // the file is not written. onError is empty, so a failed request ends it
                        // the same way.
                        if (bookTotalEntity.getCode() == 0) {
                            NativeVersion nativeVersion = new NativeVersion();
                            nativeVersion.setId(listBean.getId());
                            nativeVersion.setName(listBean.getName());
                            nativeVersion.setData(bookTotalEntity.getData());
                            // Every entry is written with version 1.
                            nativeVersion.setVersion(1);
                            nativeVersionList.add(nativeVersion);
                            // Example: with three versions, i=0 and i=1 lead to requests for
                            // indexes 1 and 2. At i=2, j=3 equals the size, so all three entries
                            // are written at once.
                            int j = i + 1;
                            if (j == list.size()) {
                                Log.d("1111", "onNext: " + "...end");
                                String jsonArr = JSON.toJSONString(nativeVersionList);
                                FileTools.writeToFile(FileTools.getBasePath() + "高中英语目录.json", jsonArr, false);
                            } else {
                                Log.d("11111", "onNext: " + j);
                                Integer newVersionId = list.get(j).getId();
                                // The next request is issued only from this successful reply, so
                                // requests never overlap and entries are added in list order.
                                batchCatalogue(newVersionId, list, j);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
