/*
 * Loads, caches and refreshes the question-bank metadata for a school class: the selectable
 * textbook versions, each version's catalogue of books, thematic catalogues and custom modules,
 * plus the locally stored answering progress. Most lookups compare a version number sent by the
 * caller with the one saved in BrushSp; if the caller's number is larger, or the local table is
 * empty, the data is fetched again and written through the DAO helpers, otherwise the stored rows
 * are returned. Results reach the caller through listener objects, and every listener may be null.
 * The progress update only writes to the LevelProgress table and makes no network call.
 */
package com.garneno.brushquestionhelper.category.open;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;

import com.garneno.brushquestionhelper.category.api.ApiCallBack;
import com.garneno.brushquestionhelper.category.api.BaseEntity;
import com.garneno.brushquestionhelper.category.bean.CatalogueMaterialBean;
import com.garneno.brushquestionhelper.category.bean.CurrentPaperVersion;
import com.garneno.brushquestionhelper.category.bean.CustomModule;
import com.garneno.brushquestionhelper.category.bean.CustomQuestionType;
import com.garneno.brushquestionhelper.category.bean.PaperVersion;
import com.garneno.brushquestionhelper.category.greendaoHelper.CatalogueMaterialDaoHelper;
import com.garneno.brushquestionhelper.category.greendaoHelper.CatalogueThematicDaoHelper;
import com.garneno.brushquestionhelper.category.greendaoHelper.CustomModuleDaoHelper;
import com.garneno.brushquestionhelper.category.greendaoHelper.CustomQuestionTypeDaoHelper;
import com.garneno.brushquestionhelper.category.greendaoHelper.PaperVersionDaoHelper;
import com.garneno.brushquestionhelper.category.inter.IGetCatalogueThematicLister;
import com.garneno.brushquestionhelper.category.inter.IGetCurrentPaperVersionLister;
import com.garneno.brushquestionhelper.category.inter.IGetEnglishModuleLister;
import com.garneno.brushquestionhelper.category.inter.IGetSelectablePaperVersionLister;
import com.garneno.brushquestionhelper.category.inter.IGetUnionIdLister;
import com.garneno.brushquestionhelper.category.inter.ISetCurrentPaperVersionLister;
import com.garneno.brushquestionhelper.category.utils.HttpUtils;
import com.garneno.brushquestionhelper.greendao.gen.LevelProgressDao;
import com.garneno.brushquestionhelper.helper.BrushSp;
import com.garneno.brushquestionhelper.helper.DaoManager;
import com.garneno.brushquestionhelper.helper.DataConvertHelper;
import com.garneno.brushquestionhelper.helper.MD5Utils;
import com.garneno.brushquestionhelper.helper.QuestionBankCallHelper;
import com.garneno.brushquestionhelper.model.UserUploadBody;
import com.garneno.brushquestionhelper.model.catalogue.BookTotalEntity;
import com.garneno.brushquestionhelper.model.catalogue.CatalogueBook;
import com.garneno.brushquestionhelper.model.catalogue.CatalogueThematic;
import com.garneno.brushquestionhelper.model.progress.CurrentGetQuestionState;
import com.garneno.brushquestionhelper.model.progress.LevelProgress;
import com.garneno.brushquestionhelper.model.uploadModel.BookUpload;
import com.garneno.brushquestionhelper.net.NetWorkManager;
import com.garneno.brushquestionhelper.someInterface.CatalogueListener;
import com.garneno.brushquestionhelper.someInterface.CustomModuleLister;
import com.garneno.brushquestionhelper.someInterface.ThematicListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Has no fields and only static methods, so the only state shared between calls is what BrushSp
 * and the DAO helpers hold.
 */
public class OpenDataUtils {


    /**
     * Forwards all three HttpUtils outcomes to the lister unchanged; on success only the payload
     * of the response body is passed on, and a null lister makes the call fire-and-forget.
     */
    public static void getUnionId(String phone, String schoolId, String classId, IGetUnionIdLister lister) {
        HttpUtils.getUnionId(phone, schoolId, classId, new ApiCallBack<BaseEntity<String>>() {
            @Override
            public void onSucc(BaseEntity<String> t) {
                if (lister != null) {
                    lister.onSucc(t.getData());
                }
            }


            @Override
            public void onFail() {
                if (lister != null) {
                    lister.onFail();
                }
            }

            @Override
            public void onMessage(int code, String message) {
                if (lister != null) {
                    lister.onMessage(code, message);
                }
            }
        });
    }

    /**
     * Reads every cached textbook catalogue straight from the local database; updatePaperVersion
     * uses it to decide which catalogues need fetching.
     */
    public static List<CatalogueMaterialBean> getAllCatalogueMaterial(Context context) {
        return CatalogueMaterialDaoHelper.allCatalogueMaterial(context);
    }

    /**
     * Asks the server which textbook version the class currently has selected for the subject and
     * hands back the response payload.
     */
    public static void getCurrentPaperVersion(String schoolId, String classId, String subjectId, IGetCurrentPaperVersionLister lister) {
        HttpUtils.getSelection(schoolId, classId, subjectId, new ApiCallBack<BaseEntity<CurrentPaperVersion>>() {
            @Override
            public void onSucc(BaseEntity<CurrentPaperVersion> t) {
                if (lister != null) {
                    lister.onSucc(t.getData());
                }
            }

            @Override
            public void onFail() {
                if (lister != null) {
                    lister.onFail();
                }
            }

            @Override
            public void onMessage(int code, String message) {
                if (lister != null) {
                    lister.onMessage(code, message);
                }
            }
        });
    }

    /**
     * Saves the class's chosen version and knowledge point on the server; the success callback
     * carries no data because the response payload is not used.
     */
    public static void setCurrentPaperVersion(String schoolId, String classId, String subjectId, String versionId, String knowledgeId, ISetCurrentPaperVersionLister lister) {
        HttpUtils.updateCurrentMaterial(schoolId, classId, subjectId, versionId, knowledgeId, new ApiCallBack<BaseEntity<String>>() {
            @Override
            public void onSucc(BaseEntity<String> t) {
                if (lister != null) {
                    lister.onSucc();
                }
            }

            @Override
            public void onFail() {
                if (lister != null) {
                    lister.onFail();
                }
            }

            @Override
            public void onMessage(int code, String message) {
                if (lister != null) {
                    lister.onMessage(code, message);
                }
            }
        });
    }

    /**
     * Uses the server call only when the caller's version number is newer than the one stored by a
     * previous successful update, or when the local PaperVersion table is empty; otherwise it
     * answers from the cache without touching the network.
     */
    public static void getSelectablePaperVersion(Context context, int version, String unionId, String grade, String subjectId, IGetSelectablePaperVersionLister lister) {
        if (version > BrushSp.getInstance(context).getCurrentMaterialVersion()) {
            //当前教材数据版本大于本地版本，更新了教材数据
            updatePaperVersion(context, version, unionId, grade, subjectId, lister);
        } else {
            List<PaperVersion> versionList = PaperVersionDaoHelper.getAllPaperVersion(context);
            if (versionList == null || versionList.isEmpty()) {
                //表为空，需要更新数据
                updatePaperVersion(context, version, unionId, grade, subjectId, lister);

            } else {
                if (lister != null) {
                    // Cover selection runs before the list is handed over, because it fills each
                    // entry's catalogue book in place and the listener reads those entries.
                    getBookCover(context, versionList, grade);
                    lister.onSucc(versionList);
                }
            }
        }
    }

    /**
     * Fetches the version list, then requests the book tree only for versions whose catalogue is
     * missing or stale, and commits everything in onComplete only when every requested tree came
     * back non-empty. Example: local catalogues A (version 2, with data) and B (version 1); the
     * server lists A v2, B v3 and C v1, so B and C are requested and the count becomes 2. If both
     * trees are non-empty, two beans are collected and all of them are saved; if C's tree is
     * empty, only one bean is collected and onFail is called with nothing written.
     */
    public static void updatePaperVersion(Context context, int version, String unionId, String grade, String subjectId, IGetSelectablePaperVersionLister lister) {
        HashMap<String, String> params = new HashMap<>();
        params.put("unionId", unionId);
        params.put("grade", grade);
        params.put("subjectId", subjectId);
        long timeStamp = System.currentTimeMillis();
        params.put("timeStamp", String.valueOf(timeStamp));
        // The signature is the MD5 of unionId, grade, subjectId, the timestamp and a constant
        // suffix joined in that exact order, so any change to the parameter values or to this
        // order changes the hash the server receives.
        String signature = unionId + grade + subjectId + timeStamp + "YOUR_SIGNATURE_SALT";
        String signatureMd5 = MD5Utils.getMd5(signature);
        params.put("signature", signatureMd5);
        // These three holders are written inside the stream and read in onComplete; the map and
        // the atomic counter stand in for variables the anonymous classes could not reassign.
        List<CatalogueMaterialBean> resultList = new ArrayList<>();
        Map<String, List<PaperVersion>> maps = new HashMap<>();
        AtomicInteger paperVersionCount = new AtomicInteger(0);

        NetWorkManager.getRequest().getMaterialVersion("http://api.example", params)
                .flatMap(new Function<BaseEntity<List<PaperVersion>>, Observable<Pair<PaperVersion, BookTotalEntity>>>() {
                    @Override
                    public Observable<Pair<PaperVersion, BookTotalEntity>> apply(BaseEntity<List<PaperVersion>> listBaseEntity) throws Exception {
                        List<PaperVersion> versionList = listBaseEntity.getData();
                        // The version list is kept here because the stream that follows emits book
                        // trees, not the list, and onComplete needs the full list to rewrite the
                        // PaperVersion table.
                        maps.put("version", versionList);
                        List<Observable<Pair<PaperVersion, BookTotalEntity>>> observables = new ArrayList<>();
                        List<CatalogueMaterialBean> hasCatalogueBookList = OpenDataUtils.getAllCatalogueMaterial(context);
                        // With no local catalogues at all, every version listed by the server
                        // needs its book tree.
                        if (hasCatalogueBookList == null || hasCatalogueBookList.isEmpty()) {
                            //本地没有目录，需要去获取目录
                            for (PaperVersion paperVersion : versionList) {
                                Log.d("11111", "apply:33333   " + paperVersion.getVersion() + "      " + paperVersion.getVersionName());
                                paperVersionCount.incrementAndGet();
                                BookUpload upload = createBookUpload(paperVersion);
                                Observable<Pair<PaperVersion, BookTotalEntity>> observable = NetWorkManager.getRequest().bookPointTree(upload).map(new Function<BookTotalEntity, Pair<PaperVersion, BookTotalEntity>>() {
                                    @Override
                                    public Pair<PaperVersion, BookTotalEntity> apply(BookTotalEntity bookTotalEntity) throws Exception {
                                        return new Pair<>(paperVersion, bookTotalEntity);
                                    }
                                });
                                observables.add(observable);
                            }
                        } else {
                            //本地有目录，判断version，再去更新相应的目录
                            for (PaperVersion paperVersion : versionList) {
                                boolean needIntoObservable = true;
                                for (CatalogueMaterialBean materialBean : hasCatalogueBookList) {
                                    // Local catalogue beans are keyed by version id, so only the
                                    // bean whose id equals this version's id decides whether a
                                    // fetch is needed.
                                    if (!materialBean.getId().equals(paperVersion.getVersionId())) {
                                        //如果id不相等 直接跳过当前循环
                                        continue;
                                    }
                                    needIntoObservable = false;
                                    // A matching catalogue is fetched again when the server's
                                    // version number is higher or when the stored book list is
                                    // null or empty.
                                    if (paperVersion.getVersion() > materialBean.getVersion() || materialBean.getData() == null || materialBean.getData().isEmpty()) {
                                        Log.d("11111", "apply: " + paperVersion.getVersion() + "      " + paperVersion.getVersionName());
                                        paperVersionCount.incrementAndGet();
                                        BookUpload upload = createBookUpload(paperVersion);
                                        Observable<Pair<PaperVersion, BookTotalEntity>> observable = NetWorkManager.getRequest().bookPointTree(upload).map(new Function<BookTotalEntity, Pair<PaperVersion, BookTotalEntity>>() {
                                            @Override
                                            public Pair<PaperVersion, BookTotalEntity> apply(BookTotalEntity bookTotalEntity) throws Exception {
                                                return new Pair<>(paperVersion, bookTotalEntity);
                                            }
                                        });
                                        observables.add(observable);
                                    }
                                    break;
                                }
                                // No local bean carries this version id, so the catalogue is new
                                // and must be fetched.
                                if (needIntoObservable) {
                                    paperVersionCount.incrementAndGet();
                                    Log.d("11111", "apply:2222 " + paperVersion.getVersion() + "      " + paperVersion.getVersionName());
                                    BookUpload upload = createBookUpload(paperVersion);
                                    Observable<Pair<PaperVersion, BookTotalEntity>> observable = NetWorkManager.getRequest().bookPointTree(upload).map(new Function<BookTotalEntity, Pair<PaperVersion, BookTotalEntity>>() {
                                        @Override
                                        public Pair<PaperVersion, BookTotalEntity> apply(BookTotalEntity bookTotalEntity) throws Exception {
                                            return new Pair<>(paperVersion, bookTotalEntity);
                                        }
                                    });
                                    observables.add(observable);
                                }
                            }
                        }
                        // Merging runs the tree requests concurrently, so pairs may arrive in any
                        // order. With an empty list the merged stream completes at once, the count
                        // stays 0, and onComplete still saves the version list as long as the
                        // server returned at least one version.
                        return Observable.merge(observables);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Pair<PaperVersion, BookTotalEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Pair<PaperVersion, BookTotalEntity> pair) {
                        PaperVersion paperVersion = pair.first;
                        BookTotalEntity entity = pair.second;

                        List<CatalogueBook> catalogueBooks = entity.getData();
                        // An empty tree or a missing version id adds no bean, which keeps
                        // resultList shorter than paperVersionCount and sends onComplete down the
                        // failure branch.
                        if (!catalogueBooks.isEmpty() && paperVersion.getVersionId() != null) {
                            CatalogueMaterialBean materialBean = createMaterialBean(paperVersion, catalogueBooks);
                            resultList.add(materialBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("11111", "onError: " + e.getMessage());
                        if (lister != null) {
                            lister.onFail();
                        }
                    }

                    @Override
                    public void onComplete() {
                        List<PaperVersion> paperVersionList = maps.get("version");
                        // Equal counts mean every requested tree produced a bean. An empty version
                        // list from the server is also treated as failure, so the cached tables
                        // are kept.
                        if (resultList.size() == paperVersionCount.get() && paperVersionList != null && !paperVersionList.isEmpty()) {
                            Log.d("11111", "onComplete: true     " + paperVersionCount.get());
                            for (CatalogueMaterialBean catalogueMaterialBean : resultList) {
                                CatalogueMaterialDaoHelper.updateOneCatalogueMaterial(context, catalogueMaterialBean);
                            }
                            // The PaperVersion table is emptied before inserting, so versions the
                            // server no longer lists do not remain.
                            PaperVersionDaoHelper.deleteAllPaperVersion(context);
                            PaperVersionDaoHelper.updatePaperVersionList(context, paperVersionList);
                            // The new version number is stored only after the writes, so a failed
                            // update leaves the old number and the next getSelectablePaperVersion
                            // call tries again.
                            BrushSp.getInstance(context).setCurrentMaterialVersion(version);
                            getBookCover(context, paperVersionList, grade);
                            if (lister != null) {
                                lister.onSucc(paperVersionList);
                            }
                        } else {
                            Log.d("11111", "onComplete: false      ");
                            if (lister != null)
                                lister.onFail();

                        }
                    }
                });
    }

    /**
     * Copies the version's id, number and name onto a catalogue bean, so a bean's id always equals
     * the id of the PaperVersion it was built from.
     */
    private static CatalogueMaterialBean createMaterialBean(PaperVersion paperVersion, List<CatalogueBook> catalogueBooks) {
        CatalogueMaterialBean catalogueMaterialBean = new CatalogueMaterialBean();
        catalogueMaterialBean.setId(paperVersion.getVersionId());
        catalogueMaterialBean.setVersion(paperVersion.getVersion());
        catalogueMaterialBean.setName(paperVersion.getVersionName());
        catalogueMaterialBean.setData(catalogueBooks);
        return catalogueMaterialBean;
    }

    /**
     * The book-tree request takes the version id as an int, narrowed here from the Long id, and
     * always asks for knowledge points to be included.
     */
    private static BookUpload createBookUpload(PaperVersion paperVersion) {
        BookUpload upload = new BookUpload();
        upload.setVersionID(paperVersion.getVersionId().intValue());
        upload.setHasPoint(true);
        return upload;
    }

    //更新本地 对应教材版本的目录
    private static void compPaperVersion(Context context, List<CatalogueMaterialBean> materialBeanList,
                                         List<PaperVersion> paperVersionList, IGetSelectablePaperVersionLister lister, String grade, int version) {
        // Does the same refresh as updatePaperVersion through QuestionBankCallHelper callbacks:
        // each stale or missing catalogue is requested and saved as soon as its callback arrives.
        // The atomics are shared with those callbacks.
        AtomicInteger successCount = new AtomicInteger(0);
        AtomicBoolean hasError = new AtomicBoolean(false);
        // Counts the requests issued in the loops so the delayed check knows how many successful
        // callbacks to expect.
        int needNetCount = 0;
        for (PaperVersion paperVersion : paperVersionList) {
            boolean needGetByNet = true;
            for (CatalogueMaterialBean bean : materialBeanList) {
                if (bean.getId().equals(paperVersion.getVersionId())) {
                    needGetByNet = false;
                    // An existing catalogue is fetched again only when the server's version number
                    // is higher; the callback replaces the stored book list only if the bean is
                    // still found by id.
                    if (paperVersion.getVersion() > bean.getVersion()) {
                        //需要去网络获取目录列表，并且需要更新到数据库中
                        QuestionBankCallHelper.getCatalogue(paperVersion.getVersionId().intValue(), new CatalogueListener() {
                            @Override
                            public void getCatalogueByVersionId(List<CatalogueBook> list) {
                                successCount.incrementAndGet();
                                //更新到本地
                                CatalogueMaterialBean catalogueMaterial = CatalogueMaterialDaoHelper.getCatalogueMaterialById(context, paperVersion.getVersionId());
                                if (catalogueMaterial != null) {
                                    catalogueMaterial.setData(list);
                                    CatalogueMaterialDaoHelper.updateOneCatalogueMaterial(context, catalogueMaterial);
                                }
                            }

                            @Override
                            public void error(String errorMsg) {
                                hasError.set(true);
                                if (lister != null) {
                                    lister.onFail();
                                }
                            }
                        });
                        // Counted when the request is issued, not when it answers, so the expected
                        // total is fixed before any callback can run.
                        needNetCount++;
                    }
                }
            }
            // No local bean matched, so the callback builds and saves a new bean with this
            // version's id, name, number and books.
            if (needGetByNet) {
                //去网络获取目录，并且更新到本地
                QuestionBankCallHelper.getCatalogue(paperVersion.getVersionId().intValue(), new CatalogueListener() {
                    @Override
                    public void getCatalogueByVersionId(List<CatalogueBook> list) {
                        successCount.incrementAndGet();
                        CatalogueMaterialBean catalogueMaterialBean = new CatalogueMaterialBean();
                        catalogueMaterialBean.setId(paperVersion.getVersionId());
                        catalogueMaterialBean.setName(paperVersion.getVersionName());
                        catalogueMaterialBean.setVersion(paperVersion.getVersion());
                        catalogueMaterialBean.setData(list);
                        CatalogueMaterialDaoHelper.updateOneCatalogueMaterial(context, catalogueMaterialBean);
                    }

                    @Override
                    public void error(String errorMsg) {
                        hasError.set(true);
                        if (lister != null) {
                            lister.onFail();
                        }
                    }
                });
                needNetCount++;
            }

        }
        Log.d("hh", "compPaperVersion: " + needNetCount);
        int finalNeedNetCount = needNetCount;
        // Success is judged once, 1000 ms later on the main thread, against the callbacks counted
        // by then. Error callbacks call onFail themselves, and this check calls it again when
        // hasError is set; the table rewrite and version save happen only when a lister was given.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!hasError.get() && successCount.get() == finalNeedNetCount) {
                if (lister != null) {
                    PaperVersionDaoHelper.deleteAllPaperVersion(context);
                    PaperVersionDaoHelper.updatePaperVersionList(context, paperVersionList);
                    BrushSp.getInstance(context).setCurrentMaterialVersion(version);
                    getBookCover(context, paperVersionList, grade);
                    lister.onSucc(paperVersionList);
                }
            } else if (hasError.get()) {
                if (lister != null) {
                    lister.onFail();
                }
            }
        }, 1_000);
    }

    /**
     * Picks a representative book for each version by matching the book name against the grade
     * text plus a term character: months 1 to 7 append 下 and months 8 to 12 append 上. Example:
     * grade "3" in September gives 三年级上; if no name contains it, 三年级全 is tried; failing both, the
     * first book is used. The grade string must parse as an integer.
     */
    private static void getBookCover(Context context, List<PaperVersion> paperVersionList, String grade) {
        Date date = new Date();
        // Date.getMonth() is zero-based; the cases below use 1..12
        int month = date.getMonth() + 1;
        int gradeInt = Integer.parseInt(grade);
        String gradeStr = gradeNumber2Text(gradeInt);
        StringBuilder builder = new StringBuilder(gradeStr);
        // Every month from 1 to 12 is handled, so the term character is always appended before the
        // loop.
        switch (month) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                builder.append("下");
                break;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                builder.append("上");
                break;

        }
        // Versions without a cached catalogue keep whatever catalogue book they already had.
        for (PaperVersion paperVersion : paperVersionList) {
            List<CatalogueBook> catalogueBooks = getOneCatalogueMaterial(context, paperVersion.getVersionId());
            if (catalogueBooks != null) {
                boolean iseds = false;
                for (CatalogueBook b : catalogueBooks) {
                    // The loop does not stop at a match, so when several names contain the text,
                    // the last matching book wins.
                    if (b.getName().contains(builder)) {
                        paperVersion.setCatalogueBook(b);
                        iseds = true;
                    }
                }
                if (!iseds) {
                    // 找不到上/下册时，尝试匹配全一册
                    String word = builder.substring(builder.length() - 1);
                    builder.deleteCharAt(builder.length() - 1);
                    builder.append("全");
                    for (CatalogueBook b : catalogueBooks) {
                        if (b.getName().contains(builder)) {
                            paperVersion.setCatalogueBook(b);
                            iseds = true;
                        }
                    }
                    // Restoring the term character matters because the same builder is reused for
                    // the next version in the outer loop.
                    builder.deleteCharAt(builder.length() - 1);
                    builder.append(word);

                }
                // With neither name form found, the first book of the catalogue is the fallback.
                if (!iseds) {
                    paperVersion.setCatalogueBook(catalogueBooks.get(0));
                }
            }
        }
    }

    /**
     * Returns null both when no catalogue bean has this id and when the bean has no book list.
     */
    public static List<CatalogueBook> getOneCatalogueMaterial(Context context, Long materialId) {
        CatalogueMaterialBean catalogueMaterialBean = CatalogueMaterialDaoHelper.getCatalogueMaterialById(context, materialId);
        if (catalogueMaterialBean != null && catalogueMaterialBean.getData() != null) {
            return catalogueMaterialBean.getData();
        }
        return null;
    }


    /**
     * Refetches the subject's thematic catalogue when the caller's version number beats the stored
     * one, otherwise serves the cached rows. On error the stored version number is left as it was,
     * so the next call fetches again.
     */
    public static void getAllCatalogueThematic(Context context, int versionId, String grade, int subjectId, IGetCatalogueThematicLister lister) {
        if (versionId > BrushSp.getInstance(context).getCurrentThematicVersion()) {
            QuestionBankCallHelper.getThematic(subjectId, new ThematicListener() {
                @Override
                public void getThematicBySubjectId(List<CatalogueThematic> list) {
                    // The version number is saved before the list is written, so a version is
                    // marked current as soon as the list arrives.
                    BrushSp.getInstance(context).setCurrentThematicVersion(versionId);
                    CatalogueThematicDaoHelper.updateCatalogueThematic(context, list);
                    if (lister != null) {
                        lister.onSucc(list);
                    }
                }

                @Override
                public void error(String errorMsg) {
                    if (lister != null) {
                        lister.onFail(errorMsg);
                    }
                }
            });
        } else {
            List<CatalogueThematic> list = CatalogueThematicDaoHelper.getCatalogueThematic(context);
            if (lister != null) {
                lister.onSucc(list);
            }
        }

    }

    /**
     * Returns the cached custom modules exactly as stored, with no version check.
     */
    public static List<CustomModule> getAllCustomModule(Context context) {
        return CustomModuleDaoHelper.getCustomModule(context);
    }


    /**
     * Returns the cached custom question types exactly as stored; nothing in this class refreshes
     * them.
     */
    public static List<CustomQuestionType> getAllCustomQuestionType(Context context) {
        return CustomQuestionTypeDaoHelper.getCustomQuestionType(context);
    }


    /**
     * Same version-gated cache as the thematic catalogue, for custom modules of the given subject:
     * fetch and save when the caller's number is newer, otherwise return the local rows.
     */
    public static void getAllCustomModuleWithVersion(Context context, int versionId, String subject, IGetEnglishModuleLister lister) {
        if (versionId > BrushSp.getInstance(context).getCurrentModuleVersion()) {
            QuestionBankCallHelper.getCustomModule(context, subject, new CustomModuleLister() {
                @Override
                public void getCustomModule(List<CustomModule> list) {
                    BrushSp.getInstance(context).setCurrentModuleVersion(versionId);
                    CustomModuleDaoHelper.updateCustomModule(context, list);
                    if (lister != null) {
                        lister.onSucc(list);
                    }
                }

                @Override
                public void error(String errorMsg) {
                    if (lister != null) {
                        lister.onFail(errorMsg);
                    }
                }
            });
        } else {
            List<CustomModule> list = getAllCustomModule(context);
            if (lister != null) {
                lister.onSucc(list);
            }
        }


    }

    /**
     * Records progress for a question and the questions tied to it: types 3 and 5 are child
     * questions that update themselves and their parent, types 2 and 4 are parent questions that
     * update themselves and each child; any other type writes nothing. The question's own row is
     * built with 80 and the related rows with 100.
     */
    public static void setShowProgress(Context context, UserUploadBody body) {
        if (body.getQuestionFromType() == 3 || body.getQuestionFromType() == 5) {
            //子题：更新自身及父题进度
            CurrentGetQuestionState state = new CurrentGetQuestionState();
            state.setSonId(body.getSomeId());
            state.setParentId(body.getParentId());
            state.setSonIds(body.getSonIds());
            state.setType(body.getQuestionFromType());

            // Rank follows answer method and difficulty as 3 × method + 2 − difficulty, from 2 to
            // 10. Example: method 2, difficulty 2 gives 6. A method of 1 to 3 with a difficulty
            // outside 1 to 3 leaves the rank unset.
            if (body.getAnswerMethod() == 1) {
                if (body.getDifficulty() == 3) {
                    state.setRank(2);
                } else if (body.getDifficulty() == 2) {
                    state.setRank(3);
                } else if (body.getDifficulty() == 1) {
                    state.setRank(4);
                }
            } else if (body.getAnswerMethod() == 2) {
                if (body.getDifficulty() == 3) {
                    state.setRank(5);
                } else if (body.getDifficulty() == 2) {
                    state.setRank(6);
                } else if (body.getDifficulty() == 1) {
                    state.setRank(7);
                }
            } else if (body.getAnswerMethod() == 3) {
                if (body.getDifficulty() == 3) {
                    state.setRank(8);
                } else if (body.getDifficulty() == 2) {
                    state.setRank(9);
                } else if (body.getDifficulty() == 1) {
                    state.setRank(10);
                }
            } else if (body.getQuestionFromType() >= 2 && body.getQuestionFromType() <= 5) {
                state.setRank(1);
            }

            LevelProgressDao progressDao = DaoManager.getDaoSession(context).getLevelProgressDao();
            // Progress rows are looked up by question id and expected to be unique; a missing row
            // is created with just that id and filled by the converter.
            LevelProgress progress = progressDao.queryBuilder().where(LevelProgressDao.Properties.SomeId.eq(state.getSonId())).unique();
            if (progress == null) {
                progress = new LevelProgress();
                progress.setSomeId(state.getSonId());
            }
            // insertOrReplace writes either the updated existing row or the new one.
            LevelProgress levelProgress = DataConvertHelper.getFromCurrentGetQuestionState(progress, state, 80);
            progressDao.insertOrReplaceInTx(levelProgress);

            // The parent row is updated relative to the child's state; a new parent row gets type
            // 2 for a type-3 child and type 4 for a type-5 child.
            int parentId = state.getParentId();
            LevelProgress p = progressDao.queryBuilder().where(LevelProgressDao.Properties.SomeId.eq(parentId)).unique();
            if (p == null) {
                p = new LevelProgress();
                p.setSomeId(parentId);
                if (state.getType() == 3) {
                    p.setType(2);
                } else if (state.getType() == 5) {
                    p.setType(4);
                }
            }
            LevelProgress level = DataConvertHelper.getRelativeProgress(p, state, 100);
            progressDao.insertOrReplaceInTx(level);
        } else if (body.getQuestionFromType() == 2 || body.getQuestionFromType() == 4) {
            //大题：更新自身及各子题进度
            CurrentGetQuestionState state = new CurrentGetQuestionState();
            // The state is built the same way as in the child branch, but here its son ids list
            // the children whose rows are updated below.
            state.setSonId(body.getSomeId());
            state.setParentId(body.getParentId());
            state.setSonIds(body.getSonIds());
            state.setType(body.getQuestionFromType());
            if (body.getAnswerMethod() == 1) {
                if (body.getDifficulty() == 3) {
                    state.setRank(2);
                } else if (body.getDifficulty() == 2) {
                    state.setRank(3);
                } else if (body.getDifficulty() == 1) {
                    state.setRank(4);
                }
            } else if (body.getAnswerMethod() == 2) {
                if (body.getDifficulty() == 3) {
                    state.setRank(5);
                } else if (body.getDifficulty() == 2) {
                    state.setRank(6);
                } else if (body.getDifficulty() == 1) {
                    state.setRank(7);
                }
            } else if (body.getAnswerMethod() == 3) {
                if (body.getDifficulty() == 3) {
                    state.setRank(8);
                } else if (body.getDifficulty() == 2) {
                    state.setRank(9);
                } else if (body.getDifficulty() == 1) {
                    state.setRank(10);
                }
            } else if (body.getQuestionFromType() >= 2 && body.getQuestionFromType() <= 5) {
                state.setRank(1);
            }

            LevelProgressDao progressDao = DaoManager.getDaoSession(context).getLevelProgressDao();
            LevelProgress progress = progressDao.queryBuilder().where(LevelProgressDao.Properties.SomeId.eq(state.getSonId())).unique();
            if (progress == null) {
                progress = new LevelProgress();
                progress.setSomeId(state.getSonId());
            }
            LevelProgress levelProgress = DataConvertHelper.getFromCurrentGetQuestionState(progress, state, 80);
            progressDao.insertOrReplaceInTx(levelProgress);

            // Each listed child gets its own row updated relative to the parent's state; the loop
            // assumes the body supplied a non-null list.
            List<Integer> sonIds = state.getSonIds();
            for (int i = 0; i < sonIds.size(); i++) {
                Integer integer = sonIds.get(i);
                LevelProgress p = progressDao.queryBuilder().where(LevelProgressDao.Properties.SomeId.eq(integer)).unique();
                if (p == null) {
                    p = new LevelProgress();
                    p.setSomeId(integer);
                    // A new child row takes type 3 under a type-2 parent and type 5 under a type-4
                    // parent.
                    if (state.getType() == 2) {
                        p.setType(3);
                    } else {
                        p.setType(5);
                    }
                }
                LevelProgress level = DataConvertHelper.getRelativeProgress(p, state, 100);
                progressDao.insertOrReplaceInTx(level);
            }
        }

    }

    /**
     * Maps grade numbers 1 to 9 to primary and junior grade names and 10 to 12 to senior-school
     * names; any other value, including 0 or negative numbers, yields the grade-one text.
     */
    public static String gradeNumber2Text(int gradeId) {
        String text = "一年级";
        switch (gradeId) {
            case 2:
                text = "二年级";
                break;
            case 3:
                text = "三年级";
                break;
            case 4:
                text = "四年级";
                break;
            case 5:
                text = "五年级";
                break;
            case 6:
                text = "六年级";
                break;
            case 7:
                text = "七年级";
                break;
            case 8:
                text = "八年级";
                break;
            case 9:
                text = "九年级";
                break;
            case 10:
                text = "高一";
                break;
            case 11:
                text = "高二";
                break;
            case 12:
                text = "高三";
                break;


        }
        return text;
    }
}
