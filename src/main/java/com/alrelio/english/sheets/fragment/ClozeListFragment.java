/*
 * Shows a vertical list of cloze papers. On view creation it loads every paper through
 * ReadPaperJsonUtil, keeps those whose type is exactly "Cloze", and binds them to an
 * EnglishPaperAdapter. The fragment is on the default EventBus from onCreate to onDestroy. Its
 * three event handlers and onResume only redraw the adapter and never reload papers. Tapping a row
 * opens ClozeTestActivity for that paper when the user is logged in, and otherwise sends them to
 * login.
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
import com.alrelio.english.databinding.FragmentClozeListBinding;
import com.alrelio.english.decoration.ItemDecoration;
import com.alrelio.english.handler.BuyVipEvent;
import com.alrelio.english.handler.LoginStateEvent;
import com.alrelio.english.model.ProfileModel;
import com.alrelio.english.sheets.activity.ClozeTestActivity;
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
 * 完型填空列表页
 */
public class ClozeListFragment extends BaseFragment<FragmentClozeListBinding> {
    RecyclerView recyclerView;
    private EnglishPaperAdapter clozeAdapter;
    /**
     * One list instance that is cleared and refilled, handed to the adapter, and indexed by the
     * click listener.
     */
    private List<EnglishPaper> clozeList = new ArrayList<>();

    /**
     * Purchase, login and logout events each redraw every row on the main thread; these handlers
     * assume initView has already created clozeAdapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(BuyVipEvent event) {
        clozeAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LoginStateEvent event) {
        clozeAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LogLoginOut event) {
        clozeAdapter.notifyDataSetChanged();
    }
    @Override
    public void onResume() {
        super.onResume();
        clozeAdapter.notifyDataSetChanged();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so events arrive while the fragment exists, not
        // only while it is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_cloze_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Filling the list before building the adapter lets the first layout show the cloze rows.
        getClozePaperList();
        initRecycler();
    }

    private void getClozePaperList() {
        List<EnglishPaper> tempList = new ArrayList<>();
        if (ReadPaperJsonUtil.readJson(getActivity()) != null) {
            tempList.addAll(ReadPaperJsonUtil.readJson(getActivity()));
        }
        // Clearing first makes a repeat call replace earlier entries instead of appending
        // duplicates; a null read leaves the list empty.
        clozeList.clear();
        if (tempList.size() > 0) {
            for (EnglishPaper englishPaper : tempList) {
                // Calling equals on the literal skips a null type without throwing; "cloze" in
                // lower case is also skipped because the match is case-sensitive.
                if (("Cloze").equals(englishPaper.getType())) {
                    clozeList.add(englishPaper);
                }
            }
        }
    }

    private void initRecycler() {
        recyclerView = getBinding().sheetsList;
        recyclerView.addItemDecoration(new ItemDecoration(getActivity()));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        clozeAdapter = new EnglishPaperAdapter(getActivity(), clozeList);
        recyclerView.setAdapter(clozeAdapter);
        clozeAdapter.setOnItemClickListener(onItemClickListenerCloze);
    }

    EnglishPaperAdapter.OnItemClickListener onItemClickListenerCloze = new EnglishPaperAdapter.OnItemClickListener() {
        @Override
        public void onButtonClicked(View view, int position) {
            // Logged-out taps log no analytics event and open the login screen instead of the
            // paper.
            if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                EventUtils.onEvent(getActivity(), "sheet_clozelist_clicks", "具体试卷排序" + clozeList.get(position).getTitle());
                Intent intent = new Intent(getActivity(), ClozeTestActivity.class);
                intent.putExtra("englishPaper", (Serializable) clozeList.get(position));
                getActivity().startActivity(intent);
            } else {
                ProfileModel.getInstance().toContextLogin(getContext());
            }
        }
    };
}
