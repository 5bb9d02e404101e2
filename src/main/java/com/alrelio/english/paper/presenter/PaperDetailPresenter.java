/*
 * Fetches the papers of one document id from the remote service and passes them to the attached
 * view. The request runs on the IO scheduler, and its callbacks are delivered on the Android main
 * thread, so the view may update the UI directly. A response code of 0 sends the data list to
 * loadPaperDetailSuccess. Any other code, or a transport error, goes to loadPaperDetailFailure.
 */
package com.alrelio.english.paper.presenter;

import com.alrelio.english.bean.DocumentPaperEntity;
import com.alrelio.english.coupon.base.BasePresenter;
import com.alrelio.english.coupon.utils.RetrofitManager;
import com.alrelio.english.paper.contract.PaperDetailContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PaperDetailPresenter extends BasePresenter<PaperDetailContract.View> implements PaperDetailContract.Presenter {
    @Override
    public void loadPaperDetail(String documentId) {
        RetrofitManager
                .getInstance("https://api.service.example/junior/", false)
                .getRetrofitApiService()
                .getDocumentDetail(documentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DocumentPaperEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DocumentPaperEntity value) {
                        // Only code 0 counts as success, and the data list from the response is
                        // handed over unchanged.
                        if(value.getCode() == 0){
                            PaperDetailContract.View mReview = mView;
                            mReview.loadPaperDetailSuccess(value.getData());
                        } else {
                            mView.loadPaperDetailFailure("code异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view receives the throwable's message, which can be null.
                        mView.loadPaperDetailFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
