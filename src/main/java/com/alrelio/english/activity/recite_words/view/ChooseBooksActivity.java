/*
 * Screen where the user picks word books on two ViewPager pages, a learning tab and a books tab,
 * with the tab labels and underline views kept in step with the current page. The presenter loads
 * the books, and that result builds both fragments and seeds chosenList with the books already
 * marked selected. Fragments report adds, removes and deletes over EventBus; the handlers here
 * update chosenList, set isControlled and broadcast the new list. Closing either sends chosenList
 * through changeBook, whose callbacks finish the screen, or simply finishes; a granted permission
 * with code 2 uploads the status and list instead.
 */
package com.alrelio.english.activity.recite_words.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alrelio.english.R;
import com.alrelio.english.activity.MainActivity;
import com.alrelio.english.activity.recite_words.bean.GuideStatus;
import com.alrelio.english.activity.recite_words.contract.ChooseBookContract;
import com.alrelio.english.activity.recite_words.message.ChangePageEvent;
import com.alrelio.english.activity.recite_words.message.ChooseBookEvent;
import com.alrelio.english.activity.recite_words.message.DeleteBookEvent;
import com.alrelio.english.activity.recite_words.message.RefreshReciteDataEvent;
import com.alrelio.english.activity.recite_words.message.UploadDataSuccessEvent;
import com.alrelio.english.activity.recite_words.presenter.ChooseBookPresenter;
import com.alrelio.english.adapter.TabPaperUpdateAdapter;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.adapter.MyPageAdapter;
import com.alrelio.english.coupon.base.NewBaseActivity;
import com.alrelio.english.handler.BuyVipEvent;
import com.alrelio.english.model.recite_words.EnglishBookStatus;
import com.alrelio.english.utils.Toast;
import com.alrelio.english.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class ChooseBooksActivity extends NewBaseActivity<ChooseBookContract.presenter>
        implements ChooseBookContract.View, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.vp_sheet_list)
    ViewPager vpSheetList;
    @BindView(R.id.tv_learning)
    TextView tvLearning;
    @BindView(R.id.learning_line)
    View learningLine;
    @BindView(R.id.tv_books)
    TextView tvBooks;
    @BindView(R.id.books_line)
    View booksLine;

    /**
     * Holds the pages in tab order: index 0 is the learning fragment and index 1 the books
     * fragment, matching the positions selectButton handles.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    LearningBooksFragment learningBooksFragment;
    ChooseBooksFragment chooseBooksFragment;
    private TabPaperUpdateAdapter tabPagerAdapter;
    private boolean isHasLiveClass;
    private int status;
    private List<GuideStatus> list = new ArrayList<>();
    private boolean fromMain;
    private MyPageAdapter myPageAdapter;
    /**
     * Books currently selected. The list is seeded from the loaded data, edited by the event
     * handlers, and passed to changeBook or uploadStatusAndBook.
     */
    private List<EnglishBookStatus> chosenList = new ArrayList<>();
    /**
     * Becomes true once any add, remove or delete passes through the handlers. It decides whether
     * leaving the screen saves through changeBook or just finishes.
     */
    private boolean isControlled;
    private boolean isSelected;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(BuyVipEvent event) {
        AppStateManager.getInstance().setVip(true);
    }

    /**
     * 单本词书的选择或取消，更新已选列表并广播
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ChooseBookEvent event) {
        // Only events without a list are handled as a single add or remove request. After
        // chosenList is edited, the whole list is posted back out so listeners can refresh.
        if (event.list == null) {
            isControlled = true;
            if (event.isAdd) {
                chosenList.add(event.englishBook);
            } else {
                // remove matches the event's book against list entries by equals. If nothing
                // matches, the list is unchanged but is still rebroadcast.
                chosenList.remove(event.englishBook);
            }
            EventBus.getDefault().post(new ChooseBookEvent(chosenList));
        }
    }

    /**
     * 删除回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(DeleteBookEvent event) {
        // A delete request arrives without a book, and the first chosen book is picked for it. For
        // example, [A, B] posts a DeleteBookEvent carrying A and then broadcasts [B]. With an
        // empty list nothing happens and isControlled keeps its value.
        if (event.englishBookStatus == null) {
            if (chosenList.size() > 0) {
                Log.e("----dChosen", "" + chosenList.size());
                isControlled = true;
                // The book is read before remove(0), because after removal index 0 would hold the
                // next book.
                EnglishBookStatus englishBookStatus = chosenList.get(0);
                EventBus.getDefault().post(new DeleteBookEvent(englishBookStatus));
                chosenList.remove(0);
                EventBus.getDefault().post(new ChooseBookEvent(chosenList));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ChangePageEvent event) {
        vpSheetList.setCurrentItem(event.page);
    }

    @Override
    protected void initView(final Bundle savedInstanceState) {
        selectButton(0);

    }

    /**
     * Builds two fresh fragments with no arguments and attaches the pager, the same wiring that
     * loadBookDataSuccess does with the loaded list.
     */
    private void initFragment() {
        fragmentList.clear();
        learningBooksFragment = new LearningBooksFragment();
        fragmentList.add(learningBooksFragment);
        chooseBooksFragment = new ChooseBooksFragment();
        fragmentList.add(chooseBooksFragment);
        tabPagerAdapter = new TabPaperUpdateAdapter(getSupportFragmentManager(), fragmentList);
        vpSheetList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectButton(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With two pages, a limit equal to the page count keeps both fragments alive while
        // switching tabs.
        vpSheetList.setOffscreenPageLimit(fragmentList.size());
        vpSheetList.setAdapter(tabPagerAdapter);
    }

    //按钮切换
    private void selectButton(int position) {
        // Only positions 0 and 1 change the tabs; any other value leaves the selection as it was.
        if (position == 0) {
            tvLearning.setSelected(true);
            learningLine.setSelected(true);
            tvBooks.setSelected(false);
            booksLine.setSelected(false);
        } else if (position == 1) {
            tvLearning.setSelected(false);
            learningLine.setSelected(false);
            tvBooks.setSelected(true);
            booksLine.setSelected(true);
        }
    }


    @Override
    protected int getContentLayout() {
        return R.layout.activity_choose_books;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The presenter is created and given this view before mPresenter is used below.
        new ChooseBookPresenter().setView(this, this);

        // Missing extras fall back to false, or to 0 for status. status is read again only when
        // onPermissionsGranted uploads.
        isHasLiveClass = getIntent().getBooleanExtra("isHasLiveClass", false);
        fromMain = getIntent().getBooleanExtra("fromMain", false);
        status = getIntent().getIntExtra("status", 0);
        isSelected = getIntent().getBooleanExtra("isSelected", false);
        mPresenter.loadBookData();
        mPresenter.setSelected(isSelected);
    }

    @Override
    protected void initEvent() {
        tvLearning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vpSheetList.setCurrentItem(0);
            }
        });
        tvBooks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vpSheetList.setCurrentItem(1);
            }
        });
    }

    @Override
    public void uploadStatusAndBookSuccess() {
        // The chosen state is recorded and UploadDataSuccessEvent is posted before any navigation,
        // so listeners hear of the upload even when this screen only finishes.
        AppStateManager.getInstance().setChooseStatus(true);
        EventBus.getDefault().post(new UploadDataSuccessEvent());
        // When opened from the main flow, MainActivity is started with the isHasLiveClass flag
        // passed through; otherwise the screen just closes.
        if (fromMain) {
            Intent intent = new Intent();
            intent.setClass(this, MainActivity.class);
            intent.putExtra("isHasLiveClass", isHasLiveClass);
            startActivity(intent);
        }
        Log.e("---upload.success", "");
        finish();
    }

    @Override
    public void uploadStatusAndBookFailure(String errorMsg) {
        // runOnUiThread lets the presenter report this failure from any thread, since the toast
        // must be shown on the main thread.
        runOnUiThread(() -> Toast.show(mContext, "网络异常，数据无法上传，请重试"));
    }

    @Override
    public void loadBookDataSuccess(List<EnglishBookStatus> list) {
        Log.e("---list", "" + list.size());
        fragmentList.clear();
        // One Bundle holding the full list and the isSelected flag is shared by both fragments.
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) list);
        bundle.putBoolean("isSelected", isSelected);
        learningBooksFragment = LearningBooksFragment.newInstance();
        learningBooksFragment.setArguments(bundle);
        fragmentList.add(learningBooksFragment);

        chooseBooksFragment = ChooseBooksFragment.newInstance();
        chooseBooksFragment.setArguments(bundle);
        fragmentList.add(chooseBooksFragment);
        // Books the data already marks as selected are added to chosenList. For example, a list of
        // three with only the second one selected adds just that book.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getIsSelected()) {
                chosenList.add(list.get(i));
            }
        }
        tabPagerAdapter = new TabPaperUpdateAdapter(getSupportFragmentManager(), fragmentList);
        vpSheetList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectButton(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        vpSheetList.setOffscreenPageLimit(fragmentList.size());
        vpSheetList.setAdapter(tabPagerAdapter);
    }

    @Override
    public void loadBookDataFailure(String msg) {
        Utils.showToast(this, "上传内容失败，请重试");
    }

    /**
     * 词书修改成功
     */
    @Override
    public void changeBookSuccess() {
        // Listeners are told to refresh recite data with code 2 before the screen closes;
        // changeBookFailure closes without posting this event.
        EventBus.getDefault().post(new RefreshReciteDataEvent(2));
        Log.e("---success", "");
        finish();
    }

    @Override
    public void changeBookFailure() {
        Log.e("---failure", "");
        finish();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Request code 2 is the one tied to uploading. The intent's status and chosenList go to
        // the presenter, whose success callback finishes the screen.
        if (requestCode == 2) {
            mPresenter.uploadStatusAndBook(status, chosenList);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == 2) {
            Utils.showToast(this, "没有文件读写权限无法学习词书噢");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions maps the raw result onto this activity's onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @OnClick({R.id.iv_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                // With changes, closing waits on changeBook, whose success or failure callback
                // calls finish; without changes, the screen closes at once.
                if (isControlled) {
                    mPresenter.changeBook(chosenList);
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 重写监听 修改词书时点击返回键执行修改词书接口
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here in every case: it either saves through changeBook, which finishes
        // in its callbacks, or finishes directly. Both branches return false, and other keys go to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.e("---isControlled", "" + isControlled);
            if (isControlled) {
                mPresenter.changeBook(chosenList);
                return false;
            } else {
                finish();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
