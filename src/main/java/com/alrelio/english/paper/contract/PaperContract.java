package com.alrelio.english.paper.contract;

import com.alrelio.english.bean.DocumentEntity;
import com.alrelio.english.coupon.base.IBasePresenter;
import com.alrelio.english.coupon.base.IBaseView;

/**
 * Links a view that receives the document listing, or a failure message, with a presenter that
 * asks for that listing.
 */
public interface PaperContract {
    interface view extends IBaseView {
        void getDocumentSuccess(DocumentEntity data);

        void getDocumentFailure(String error);
    }

    interface presenter extends IBasePresenter {
        void getDocument();
    }
}
