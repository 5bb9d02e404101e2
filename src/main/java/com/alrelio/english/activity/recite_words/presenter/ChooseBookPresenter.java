/*
 * Presenter that reads and rewrites rows of the greenDAO EnglishBookStatus table, using the
 * inherited context and mView. After changing selection or purchased flags it serialises every
 * book row into the user's userData.txt file with fastjson and uploads that file through
 * OssManager. Outcomes reach the view only through its success and failure methods. The isSelected
 * flag, set through setSelected, decides whether a finished upload in uploadBooksToOss counts as
 * success at once or first needs setMyDataOssUrl to post the file URL to the server.
 */
package com.alrelio.english.activity.recite_words.presenter;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.aliyun.mbaas.oss.model.OSSException;
import com.alrelio.english.activity.recite_words.contract.ChooseBookContract;
import com.alrelio.english.activity.recite_words.manager.GreenDaoManager;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.base.BasePresenter;
import com.alrelio.english.coupon.utils.RetrofitManager;
import com.alrelio.english.model.CodeEntity;
import com.alrelio.english.model.UserModel;
import com.alrelio.english.model.recite_words.EnglishBookStatus;
import com.alrelio.english.model.recite_words.TotalUploadData;
import com.alrelio.english.utils.FileUpgradeUtils;
import com.alrelio.english.utils.Manager.OssManager;
import com.alrelio.english.utils.Utils;
import com.alrelio.english.utils.http.UploadCallback;
import com.alrelio.greendao.gen.EnglishBookStatusDao;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

public class ChooseBookPresenter extends BasePresenter<ChooseBookContract.View> implements ChooseBookContract.presenter {

    /**
     * Read only by the upload-success callback in uploadBooksToOss; changeBook merely logs it.
     * When it is true the upload alone is success; when it is false the server must also accept
     * the URL.
     */
    private boolean isSelected;

    @Override
    public void loadBookData() {
        Log.e("--mview", mView + "--");
        EnglishBookStatusDao englishBookStatusDao = GreenDaoManager.getDaoSession(context).getEnglishBookStatusDao();
        // detachAll drops this DAO's cached entities, so the query below builds fresh objects from
        // the database instead of returning cached ones.
        englishBookStatusDao.detachAll();
        List<EnglishBookStatus> englishBookStatusList = englishBookStatusDao.queryBuilder().list();
        // An empty table is reported through loadBookDataFailure rather than as a success with an
        // empty list.
        if (englishBookStatusList.size() > 0) {
            mView.loadBookDataSuccess(englishBookStatusList);
        } else {
            mView.loadBookDataFailure("无数据");
        }
    }

    @Override
    public void uploadStatusAndBook(int type, List<EnglishBookStatus> englishBookStatusList) {
        // The list goes to uploadBooksToOss, which marks, saves, uploads and reports; the type
        // argument does not affect the outcome.
        uploadBooksToOss(englishBookStatusList);
    }

    @Override
    public void changeBook(List<EnglishBookStatus> list) {
        Log.e("----1", "111");
        // An empty choice gets a toast and leaves the stored selection unchanged, yet the view
        // still receives changeBookSuccess.
        if (list.size() == 0) {
            Utils.showToast(context, "您最起码需要选择一本词书");
            mView.changeBookSuccess();
            return;
        }
        EnglishBookStatusDao dao = GreenDaoManager.getDaoSession(context).getEnglishBookStatusDao();
        // Clearing every current selection before setting the new one means a book found in both
        // sets ends up selected. For example, stored {A,B} and list {B,C}: A and B are cleared,
        // then B and C are set, leaving B and C.
        List<EnglishBookStatus> selectedBookList = dao.queryBuilder().where(EnglishBookStatusDao.Properties.IsSelected.eq(true)).list();
        for (int i = 0; i < selectedBookList.size(); i++) {
            EnglishBookStatus book = selectedBookList.get(i);
            book.setSelected(false);
            dao.insertOrReplace(book);
        }
        for (int i = 0; i < list.size(); i++) {
            EnglishBookStatus book = list.get(i);
            book.setSelected(true);
            dao.insertOrReplace(book);
        }

        TotalUploadData totalUploadData;
        // The table is re-read after both passes, so the file receives every book with its new
        // flag, not only the chosen ones.
        List<EnglishBookStatus> newBookList = dao.queryBuilder().list();
        Log.e("---file", FileUpgradeUtils.getHomePath());
        Log.e("---file", UserModel.getInstance().getUserId());
        File file = FileUpgradeUtils.makeFilePath(FileUpgradeUtils.getHomePath() + UserModel.getInstance().getUserId(), "userData.txt");
        Log.e("---file", file.exists() + "");
        // The data file is updated and uploaded only if it already exists. Parsing it first keeps
        // its other TotalUploadData fields while the book list is replaced.
        if (file.exists()) {
            Log.e("----2", "222");
            String status = FileUpgradeUtils.readFile(FileUpgradeUtils.getHomePath() + UserModel.getInstance().getUserId() + "userData.txt");
            totalUploadData = JSON.parseObject(status, TotalUploadData.class);
            // If the file parses to null, a fresh TotalUploadData is used so the book list can
            // still be written.
            if (totalUploadData == null) {
                totalUploadData = new TotalUploadData();
            }
            totalUploadData.setEnglishBookStatusList(newBookList);
            String info = JSON.toJSONString(totalUploadData);
            FileUpgradeUtils.writeToFile(FileUpgradeUtils.getHomePath() + UserModel.getInstance().getUserId() + "userData.txt", info, false);
            try {
                Log.e("----3", "333");
                // The view learns the upload result from this callback. The catch turns an
                // exception thrown by the call itself into changeBookFailure.
                OssManager.getInstance(context).doUploadFile(context, FileUpgradeUtils.getHomePath(), UserModel.getInstance().getUserId() + "userData.txt", new UploadCallback() {
                    @Override
                    public void onSuccess(String objectKey, String filePath) {
                        Log.e("----4", "444");
                        Log.e("----success", "111" + isSelected);
                        mView.changeBookSuccess();
                    }

                    @Override
                    public void onProgress(String objectKey, int byteCount, int totalSize) {
                        Log.e("----pro", "111");
                    }

                    @Override
                    public void onFailure(String objectKey, OSSException exception) {
                        Log.e("----failure", "11");
                        mView.changeBookFailure();
                    }
                });

            } catch (Exception e) {
                Log.e("----ex", "11");
                e.printStackTrace();
                mView.changeBookFailure();
            }
        } else {
            // Nothing to upload: the new selection is already saved.
            mView.changeBookSuccess();
        }
    }


    @Override
    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    /**
     * Marks each given book as purchased and saves it, rebuilds the user's data file from the full
     * table, and uploads it. Success is reported either directly or through setMyDataOssUrl,
     * depending on isSelected.
     */
    public void uploadBooksToOss(List<EnglishBookStatus> mSelectedArray) {
        EnglishBookStatusDao englishBookStatusDao = GreenDaoManager.getDaoSession(context).getEnglishBookStatusDao();
        for (int i = 0; i < mSelectedArray.size(); i++) {
            EnglishBookStatus bookStatus = mSelectedArray.get(i);
            bookStatus.setPurchased(true);
            // Each book is saved in its own transaction, one call per loop pass.
            englishBookStatusDao.insertOrReplaceInTx(bookStatus);
            AppStateManager.getInstance().getLoginStatus().getLoginUser();
        }
        TotalUploadData userData = null;
        File dataFile = new File(FileUpgradeUtils.getHomePath() + UserModel.getInstance().getUserId() + "userData.txt");
        if (dataFile.exists()) {
            userData = JSON.parseObject(FileUpgradeUtils.readFile(dataFile.getPath()), TotalUploadData.class);
        }
        // A missing or unparsable file leaves a new TotalUploadData here, so unlike changeBook the
        // file is written whether or not it existed before.
        if (userData == null) {
            userData = new TotalUploadData();
        }
        userData.setEnglishBookStatusList(englishBookStatusDao.queryBuilder().list());
        String info = JSON.toJSONString(userData);
        FileUpgradeUtils.writeToFile(FileUpgradeUtils.getHomePath() + UserModel.getInstance().getUserId() + "userData.txt", info, false);
        Log.e("----file", "");
        File file = FileUpgradeUtils.makeFilePath(FileUpgradeUtils.getHomePath() + UserModel.getInstance().getUserId(), "userData.txt");
        // If the file is not present after writing, no upload starts and no view method is called.
        if (file.exists()) {
            try {
                OssManager.getInstance(context).doUploadFile(context, FileUpgradeUtils.getHomePath(), UserModel.getInstance().getUserId() + "userData.txt", new UploadCallback() {
                    @Override
                    public void onSuccess(String objectKey, String url) {
                        // When isSelected is false, success waits for setMyDataOssUrl, which
                        // reports only after the server replies about the returned url.
                        if (isSelected) {
                            mView.uploadStatusAndBookSuccess();
                        } else {
                            setMyDataOssUrl(url);
                        }
                        Log.e("----success", "" + isSelected);
                    }

                    @Override
                    public void onProgress(String objectKey, int currentSize, int totalSize) {

                    }

                    @Override
                    public void onFailure(String objectKey, OSSException exception) {
                        // The OSS exception message is passed straight to the view.
                        mView.uploadStatusAndBookFailure(exception.getMessage());
                        Log.e("----failure", "");
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                mView.uploadStatusAndBookFailure(e.getMessage());
                Log.e("----exception", "");
            }
        }
    }

    /**
     * Replaces the OSS host in the url with another host, leaving the url unchanged if that host
     * is absent. It then sends the user id and url to updateRecord, with the request on the io
     * scheduler and the reply handled on the Android main thread.
     */
    public void setMyDataOssUrl(String ossUrl) {
        ossUrl = ossUrl.replace("highschoolupload.oss-cn-hangzhou.aliyuncs.com", "cdn.example");
        RetrofitManager.getInstance("https://api.example/junior/", false).getRetrofitApiService().updateRecord(UserModel.getInstance().getUserId(), ossUrl).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CodeEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CodeEntity o) {
                Log.e("----next", o.getCode() + "");
                // Code 0 is success. Any other code is passed on as the code number followed by a
                // fixed suffix, so code 3 becomes "3错误".
                if (o.getCode() == 0) {
                    mView.uploadStatusAndBookSuccess();
                } else {
                    mView.uploadStatusAndBookFailure(o.getCode() + "错误");
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network or parsing errors reach the view as the throwable's message.
                mView.uploadStatusAndBookFailure(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
