/*
 * Shows the word-book picker: the presenter's books are grouped into three categories, each
 * preceded by a title row, marked purchased or not, and listed in a RecyclerView whose three
 * category labels both follow and drive the scroll position. Selections travel over EventBus: an
 * adapter click posts a ChooseBookEvent, this fragment updates chosenList and reposts the whole
 * list, and that repost returns here to sync the adapter; DeleteBookEvent drops the oldest choice
 * the same way. Once a book is chosen, the user is logged in and file access is granted, the start
 * button sends the choice through the presenter, opens the preparation screen, saves the book
 * locally, rewrites and uploads the per-user data file, and then reports the file's URL to the
 * server. The EventBus registration made in onCreate is removed in onDestroy.
 */
package com.alrelio.english.activity.recite_words.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.aliyun.mbaas.oss.model.OSSException;
import com.alrelio.english.R;
import com.alrelio.english.activity.dialog.PermissionSecondDialog;
import com.alrelio.english.activity.recite_words.adapter.FirstChooseBookAdapter;
import com.alrelio.english.activity.recite_words.contract.ChooseBookContract;
import com.alrelio.english.activity.recite_words.manager.GreenDaoManager;
import com.alrelio.english.activity.recite_words.message.ChangePageEvent;
import com.alrelio.english.activity.recite_words.message.ChooseBookEvent;
import com.alrelio.english.activity.recite_words.message.ChooseBookFragmentEvent;
import com.alrelio.english.activity.recite_words.message.DeleteBookEvent;
import com.alrelio.english.activity.recite_words.message.PurchasedWordsEvent;
import com.alrelio.english.activity.recite_words.presenter.ChooseBookPresenter;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.base.NewBaseFragment;
import com.alrelio.english.coupon.utils.RetrofitManager;
import com.alrelio.english.handler.BuyVipEvent;
import com.alrelio.english.model.CodeEntity;
import com.alrelio.english.model.ProfileModel;
import com.alrelio.english.model.UserModel;
import com.alrelio.english.model.recite_words.EnglishBookStatus;
import com.alrelio.english.model.recite_words.TotalUploadData;
import com.alrelio.english.utils.EventUtils;
import com.alrelio.english.utils.FileUpgradeUtils;
import com.alrelio.english.utils.Manager.OssManager;
import com.alrelio.english.utils.PermissionUtils;
import com.alrelio.english.utils.Toast;
import com.alrelio.english.utils.Utils;
import com.alrelio.english.utils.http.UploadCallback;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class FirstChooseBooksFragment extends NewBaseFragment<ChooseBookContract.presenter> implements
     ChooseBookContract.View, EasyPermissions.PermissionCallbacks{
    /**
     * Last list received from the presenter, before grouping; it is replaced, not merged, on each
     * load.
     */
    private List<EnglishBookStatus> list = new ArrayList<>();
    /**
     * Rows the adapter shows: books of the three known categories, sorted, with a title row (type
     * 1) before each group.
     */
    private List<EnglishBookStatus> realList = new ArrayList<>();
    /**
     * Chosen books in the order they were chosen; DeleteBookEvent removes from the front, so index
     * 0 is the oldest choice.
     */
    private List<EnglishBookStatus> chosenList = new ArrayList<>();
    private FirstChooseBookAdapter adapter;

    @BindView(R.id.rv_choose_book)
    RecyclerView rvChooseBook;
    /**
     * Row heights, set once by the layout listener in loadBookDataSuccess; both stay 0 until that
     * first layout.
     */
    private int height;
    private int heightTitle;

    /**
     * Category name read by moveTo.
     */
    private String type;
    @BindView(R.id.btn_start)
    Button btnStart;
    @BindView(R.id.tv_book_label)
    TextView tvLabel;
    @BindView(R.id.tv_book_label1)
    TextView tvLabel1;
    @BindView(R.id.tv_book_label2)
    TextView tvLabel2;

    private PermissionSecondDialog permissionSecondDialog;
    private int pos;

    /**
     * Only redraws the rows; no list data or flags change here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(BuyVipEvent event) {
        if (adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * Applies to every entry in realList the same purchased rule that loadBookDataSuccess uses,
     * then redraws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(PurchasedWordsEvent event) {
        for (int i=0;i<realList.size();i++){
            EnglishBookStatus item=realList.get(i);
            if (AppStateManager.getInstance().isPurchasedBook(item.getNumber())){
                item.setPurchased(true);
            }else {
                item.setPurchased(false);
            }
        }
        if (adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * Two forms of the event arrive here: a toggle (list null) posted by the adapter click in
     * initEvent, and the full-list form that this method itself posts. The repost comes back to
     * this method with a list, and the second branch hands it to the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ChooseBookEvent event) {
        if (event.list==null){
            if (event.isAdd){
                chosenList.add(event.englishBook);
                setBtnView();
            }else {
                // remove(Object) drops the first equal entry; if the book was not chosen the list
                // is unchanged, but the button refresh and the repost still happen.
                chosenList.remove(event.englishBook);
                setBtnView();
            }
            // The event carries chosenList itself, so the adapter ends up holding the same list
            // object this fragment edits.
            EventBus.getDefault().post(new ChooseBookEvent(chosenList));
        }

        if (event.list!=null&&adapter!=null){
            adapter.setChosenList(event.list);
        }
    }
    /**
     * With no book attached, drops the oldest choice and announces it; the announcement returns
     * here with the book set, and the second branch clears its mark in the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(DeleteBookEvent event) {
        if (event.englishBookStatus==null&&chosenList.size()>0){
            EnglishBookStatus englishBookStatus=chosenList.get(0);
            EventBus.getDefault().post(new DeleteBookEvent(englishBookStatus));
            chosenList.remove(0);
            setBtnView();
        }
        if (event.englishBookStatus!=null){
            adapter.setEnglishBookUnselected(event.englishBookStatus);
        }
    }

    // Not subscribed: ChangePageEvent carries ChooseBooksActivity's pager page (1 = the book
    // list), not a position in this list.
    public void onMessage(ChangePageEvent event) {
        move(event.page);
    }

    /**
     * Book most recently clicked in the list, whether added or removed; the start button opens
     * this one.
     */
    private EnglishBookStatus mEnglishBookStatus;
    /**
     * Passed to the adapter in loadBookDataSuccess and required, together with an add, before a
     * click opens the preparation screen directly.
     */
    private boolean isSelected;
    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static FirstChooseBooksFragment newInstance() {
        Bundle args = new Bundle();
        FirstChooseBooksFragment fragment = new FirstChooseBooksFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_first_choose_books;
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("----create","---");
        // Registration must come before any event is posted at this fragment; onDestroy removes
        // it.
        EventBus.getDefault().register(this);
        getArguments();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The load itself goes through mPresenter from the base class, not through this local
        // instance; if mPresenter is null no load happens and the list stays empty.
        ChooseBookPresenter mChoosePresenter=new ChooseBookPresenter();
        mChoosePresenter.setView(mActivity,this);
        Log.e("---presenter",mPresenter+"--");
        Log.e("---activity",mActivity+"--");
        Log.e("---this",this+"--");
        if (mPresenter!=null){
            mPresenter.loadBookData();
        }

    }

    @Override
    protected void initEvent() {
        // The click listener is attached only if an adapter already exists when this runs;
        // loadBookDataSuccess builds a new adapter and sets no listener on it.
        if(adapter!=null){
            adapter.setOnItemClick(new FirstChooseBookAdapter.OnItemClick() {
                @Override
                public void click(EnglishBookStatus englishBookStatus, boolean isAdd) {
                    EventBus.getDefault().post(new ChooseBookEvent(englishBookStatus,isAdd));
                    mEnglishBookStatus=englishBookStatus;
                    // An add opens the preparation screen at once only while isSelected is true;
                    // otherwise the click only updates the selection.
                    if (isAdd&&isSelected){
                        EventUtils.onEvent(mActivity,"recite_wordbooks_click","选择词书界面");

                        Intent intent=new Intent(mActivity, IdentifyWordPrepareActivity.class);
                        intent.putExtra("englishBook",englishBookStatus);
                        intent.putExtra("fromChooseBook",true);
                        startActivity(intent);
                    }
                }
            });
        }
        if (rvChooseBook!=null){
            // Keeps the label highlight in step with manual scrolling.
            rvChooseBook.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // With no rows this returns -1 (NO_POSITION), which is below 7 and so
                    // highlights the first label.
                    int i = layoutManager.findFirstVisibleItemPosition();
                    // Label highlighting follows the first visible row: positions 0 to 6 select
                    // the first label, 7 to 12 the second, 13 and later the third.
                    if ( i<7){
                        tvLabel.setTextColor(getContext().getResources().getColor(R.color.white));
                        tvLabel.setBackgroundResource(R.drawable.bg_choose_book_label_selected);
                        tvLabel1.setTextColor(getContext().getResources().getColor(R.color.colorBgBtnStartDown));
                        tvLabel1.setBackgroundResource(R.drawable.bg_choose_book_label_unselected);
                        tvLabel2.setTextColor(getContext().getResources().getColor(R.color.colorBgBtnStartDown));
                        tvLabel2.setBackgroundResource(R.drawable.bg_choose_book_label_unselected);
                    }else if (i<13){
                        tvLabel.setTextColor(getContext().getResources().getColor(R.color.colorBgBtnStartDown));
                        tvLabel.setBackgroundResource(R.drawable.bg_choose_book_label_unselected);
                        tvLabel1.setTextColor(getContext().getResources().getColor(R.color.white));
                        tvLabel1.setBackgroundResource(R.drawable.bg_choose_book_label_selected);
                        tvLabel2.setTextColor(getContext().getResources().getColor(R.color.colorBgBtnStartDown));
                        tvLabel2.setBackgroundResource(R.drawable.bg_choose_book_label_unselected);
                    }else {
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
        }
        // Clicking a label highlights it at once rather than waiting for onScrolled, which then
        // applies the same rule to the new first row.
        tvLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvLabel.setTextColor(getContext().getResources().getColor(R.color.white));
                tvLabel.setBackgroundResource(R.drawable.bg_choose_book_label_selected);
                tvLabel1.setTextColor(getContext().getResources().getColor(R.color.colorBgBtnStartDown));
                tvLabel1.setBackgroundResource(R.drawable.bg_choose_book_label_unselected);
                tvLabel2.setTextColor(getContext().getResources().getColor(R.color.colorBgBtnStartDown));
                tvLabel2.setBackgroundResource(R.drawable.bg_choose_book_label_unselected);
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

                // scrollToPosition only makes row 7 visible; scrollToPositionWithOffset with
                // offset 0 then pins it to the top. Position 7 is the second title only when the
                // first group has six books.
                rvChooseBook.scrollToPosition(7);
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) rvChooseBook.getLayoutManager();
                if (mLayoutManager != null) {
                    mLayoutManager.scrollToPositionWithOffset(7, 0);
                }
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

                // Position 13 is the third title only when the first two groups hold six and five
                // books.
                rvChooseBook.scrollToPosition(13);
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) rvChooseBook.getLayoutManager();
                if (mLayoutManager!=null){
                    mLayoutManager.scrollToPositionWithOffset(13,0);
                }
            }
        });
        // Checks run in a fixed order: a non-empty choice, then login, then file permission; only
        // when all three pass are the upload, navigation and file writes done.
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chosenList.size()==0){
                    Toast.showToastCustomize(mActivity,"请您至少选择一部词书");
                }else {
                    if  (AppStateManager.getInstance().getLoginStatus().isStatus()){

                        if (PermissionUtils.checkFileRead(mActivity)){
                            AppStateManager.getInstance().setShowChooseBook(true);
                            // Status code 0 and the full chosenList go to the presenter; its
                            // success and failure callbacks below do nothing.
                            mPresenter.uploadStatusAndBook(0,chosenList);
                            // With no book clicked since the fragment was created, the most
                            // recently chosen book is opened instead.
                            if (mEnglishBookStatus==null){
                                mEnglishBookStatus=chosenList.get(chosenList.size()-1);
                            }

                                Intent intent=new Intent(mActivity, IdentifyWordPrepareActivity.class);
                                intent.putExtra("englishBook",mEnglishBookStatus);
                                intent.putExtra("fromChooseBook",true);
                                startActivity(intent);
                                // Posted right after starting the preparation screen, before the
                                // local saves below.
                                EventBus.getDefault().post(new ChooseBookFragmentEvent());
                                String docDir = FileUpgradeUtils.getHomePath();
                                // Writes the opened book's current state to the local database
                                // before the data file is rebuilt from that database.
                                GreenDaoManager.getDaoSession(mActivity).getEnglishBookStatusDao().update(mEnglishBookStatus);
                                // The stored data file keeps its other data, and its book list
                                // becomes every book in the database.
                                String filePath = "userData.txt";
                                // readFile's result is parsed as JSON; when this yields null, a
                                // fresh TotalUploadData is used, so only the book list is filled.
                                TotalUploadData data = JSON.parseObject(FileUpgradeUtils.readFile(docDir + UserModel.getInstance().getUserId() + filePath), TotalUploadData.class);
                                if (data == null) {
                                    data = new TotalUploadData();
                                }
                                data.setEnglishBookStatusList(GreenDaoManager.getDaoSession(mActivity).getEnglishBookStatusDao().queryBuilder().list());
                                String docData = JSON.toJSONString(data);
                                // The last argument false is passed to writeToFile, and the new
                                // JSON is written to the same per-user path it was read from.
                                FileUpgradeUtils.writeToFile(docDir + UserModel.getInstance().getUserId() + filePath, docData, false);

                                // The upload is attempted only if the file exists after the write;
                                // any exception thrown while starting it is printed and the click
                                // continues.
                                boolean fileIsExist = FileUpgradeUtils.makeFilePath(docDir + UserModel.getInstance().getUserId(), filePath).exists();
                                if (fileIsExist) {
                                    try {
                                        OssManager.getInstance(mActivity).doUploadFile(mActivity, docDir
                                                , UserModel.getInstance().getUserId() + filePath, new UploadCallback() {
                                                    @Override
                                                    public void onSuccess(String msg, String url) {
                                                        // Only a successful upload reaches the server
                                                        // record; failures and progress are ignored.
                                                        setMyDataOssUrl(url);
                                                    }

                                                    @Override
                                                    public void onFailure(String msg, OSSException ex) {

                                                    }

                                                    @Override
                                                    public void onProgress(String msg, int progress, int total) {

                                                    }
                                                });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                        }else {
                            // Without file permission the user gets an explanation through
                            // ProfileModel, and nothing is uploaded or opened.
                            ProfileModel.getInstance().toFile(getActivity(), "若不授权存储权限，将无法缓存词书，导致您无法正常使用背词功能。", "没有授权存储权限，将无法使用背词功能");
                        }


                    }else {
                        // Not logged in: the login flow is opened and the choice is kept in
                        // chosenList.
                        ProfileModel.getInstance().toLogin(mActivity);
                    }
                }
            }
        });

    }
    /**
     * Rewrites the host in the uploaded file's URL, then sends it with the user id to the
     * updateRecord call on an IO thread. Every observer callback is empty and the Disposable is
     * not kept, so the response and any error are dropped.
     */
    public void setMyDataOssUrl(String url) {
        url = url.replace("upload-bucket.oss-region.example", "data.example");
        RetrofitManager.getInstance("https://api.example/junior/", false).getRetrofitApiService().updateRecord(UserModel.getInstance().getUserId(), url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CodeEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CodeEntity value) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void onDestroy() {
        Log.e("----destroy","---");
        super.onDestroy();
        // Unregistering after super.onDestroy() means no further events reach this fragment once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Enables or disables the look of the start button from the choice count: one or more chosen
     * shows the start text, zero shows the prompt to choose a book.
     */
    private void setBtnView(){
        if (chosenList.size()>0){
            btnStart.setBackgroundResource(R.drawable.bg_btn_next);
            btnStart.setText("开始学习");
        }else {
            btnStart.setBackgroundResource(R.drawable.bg_btn_next_unselected);
            btnStart.setText("最少选一本词书");
        }
    }

    /**
     * Stacking from the end, then scrolling to row n with offset 0, places row n at the top of the
     * list.
     */
    public static void MoveToPosition(LinearLayoutManager manager, int n) {
        //将此时的位置置顶
        manager.setStackFromEnd(true);
        manager.scrollToPositionWithOffset(n, 0);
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
            default:
                break;
        }
    }

    /**
     * Maps a page number to a row: 0 to 0, 1 to 6, 2 to 18, 3 to 30, 4 to 42; any other page
     * leaves the list where it is. smoothScrollToPosition only brings the row into view, not to
     * the top.
     */
    private void move(int page) {
        Log.e("--page",""+page);
        switch (page) {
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
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

//          将结果转发给EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Builds the rows, the adapter and the initial selection from the presenter's list; each call
     * recreates the adapter and replaces realList, but chosenList is only appended to.
     */
    @Override
    public void loadBookDataSuccess(List<EnglishBookStatus> list1) {
         list=list1;
        Log.e("-----list",""+list.size());
          realList.clear();
        // Only these three categories are shown; books of any other category never enter realList.
        String[] strings = {"精选", "人教版", "外研版"};
        //对list根据分类进行分组
        for (int i = 0; i < strings.length; i++) {
            for (int kk = 0; kk < list.size(); kk++) {
                if (list.get(kk).getCategory().equals(strings[i])) {
                    realList.add(list.get(kk));
                }
                // Checked only on the first category pass, so each selected book is added once,
                // whatever its category, including books that are not shown.
                if (i == 0 && list.get(kk).getIsSelected()) {
                    chosenList.add(list.get(kk));
                }
            }
        }
        // Purchase state comes from AppStateManager by book number, overriding any stored flag.
        for (int i=0;i<realList.size();i++){
            EnglishBookStatus item=realList.get(i);
            if (AppStateManager.getInstance().isPurchasedBook(item.getNumber())){
                item.setPurchased(true);
            }else {
                item.setPurchased(false);
            }
        }
        Log.e("-----reallist",""+realList.size());
        //排序
        Collections.sort(realList, new Comparator<EnglishBookStatus>() {
            @Override
            public int compare(EnglishBookStatus o1, EnglishBookStatus o2) {
                if (o1.getCategory().equals(o2.getCategory())) {
                    return o1.getRank() > o2.getRank() ? 1 : o1.getRank() == o2.getRank() ? 0 : -1;
                }
                return 0;
            }
        });


        //增加三个标题
        if (realList.size()>0){
            EnglishBookStatus title1 = new EnglishBookStatus();
            title1.setType(1);
            title1.setTitle("精选");
            EnglishBookStatus title2 = new EnglishBookStatus();
            title2.setType(1);
            title2.setTitle("人教版");

            EnglishBookStatus title3 = new EnglishBookStatus();
            title3.setType(1);
            title3.setTitle("外研版");
            // Each title goes before its own group: with six books in the first group and five in
            // the second, "精选" goes to 0 with its books at 1 to 6, "人教版" to 7 with books at 8 to
            // 12, and "外研版" to 13.
            int first = 0, second = 0;
            for (int i = 0; i < realList.size(); i++) {
                if (realList.get(i).getCategory().equals("精选")) first++;
                if (realList.get(i).getCategory().equals("人教版")) second++;
            }
            // Inserting at 0 shifts every book by one, so the second title goes to first + 1 and
            // the third to first + second + 2, counting both earlier titles.
            realList.add(0, title1);
            realList.add(first + 1, title2);
            realList.add(first + second + 2, title3);
        }

        adapter = new FirstChooseBookAdapter(realList, mActivity);

        // The footer is inflated with no parent and added after all book and title rows.
        View viewFoot = LayoutInflater.from(mActivity).inflate(R.layout.footview_choose_book,null);
        adapter.addFooterView(viewFoot);
        adapter.setSelected(isSelected);


        if (rvChooseBook!=null){
            rvChooseBook.setLayoutManager(new LinearLayoutManager(mActivity));
            rvChooseBook.setAdapter(adapter);
        }

        // Marks the books already chosen when loading; the adapter receives chosenList itself.
        adapter.setChosenList(chosenList);
            if (rvChooseBook!=null){

                // Row heights can only be read after the RecyclerView has laid out its children,
                // so they are read in the first global layout pass.
                rvChooseBook.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                if (rvChooseBook!=null){
                                    // Removed on the first call so the row heights are measured
                                    // once, after the first layout, when child 0 is a title row
                                    // and child 1 a book row. With no books only the footer is
                                    // laid out, and there is no child 1.
                                    rvChooseBook.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    View second = rvChooseBook.getChildAt(1);
                                    if (second != null) {
                                        height = second.getHeight();//每个图片高度
                                    }
                                    // Child 0 is read without a null check; when titles exist it
                                    // is the first title row.
                                    heightTitle=rvChooseBook.getChildAt(0).getHeight();//标题高度
                                }

                                Log.e("---height",""+height);
                                Log.e("---heightT",""+heightTitle);
                            }
                        });
            }




    }

    /**
     * A load failure is not shown; the list keeps its previous rows.
     */
    @Override
    public void loadBookDataFailure(String msg) {

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // On grant of request 2 the chosen books are uploaded with status 0, as the start button
        // does.
        if (requestCode == 2) {
            mPresenter.uploadStatusAndBook(0,chosenList);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Denial of request 2 only shows a toast; nothing is uploaded.
        if (requestCode == 2) {
            Utils.showToast(getContext(), "没有文件读写权限无法学习词书噢");
        }
    }

    /**
     * The presenter's upload and book-change results are not acted on here.
     */
    @Override
    public void uploadStatusAndBookSuccess() {

    }

    @Override
    public void uploadStatusAndBookFailure(String msg) {

    }

    @Override
    public void changeBookSuccess() {

    }

    @Override
    public void changeBookFailure() {

    }
}
