package com.alrelio.english.paper.contract;

import com.alrelio.english.bean.DocumentPaper;
import com.alrelio.english.coupon.base.IBasePresenter;
import com.alrelio.english.coupon.base.IBaseView;

import java.util.List;

/**
 * Links a view that receives the papers of one document, or an error string, with a presenter that
 * loads those papers by document id.
 */
public interface PaperDetailContract {
    interface View extends IBaseView {
        void loadPaperDetailSuccess(List<DocumentPaper> data);
        void loadPaperDetailFailure(String error);
    }

    interface Presenter extends IBasePresenter {
        void loadPaperDetail(String documentId);
    }
}
