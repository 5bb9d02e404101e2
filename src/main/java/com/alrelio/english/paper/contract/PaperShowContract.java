package com.alrelio.english.paper.contract;

import com.alrelio.english.coupon.base.IBasePresenter;
import com.alrelio.english.coupon.base.IBaseView;

import java.io.File;

/**
 * The presenter gets a PDF from a URL and a file name, and the view receives either the local File
 * or a failure callback.
 */
public interface PaperShowContract {
    interface View extends IBaseView {
        void loadPdfSuccess(File file);
        void loadPdfFailure();
    }

    interface Presenter extends IBasePresenter {
        void toLoadPdf(String url, String fileName);
    }
}
