/*
 * Shows one type's word list. Lists arrive as ShowWordsEvents on the main thread, and the latest
 * one whose type matches is kept. showWords passes it to the presenter once the presenter, the
 * adapter and a list all exist, so it is called from the event handler, initView and initData. The
 * presenter answers through loadDataSuccess, loadMoreDataSuccess and loadToEnd. These fill
 * showList, which is the same list object the adapter draws from.
 */
package com.alrelio.english.activity.recite_words.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.english.R;
import com.alrelio.english.activity.recite_words.adapter.ShowWordsAdapter;
import com.alrelio.english.activity.recite_words.contract.ShowWordsContract;
import com.alrelio.english.activity.recite_words.message.ShowWordsEvent;
import com.alrelio.english.activity.recite_words.presenter.ShowWordsPresenter;
import com.alrelio.english.coupon.base.NewBaseFragment;
import com.alrelio.english.model.recite_words.EnglishWordStatus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One page of a word library: shows the list of the ShowWordsEvent whose type matches the "type"
 * argument, 20 words at a time, loading the next 20 when scrolled to the end. Arguments: type (1
 * to 4), showType (the CollectWordEvent type sent by collect taps) and isCanUsed.
 */
public class ShowWordsFragment extends NewBaseFragment<ShowWordsContract.Presenter> implements ShowWordsContract.View {

    private RecyclerView rvWords;
    private TextView tvNoData;
    private ShowWordsAdapter adapter;
    /**
     * The adapter gets this exact list object in its constructor, so the list is only ever changed
     * in place; assigning a new list would leave the adapter drawing stale rows.
     */
    private final List<EnglishWordStatus> showList = new ArrayList<>();
    /** The last list received; kept until the presenter and views are ready. */
    private List<EnglishWordStatus> wordList;
    /**
     * Compared with ShowWordsEvent.type to pick this page's list; it stays 0 if there are no
     * arguments.
     */
    private int type;
    private int showType;
    private boolean isCanUsed;
    /**
     * Set by loadToEnd and cleared whenever a fresh list is loaded; while it is true, scrolling to
     * the bottom asks for nothing more.
     */
    private boolean isLoadToEnd;

    public static ShowWordsFragment newInstance() {
        return new ShowWordsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events posted before onCreate or after
        // onDestroy are not received.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShowWordsEvent event) {
        // Lists meant for other pages are ignored, so each page only loads its own type.
        if (event.type == type) {
            // Kept so that initView or initData can load it later if the event came before they
            // ran.
            wordList = event.list;
            showWords();
        }
    }

    private void showWords() {
        // Each of the three must be present: the list to load, the presenter to load it, and the
        // adapter that loadDataSuccess notifies. Whichever of the three arrives last triggers the
        // load.
        if (wordList != null && mPresenter != null && adapter != null) {
            // Reset so that a new list can page again after an earlier one reached its end.
            isLoadToEnd = false;
            mPresenter.loadData(wordList);
        }
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_show_words;
    }

    /**
     * With no bundle, all three fields keep their Java defaults, so isCanUsed is false. With a
     * bundle that lacks the key, isCanUsed is true.
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
            showType = bundle.getInt("showType");
            isCanUsed = bundle.getBoolean("isCanUsed", true);
        }
    }

    @Override
    protected void initData() {
        // Arguments are read here and again in initView, so whichever of the two runs first
        // already has type.
        readArguments();
        // A new presenter is made on each call; showWords below only goes ahead if mPresenter is
        // set by the time it runs.
        new ShowWordsPresenter().setView(mActivity, this);
        showWords();
    }

    @Override
    protected void initView() {
        View root = getView();
        rvWords = root.findViewById(R.id.rv_words);
        tvNoData = root.findViewById(R.id.tv_no_data);
        readArguments();
        adapter = new ShowWordsAdapter(showList, mActivity);
        // The adapter is given its type, showType and isCanUsed before it is attached, so its
        // first bind already uses them.
        adapter.setType(type);
        adapter.setShowType(showType);
        adapter.setCanUsed(isCanUsed);
        rvWords.setLayoutManager(new LinearLayoutManager(mActivity));
        rvWords.setAdapter(adapter);
        showWords();
    }

    @Override
    protected void initEvent() {
        rvWords.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A load is requested only when the list is idle, paging has not ended and the
                // list can't scroll down. This happens only after a user scroll ends, so a list
                // shorter than the screen never asks for more.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !isLoadToEnd && mPresenter != null
                        && !recyclerView.canScrollVertically(1)) {
                    mPresenter.loadMoreData();
                }
            }
        });
    }

    @Override
    public void loadDataSuccess(List<EnglishWordStatus> englishWordStatusList) {
        // The list is replaced in place with a full refresh, and the empty text shows only when
        // the result has no items.
        showList.clear();
        showList.addAll(englishWordStatusList);
        adapter.notifyDataSetChanged();
        tvNoData.setVisibility(showList.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMoreDataSuccess(List<EnglishWordStatus> englishWordStatusList) {
        // Taken before adding. With 20 rows shown and 20 more received, this notifies an insert of
        // 20 rows at 20. tvNoData is not changed here.
        int start = showList.size();
        showList.addAll(englishWordStatusList);
        adapter.notifyItemRangeInserted(start, englishWordStatusList.size());
    }

    @Override
    public void loadToEnd() {
        isLoadToEnd = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
