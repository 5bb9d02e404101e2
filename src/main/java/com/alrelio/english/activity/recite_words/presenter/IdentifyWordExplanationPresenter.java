/*
 * Pages example sentences for a word, routes the user to the next step by event, updates the
 * word's collected flag and sends word feedback. loadSentence replaces the shown list with a
 * simplified form of the given sentences. loadMoreSentence then appends pages of up to num
 * sentences, taken from the full list starting at the number already shown.
 */
package com.alrelio.english.activity.recite_words.presenter;

import com.alrelio.english.activity.recite_words.contract.IdentifyWordExplanationContract;
import com.alrelio.english.activity.recite_words.manager.GreenDaoManager;
import com.alrelio.english.activity.recite_words.message.ChangeWordEvent;
import com.alrelio.english.activity.recite_words.message.NextPassEvent;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.base.BasePresenter;
import com.alrelio.english.coupon.utils.RetrofitManager;
import com.alrelio.english.model.CodeEntity;
import com.alrelio.english.model.UserModel;
import com.alrelio.english.model.recite_words.EnglishWordStatus;
import com.alrelio.english.model.recite_words.Sentence;
import com.alrelio.english.utils.ReciteWordUtils;
import com.alrelio.english.utils.Toast;
import com.alrelio.english.utils.Utils;
import com.alrelio.greendao.gen.EnglishWordStatusDao;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class IdentifyWordExplanationPresenter extends BasePresenter<IdentifyWordExplanationContract.View> implements IdentifyWordExplanationContract.Presenter {


    private List<Sentence> totalList = new ArrayList<>();
    private List<Sentence> showList = new ArrayList<>();
    private int index = 0;
    /**
     * Page size for loadMoreSentence; a page shorter than this is taken as the end of the data.
     */
    private int num = 20;

    @Override
    public void loadSentence(List<Sentence> sentenceList) {
        index = 0;
        // Keeps the full list for later paging; the caller's list object itself is stored.
        totalList = sentenceList;
        // showList is cleared, so a new sentence list replaces what was shown before.
        showList.clear();
        index = showList.size();
        showList.addAll(ReciteWordUtils.getSentenceSimplify(sentenceList));
        mView.loadDataSuccess(showList);
    }

    @Override
    public void loadMoreSentence() {
        // Paging starts at the number already shown. With 20 shown, getShowSentenceList is asked
        // for 20 sentences from position 20. An empty page reports the end without adding
        // anything, a page of 7 is added and also reports the end, and a full page of 20 is added
        // as normal more data.
        index = showList.size();
        List<Sentence> list = ReciteWordUtils.getShowSentenceList(index, num, totalList);
        if (list.size() == 0) {
            mView.loadToEnd(list);
        } else if (list.size() < num) {
            showList.addAll(list);
            index = showList.size();
            mView.loadToEnd(list);
        } else {
            showList.addAll(list);
            index = showList.size();
            mView.loadMoreDataSuccess(list);
        }
    }

    @Override
    public void next(EnglishWordStatus englishWordStatus, int index) {
        // index 1 posts ChangeWordEvent; any other value posts NextPassEvent, and both carry the
        // word.
        if(index == 1){
            EventBus.getDefault().post(new ChangeWordEvent(englishWordStatus));
        }else{
            EventBus.getDefault().post(new NextPassEvent(englishWordStatus));
        }
    }

    @Override
    public void collectWord(EnglishWordStatus englishWordStatus) {
        EnglishWordStatusDao dao = GreenDaoManager.getDaoSession(context).getEnglishWordStatusDao();
        // Looks up the stored row by number and copies only the collected flag onto it.
        EnglishWordStatus status = dao.queryBuilder().where(EnglishWordStatusDao.Properties.Number.eq(englishWordStatus.getNumber())).unique();
        status.setIsCollected(englishWordStatus.getIsCollected());
        dao.update(status);
    }

    @Override
    public void uploadErrorWord(String word, int feedbackType) {
        String version = Utils.getVersionName(context);
        // Sends the word, feedback type, app version name and material version for the current
        // user. The thank-you toast comes from onComplete only; onNext and onError do nothing.
        RetrofitManager.getInstance("https://api.example/junior/", false).getRetrofitApiService().feedbackWord(UserModel.getInstance().getUserId(), word, feedbackType, version, AppStateManager.getInstance().getMaterialVersion()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CodeEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CodeEntity codeEntity) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                Toast.showToastCustomize(context, "感谢您的反馈");
            }
        });

    }
}
