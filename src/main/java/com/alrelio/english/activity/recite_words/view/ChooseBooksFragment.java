/*
 * Shows word books grouped under three category headers, with three tab labels that both follow
 * the scroll position and drive it. onCreate registers on EventBus and copies the books from the
 * arguments. initView builds the adapter on realList, initData filters, sorts and adds header rows
 * to realList, and initEvent wires item clicks, the scroll listener and tab clicks. Later bus
 * events refresh purchase flags, update the chosen set or just redraw the list, and onDestroy
 * unregisters. The tab logic depends on fixed adapter positions 7 and 13 for the second and third
 * headers.
 */
package com.alrelio.english.activity.recite_words.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alrelio.english.R;
import com.alrelio.english.activity.recite_words.adapter.ChooseBookAdapter;
import com.alrelio.english.activity.recite_words.message.ChangePageEvent;
import com.alrelio.english.activity.recite_words.message.ChooseBookEvent;
import com.alrelio.english.activity.recite_words.message.DeleteBookEvent;
import com.alrelio.english.activity.recite_words.message.PurchasedWordsEvent;
import com.alrelio.english.activity.recite_words.message.StartBookEvent;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.base.NewBaseFragment;
import com.alrelio.english.handler.BuyVipEvent;
import com.alrelio.english.model.recite_words.EnglishBookStatus;
import com.alrelio.english.utils.EventUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChooseBooksFragment extends NewBaseFragment {

    @BindView(R.id.rv_choose_book)
    RecyclerView rvChooseBook;
    @BindView(R.id.tv_book_label)
    TextView tvLabel;
    @BindView(R.id.tv_book_label1)
    TextView tvLabel1;
    @BindView(R.id.tv_book_label2)
    TextView tvLabel2;

    /**
     * Books as received from the arguments, in any category. Only books in the three listed
     * categories reach realList.
     */
    private List<EnglishBookStatus> list;

    /**
     * Rows the adapter shows: the filtered books, plus header rows of type 1 once initData has
     * run.
     */
    private List<EnglishBookStatus> realList;
    /**
     * Books whose getIsSelected is true. initView hands this list to the adapter as its chosen
     * set.
     */
    private List<EnglishBookStatus> chosenList;
    private ChooseBookAdapter adapter;
    private int height;
    private String type;
    private int heightTitle;
    /**
     * Read from the "isSelected" argument. When true, choosing a book also opens the prepare
     * screen.
     */
    private boolean isSelected;
    private int pos;

    public ChooseBooksFragment(){
        list=new ArrayList<>();
        realList=new ArrayList<>();
        chosenList=new ArrayList<>();
    }

    /**
     * Runs on the main thread. The null check covers an event that arrives before initView has
     * built the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ChooseBookEvent event){
        //选中要学习的单词书
        if (event.list!=null){
            if (adapter!=null){
                adapter.setChosenList(event.list);
            }

        }
    }
    /**
     * Logs the book number, then asks the adapter to mark that book as not selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(DeleteBookEvent event){
        //删除某一个单词书
        if (event.englishBookStatus!=null){
            Log.e("---del",event.englishBookStatus.getNumber());
            adapter.setEnglishBookUnselected(event.englishBookStatus);
        }
    }
    /**
     * Redraws all rows; no list data changes here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(BuyVipEvent event){
        if (adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(StartBookEvent event){
        Log.e("----bookevent","--");
        if (adapter!=null){
            adapter.notifyDataSetChanged();

        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(PurchasedWordsEvent event){
        // Recomputes each row's purchased flag from AppStateManager with the same test initData
        // uses, so a purchase made elsewhere shows without rebuilding the list. Header rows are
        // walked too.
        for (int i=0;i<realList.size();i++){
            EnglishBookStatus englishBookStatus=realList.get(i);
            if (AppStateManager.getInstance().isPurchasedBook(englishBookStatus.getNumber())){
                englishBookStatus.setPurchased(true);
            }else{
                englishBookStatus.setPurchased(false);
            }
        }

        if (adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }

    // Not subscribed: ChangePageEvent carries ChooseBooksActivity's pager page (1 = the book
    // list), not a position in this list.
    public void onMessage(ChangePageEvent event){
        move(event.page);
    }

    /**
     * Always attaches a Bundle, even an empty one, so getArguments in onCreate is not null for
     * fragments made here.
     */
    public static ChooseBooksFragment newInstance() {
        Bundle args = new Bundle();
        ChooseBooksFragment fragment = new ChooseBooksFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns false, opting out of the base class's lazy-load mode.
     */
    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy, so events are received for the fragment's whole
        // life, including before its view exists.
        EventBus.getDefault().register(this);
        Bundle arguments=getArguments();
        // Arguments may carry a serializable collection under "list". newInstance alone adds
        // none, which leaves the list empty.
        Collection passed=(Collection)arguments.getSerializable("list");
        if (passed!=null){
            list.addAll(passed);
        }
        // getBoolean yields false when the key is missing.
        isSelected=arguments.getBoolean("isSelected");
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_choose_books;
    }

    @Override
    protected void initView() {
        // The footer is added before the adapter is attached. setSelected and setChosenList set
        // the click mode and the books shown as chosen at first.
        adapter=new ChooseBookAdapter(realList,mActivity);
        View foot= LayoutInflater.from(mActivity).inflate(R.layout.footview_choose_book,null);
        adapter.addFooterView(foot);
        adapter.setSelected(isSelected);
        rvChooseBook.setLayoutManager(new LinearLayoutManager(mActivity));
        rvChooseBook.setAdapter(adapter);
        adapter.setChosenList(chosenList);
        rvChooseBook.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
               // Removing the listener first means the measurement runs only on the first layout
               // pass. Row 1 gives a book row's height and row 0 the header's. If row 1 is not
               // laid out, height stays at its previous value, 0 at first.
               rvChooseBook.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                 View second=rvChooseBook.getChildAt(1);
                 if (second!=null){
                     height=second.getHeight();
                 }
                 heightTitle=rvChooseBook.getChildAt(0).getHeight();
            }
        });

    }

    @Override
    protected void initData() {
        // The order of this array fixes the order of the groups in realList, because each pass of
        // the outer loop appends all the books of one category.
        String[] sort={"精选","人教版","外研版"};
        for (int i=0;i<sort.length;i++)
            for (int j=0;j<list.size();j++){
                if (list.get(j).getCategory().equals(sort[i])){//查找精选 人教版 外研版
                    realList.add(list.get(j));
                }
                // Selected books are gathered on the first pass only, so each is added once
                // whatever its category, even one outside the three.
                if (i==0&&list.get(j).getIsSelected()){
                    chosenList.add(list.get(j));
                }
            }
        // Runs before the header rows exist, so only real books get a purchased flag here.
        for (int i=0;i<realList.size();i++){
            EnglishBookStatus englishBookStatus=realList.get(i);
            if (AppStateManager.getInstance().isPurchasedBook(englishBookStatus.getNumber())){
                englishBookStatus.setPurchased(true);
            }else{
                englishBookStatus.setPurchased(false);
            }
        }

        // Pairs in the same category are ordered by ascending rank, so ranks 3, 1, 2 in 精选 become
        // 1, 2, 3. Pairs from different categories compare as 0.
        Collections.sort(realList, new Comparator<EnglishBookStatus>() {//同一类别内按rank排序
            @Override
            public int compare(EnglishBookStatus o1, EnglishBookStatus o2) {
                int i=0;
                if (o1.getCategory().equals(o2.getCategory())) {
                    if (o1.getRank() > o2.getRank()) {
                        i = 1;
                    } else if (o1.getRank() != o2.getRank()) {
                        i = -1;
                    } else {
                        i = 0;
                    }
                }
                return i;//返回0或-1或1
            }
        });
        // Header rows (type 1) are inserted after sorting, each before its own category's books:
        // with six 精选 books and five 人教版 books the headers go to 0, 7 and 13.
        if (realList.size()>0){
            EnglishBookStatus book=new EnglishBookStatus();
            book.setType(1);
            book.setTitle("精选");
            EnglishBookStatus book1=new EnglishBookStatus();
            book1.setType(1);
            book1.setTitle("人教版");
            EnglishBookStatus book2=new EnglishBookStatus();
            book2.setType(1);
            book2.setTitle("外研版");
            int first=0,second=0;//精选、人教版的词书数量
            for (int i=0;i<realList.size();i++){
                if (realList.get(i).getCategory().equals("精选")) first++;
                if (realList.get(i).getCategory().equals("人教版")) second++;
            }
            // The inserts go in this order: after the header at 0, the 精选 books sit at 1 to first,
            // so the 人教版 header goes to first+1, and the 外研版 header, one header later, to
            // first+second+2. A header is still added when its category has no books; with no 外研版
            // books its header ends up last.
            realList.add(0,book);
            realList.add(first+1,book1);
            realList.add(first+second+2,book2);

        }



    }

    @Override
    protected void initEvent() {
        // Every click posts a ChooseBookEvent, which this fragment also receives through
        // onMessage(ChooseBookEvent).
        adapter.setOnItemClick(new ChooseBookAdapter.OnItemClick() {
            @Override
            public void click(EnglishBookStatus book,boolean is,boolean isUpdate) {

                EventBus.getDefault().post(new ChooseBookEvent(book,is));
                // When "is" is true and the fragment is in selection mode, the prepare screen
                // opens for this book. The isUpdate check below opens the same screen on its own
                // test.
                if (isSelected&&is){//准备背诵
                    EventUtils.onEvent(mActivity,"recite_wordbooks_click","选择词书界面");
                    Intent intent=new Intent(mActivity, IdentifyWordPrepareActivity.class);
                    intent.putExtra("englishBook",book);
                    intent.putExtra("fromChooseBook",true);
                    startActivity(intent);
                }
                if (isUpdate){
                    Intent intent=new Intent(mActivity, IdentifyWordPrepareActivity.class);
                    intent.putExtra("englishBook",book);
                    intent.putExtra("fromChooseBook",true);
                    startActivity(intent);
                }
            }
        });
        rvChooseBook.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //根据第一个可见位置切换标签
                LinearLayoutManager linearLayoutManager=(LinearLayoutManager)recyclerView.getLayoutManager();
               // This is an adapter position, so header rows count. Below 7 highlights the first
               // tab, below 13 the second, anything else the third.
               int position= linearLayoutManager.findFirstVisibleItemPosition();
               // The thresholds match the rows the tab clicks scroll to, 7 and 13. They line up
               // with the real headers only while 精选 has six books and 人教版 five.
               if (position<7){//精选
                   tvLabel.setTextColor(getContext().getResources().getColor(R.color.white));
                   tvLabel.setBackgroundResource(R.drawable.bg_choose_book_label_selected);
                   tvLabel1.setTextColor(getContext().getResources().getColor(R.color.colorBgBtnStartDown));
                   tvLabel1.setBackgroundResource(R.drawable.bg_choose_book_label_unselected);
                   tvLabel2.setTextColor(getContext().getResources().getColor(R.color.colorBgBtnStartDown));
                   tvLabel2.setBackgroundResource(R.drawable.bg_choose_book_label_unselected);
               }else if (position<13){//人教版
                   tvLabel.setTextColor(getContext().getResources().getColor(R.color.colorBgBtnStartDown));
                   tvLabel.setBackgroundResource(R.drawable.bg_choose_book_label_unselected);
                   tvLabel1.setTextColor(getContext().getResources().getColor(R.color.white));
                   tvLabel1.setBackgroundResource(R.drawable.bg_choose_book_label_selected);
                   tvLabel2.setTextColor(getContext().getResources().getColor(R.color.colorBgBtnStartDown));
                   tvLabel2.setBackgroundResource(R.drawable.bg_choose_book_label_unselected);
               }else{//外研版
                   tvLabel.setTextColor(getContext().getResources().getColor(R.color.colorBgBtnStartDown));
                   tvLabel.setBackgroundResource(R.drawable.bg_choose_book_label_unselected);
                   tvLabel1.setTextColor(getContext().getResources().getColor(R.color.colorBgBtnStartDown));
                   tvLabel1.setBackgroundResource(R.drawable.bg_choose_book_label_unselected);
                   tvLabel2.setTextColor(getContext().getResources().getColor(R.color.white));
                   tvLabel2.setBackgroundResource(R.drawable.bg_choose_book_label_selected);
               }


                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Each tab click styles its own label as selected and the other two as unselected, as the
        // scroll listener does, then scrolls. The scroll fires the listener, which restyles from
        // the new first visible row.
        tvLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvLabel.setTextColor(getContext().getResources().getColor(R.color.white));
                tvLabel.setBackgroundResource(R.drawable.bg_choose_book_label_selected);
                tvLabel1.setTextColor(getContext().getResources().getColor(R.color.colorBgBtnStartDown));
                tvLabel1.setBackgroundResource(R.drawable.bg_choose_book_label_unselected);
                tvLabel2.setTextColor(getContext().getResources().getColor(R.color.colorBgBtnStartDown));
                tvLabel2.setBackgroundResource(R.drawable.bg_choose_book_label_unselected);
                // Row 0 is the 精选 header, so scrolling to it shows the list from its start.
                rvChooseBook.scrollToPosition(0);

            }
        });
        tvLabel1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvLabel.setTextColor(getContext().getResources().getColor(R.color.colorBgBtnStartDown));
                tvLabel.setBackgroundResource(R.drawable.bg_choose_book_label_unselected);
                tvLabel1.setTextColor(getContext().getResources().getColor(R.color.white));
                tvLabel1.setBackgroundResource(R.drawable.bg_choose_book_label_selected);
                tvLabel2.setTextColor(getContext().getResources().getColor(R.color.colorBgBtnStartDown));
                tvLabel2.setBackgroundResource(R.drawable.bg_choose_book_label_unselected);
                // scrollToPosition only brings row 7 into view. scrollToPositionWithOffset with 0
                // pins it to the top edge.
                rvChooseBook.scrollToPosition(7);
                ((LinearLayoutManager) rvChooseBook.getLayoutManager()).scrollToPositionWithOffset(7,0);
            }
        });
        tvLabel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvLabel.setTextColor(getContext().getResources().getColor(R.color.colorBgBtnStartDown));
                tvLabel.setBackgroundResource(R.drawable.bg_choose_book_label_unselected);
                tvLabel1.setTextColor(getContext().getResources().getColor(R.color.colorBgBtnStartDown));
                tvLabel1.setBackgroundResource(R.drawable.bg_choose_book_label_unselected);
                tvLabel2.setTextColor(getContext().getResources().getColor(R.color.white));
                tvLabel2.setBackgroundResource(R.drawable.bg_choose_book_label_selected);
                // Same pairing as the second tab, but for row 13.
                rvChooseBook.scrollToPosition(13);
                ((LinearLayoutManager) rvChooseBook.getLayoutManager()).scrollToPositionWithOffset(13,0);

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this call the bus would keep delivering events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
     /**
      * Static helper that acts only on the manager passed in. It switches that manager to stacking
      * from the end, a setting that stays after the call, then puts position at the top with
      * offset 0.
      */
     public static void  MoveToPosition(LinearLayoutManager linearLayoutManager,int position){
        linearLayoutManager.setStackFromEnd(true);

        linearLayoutManager.scrollToPositionWithOffset(position, 0);

     }

    private void moveTo() {
        switch (type){
            case "精选" :
                rvChooseBook.smoothScrollToPosition(0);
            case "人教版" :
                rvChooseBook.smoothScrollToPosition(6);
            case "北师大版" :
                rvChooseBook.smoothScrollToPosition(18);
            case "牛津版" :
                rvChooseBook.smoothScrollToPosition(30);
            case "外研版" :
                rvChooseBook.smoothScrollToPosition(42);
                break;
        }
    }
    /**
     * Maps a page index to a fixed adapter position with an animated scroll: 0 to 0, 1 to 6, 2 to
     * 18, 3 to 30 and 4 to 42. Any other index leaves the list where it is.
     */
    private void move(int pos){
        Log.e("--page",pos+"");
        switch (pos){
            case 0:
                rvChooseBook.smoothScrollToPosition(0);
                break;
            case 1:
                rvChooseBook.smoothScrollToPosition(6);
                break;
            case 2:
                rvChooseBook.smoothScrollToPosition(18);
                break;
            case 3:
                rvChooseBook.smoothScrollToPosition(30);
                break;
            case 4:
                rvChooseBook.smoothScrollToPosition(42);
                break;
        }

    }


}
