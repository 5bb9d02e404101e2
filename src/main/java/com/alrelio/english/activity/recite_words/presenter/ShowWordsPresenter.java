/*
 * Pages a word list to a ShowWordsContract view 20 at a time: loadData replaces the source and
 * sends the first page, and each loadMoreData call sends the page starting at index, which always
 * equals the number of words already shown.
 */
package com.alrelio.english.activity.recite_words.presenter;

import android.os.Handler;

import com.alrelio.english.activity.recite_words.contract.ShowWordsContract;
import com.alrelio.english.coupon.base.BasePresenter;
import com.alrelio.english.model.recite_words.EnglishWordStatus;
import com.alrelio.english.utils.ReciteWordUtils;

import java.util.ArrayList;
import java.util.List;

public class ShowWordsPresenter extends BasePresenter<ShowWordsContract.View> implements ShowWordsContract.Presenter {

    private List<EnglishWordStatus> totalList = new ArrayList<>();
    private List<EnglishWordStatus> showList = new ArrayList<>();
    private int index = 0;
    private int num = 20;

    @Override
    public void loadMoreData() {
        List<EnglishWordStatus> list = ReciteWordUtils.getShowList(index,num,totalList);
        if (list.size() == 0){
            // An empty page means the end; loadToEnd runs 500 ms later through a Handler on the
            // calling thread, so that thread needs a Looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.loadToEnd();
                }
            },500);
        }else {
            showList.addAll(list);
            index = showList.size();
            mView.loadMoreDataSuccess(list);
        }
    }

    @Override
    public void loadData(List<EnglishWordStatus> list) {
        totalList.clear();
        index = 0;
        totalList.addAll(list);
        showList.clear();
        showList.addAll(ReciteWordUtils.getShowList(index,num,totalList));
        index = showList.size();
        mView.loadDataSuccess(showList);
    }
}
