/*
 * Shows a vertical list of reading-comprehension papers. It loads all papers through
 * ReadPaperJsonUtil, keeps those typed exactly "Reading", and gives them to an
 * EnglishPaperAdapter. The fragment stays registered on the default EventBus between onCreate and
 * onDestroy. Purchase, login and logout events, like onResume, only redraw the existing rows. A
 * row tap opens ReadingTestActivity with the paper as a Serializable extra when the user is logged
 * in, and otherwise routes to login.
 */
package com.alrelio.english.sheets.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.english.R;
import com.alrelio.english.base.BaseFragment;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.bean.LogLoginOut;
import com.alrelio.english.databinding.FragmentReadingListBinding;
import com.alrelio.english.decoration.ItemDecoration;
import com.alrelio.english.handler.BuyVipEvent;
import com.alrelio.english.handler.LoginStateEvent;
import com.alrelio.english.model.ProfileModel;
import com.alrelio.english.sheets.activity.ReadingTestActivity;
import com.alrelio.english.sheets.adapter.EnglishPaperAdapter;
import com.alrelio.english.sheets.model.EnglishPaper;
import com.alrelio.english.sheets.util.ReadPaperJsonUtil;
import com.alrelio.english.utils.EventUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 阅读理解列表页
 */
public class ReadingListFragment extends BaseFragment<FragmentReadingListBinding> {
    RecyclerView recyclerView;
    private EnglishPaperAdapter readingAdapter;
    /**
     * Kept as a single instance; getReadingPaperList refills it in place, and the click listener
     * looks rows up in it by position.
     */
    private List<EnglishPaper> readingList = new ArrayList<>();

    /**
     * Only redraws, so any row appearance tied to VIP or login state is refreshed without
     * re-reading papers; relies on initView having set readingAdapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(BuyVipEvent event) {
        readingAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LoginStateEvent event) {
        readingAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LogLoginOut event) {
        readingAdapter.notifyDataSetChanged();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the fragment, which needs readingAdapter to exist already.
        readingAdapter.notifyDataSetChanged();
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_reading_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        getReadingPaperList();
        initRecycler();
    }

    private void getReadingPaperList() {
        List<EnglishPaper> tempList = new ArrayList<>();
        // When readJson returns null, tempList stays empty and so does readingList.
        if (ReadPaperJsonUtil.readJson(getActivity()) != null) {
            tempList.addAll(ReadPaperJsonUtil.readJson(getActivity()));
        }
        readingList.clear();
        if (tempList.size() > 0) {
            for (EnglishPaper englishPaper : tempList) {
                // Exact, case-sensitive match, with the literal first so a paper whose type is
                // null is skipped safely.
                if (("Reading").equals(englishPaper.getType())) {
                    readingList.add(englishPaper);
                }
            }
        }
    }

    private void initRecycler() {
        recyclerView = getBinding().sheetsList;
        recyclerView.addItemDecoration(new ItemDecoration(getActivity()));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        readingAdapter = new EnglishPaperAdapter(getActivity(), readingList);
        recyclerView.setAdapter(readingAdapter);
        readingAdapter.setOnItemClickListener(onItemClickListenerReading);
    }

    /**
     * position comes from the adapter built over readingList, so it indexes the same entries here.
     */
    EnglishPaperAdapter.OnItemClickListener onItemClickListenerReading = new EnglishPaperAdapter.OnItemClickListener() {
        @Override
        public void onButtonClicked(View view, int position) {
            if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                EventUtils.onEvent(getActivity(), "sheet_readinglist_clicks", "具体试卷排序" + readingList.get(position).getTitle());
                Intent intent = new Intent(getActivity(), ReadingTestActivity.class);
                // The cast throws ClassCastException at tap time unless EnglishPaper implements
                // Serializable; the paper travels under the key "englishPaper".
                intent.putExtra("englishPaper", (Serializable) readingList.get(position));
                getActivity().startActivity(intent);
            } else {
                // Logged-out users go to login; nothing is recorded and no activity starts.
                ProfileModel.getInstance().toContextLogin(getContext());
            }
        }
    };
}
