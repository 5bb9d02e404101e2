/*
 * Shows the user's chosen word books in a list with a footer row, and opens the study preparation
 * screen when a book is tapped. Books arrive as a serializable list in the arguments; initData
 * copies the ones flagged as selected into chosenList, the list given to the adapter. EventBus
 * messages, received on the main thread between onCreate and onDestroy, replace the adapter's
 * data, unselect a deleted book, redraw rows after a VIP purchase, or reset the purchase flags in
 * realList. initView must run before initEvent, because initEvent uses the adapter that initView
 * creates.
 */
package com.alrelio.english.activity.recite_words.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alrelio.english.R;
import com.alrelio.english.activity.recite_words.adapter.LearningBookAdapter;
import com.alrelio.english.activity.recite_words.message.ChangePageEvent;
import com.alrelio.english.activity.recite_words.message.ChooseBookEvent;
import com.alrelio.english.activity.recite_words.message.DeleteBookEvent;
import com.alrelio.english.activity.recite_words.message.PurchasedWordsEvent;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.base.NewBaseFragment;
import com.alrelio.english.handler.BuyVipEvent;
import com.alrelio.english.model.recite_words.EnglishBookStatus;
import com.alrelio.english.utils.EventUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LearningBooksFragment extends NewBaseFragment {
    @BindView(R.id.rl_add_book)
    RelativeLayout rlAddBook;
    @BindView(R.id.rv_choose_book)
    RecyclerView rvChooseBook;
    /**
     * Holds every book from the arguments, selected or not.
     */
    private List<EnglishBookStatus> list = new ArrayList<>();
    private List<EnglishBookStatus> realList = new ArrayList<>();
    private boolean isSelected;
    private LearningBookAdapter adapter;
    private String type;
    private int pos;
    /**
     * Filled in initData with the entries of list whose selected flag is set; this is the object
     * handed to the adapter in initView.
     */
    private List<EnglishBookStatus> chosenList = new ArrayList<>();


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ChooseBookEvent event) {
        // Ignores messages with no list, and messages that arrive before initView has created the
        // adapter.
        if (event.list != null) {
            if (adapter != null) {
                adapter.setList(event.list);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 删除书籍事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(DeleteBookEvent event) {
        if (event.englishBookStatus != null) {
            // Leaves the update to the adapter; this handler does not call notifyDataSetChanged
            // itself.
            adapter.setEnglishBookUnselected(event.englishBookStatus);
        }
    }

    /**
     * 购买vip事件回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(BuyVipEvent event) {
        // The data is not changed; every row is redrawn so it reads the current state again.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * 购买书籍事件消息回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(PurchasedWordsEvent event) {
        // The flag is set both ways, so a book that AppStateManager no longer reports as purchased
        // goes back to false instead of keeping an old true.
        for (int i = 0; i < realList.size(); i++) {
            EnglishBookStatus englishBookStatus = realList.get(i);
            if (AppStateManager.getInstance().isPurchasedBook(englishBookStatus.getNumber())) {
                englishBookStatus.setPurchased(true);
            }else {
                englishBookStatus.setPurchased(false);
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Arguments start empty; onCreate reads a serializable list under "list" when callers put one
     * there before the fragment is created.
     */
    public static LearningBooksFragment newInstance() {
        Bundle args = new Bundle();
        LearningBooksFragment fragment = new LearningBooksFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so messages can arrive before initView
        // has built the adapter.
        EventBus.getDefault().register(this);
        Bundle args = getArguments();
        // Copies the entries into this fragment's own list, so later changes to the list in
        // arguments are not seen. Without a list under "list" the fragment starts empty.
        List<EnglishBookStatus> passed = (List<EnglishBookStatus>) args.getSerializable("list");
        if (passed != null) {
            list.addAll(passed);
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_learning_books;
    }

    @Override
    protected void initView() {
        adapter = new LearningBookAdapter(chosenList, mActivity);
        // Inflated without a parent and added as a footer, so it appears after the last book row.
        View headview = LayoutInflater.from(mActivity).inflate(R.layout.footview_choose_book, null);
        adapter.addFooterView(headview);
        adapter.setSelected(isSelected);
        rvChooseBook.setLayoutManager(new LinearLayoutManager(mActivity));
        rvChooseBook.setAdapter(adapter);
        adapter.setChosenList(chosenList);
        rlAddBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts a page change with index 1 instead of navigating itself; whoever
                // subscribes decides what that page shows.
                EventBus.getDefault().post(new ChangePageEvent(1));
            }
        });
    }


    @Override
    protected void initData() {
        // Keeps the original order: for books A, B, C with selected flags true, false, true,
        // chosenList gets A then C.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getIsSelected()) {
                chosenList.add(list.get(i));
            }
        }
        // The same purchase-flag refresh as the PurchasedWordsEvent handler, run once when the
        // data is first loaded.
        for (int i = 0; i < realList.size(); i++) {
            EnglishBookStatus englishBookStatus = realList.get(i);
            if (AppStateManager.getInstance().isPurchasedBook(englishBookStatus.getNumber())) {
                englishBookStatus.setPurchased(true);
            }else {
                englishBookStatus.setPurchased(false);
            }
        }
        // 同一分类内按rank升序排列
        Collections.sort(realList, new Comparator<EnglishBookStatus>() {
            @Override
            public int compare(EnglishBookStatus o1, EnglishBookStatus o2) {
                int topos = 0;
                if (o1.getCategory().equals(o2.getCategory())) {
                    // Within one category, ranks 5 and 2 give 1, so the rank-5 book sorts after
                    // the rank-2 book.
                    if (o1.getRank() > o2.getRank()) {
                        topos = 1;
                    } else if (o1.getRank() == o2.getRank()) {
                        topos = 0;
                    } else {
                        topos = -1;
                    }
                }
                return topos;
            }
        });

    }

    @Override
    protected void initEvent() {
        // Needs the adapter from initView; the second callback argument is not used.
        adapter.setOnItemClick(new LearningBookAdapter.OnItemClick() {
            @Override
            public void click(EnglishBookStatus englishBookStatus, boolean isSelected) {
                // Logs the analytics event before leaving the screen.
                EventUtils.onEvent(mActivity, "recite_wordbooks_click", "选择词书界面");
                Intent intent = new Intent(mActivity, IdentifyWordPrepareActivity.class);
                // The book is passed as a serializable extra, so the started activity works on its
                // own copy and not on this instance.
                intent.putExtra("englishBook", englishBookStatus);
                // Tells the started screen that it was opened from the book-choice list.
                intent.putExtra("fromChooseBook", true);
                startActivity(intent);
            }
        });
    }

    @Override
    protected boolean isLazyLoad() {
        //不使用懒加载
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreate, so the bus stops delivering messages to this
        // fragment and holding a reference to it.
        EventBus.getDefault().unregister(this);
    }

    private void moveTo() {

        switch (type) {
            case "精选":
                rvChooseBook.smoothScrollToPosition(0);
            case "人教版":
                rvChooseBook.smoothScrollToPosition(6);
            case "北师大版":
                rvChooseBook.smoothScrollToPosition(18);
            case "牛津版":
                rvChooseBook.smoothScrollToPosition(30);
            case "外研版":
                rvChooseBook.smoothScrollToPosition(42);
                break;
            default:
                break;
        }

    }

    private void move(int i) {
        Log.e("--page", i + "");
        switch (i) {
            case 0:
                rvChooseBook.smoothScrollToPosition(0);
            case 1:
                rvChooseBook.smoothScrollToPosition(6);
            case 2:
                rvChooseBook.smoothScrollToPosition(18);

            case 3:
                rvChooseBook.smoothScrollToPosition(30);
            case 4:
                rvChooseBook.smoothScrollToPosition(42);
            default:
                break;
        }

    }
}
