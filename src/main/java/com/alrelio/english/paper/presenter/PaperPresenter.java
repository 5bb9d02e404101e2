/*
 * Loads the document listing from the remote service for the attached view. The call subscribes on
 * the IO scheduler and delivers on the main thread. Unlike PaperDetailPresenter, a success passes
 * the whole response entity to the view, not just its data.
 */
package com.alrelio.english.paper.presenter;

import com.alrelio.english.bean.DocumentEntity;
import com.alrelio.english.coupon.base.BasePresenter;
import com.alrelio.english.coupon.utils.RetrofitManager;
import com.alrelio.english.paper.contract.PaperContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PaperPresenter extends BasePresenter<PaperContract.view> implements PaperContract.presenter {
    @Override
    public void getDocument() {
        RetrofitManager
                .getInstance("https://api.service.example/junior/", false)
                .getRetrofitApiService()
                .getDocuments()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DocumentEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DocumentEntity value) {
                        // Code 0 means success. Any other code sends the same fixed message as a
                        // failed request, so the view cannot tell a server-side code apart from a
                        // network error.
                        if(value.getCode() == 0){
                            PaperContract.view mReview = mView;
                            mReview.getDocumentSuccess(value);
                        } else {
                            mView.getDocumentFailure("网络异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception itself is dropped, and the view only gets the fixed
                        // message.
                        mView.getDocumentFailure("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
