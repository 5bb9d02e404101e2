/*
 * Runs the app's main screen: a view pager of up to five tab pages (home study, optional video,
 * optional VIP, word books, profile), switched by a bottom navigation bar and by a row of custom
 * icon views over it. setView builds the page list once at startup from online switches and stored
 * state. After that, resetView, changeStudyEdition and the books-page swaps remove or insert pages
 * in both the list and the pager adapter at the same index, in reply to login, VIP and
 * study-edition events from EventBus. setFrag turns a menu id into a pager index and repaints the
 * icons through setSeckle. Payments arrive as bus events and come back through onActivityResult,
 * which either activates the order on the server or rechecks it through checkOrder and onChecked.
 * The activity also binds a countdown service in teenager mode, watches connectivity changes and
 * refreshes the local word table when the online material version is newer.
 */
package com.alrelio.english.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.alrelio.english.MyApplication;
import com.alrelio.english.R;
import com.alrelio.english.activity.dialog.UserAgreementDialog;
import com.alrelio.english.activity.login.IdentityNewActivity;
import com.alrelio.english.activity.recite_words.manager.GreenDaoManager;
import com.alrelio.english.activity.recite_words.message.ChooseBookFragmentEvent;
import com.alrelio.english.activity.recite_words.message.ToVideoEvent;
import com.alrelio.english.activity.recite_words.view.FirstChooseBooksFragment;
import com.alrelio.english.adapter.TabPaperUpdateAdapter;
import com.alrelio.english.base.BaseActivity;
import com.alrelio.english.bean.LocalUser;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.bean.LogLoginOut;
import com.alrelio.english.coupon.bean.msg.ChosePayEvent;
import com.alrelio.english.coupon.bean.msg.LoginSuccessEvent;
import com.alrelio.english.coupon.bean.msg.MainBuyVipSuccessEvent;
import com.alrelio.english.coupon.bean.msg.PoPupWinPayEvent;
import com.alrelio.english.coupon.bean.msg.RefreshVipPageEvent;
import com.alrelio.english.coupon.bean.msg.SignOutEvent;
import com.alrelio.english.coupon.bean.msg.UploadPriceEvent;
import com.alrelio.english.coupon.bean.msg.VipPriceEvent;
import com.alrelio.english.coupon.utils.CouponUtils;
import com.alrelio.english.coupon.utils.RetrofitManager;
import com.alrelio.english.coupon.view.VipJSFragment;
import com.alrelio.english.coupon.view.VipJsActivity;
import com.alrelio.english.databinding.ActivityMainBinding;
import com.alrelio.english.fragment.NewStudyFragment;
import com.alrelio.english.fragment.ProfileNewFragment;
import com.alrelio.english.fragment.ReciteWordFragment;
import com.alrelio.english.handler.AppIsFontMessage;
import com.alrelio.english.handler.BuyVipEvent;
import com.alrelio.english.handler.ChangeBarEvent;
import com.alrelio.english.handler.ControlServiceCountEvent;
import com.alrelio.english.handler.LoadingDismissEvent;
import com.alrelio.english.handler.LoginStateEvent;
import com.alrelio.english.handler.PayEvent;
import com.alrelio.english.model.OnlineParamModel;
import com.alrelio.english.model.ProfileModel;
import com.alrelio.english.model.UserModel;
import com.alrelio.english.model.recite_words.CodeWordEntity;
import com.alrelio.english.model.recite_words.EnglishWord;
import com.alrelio.english.model.recite_words.EnglishWordStatus;
import com.alrelio.english.payment.PaymentRequest;
import com.alrelio.english.payment.PaymentUtil;
import com.alrelio.english.payment.QRPaymentTask;
import com.alrelio.english.qrpay.QRPayMessage;
import com.alrelio.english.qrpay.msg.QRCreateMessage;
import com.alrelio.english.qrpay.qrdialog.QRShowDialog;
import com.alrelio.english.service.CountTimeService;
import com.alrelio.english.syncstudy.activity.ChooseAreaActivity;
import com.alrelio.english.syncstudy.activity.FallibilityStudyActivity;
import com.alrelio.english.syncstudy.fragment.SynchronyStudyFragment;
import com.alrelio.english.syncstudy.message.ChangeStudyEditionEvent;
import com.alrelio.english.utils.DBFileUtils;
import com.alrelio.english.utils.EventUtils;
import com.alrelio.english.utils.JumpToOtherAppUtils;
import com.alrelio.english.utils.OnlineParamSwitchUtils;
import com.alrelio.english.utils.PackManagerUtils;
import com.alrelio.english.utils.ResourceUtils;
import com.alrelio.english.utils.StringUtils;
import com.alrelio.english.utils.SwitchVideShowUtil;
import com.alrelio.english.utils.Toast;
import com.alrelio.english.utils.Utils;
import com.alrelio.english.utils.VideoModuleVisibilityUtil;
import com.alrelio.english.video.utils.StringUtil;
import com.alrelio.english.videoNew.message.VideoData;
import com.alrelio.english.videoNew.message.VideoPayEvent;
import com.alrelio.english.videoNew.utils.NetWorkStateReceiver;
import com.alrelio.english.videoNew.utils.UnifiedAccording;
import com.alrelio.english.videoNew.view.VideoNewFragment;
import com.alrelio.greendao.gen.EnglishWordStatusDao;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.garneno.brushquestionhelper.category.inter.IUMLister;
import com.garneno.brushquestionhelper.category.open.UMErrorMessageUploadUtils;
import com.garneno.brushquestionhelper.helper.QuestionBankCallHelper;
import com.garneno.brushquestionhelper.model.UserUploadBody;
import com.garneno.brushquestionhelper.model.catalogue.PointRank;
import com.garneno.brushquestionhelper.someInterface.AddEventClick;
import com.garneno.brushquestionhelper.someInterface.PointRankListener;
import com.garneno.brushquestionhelper.someInterface.QuestionBankOperationEvent;
import com.garneno.brushquestionhelper.someInterface.ToFalliblePointEvent;
import com.kb.onlineparamlibrary.utils.OnlineParamUtil;
import com.pingplusplus.android.Pingpp;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivity<ActivityMainBinding> implements UserModel.OnCheckedListener, EasyPermissions.PermissionCallbacks {
    /**
     * Pages shown in the pager, in tab order. The list is handed to TabPaperUpdateAdapter when
     * setView creates the adapter. Every later edit removes or inserts at the same index on both
     * the adapter and this list so the two stay aligned. setFrag and toSheetFragment pick pager
     * indices from this list's size, so its order (home, video, VIP, books, profile) matters.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Payment type last chosen on the pay sheet. onActivityResult and onChecked handle 0 and 2 on
     * one path (activation plus price upload by VIP level) and every other value on a shorter path
     * that only activates.
     */
    private int payType;
    /**
     * Last VIP price received through VipPriceEvent. After a payment it is sent on with
     * UploadPriceEvent or CouponUtils.uploadBuyVipInfo.
     */
    private String price;
    /**
     * Order number of the direct payment in progress, set by PayEvent. It is used to activate the
     * order or recheck it when the payment activity returns.
     */
    private String orderNo;
    /**
     * Price of the pending QR payment as a decimal string in whole currency units. It is turned
     * into cents for the request and shown as given by the QR dialog.
     */
    private String QRPrice;
    /**
     * Message picked by checkOrder for a payment result other than success. onChecked shows it
     * when the recheck does not confirm the order.
     */
    private String currentMsg;
    /**
     * VIP type of the pending QR payment. It chooses the order prefix, the subject text and the
     * user field sent with the request.
     */
    private int vipTypes;
    /**
     * Order id made for the pending QR payment. It is kept here so the dialog opened later by
     * QRCreateMessage shows the same id that was sent to the server.
     */
    private String qrOrderNO;
    /**
     * Created only in setView. Every page swap in the event handlers goes through it, so those
     * handlers rely on setView having run first.
     */
    private TabPaperUpdateAdapter tabPagerAdapter;
    /**
     * Online area switch, read in initView before setView. When it is off, neither setView nor the
     * login handler opens area selection.
     */
    private boolean showArea;
    /**
     * Video switch read in setView. Each later use also checks VideoModuleVisibilityUtil, so the
     * video page shows only when both agree.
     */
    private boolean videoShow;
    /**
     * When true, the VIP page and tab stay in place even for full-subject VIP users, who would
     * otherwise have them removed.
     */
    private boolean isVipShow;
    /**
     * Dialog opened from setFrag when the VIP tab is chosen and the VIP page's HTML has not been
     * marked as loaded.
     */
    private UserAgreementDialog userAgreementDialog;
    /**
     * Set by isUseOnlineImageButton when the online icon switch parses with an "on" prefix.
     * setSeckle then takes icons from imageList instead of the bundled mipmaps.
     */
    private boolean isUseOnlineImage = false;
    /**
     * Flat list of icon entries, two per tab in tab order: the even index is the unselected icon
     * and the odd index the selected one. So 0 and 1 are home, 2 and 3 video, 4 and 5 VIP, 6 and 7
     * books, 8 and 9 profile, which is the order setSeckle reads them in.
     */
    private List<String> imageList = new ArrayList<>();
    /**
     * Cleared when permission request 4 returns and set again after requests 3 or 5.
     * onActivityResult opens login for request 16061 only while this is true.
     */
    private boolean syAuth = true;

    /**
     * Starts the countdown when the app comes to the foreground and cancels it when it leaves.
     * Before onServiceConnected, mService is null, so the event does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void appIsFont(AppIsFontMessage msg) {
        if (msg.isFont()) {
            if (mService != null) {
                mService.startCount();
            }
        } else {
            if (mService != null) {
                mService.cancel();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ChangeBarEvent event) {
        // Only 0 (home) and 2 (VIP) are mapped. Any other number is ignored and the current tab
        // stays.
        if (event.getNum() == 0) {
            setFrag(R.id.tab_learn);
        } else if (event.getNum() == 2) {
            setFrag(R.id.tab_vip);
        }
    }

    /**
     * Countdown service, set in onServiceConnected. It is bound only when toStartService runs in
     * teenager mode with a logged-in user, so it can stay null for the whole session, and each use
     * checks for that.
     */
    CountTimeService mService;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTouched(ChosePayEvent chosePayEvent) {
        // Stored only. It is read later when the payment result comes back and decides which
        // activation path runs.
        payType = chosePayEvent.getType();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LoginSuccessEvent event) {
        // Rebuilds pages for the new login and VIP state first, so the area check below runs
        // against the updated layout.
        resetView();

        // Area selection opens only when the user is logged in, has a nonzero account status, the
        // first-open area flag is not set, no area is stored and the online area switch is on. All
        // five must hold.
        if (AppStateManager.getInstance().getLoginStatus().isStatus() && AppStateManager.getInstance().getLoginStatus().getLoginUser().getStatus() != 0 && !AppStateManager.getInstance().getFirstOpenChooseArea() && StringUtils.isBlank(AppStateManager.getInstance().getChooseArea()) && showArea) {
            startActivity(new Intent(this, ChooseAreaActivity.class));
        }
    }

    /**
     * Gets the bound service from its binder and starts counting right away, so the teenager timer
     * begins as soon as the connection is up.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mService = ((CountTimeService.CountTimeBinder) service).getService();
            mService.startCount();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTouched(ControlServiceCountEvent controlServiceCountEvent) {
        // Same start and cancel logic as the foreground message, driven by other screens that post
        // ControlServiceCountEvent.
        if (controlServiceCountEvent.isStart) {
            if (mService != null) {
                mService.startCount();
            }
        } else {
            if (mService != null) {
                mService.cancel();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ChangeStudyEditionEvent event) {
        // true swaps in the synchronized study home and false the NewStudyFragment home. Either
        // way page 0 is replaced and the home tab is selected.
        if (event.getIsNewVersion()) {
            changeStudyEdition(true);
        } else {
            changeStudyEdition(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(AddEventClick event) {
        // Forwards analytics clicks from library screens. The type goes along only when it is not
        // blank; otherwise the id is logged alone.
        if (StringUtils.isBlank(event.type)) {
            EventUtils.onEvent(this, event.getId());
        } else {
            EventUtils.onEvent(this, event.getId(), event.getType());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(QuestionBankOperationEvent msg) {
        // type 1 opens the VIP purchase page unless the user already has full-subject VIP, in
        // which case a toast is shown. type 3 loads error-prone points for the current student
        // with question source 1. type 4 opens another app by its package name, or its download
        // page when it is not installed. Other types do nothing.
        if (msg.type == 1) {
            if (!AppStateManager.getInstance().isSuperVip()) {
                startActivity(new Intent(MainActivity.this, VipJsActivity.class));
            } else {
                Toast.show(this, "您已是全科会员");
            }
        } else if (msg.type == 3) {
            UserUploadBody userUploadBody = new UserUploadBody();
            userUploadBody.setStudentId(AppStateManager.getInstance().getUserUnionId());
            userUploadBody.setQuestionFromType(1);
            // The result arrives through the listener. An empty list shows a toast instead of
            // opening the study screen, and a failure shows a network toast.
            QuestionBankCallHelper.getPointRank(userUploadBody, new PointRankListener() {
                @Override
                public void getPointRank(List<PointRank> data) {
                    //获取数据返回，要进行的业务逻辑
                    if (data.size() == 0) {
                        Toast.show(MainActivity.this, "暂无易错点");
                        return;
                    }


                    Intent intent = new Intent(MainActivity.this, FallibilityStudyActivity.class);
                    // The list goes into the intent as Serializable, so the list object the helper
                    // returns must itself be serializable for the cast to succeed.
                    intent.putExtra("list", (Serializable) data);
                    startActivity(intent);
                }

                @Override
                public void error(String errorMessage) {
                    //获取失败，进行的业务逻辑
                    Toast.show(MainActivity.this, "网络异常,请检查您的网络!");
                }
            });
        } else if (msg.type == 4) {
            // Uses msg.context rather than this activity, so the launch or download starts from
            // the context that posted the event.
            if (Utils.checkAPPIsInstall(msg.context, "com.kaoba.errorbook")) {
                JumpToOtherAppUtils.toOtherApp(msg.context, "com.kaoba.errorbook");
            } else {
                Utils.goDownload(msg.context, "com.kaoba.errorbook");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ToFalliblePointEvent event) {
        //获取易错点数据，传入当前器材id，及年级id
        UserUploadBody userUploadBody = new UserUploadBody();
        // Builds the same point-rank request as question-bank type 3, but with the ids and source
        // type taken from the event instead of source 1.
        userUploadBody.setStudentId(AppStateManager.getInstance().getUserUnionId());
        userUploadBody.setSomeIds(event.getSomeIDs());
        // The source type comes as a string and is parsed here. A non-numeric value throws
        // NumberFormatException before any request is sent.
        userUploadBody.setQuestionFromType(Integer.parseInt(event.getQuestionFromType()));
        // Same result handling as above: an empty list shows a toast, a non-empty list opens
        // FallibilityStudyActivity with the list, and an error shows the network toast.
        QuestionBankCallHelper.getPointRank(userUploadBody, new PointRankListener() {
            @Override
            public void getPointRank(List<PointRank> data) {
                //获取数据返回，要进行的业务逻辑
                if (data.size() == 0) {
                    Toast.show(MainActivity.this, "暂无易错点");
                    return;
                }

                Intent intent = new Intent(MainActivity.this,
                        FallibilityStudyActivity.class);
                intent.putExtra("list", (Serializable) data);
                startActivity(intent);
            }

            @Override
            public void error(String errorMessage) {
                //获取失败，进行的业务逻辑
                Toast.show(MainActivity.this, "网络异常,请检查您的网络!");
            }
        });
    }

    /**
     * Binds only in teenager mode. BIND_AUTO_CREATE creates the service if needed, and mConnection
     * then stores it and starts the count.
     */
    private void toStartService() {
        if (AppStateManager.getInstance().getTeenagerModel()) {
            Intent intent = new Intent(this, CountTimeService.class);
            bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTouched(MainBuyVipSuccessEvent eventBean) {
        // Pages are reset first, so a full-subject VIP may lose the VIP page here. setFrag then
        // searches for the VIP page instead of using a fixed index.
        resetView();
        if (eventBean.isPurchase()) {
            setFrag(R.id.tab_vip);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(SignOutEvent event) {
        //去掉已选书籍页面
        resetView();
        // Clears the chosen-book flag, so a later setView would also start from the book picker.
        AppStateManager.getInstance().setShowChooseBook(false);
        int book = -1;
        // Looks for the word-recite page. If found, it is replaced at the same index by a new
        // FirstChooseBooksFragment, so later slots do not move.
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i) instanceof ReciteWordFragment) {
                book = i;
                break;
            }
        }
        if (book != -1) {
            tabPagerAdapter.delPage(book);
            fragments.remove(book);
            FirstChooseBooksFragment firstChooseBooksFragment = new FirstChooseBooksFragment();
            tabPagerAdapter.addPage(book, firstChooseBooksFragment);
            fragments.add(book, firstChooseBooksFragment);
        }
        // After sign-out the last page, which is profile, is shown and its menu item checked.
        int i = fragments.size() - 1;
        getBinding().viewpagerMain.setCurrentItem(i);
        getBinding().bnve.getMenu().findItem(R.id.tab_profile).setChecked(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ToVideoEvent event) {
        setFrag(R.id.tab_video);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(VipPriceEvent event) {
        price = event.getPrice();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(BuyVipEvent event) {
        resetView();
        setFrag(R.id.tab_vip);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LogLoginOut logLoginOut) {
        resetView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LoginStateEvent event) {
        // Notes the current tab before resetView can insert or remove pages. Afterwards the same
        // tab is reselected by menu id, which still holds when page indices have shifted.
        Fragment fragment = null;
        int currentItem = getBinding().viewpagerMain.getCurrentItem();
        // Guards against a pager index beyond the list, which leaves fragment null and skips
        // reselection.
        if (currentItem < fragments.size()) {
            fragment = fragments.get(currentItem);
        }
        int menuId = -1;
        // Maps the page class to its menu id. Either home class maps to home, and either books
        // class maps to the books tab. Profile has no mapping, so after login on profile the pager
        // stays where resetView left it.
        if (event.isLogin && fragment != null) {
            // 判断当前界面
            if (fragment instanceof SynchronyStudyFragment || fragment instanceof NewStudyFragment) {
                menuId = R.id.tab_learn;
            } else if (fragment instanceof VideoNewFragment) {
                menuId = R.id.tab_video;
            } else if (fragment instanceof VipJSFragment) {
                menuId = R.id.tab_vip;
            } else if (fragment instanceof FirstChooseBooksFragment || fragment instanceof ReciteWordFragment) {
                menuId = R.id.tab_found;
            }
        }
        // Runs whether the event is a login or a logout; only the reselection below depends on it
        // being a login.
        resetView();
        if (event.isLogin && menuId != -1) {
            setFrag(menuId);
        }
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void OnEventTouched(QRCreateMessage qrCreateMessage) {
        if (qrCreateMessage.getType() == 1) {
            QRShowDialog.getInstance(this).show(getBinding().bnve, vipTypes, QRPrice, qrCreateMessage.getMessage(), qrOrderNO);
        } else {
            Toast.show(this, "生成失败，请重试或直接支付");
        }
    }

    /**
     * The pay sheet asks for a QR payment: keeps the type, price and a new order number for the QR
     * popup above, then asks the server for the code; QRPaymentTask answers with QRCreateMessage.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTouched(QRPayMessage qrPayMessage) {
        vipTypes = qrPayMessage.getVipType();
        QRPrice = qrPayMessage.getPrice();
        // A fresh order id for each QR request, stored so the dialog opened by the later
        // QRCreateMessage shows the same id.
        qrOrderNO = PaymentUtil.getPayOrderId(vipTypes);
        LocalUser loginUser = AppStateManager.getInstance().getLoginStatus().getLoginUser();
        // The price goes from a decimal string to whole cents with rounding, for example "19.9"
        // gives 19.9f * 100 ≈ 1989.9999, which rounds to 1990. Full-subject VIP sends a full-VIP
        // subject and the phone number; other types send their own subject and the user id. A
        // non-numeric price throws before the task starts.
        new QRPaymentTask(this, vipTypes).execute(new PaymentRequest(PaymentUtil.CHANNEL_WECHAT_QR, Math.round(Float.parseFloat(QRPrice) * 100), qrOrderNO, true,
                vipTypes == PaymentUtil.ALL_VIP ? "购买全科会员" : "初中英语", vipTypes == PaymentUtil.ALL_VIP ? loginUser.getPhoneNumber() : loginUser.getUserId()));
    }

    /**
     * The pay sheet asks for a direct payment (way true = WeChat, false = Alipay); the video page
     * creates the order and starts it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTouched(PoPupWinPayEvent poPupWinPayEvent) {
        // Only relays the request and stores nothing here. The chosen channel, price, test flag
        // and subjects go to the video page's VideoPayEvent handler.
        EventBus.getDefault().post(new VideoPayEvent(poPupWinPayEvent.getWay() ? PaymentUtil.CHANNEL_WECHAT : PaymentUtil.CHANNEL_ALIPAY,
                poPupWinPayEvent.getPrice(), poPupWinPayEvent.getTest(), poPupWinPayEvent.getSubjects()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ChooseBookFragmentEvent event) {

        // The books slot is the second-to-last page. It is index 3 when all five pages exist,
        // index 2 when video or VIP is missing and index 1 when both are. Other sizes leave the
        // list unchanged.
        if (fragments.size() == 5) {
            // The adapter and the list change at the same index each time, so the pager keeps
            // showing the matching fragment.
            tabPagerAdapter.delPage(3);
            fragments.remove(3);
            ReciteWordFragment reciteWordFragment = new ReciteWordFragment();
            tabPagerAdapter.addPage(3, reciteWordFragment);
            fragments.add(3, reciteWordFragment);
        } else if (fragments.size() == 4) {
            tabPagerAdapter.delPage(2);
            fragments.remove(2);
            ReciteWordFragment reciteWordFragment = new ReciteWordFragment();
            tabPagerAdapter.addPage(2, reciteWordFragment);
            fragments.add(2, reciteWordFragment);
        } else if (fragments.size() == 3) {
            tabPagerAdapter.delPage(1);
            fragments.remove(1);
            ReciteWordFragment reciteWordFragment = new ReciteWordFragment();
            tabPagerAdapter.addPage(1, reciteWordFragment);
            fragments.add(1, reciteWordFragment);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTouched(PayEvent message) {
        // Keeps the order number of the direct payment so the result handler can activate or
        // recheck it.
        orderNo = message.orderNo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Install and update times are saved before anything else reads AppStateManager during
        // startup.
        super.onCreate(savedInstanceState);
        //首次打开app，保存相关参数的值
        setFirstEnterApp();
        // Pairs with unregister in onDestroy. From here on, the @Subscribe methods above receive
        // events posted on the main thread.
        EventBus.getDefault().register(this);

        // Error reports from library web views are logged as analytics events carrying the failing
        // URL.
        UMErrorMessageUploadUtils.setLister(new IUMLister() {

            @Override
            public void uploadErrorMessage(String url) {
                EventUtils.onEvent(MainActivity.this, "question_webview_error_report", url);
            }

        });

        // Logs one activation event each time this activity is created.
        EventUtils.onEvent(this, "app_mian_activate");
    }

    @Override
    protected void onResume() {
        Log.e("----resume", "---");
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The service is cancelled and unbound only if it was bound. The network receiver
        // registered in initView is always unregistered here.
        super.onDestroy();
        if (mService != null) {
            mService.cancel();
            unbindService(mConnection);
        }
        EventBus.getDefault().unregister(this);
        unregisterReceiver(netWorkStateReceiver);
    }

    /**
     * Connectivity receiver, created once and registered in initView for connectivity changes.
     */
    NetWorkStateReceiver netWorkStateReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The online icon setting must be parsed before setView, because setView calls setFrag,
        // which calls setSeckle, which reads imageList.
        isUseOnlineImageButton();

        getBinding().bnve.enableAnimation(false);
        getBinding().bnve.enableShiftingMode(false);
        getBinding().bnve.enableItemShiftingMode(false);
        getBinding().bnve.setTextSize(14);
        // Starts an async word-table refresh. Page setup does not wait for it.
        updateNativeDates();
        // Read before setView, because setView uses it to decide whether to open area selection.
        showArea = OnlineParamSwitchUtils.openArea();
        setView();
        // videoShow is set inside setView, so this line must come after it.
        boolean isShowVideo = videoShow && VideoModuleVisibilityUtil.shouldShowVideoModule(this);
        // Only non-VIP users rotate the opening tab. VIP users keep whatever tab setView chose.
        if (!AppStateManager.getInstance().isVip()) {
            //非会员，前几次开启app依次加载首页、视频、会员
            int times = AppStateManager.getInstance().getEnterTimes();
            // The stored launch count picks the tab: 0 gives home, 1 gives video (only when the
            // video page exists; otherwise the count is not raised and the next launch tries video
            // again), 2 or 3 gives VIP, and 4 or more gives home with no further counting.
            if (times == 0) {
                getBinding().bnve.getMenu().findItem(R.id.tab_learn).setChecked(true);
                getBinding().bnve.setCurrentItem(0);
                AppStateManager.getInstance().addEnterTimes();
            } else if (times == 1) {
                if (isShowVideo) {
                    getBinding().bnve.getMenu().findItem(R.id.tab_video).setChecked(true);
                    getBinding().bnve.setCurrentItem(1);
                    AppStateManager.getInstance().addEnterTimes();
                }
            } else if (times == 2 || times == 3) {
                getBinding().bnve.getMenu().findItem(R.id.tab_vip).setChecked(true);
                getBinding().bnve.setCurrentItem(2);
                AppStateManager.getInstance().addEnterTimes();
            } else {
                getBinding().bnve.getMenu().findItem(R.id.tab_learn).setChecked(true);
                getBinding().bnve.setCurrentItem(0);
            }
        }

        initNewButtonListener();
        // 接收网络改变
        if (netWorkStateReceiver == null) {
            netWorkStateReceiver = new NetWorkStateReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netWorkStateReceiver, filter);

        //防沉迷功能
        if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
            toStartService();
        }
    }

    /**
     * Replaces page 0 with the chosen home fragment and logs use of the old edition, then selects
     * home. Page 0 must already exist, since it is removed first.
     */
    public void changeStudyEdition(boolean isNewVersion) {
        if (isNewVersion) {
            tabPagerAdapter.delPage(0);
            fragments.remove(0);
            SynchronyStudyFragment synchronyStudyFragment = new SynchronyStudyFragment();
            tabPagerAdapter.addPage(0, synchronyStudyFragment);
            fragments.add(0, synchronyStudyFragment);
        } else {
            EventUtils.onEvent(this, "oldversion_count");
            tabPagerAdapter.delPage(0);
            fragments.remove(0);
            NewStudyFragment newStudyFragment = new NewStudyFragment();
            tabPagerAdapter.addPage(0, newStudyFragment);
            fragments.add(0, newStudyFragment);
        }
        setFrag(R.id.tab_learn);
    }

    /**
     * 更新词汇数据
     */
    private void updateNativeDates() {
        //检测单词本地库版本，低于线上版本时更新
        int materialVersion = OnlineParamUtil.getInt("material_version", 1);
        // The online version defaults to 1 when unset. The update runs only when the stored local
        // version is lower.
        int materialVersionNative = AppStateManager.getInstance().getMaterialVersion();
        if (materialVersionNative < materialVersion) {
            //调用请求获取json，并重新插入数据库
            RetrofitManager.getInstance("https://api.wordbook.example/junior/", false).getRetrofitApiService().getLatestMaterial(materialVersionNative, 3)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CodeWordEntity>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(CodeWordEntity codeWordEntity) {
                            // A nonzero code leaves the stored version unchanged, so the update is
                            // tried again on the next launch. onError does the same since it does
                            // nothing.
                            if (codeWordEntity.getCode() != 0) return;//不成功直接返回
                            List<EnglishWord> words = codeWordEntity.getEnglishWords();
                            Log.e("----size", words.size() + "");
                            //将英语单词只更新到EnglishWordStatus
                            EnglishWordStatusDao wordsDao = GreenDaoManager.getDaoSession(MainActivity.this).getEnglishWordStatusDao();
                            for (int i = 0; i < words.size(); i++) {
                                Log.e("----book", words.get(i) + "");
                                EnglishWord englishWord = words.get(i);
                                //查询
                                EnglishWordStatus en = wordsDao.queryBuilder().where(EnglishWordStatusDao.Properties.Number.eq(englishWord.getNumber())).unique();
                                if (en == null) {
                                    en = DBFileUtils.getStatusList(Collections.singletonList(englishWord)).get(0);
                                }
                                en.setWord(englishWord.getWord());
                                en.setSymbol(englishWord.getSymbol());
                                en.setTranslation(englishWord.getTranslation());
                                en.setSentence(englishWord.getSentence());
                                wordsDao.insertOrReplaceInTx(en);
                            }
                            // The new version is saved only after every word in the response has
                            // been written.
                            AppStateManager.getInstance().setMaterialVersion(materialVersion);
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }

    }


    /**
     * 设置页面
     */
    private void setView() {
        // Builds pages only once. A second call returns here, so later changes go through
        // resetView and the swap handlers.
        if (fragments.size() > 0) {
            return;
        }

        // Hides the loading overlay before the pages are built.
        getBinding().rlLoad.setVisibility(View.GONE);

        //主页面（新版本/旧版本）
        if (OnlineParamSwitchUtils.oldAppVersionSwitch(this)) {
            //存储的参数不同代表版本更新
            String oldVersionString = OnlineParamUtil.getString("oldappversion_switch_v2", "");
            if (!AppStateManager.getInstance().getOldAppVersionChange().equals(oldVersionString)) {
                fragments.add(new SynchronyStudyFragment());
                AppStateManager.getInstance().setOldAppVersionChange(OnlineParamUtil.getString("oldappversion_switch_v2", ""));
                AppStateManager.getInstance().setUserChooseHomePageVersion(1);
            } else {
                if (AppStateManager.getInstance().getUserChooseHomePageVersion() == 1) {
                    fragments.add(new SynchronyStudyFragment());
                    AppStateManager.getInstance().setUserChooseHomePageVersion(1);
                } else {
                    EventUtils.onEvent(this, "oldversion_count");
                    fragments.add(new NewStudyFragment());
                    AppStateManager.getInstance().setUserChooseHomePageVersion(2);
                }
            }

        } else {
            if (!AppStateManager.getInstance().getOldAppVersionChange().equals(OnlineParamUtil.getString("oldappversion_switch_v2", ""))) {
                EventUtils.onEvent(this, "oldversion_count");
                fragments.add(new NewStudyFragment());
                AppStateManager.getInstance().setOldAppVersionChange(OnlineParamUtil.getString("oldappversion_switch_v2", ""));
                AppStateManager.getInstance().setUserChooseHomePageVersion(2);
            } else {
                if (AppStateManager.getInstance().getUserChooseHomePageVersion() == 2) {
                    EventUtils.onEvent(this, "oldversion_count");
                    fragments.add(new NewStudyFragment());
                    AppStateManager.getInstance().setUserChooseHomePageVersion(2);
                } else {
                    fragments.add(new SynchronyStudyFragment());
                    AppStateManager.getInstance().setUserChooseHomePageVersion(1);
                }
            }

        }

        // The video page is added only when both video switches allow it. Otherwise its menu item
        // and custom icon are hidden, and every later index shifts down by one.
        videoShow = SwitchVideShowUtil.isVideoShow(this);
        if (videoShow && VideoModuleVisibilityUtil.shouldShowVideoModule(this)) {
            fragments.add(new VideoNewFragment());
        } else {
            getBinding().bnve.getMenu().findItem(R.id.tab_video).setVisible(false);
            getBinding().rlVideo.setVisibility(View.GONE);
        }

        // The VIP page exists for users without full-subject VIP, or for everyone when the VIP
        // switch forces it on.
        isVipShow = SwitchVideShowUtil.isVipShow(this);
        if (!AppStateManager.getInstance().isSuperVip() || isVipShow) {
            fragments.add(new VipJSFragment());
        }

        // Menu and icon visibility follow the same rule, so the bar never shows a VIP tab without
        // a page behind it.
        if (AppStateManager.getInstance().isSuperVip() && !isVipShow) {
            getBinding().bnve.getMenu().findItem(R.id.tab_vip).setVisible(false);
            getBinding().vipRelative.setVisibility(View.GONE);
        } else {
            getBinding().bnve.getMenu().findItem(R.id.tab_vip).setVisible(true);
            getBinding().vipRelative.setVisibility(View.VISIBLE);
        }
        // The books slot is always second to last. The picker is shown until a book has been
        // chosen, then the word-recite page.
        if (!AppStateManager.getInstance().isShowChooseBook()) {
            //把已选书籍页面放这里，初始化的时候添加在倒数第二个的位置；选了书籍后改变这个值并删除并重新添加已选书籍页面
            fragments.add(new FirstChooseBooksFragment());
        } else {
            fragments.add(new ReciteWordFragment());
        }

        // Profile is always the last page, which is what resetView and the sign-out handler use
        // when they jump to the last index.
        ProfileNewFragment profileNewFragment = new ProfileNewFragment();
        if (!profileNewFragment.isAdded()) {
            fragments.add(profileNewFragment);
        }
        // With the offscreen limit equal to the page count, every page stays created when the user
        // switches tabs.
        getBinding().viewpagerMain.setOffscreenPageLimit(fragments.size());
        // The adapter is created with the finished list. Later edits go through its delPage and
        // addPage together with the list.
        tabPagerAdapter = new TabPaperUpdateAdapter(getSupportFragmentManager(), fragments);
        getBinding().viewpagerMain.setAdapter(tabPagerAdapter);
        // Reads the channel from the app's manifest metadata. When it contains the checked
        // substring and that channel's online switch is off, the video tab opens first; otherwise
        // home opens.
        String channel = Utils.getMeteDate(MyApplication.instance.getContext(), "UMENG_CHANNEL");
        if (channel.contains("xiaomi") && !OnlineParamModel.getInstance().getSwitch(channel)) {
            getBinding().bnve.setCurrentItem(1);
            setFrag(R.id.tab_video);
        } else {
            getBinding().bnve.setCurrentItem(0);
            setFrag(R.id.tab_learn);
        }

        // For users without full-subject VIP, the VIP item is checked once. The flag set right
        // after makes this happen on the first run only.
        if (!AppStateManager.getInstance().isSuperVip() && !AppStateManager.getInstance().getFirstToNew()) {
            getBinding().bnve.getMenu().findItem(R.id.tab_vip).setChecked(true);
        }

        AppStateManager.getInstance().setFirstToNew(true);

        // Taps on the bottom bar go through setFrag, the same as taps on the custom icons.
        getBinding().bnve.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                setFrag(item.getItemId());
                return true;
            }
        });

        // A logged-in user without profile info goes to the identity screen first. Area selection
        // is considered only when that is not needed.
        if (AppStateManager.getInstance().getLoginStatus().isStatus() && !AppStateManager.getInstance().getUserInfo()) {
            startActivity(new Intent(this, IdentityNewActivity.class));
        } else if (AppStateManager.getInstance().getLoginStatus().isStatus() && !AppStateManager.getInstance().getFirstOpenChooseArea() && StringUtils.isBlank(AppStateManager.getInstance().getChooseArea()) && showArea) {
            startActivity(new Intent(this, ChooseAreaActivity.class));
        }

        // When one-click signup is switched off online, its init status is cleared. When it is on
        // and the user is logged out, phone info is fetched in advance and only logged.
        if (!OnlineParamUtil.getSwitch("signup_oneclick_switch")) {
            AppStateManager.getInstance().setSYInitStatus(false);//后台关闭一键登录功能，增加判断
        } else if (!AppStateManager.getInstance().getLoginStatus().isStatus()) {
            OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
                @Override
                public void getPhoneInfoStatus(int code, String result) {
                    Log.d("ShanYangetPhoneInfo", "getInitStatus: i>" + code + ";s>" + result);
                }
            });
        }
    }

    private void checkLogin() {
        // Codes 43000 and 40002 only show their toast and stop. Any other result fetches the user
        // again.
        ProfileModel.getInstance().checkLogin(errorCode -> {
            if ("43000".equals(errorCode)) {
                //在别处登录
                Toast.showToastCustomize(getApplicationContext(), "账户在别处登录，请重新登录");
                return;
            } else if ("40002".equals(errorCode)) {
                //账号注销跳转去登录
                Toast.showToastCustomize(this, "账户已注销，请重新登录");
                return;
            }
            ProfileModel.getInstance().getUser();

        });
    }

    /**
     * 设置frags
     *
     * @param menuId
     */
    private void setFrag(int menuId) {
        // Maps a bottom-bar menu id to a pager index, logs the tap and highlights the matching
        // icon. The fixed indices assume the order built by setView: home, optional video,
        // optional VIP, books, profile. The bar's item is checked too, so only this tab's label
        // is highlighted.
        getBinding().bnve.getMenu().findItem(menuId).setChecked(true);
        int index = -1;
        switch (menuId) {
            // 背词
            case R.id.tab_found:
                EventUtils.onEvent(this, "bottombar_count", "4.背词");
                getBinding().bnve.setItemTextColor(getResources().getColorStateList(R.color.color_state_menu));
                setSeckle(4);
                // Books index by page count: 5 gives 3, 4 gives 2, 3 gives 1. Other counts leave
                // the pager where it is.
                if (fragments.size() == 5) {
                    getBinding().viewpagerMain.setCurrentItem(3);
                } else if (fragments.size() == 4) {
                    getBinding().viewpagerMain.setCurrentItem(2);
                } else if (fragments.size() == 3) {
                    getBinding().viewpagerMain.setCurrentItem(1);
                }
                break;
            //首页
            case R.id.tab_learn:
                EventUtils.onEvent(this, "bottombar_count", "1.首页");
                getBinding().viewpagerMain.setCurrentItem(0);
                getBinding().bnve.setItemTextColor(getResources().getColorStateList(R.color.color_state_menu));
                setSeckle(1);
                break;
            // 个人
            case R.id.tab_profile:
                EventUtils.onEvent(this, "bottombar_count", "5.我的");
                // The login is rechecked on the server only for logged-in users opening profile.
                if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                    checkLogin();
                }
                setSeckle(5);
                getBinding().bnve.setItemTextColor(getResources().getColorStateList(R.color.color_state_menu));
                // Profile is the last page: 4 pages give index 3, 3 pages give 2, and any other
                // count gives 4.
                if (fragments.size() == 4) {
                    getBinding().viewpagerMain.setCurrentItem(3);
                } else if (fragments.size() == 3) {
                    getBinding().viewpagerMain.setCurrentItem(2);
                } else {
                    getBinding().viewpagerMain.setCurrentItem(4);
                }

                break;
            // 视频
            case R.id.tab_video:
                // The video flags are set first. VideoData is posted only while video data has not
                // been loaded, so the page loads once. The video page is assumed to sit at index
                // 1.
                UnifiedAccording.isVideoPay = true;
                if (!UnifiedAccording.isVideoData) {
                    UnifiedAccording.isVideo = true;
                    VideoData videoData = new VideoData();
                    EventBus.getDefault().post(videoData);
                }
                EventUtils.onEvent(this, "bottombar_count", "2.视频");
                getBinding().viewpagerMain.setCurrentItem(1);
                getBinding().bnve.setItemTextColor(getResources().getColorStateList(R.color.color_state_menu));
                setSeckle(2);
                break;
            // 会员
            case R.id.tab_vip:
                // The first VIP tab visit of a logged-in user is recorded only once.
                if (AppStateManager.getInstance().getLoginStatus().isStatus() && AppStateManager.getInstance().getLoginShowVipH5() == 0) {
                    AppStateManager.getInstance().setLoginShowVipH5();
                }
                EventUtils.onEvent(this, "vip_entrance", ".底部tab会员入口");
                EventUtils.onEvent(this, "bottombar_count", "3.Tab会员");
                setSeckle(3);
                // The VIP index is searched for, since the page may be missing. When found, a
                // refresh event is posted after switching. When missing, 4 pages fall back to
                // index 1 and any other count to 2.
                for (int i = 0; i < fragments.size(); i++) {
                    if (fragments.get(i) instanceof VipJSFragment) {
                        index = i;
                        break;
                    }
                }
                if (index != -1) {
                    getBinding().viewpagerMain.setCurrentItem(index);
                    RefreshVipPageEvent refreshVipPageEvent = new RefreshVipPageEvent();
                    EventBus.getDefault().post(refreshVipPageEvent);
                } else {
                    if (fragments.size() == 4) {
                        getBinding().viewpagerMain.setCurrentItem(1);
                    } else {
                        getBinding().viewpagerMain.setCurrentItem(2);
                    }
                }
                // The VIP tab uses its own text color list, while every other tab uses the common
                // one.
                getBinding().bnve.setItemTextColor(getResources().getColorStateList(R.color.color_state_menu_vip));
                if (!AppStateManager.getInstance().getLoadVipHtml()) {
                    userAgreementDialog = new UserAgreementDialog(this);
                    userAgreementDialog.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Brings the page list in line with login, full-subject VIP and the video switches, removing
     * or inserting the VIP and video pages in both the adapter and the list and showing or hiding
     * their tab entries. After any page change it moves to the last page and checks profile.
     */
    public void resetView() {
        int videoPosition = -1;
        int vipPosition = -1;
        // The local copy shadows the field, so both switches are rechecked here each time.
        boolean videoShow = this.videoShow && VideoModuleVisibilityUtil.shouldShowVideoModule(this);
        // Records where the video and VIP pages sit right now. -1 means the page is absent.
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i) instanceof VideoNewFragment) {
                videoPosition = i;
            } else if (fragments.get(i) instanceof VipJSFragment) {
                vipPosition = i;
            }
        }
        // A logged-in full-subject VIP user without the forced VIP page loses the VIP page.
        // Removing it shifts later pages down, so the video position is found again afterwards.
        if (AppStateManager.getInstance().getLoginStatus().isStatus() && AppStateManager.getInstance().isSuperVip()) {
            if (!isVipShow) {
                getBinding().vipRelative.setVisibility(View.GONE);
            }
            if (vipPosition != -1 && !isVipShow) {
                getBinding().vipRelative.setVisibility(View.GONE);
                tabPagerAdapter.delPage(vipPosition);
                fragments.remove(vipPosition);
                int i = fragments.size() - 1;
                getBinding().bnve.getMenu().findItem(R.id.tab_profile).setChecked(true);
                getBinding().viewpagerMain.setCurrentItem(i);
                videoPosition = -1;
                for (int i1 = 0; i1 < fragments.size(); i1++) {
                    if (fragments.get(i1) instanceof VideoNewFragment) {
                        videoPosition = i1;
                        break;
                    }
                }
            }
            // For these users the video page comes back at index 1 when it is switched on but
            // missing, or is removed when it is switched off.
            if (videoShow) {
                getBinding().bnve.getMenu().findItem(R.id.tab_video).setVisible(true);
                getBinding().rlVideo.setVisibility(View.VISIBLE);
                if (videoPosition == -1) {
                    VideoNewFragment videoNewFragment = new VideoNewFragment();
                    tabPagerAdapter.addPage(1, videoNewFragment);
                    fragments.add(1, videoNewFragment);
                    int i = fragments.size() - 1;
                    getBinding().bnve.getMenu().findItem(R.id.tab_profile).setChecked(true);
                    getBinding().viewpagerMain.setCurrentItem(i);
                }
            } else {
                getBinding().bnve.getMenu().findItem(R.id.tab_video).setVisible(false);
                getBinding().rlVideo.setVisibility(View.GONE);
                if (videoPosition != -1) {
                    tabPagerAdapter.delPage(videoPosition);
                    fragments.remove(videoPosition);
                    int i = fragments.size() - 1;
                    getBinding().viewpagerMain.setCurrentItem(i);
                    getBinding().bnve.getMenu().findItem(R.id.tab_profile).setChecked(true);
                }
            }
        } else {
            // Every other user gets a VIP page: it goes right after video, or at index 1 when
            // there is no video. Example: [home, video, books, profile] with video at 1 gives VIP
            // at 2 and [home, video, VIP, books, profile].
            if (vipPosition == -1) {
                getBinding().vipRelative.setVisibility(View.VISIBLE);
                VipJSFragment vipJSFragment = new VipJSFragment();
                int i = -1;
                if (videoPosition != -1) {
                    i = videoPosition + 1;
                } else {
                    i = 1;
                }
                tabPagerAdapter.addPage(i, vipJSFragment);
                fragments.add(i, vipJSFragment);
                int i1 = fragments.size() - 1;
                getBinding().viewpagerMain.setCurrentItem(i1);
                getBinding().bnve.getMenu().findItem(R.id.tab_profile).setChecked(true);
            }
            if (videoShow) {
                getBinding().bnve.getMenu().findItem(R.id.tab_video).setVisible(true);
                getBinding().rlVideo.setVisibility(View.VISIBLE);
                // If VIP was just put at 1 and video is then put at 1, VIP moves to 2, so the
                // order stays home, video, VIP.
                if (videoPosition == -1) {
                    VideoNewFragment videoNewFragment = new VideoNewFragment();
                    tabPagerAdapter.addPage(1, videoNewFragment);
                    fragments.add(1, videoNewFragment);
                    int i = fragments.size() - 1;
                    getBinding().bnve.getMenu().findItem(R.id.tab_profile).setChecked(true);
                    getBinding().viewpagerMain.setCurrentItem(i);
                }
            } else {
                getBinding().bnve.getMenu().findItem(R.id.tab_video).setVisible(false);
                getBinding().rlVideo.setVisibility(View.GONE);
                if (videoPosition != -1) {
                    tabPagerAdapter.delPage(videoPosition);
                    fragments.remove(videoPosition);
                    int i = fragments.size() - 1;
                    getBinding().viewpagerMain.setCurrentItem(i);
                    getBinding().bnve.getMenu().findItem(R.id.tab_profile).setChecked(true);
                }
            }
        }

        // Finally the VIP menu item is hidden only for full-subject VIP users without the forced
        // VIP page, which matches whether the page exists.
        if (AppStateManager.getInstance().isSuperVip() && !isVipShow) {
            getBinding().bnve.getMenu().findItem(R.id.tab_vip).setVisible(false);
        } else {
            getBinding().bnve.getMenu().findItem(R.id.tab_vip).setVisible(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the payment activity's result with RESULT_OK is handled here. The outcome string is
        // read from the "pay_result" extra.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            //支付页面返回处理
            if (resultCode == Activity.RESULT_OK) {
                EventBus.getDefault().post(new LoadingDismissEvent());
                String result = data.getExtras().getString("pay_result");
                Log.e("查询返回code", "订单号：" + orderNo + "返回结果：" + result);
                // "success" activates the order. Every other outcome goes through checkOrder with
                // a matching message.
                switch (result) {
                    case "success": {
                        // For types 0 and 2 the old VIP state is taken before activation. On code
                        // 0, a full-subject VIP posts price event 2 if the user had no VIP before
                        // and 3 if they did, plus success event 2. Otherwise price event 1 and
                        // success event 1 are posted. Code 4 logs the order number and shows a
                        // support toast.
                        if (payType == 2 || payType == 0) {
                            boolean isVIp = AppStateManager.getInstance().isVip();
                            UserModel.getInstance().active(orderNo, code -> {
                                Log.e("查询支付结果", "订单号：" + orderNo + "返回code：" + code);
                                if (code == 0) {
                                    if (AppStateManager.getInstance().isSuperVip()) {
                                        //续费,或者买大会员
                                        if (!isVIp) {
                                            EventBus.getDefault().post(new UploadPriceEvent(2, price));
                                        } else {
                                            EventBus.getDefault().post(new UploadPriceEvent(3, price));
                                        }
                                        EventBus.getDefault().post(new MainBuyVipSuccessEvent(2));
                                    } else {
                                        //买单个
                                        EventBus.getDefault().post(new UploadPriceEvent(1, price));
                                        EventBus.getDefault().post(new MainBuyVipSuccessEvent(1));
                                    }
                                    Utils.showToast(this, "开通会员成功!");
                                    EventBus.getDefault().post(new BuyVipEvent());
                                } else if (code == 4) {
                                    EventUtils.onEvent(this, "vip_result_order_no", orderNo);
                                    Toast.showToastCustomize(this, "订单异常，请联系客服");
                                }
                                // Logged for every activation result code, whether 0, 4 or
                                // anything else.
                                EventUtils.onEvent(this, "vip_result_code");
                            });
                        } else {
                            //埋点信息
                            CouponUtils.uploadBuyVipInfo(price, 3);
                            UserModel.getInstance().active(orderNo, code -> {
                                if (code == 0) {
                                    EventBus.getDefault().post(new MainBuyVipSuccessEvent(2));
                                } else if (code == 4) {
                                    EventUtils.onEvent(this, "vip_result_order_no", orderNo);
                                    Toast.showToastCustomize(this, "订单异常，请联系客服");
                                }
                                EventUtils.onEvent(this, "vip_result_code");
                            });
                        }

                        break;
                    }
                    case "fail":
                        checkOrder("支付失败");
                        break;
                    case "cancel":
                        checkOrder("您取消了支付");
                        break;
                    case "invalid":
                        checkOrder("支付出错啦～请确认支付软件已安装");
                        break;
                    case "unknown":
                        checkOrder("支付出错啦～请重试");
                        break;
                    default:
                        checkOrder("支付未能正常进行");
                        break;
                }
            }
        } else if (requestCode == 16061) {
            // Request 16061 opens login only if the user is still logged out and the last
            // permission result left syAuth true.
            if (syAuth && !AppStateManager.getInstance().getLoginStatus().isStatus()) {
                //登录
                ProfileModel.getInstance().toLogin(this);
            }
        }
    }

    @Override
    public void onChecked(int code) {

        if (StringUtil.isBlank(AppStateManager.getInstance().getErrorOrder())) {
            Toast.show(this, currentMsg);
        } else {
            boolean isVIp;
            if (payType == 2 || payType == 0) {
                isVIp = AppStateManager.getInstance().isVip();
            } else {
                //埋点信息
                CouponUtils.uploadBuyVipInfo(price, 3);
                UserModel.getInstance().active(orderNo, code1 -> {
                    if (code1 == 0) {
                        EventBus.getDefault().post(new MainBuyVipSuccessEvent(2));
                    } else if (code1 == 4) {
                        EventUtils.onEvent(this, "vip_result_order_no", orderNo);
                        Toast.showToastCustomize(this, "订单异常，请联系客服");
                    }
                    EventUtils.onEvent(this, "vip_result_code");
                });
                AppStateManager.getInstance().setErrorOrder("");
                return;
            }

            boolean isShow = false;
            // isShow records that activation was started, so the failure message is skipped below.
            if (code == 0) {
                isShow = true;
                UserModel.getInstance().active(orderNo, code1 -> {
                    if (code1 == 0) {
                        if (AppStateManager.getInstance().isSuperVip()) {
                            //续费
                            if (!isVIp) {
                                EventBus.getDefault().post(new UploadPriceEvent(2, price));
                            } else {
                                EventBus.getDefault().post(new UploadPriceEvent(3, price));
                            }
                            EventBus.getDefault().post(new MainBuyVipSuccessEvent(2));
                        } else {
                            //买单个
                            EventBus.getDefault().post(new UploadPriceEvent(1, price));
                            EventBus.getDefault().post(new MainBuyVipSuccessEvent(1));
                        }
                        Utils.showToast(this, "开通会员成功!");
                        EventBus.getDefault().post(new BuyVipEvent());
                    } else if (code1 == 4) {
                        EventUtils.onEvent(this, "vip_result_order_no", orderNo);
                        Toast.showToastCustomize(this, "订单异常，请联系客服");
                    }
                    EventUtils.onEvent(this, "vip_result_code");
                });
            }
            if (!isShow) {
                Toast.show(this, currentMsg);
            }
        }
        AppStateManager.getInstance().setErrorOrder("");
    }

    public void checkOrder(String msg) {
        // The message and order number are stored before the check, because onChecked reads both.
        // The stored error order marks the recheck as pending.
        this.currentMsg = msg;
        AppStateManager.getInstance().setErrorOrder(orderNo);
        UserModel.getInstance().checkVip(orderNo, MainActivity.this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Request 3 opens login for a logged-out user whether the permissions were granted or
        // denied, so login goes ahead either way.
        if (requestCode == 3) {
            if (!AppStateManager.getInstance().getLoginStatus().isStatus()) {
                //登录
                ProfileModel.getInstance().login(this);
            }
        }

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == 3) {
            if (!AppStateManager.getInstance().getLoginStatus().isStatus()) {
                //登录
                ProfileModel.getInstance().login(this);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 4) {
            // syAuth is updated before EasyPermissions passes the result to the granted and denied
            // callbacks.
            syAuth = false;
        } else if (requestCode == 3 || requestCode == 5) {
            syAuth = true;
        }
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Saves the install date as yyyy-MM-dd in the device's default locale and time zone. The
     * update time equals the install time when the app was never updated, or else the last update
     * time. With no package manager nothing is saved.
     */
    public void setFirstEnterApp() {
        try {
            //获取包管理器
            PackageManager pm = PackManagerUtils.getPackManager(this);
            if (pm != null) {
                PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), 0);
                long firstInstallTime = packageInfo.firstInstallTime;//最初安装的时间
                long lastUpdateTime = packageInfo.lastUpdateTime;//最后一次更新的时间
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String time = format.format(firstInstallTime);
                AppStateManager.getInstance().setFirstInstallAppTime(time);
                if (firstInstallTime == lastUpdateTime) {
                    //说明没更新，也就是第一次安装
                    AppStateManager.getInstance().setAppUpdateTime(firstInstallTime);
                } else {
                    //覆盖安装
                    AppStateManager.getInstance().setAppUpdateTime(lastUpdateTime);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置底部栏图标的选中状态
     *
     * @param position
     */
    private void setSeckle(int position) {
        // Paints all five custom icons for the chosen tab (1 home, 2 video, 3 VIP, 4 books, 5
        // profile). The chosen tab uses its odd entry and the rest their even ones. If entry 0
        // contains "http", all entries load as URLs through Glide at 204×204 with bundled
        // placeholders; otherwise each entry is a drawable name looked up by name. Without online
        // icons, the bundled mipmaps are used.
        switch (position) {
            case 1:
                if (isUseOnlineImage && imageList.size() > 0) {//设置在线的图片
                    if (imageList.get(0).contains("http")) {
                        Glide.with(this).load(imageList.get(1)).override(204, 204).centerCrop().placeholder(R.mipmap.bottombar_study_p).format(DecodeFormat.PREFER_ARGB_8888).into(getBinding().studioImg);
                        Glide.with(this).load(imageList.get(2)).override(204, 204).centerCrop().placeholder(R.mipmap.bottombar_video_n).format(DecodeFormat.PREFER_ARGB_8888).into(getBinding().videoImg);
                        Glide.with(this).load(imageList.get(4)).override(204, 204).centerCrop().placeholder(R.mipmap.bottombar_vip_n).format(DecodeFormat.PREFER_ARGB_8888).into(getBinding().vipImg);
                        Glide.with(this).load(imageList.get(6)).override(204, 204).centerCrop().placeholder(R.mipmap.bottombar_word_n).format(DecodeFormat.PREFER_ARGB_8888).into(getBinding().sheetsImg);
                        Glide.with(this).load(imageList.get(8)).override(204, 204).format(DecodeFormat.PREFER_ARGB_8888).placeholder(R.mipmap.bottombar_profile_n).centerCrop().into(getBinding().mainImg);
                    } else {
                        getBinding().studioImg.setImageResource(ResourceUtils.getDrawableIdByStringFromMip(this, imageList.get(1)));
                        getBinding().videoImg.setImageResource(ResourceUtils.getDrawableIdByStringFromMip(this, imageList.get(2)));
                        getBinding().vipImg.setImageResource(ResourceUtils.getDrawableIdByStringFromMip(this, imageList.get(4)));
                        getBinding().sheetsImg.setImageResource(ResourceUtils.getDrawableIdByStringFromMip(this, imageList.get(6)));
                        getBinding().mainImg.setImageResource(ResourceUtils.getDrawableIdByStringFromMip(this, imageList.get(8)));
                    }
                } else {
                    getBinding().studioImg.setImageResource(R.mipmap.bottombar_study_p);
                    getBinding().videoImg.setImageResource(R.mipmap.bottombar_video_n);
                    getBinding().vipImg.setImageResource(R.mipmap.bottombar_vip_n);
                    getBinding().sheetsImg.setImageResource(R.mipmap.bottombar_word_n);
                    getBinding().mainImg.setImageResource(R.mipmap.bottombar_profile_n);
                }

                break;
            case 2:
                if (isUseOnlineImage && imageList.size() > 0) {
                    if (imageList.get(0).contains("http")) {
                        Glide.with(this).load(imageList.get(0)).override(204, 204).centerCrop().placeholder(R.mipmap.bottombar_study_n).format(DecodeFormat.PREFER_ARGB_8888).into(getBinding().studioImg);
                        Glide.with(this).load(imageList.get(3)).override(204, 204).centerCrop().placeholder(R.mipmap.bottombar_video_p).format(DecodeFormat.PREFER_ARGB_8888).into(getBinding().videoImg);
                        Glide.with(this).load(imageList.get(4)).override(204, 204).centerCrop().placeholder(R.mipmap.bottombar_vip_n).format(DecodeFormat.PREFER_ARGB_8888).into(getBinding().vipImg);
                        Glide.with(this).load(imageList.get(6)).override(204, 204).centerCrop().placeholder(R.mipmap.bottombar_word_n).format(DecodeFormat.PREFER_ARGB_8888).into(getBinding().sheetsImg);
                        Glide.with(this).load(imageList.get(8)).override(204, 204).format(DecodeFormat.PREFER_ARGB_8888).placeholder(R.mipmap.bottombar_profile_n).centerCrop().into(getBinding().mainImg);
                    } else {
                        getBinding().studioImg.setImageResource(ResourceUtils.getDrawableIdByStringFromMip(this, imageList.get(0)));
                        getBinding().videoImg.setImageResource(ResourceUtils.getDrawableIdByStringFromMip(this, imageList.get(3)));
                        getBinding().vipImg.setImageResource(ResourceUtils.getDrawableIdByStringFromMip(this, imageList.get(4)));
                        getBinding().sheetsImg.setImageResource(ResourceUtils.getDrawableIdByStringFromMip(this, imageList.get(6)));
                        getBinding().mainImg.setImageResource(ResourceUtils.getDrawableIdByStringFromMip(this, imageList.get(8)));
                    }
                } else {
                    getBinding().studioImg.setImageResource(R.mipmap.bottombar_study_n);
                    getBinding().videoImg.setImageResource(R.mipmap.bottombar_video_p);
                    getBinding().vipImg.setImageResource(R.mipmap.bottombar_vip_n);
                    getBinding().sheetsImg.setImageResource(R.mipmap.bottombar_word_n);
                    getBinding().mainImg.setImageResource(R.mipmap.bottombar_profile_n);
                }

                break;
            case 3:
                if (isUseOnlineImage && imageList.size() > 0) {
                    if (imageList.get(0).contains("http")) {
                        Glide.with(this).load(imageList.get(0)).override(204, 204).centerCrop().placeholder(R.mipmap.bottombar_study_n).format(DecodeFormat.PREFER_ARGB_8888).into(getBinding().studioImg);
                        Glide.with(this).load(imageList.get(2)).override(204, 204).centerCrop().placeholder(R.mipmap.bottombar_video_n).format(DecodeFormat.PREFER_ARGB_8888).into(getBinding().videoImg);
                        Glide.with(this).load(imageList.get(5)).override(204, 204).centerCrop().placeholder(R.mipmap.bottombar_vip_p).format(DecodeFormat.PREFER_ARGB_8888).into(getBinding().vipImg);
                        Glide.with(this).load(imageList.get(6)).override(204, 204).centerCrop().placeholder(R.mipmap.bottombar_word_n).format(DecodeFormat.PREFER_ARGB_8888).into(getBinding().sheetsImg);
                        Glide.with(this).load(imageList.get(8)).override(204, 204).format(DecodeFormat.PREFER_ARGB_8888).placeholder(R.mipmap.bottombar_profile_n).centerCrop().into(getBinding().mainImg);
                    } else {
                        getBinding().studioImg.setImageResource(ResourceUtils.getDrawableIdByStringFromMip(this, imageList.get(0)));
                        getBinding().videoImg.setImageResource(ResourceUtils.getDrawableIdByStringFromMip(this, imageList.get(2)));
                        getBinding().vipImg.setImageResource(ResourceUtils.getDrawableIdByStringFromMip(this, imageList.get(5)));
                        getBinding().sheetsImg.setImageResource(ResourceUtils.getDrawableIdByStringFromMip(this, imageList.get(6)));
                        getBinding().mainImg.setImageResource(ResourceUtils.getDrawableIdByStringFromMip(this, imageList.get(8)));
                    }
                } else {
                    getBinding().studioImg.setImageResource(R.mipmap.bottombar_study_n);
                    getBinding().videoImg.setImageResource(R.mipmap.bottombar_video_n);
                    getBinding().vipImg.setImageResource(R.mipmap.bottombar_vip_p);
                    getBinding().sheetsImg.setImageResource(R.mipmap.bottombar_word_n);
                    getBinding().mainImg.setImageResource(R.mipmap.bottombar_profile_n);
                }

                break;
            case 4:
                if (isUseOnlineImage && imageList.size() > 0) {
                    if (imageList.get(0).contains("http")) {
                        Glide.with(this).load(imageList.get(0)).override(204, 204).centerCrop().placeholder(R.mipmap.bottombar_study_n).format(DecodeFormat.PREFER_ARGB_8888).into(getBinding().studioImg);
                        Glide.with(this).load(imageList.get(2)).override(204, 204).centerCrop().placeholder(R.mipmap.bottombar_video_n).format(DecodeFormat.PREFER_ARGB_8888).into(getBinding().videoImg);
                        Glide.with(this).load(imageList.get(4)).override(204, 204).centerCrop().placeholder(R.mipmap.bottombar_vip_n).format(DecodeFormat.PREFER_ARGB_8888).into(getBinding().vipImg);
                        Glide.with(this).load(imageList.get(7)).override(204, 204).centerCrop().placeholder(R.mipmap.bottombar_word_p).format(DecodeFormat.PREFER_ARGB_8888).into(getBinding().sheetsImg);
                        Glide.with(this).load(imageList.get(8)).override(204, 204).format(DecodeFormat.PREFER_ARGB_8888).placeholder(R.mipmap.bottombar_profile_n).centerCrop().into(getBinding().mainImg);
                    } else {
                        getBinding().studioImg.setImageResource(ResourceUtils.getDrawableIdByStringFromMip(this, imageList.get(0)));
                        getBinding().videoImg.setImageResource(ResourceUtils.getDrawableIdByStringFromMip(this, imageList.get(2)));
                        getBinding().vipImg.setImageResource(ResourceUtils.getDrawableIdByStringFromMip(this, imageList.get(4)));
                        getBinding().sheetsImg.setImageResource(ResourceUtils.getDrawableIdByStringFromMip(this, imageList.get(7)));
                        getBinding().mainImg.setImageResource(ResourceUtils.getDrawableIdByStringFromMip(this, imageList.get(8)));
                    }
                } else {
                    getBinding().studioImg.setImageResource(R.mipmap.bottombar_study_n);
                    getBinding().videoImg.setImageResource(R.mipmap.bottombar_video_n);
                    getBinding().vipImg.setImageResource(R.mipmap.bottombar_vip_n);
                    getBinding().sheetsImg.setImageResource(R.mipmap.bottombar_word_p);
                    getBinding().mainImg.setImageResource(R.mipmap.bottombar_profile_n);
                }
                break;
            case 5:
                if (isUseOnlineImage && imageList.size() > 0) {
                    if (imageList.get(0).contains("http")) {
                        Glide.with(this).load(imageList.get(0)).override(204, 204).centerCrop().placeholder(R.mipmap.bottombar_study_n).format(DecodeFormat.PREFER_ARGB_8888).into(getBinding().studioImg);
                        Glide.with(this).load(imageList.get(2)).override(204, 204).centerCrop().placeholder(R.mipmap.bottombar_video_n).format(DecodeFormat.PREFER_ARGB_8888).into(getBinding().videoImg);
                        Glide.with(this).load(imageList.get(4)).override(204, 204).centerCrop().placeholder(R.mipmap.bottombar_vip_n).format(DecodeFormat.PREFER_ARGB_8888).into(getBinding().vipImg);
                        Glide.with(this).load(imageList.get(6)).override(204, 204).centerCrop().placeholder(R.mipmap.bottombar_word_n).format(DecodeFormat.PREFER_ARGB_8888).into(getBinding().sheetsImg);
                        Glide.with(this).load(imageList.get(9)).override(204, 204).format(DecodeFormat.PREFER_ARGB_8888).placeholder(R.mipmap.bottombar_profile_p).centerCrop().into(getBinding().mainImg);
                    } else {
                        getBinding().studioImg.setImageResource(ResourceUtils.getDrawableIdByStringFromMip(this, imageList.get(0)));
                        getBinding().videoImg.setImageResource(ResourceUtils.getDrawableIdByStringFromMip(this, imageList.get(2)));
                        getBinding().vipImg.setImageResource(ResourceUtils.getDrawableIdByStringFromMip(this, imageList.get(4)));
                        getBinding().sheetsImg.setImageResource(ResourceUtils.getDrawableIdByStringFromMip(this, imageList.get(6)));
                        getBinding().mainImg.setImageResource(ResourceUtils.getDrawableIdByStringFromMip(this, imageList.get(9)));
                    }
                } else {
                    getBinding().studioImg.setImageResource(R.mipmap.bottombar_study_n);
                    getBinding().videoImg.setImageResource(R.mipmap.bottombar_video_n);
                    getBinding().vipImg.setImageResource(R.mipmap.bottombar_vip_n);
                    getBinding().sheetsImg.setImageResource(R.mipmap.bottombar_word_n);
                    getBinding().mainImg.setImageResource(R.mipmap.bottombar_profile_p);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 底部bar控制图片是否使用线上资源
     * 格式：on#图1未选中@图1选中;图2未选中@图2选中;....
     */
    private void isUseOnlineImageButton() {
        // Defaults to "off" when the online value is unset, which keeps the bundled icons.
        String onlineImageSwitch = OnlineParamUtil.getString("bottom_bar_icon_switch", "off");
        // Resets the state before parsing, so a failed or switched-off parse never leaves old
        // icons in use.
        isUseOnlineImage = false;
        imageList = new ArrayList<>();
        if (!"off".equals(onlineImageSwitch)) {
            // Example: "on#a@b;c@d" splits on # into "on" and "a@b;c@d", then on ; and @ to give
            // [a, b, c, d]. A first segment other than "on", or no # at all, leaves the bundled
            // icons.
            String[] firstArray = onlineImageSwitch.split("#");
            if (firstArray.length > 1) {
                if ("on".equals(firstArray[0])) {//首段为on时才使用线上图片
                    String[] secondArray = firstArray[1].split(";");
                    for (int i = 0; i < secondArray.length; i++) {
                        String[] tempOfUse = secondArray[i].split("@");
                        imageList.add(tempOfUse[0]);
                        imageList.add(tempOfUse[1]);
                    }
                    isUseOnlineImage = true;
                }
            }
        }
    }

    /**
     * Each custom icon sends the same menu id as its bottom-bar item, so both take one path
     * through setFrag.
     */
    private void initNewButtonListener() {
        getBinding().studioImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFrag(R.id.tab_learn);
            }
        });

        getBinding().videoImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFrag(R.id.tab_video);
            }
        });

        getBinding().vipImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFrag(R.id.tab_vip);
            }
        });

        getBinding().sheetsImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFrag(R.id.tab_found);
            }
        });

        getBinding().mainImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFrag(R.id.tab_profile);
            }
        });
    }

    /**
     * 跳转至背词fragment页
     */
    public void toSheetFragment() {
        // With five pages books is at 3, with three at 1; with any other count index 2 is used.
        if (fragments.size() == 5) {
            // Five pages put books at index 3; three pages put it at 1.
            getBinding().viewpagerMain.setCurrentItem(3);
            setSeckle(4);
        } else if (fragments.size() == 3) {
            getBinding().viewpagerMain.setCurrentItem(1);
            setSeckle(4);
        } else {
            getBinding().viewpagerMain.setCurrentItem(2);
            setSeckle(3);
        }
    }
}
