/*
 * Shows the document list for one page, identified by the type and number passed to newInstance,
 * in a RecyclerView with an optional membership header and a fixed footer. initData reads the
 * arguments, registers the fragment on the EventBus and binds the presenter; onDestroy unregisters
 * it. A ClickDataEvent that matches this page stores its document id and, while the list is still
 * empty, asks the presenter to load the details. The presenter reports back through
 * loadPaperDetailSuccess, which replaces the list and passes the stored id to the adapter. A
 * BuyVipEvent removes the header.
 */
package com.alrelio.english.paper.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alrelio.english.R;
import com.alrelio.english.bean.DocumentPaper;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.base.BaseFragment;
import com.alrelio.english.coupon.utils.CouponUtils;
import com.alrelio.english.handler.BuyVipEvent;
import com.alrelio.english.paper.adapter.PaperDetailAdapter;
import com.alrelio.english.paper.contract.PaperDetailContract;
import com.alrelio.english.paper.msg.ClickDataEvent;
import com.alrelio.english.paper.presenter.PaperDetailPresenter;
import com.alrelio.english.utils.EventUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 资料详情
 */

public class PaperDetailFragment extends BaseFragment<PaperDetailContract.Presenter> implements PaperDetailContract.View {

    @BindView(R.id.rv_paper)
    RecyclerView rvPaper;
    //数据集合
    private List<DocumentPaper> mList = new ArrayList<>();
    //适配器
    private PaperDetailAdapter paperDetailAdapter;
    //数据单元id
    private String documentId;
    //类型
    private int type;
    //页面位置
    private int number;

    /**
     * 接收数据单元id消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ClickDataEvent clickDataEvent) {
        // Every registered fragment receives each event. For example, an event with type 1 and pos
        // 2 is acted on only by the fragment created with newInstance(1, 2).
        if (clickDataEvent.getType() != type || clickDataEvent.getPos() != number) return;
        // The id is updated on every matching event. A reload happens only while the list is
        // empty, so a later id reaches the adapter only on the next successful load.
        documentId = clickDataEvent.getDocumentId();
        if (mList.size() == 0) {
            mPresenter.loadPaperDetail(clickDataEvent.getDocumentId());
        }
    }


    /**
     * 购买会员后移除头部视图
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(BuyVipEvent buyVipEvent) {
        // The adapter exists only after initView, so an event that arrives before then is ignored.
        if (paperDetailAdapter != null) {
            paperDetailAdapter.deleteHeaderView();
        }
    }

    /**
     * The keys "type" and "number" must match the keys read back in initData. A fragment built
     * without this factory has no arguments, and initData would fail.
     */
    public static PaperDetailFragment newInstance(int type,int number) {
        Bundle bundle = new Bundle();
        PaperDetailFragment paperDetailFragment = new PaperDetailFragment();
        bundle.putInt("type", type);
        bundle.putInt("number",number);
        paperDetailFragment.setArguments(bundle);
        return paperDetailFragment;
    }

    @Override
    protected void initView() {
        // The adapter and the header check both read type. type must already have been read from
        // the arguments when this runs; otherwise it is still 0, and no header is added.
        paperDetailAdapter = new PaperDetailAdapter(mList, mActivity,type);
        //非会员且类型为1时显示会员入口头部
        if(!AppStateManager.getInstance().isVip()&&type==1) {
            View headView = LayoutInflater.from(mActivity).inflate(R.layout.head_paper_detail, null);
            paperDetailAdapter.addHeaderView(headView);
            headView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventUtils.onEvent(mActivity,"vip_entrance","资料专区");
                    CouponUtils.toVip("",mActivity);
                }
            });
        }

        // The footer is added in every case, whatever the membership or type.
        View footView = LayoutInflater.from(mActivity).inflate(R.layout.foot_paper_detail, null);
        paperDetailAdapter.addFooterView(footView);
        rvPaper.setLayoutManager(new LinearLayoutManager(mActivity));
        rvPaper.setAdapter(paperDetailAdapter);


    }

    @Override
    protected void initData() {
        //订阅
        EventBus.getDefault().register(this);
        //绑定 presenter
        new PaperDetailPresenter().setView(mActivity, this);
        // Both values default to 0 when the argument is absent.
        type=getArguments().getInt("type");
        number=getArguments().getInt("number");
    }


    @Override
    protected void initEvent() {

    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_paper_detail;
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    public void loadPaperDetailSuccess(List<DocumentPaper> documentPaperList) {
        // Clearing before adding makes a repeated success replace the list rather than append to
        // it.
        mList.clear();
        mList.addAll(documentPaperList);
        // The adapter receives the id from the latest matching ClickDataEvent.
        paperDetailAdapter.setDocumentId(documentId);
        paperDetailAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadPaperDetailFailure(String msg) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData. Without it, the bus would keep delivering
        // events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
