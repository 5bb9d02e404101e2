/*
 * Runs a course video screen: a player fragment on top, two horizontal lists of video items loaded
 * from VideoContentModel, a rating, viewer count and Q&A section, a cache dialog, and VIP purchase
 * prompts. User actions from list items and the player arrive as EventBus events on the main
 * thread; the activity registers in initView(Bundle) and unregisters in onDestroy. A play event
 * passes login, storage-permission and VIP checks before play() gives a URL to the fragment, which
 * reports back through the VideoFinishedListener methods restart, resumePlay, playNext and
 * exercise. Shared fields such as currentPlayingIndex, playingContent, isPaused and isStarShow
 * link these paths, and payment results lead through UserModel callbacks to reloadView() and
 * payShow().
 */
package com.alrelio.english.videoNew.view;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.danikula.videocache.HttpProxyCacheServer;
import com.alrelio.english.MyApplication;
import com.alrelio.english.R;
import com.alrelio.english.activity.dialog.PermissionDialog;
import com.alrelio.english.activity.dialog.PermissionSecondDialog;
import com.alrelio.english.base.BaseActivity;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.bean.msg.MainBuyVipSuccessEvent;
import com.alrelio.english.coupon.bean.msg.UploadPriceEvent;
import com.alrelio.english.coupon.bean.msg.VipPriceEvent;
import com.alrelio.english.coupon.view.VipJsActivity;
import com.alrelio.english.databinding.ActivityVideoNewBinding;
import com.alrelio.english.handler.BuyVipEvent;
import com.alrelio.english.handler.LoginStateEvent;
import com.alrelio.english.model.ProfileModel;
import com.alrelio.english.model.UserModel;
import com.alrelio.english.utils.EventUtils;
import com.alrelio.english.utils.PermissionUtils;
import com.alrelio.english.utils.ResourceUtils;
import com.alrelio.english.utils.StatusBarUtils;
import com.alrelio.english.utils.Toast;
import com.alrelio.english.utils.Utils;
import com.alrelio.english.video.utils.StringUtil;
import com.alrelio.english.videoNew.adapter.ProblemAdapter;
import com.alrelio.english.videoNew.adapter.VideoCacheAdapter;
import com.alrelio.english.videoNew.adapter.VideoNewIntroductionAdapter;
import com.alrelio.english.videoNew.bean.CacheItemData;
import com.alrelio.english.videoNew.bean.Video;
import com.alrelio.english.videoNew.bean.VideoCacheSp;
import com.alrelio.english.videoNew.bean.VideoContent;
import com.alrelio.english.videoNew.contract.CourseVideoContract;
import com.alrelio.english.videoNew.listener.FullscreenListener;
import com.alrelio.english.videoNew.listener.VideoFinishedListener;
import com.alrelio.english.videoNew.listener.VideoPlayManager;
import com.alrelio.english.videoNew.message.CacheProgressEvent;
import com.alrelio.english.videoNew.message.CacheSuccessEvent;
import com.alrelio.english.videoNew.message.VideoBackEvent;
import com.alrelio.english.videoNew.message.VideoCacheDismiss;
import com.alrelio.english.videoNew.message.VideoExerciseEvent;
import com.alrelio.english.videoNew.message.VideoFullScreenEvent;
import com.alrelio.english.videoNew.message.VideoPlayEvent;
import com.alrelio.english.videoNew.message.VideoPlayerActionEvent;
import com.alrelio.english.videoNew.message.VideoProgressEvent;
import com.alrelio.english.videoNew.message.VideoShowPurchaseEvent;
import com.alrelio.english.videoNew.model.VideoContentManager;
import com.alrelio.english.videoNew.model.VideoContentModel;
import com.alrelio.english.videoNew.presenter.CourseVideoPresenter;
import com.alrelio.english.videoNew.utils.VideoCacheBounced;
import com.alrelio.english.videoNew.utils.VideoExerciseDialog;
import com.alrelio.english.videoNew.utils.VideoVipSelectDialog;
import com.alrelio.english.view.GlobalUnifiedDialog;
import com.google.android.material.appbar.AppBarLayout;
import com.kb.onlineparamlibrary.utils.OnlineParamUtil;
import com.pingplusplus.android.Pingpp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class VideoNewActivity extends BaseActivity<ActivityVideoNewBinding> implements CourseVideoContract.View, UserModel.OnCheckedListener, EasyPermissions.PermissionCallbacks, VideoFinishedListener {
    /**
     * Item that playNext() last read from the current list at the advanced index.
     */
    private VideoContent nextContent;
    /**
     * Course read from the launching intent's "video" extra; many methods call its getters with no
     * null check, so it must be set before init() runs.
     */
    Video video;
    /**
     * 是否连播
     */
    Boolean isLink = false;
    /**
     * Replaced with a new CourseVideoPresenter on every init() call, and can also be set through
     * setPresenter().
     */
    private CourseVideoContract.Presenter presenter;
    private VideoPlayNewFragment videoFragment;
    private FrameLayout mVideoLayout;
    private AppBarLayout appBarLayout;
    /**
     * Set from the new orientation in onConfigurationChanged and passed on to the fragment's
     * showFullScreenView.
     */
    private boolean isFullScreen;
    /**
     * Player height for portrait, computed once in initVideoView from the screen width;
     * onConfigurationChanged reuses it to restore the container after landscape.
     */
    private int videoHeight;
    private Activity context;
    /**
     * Never reassigned, so videoShow, isStarShow and isRefresh, which copy it in their
     * initializers below, all start as false.
     */
    private Boolean isVideo = false;
    /**
     * 是否做权限
     */
    private boolean syAuth = true;

    private View inflate;
    private RelativeLayout videoInfoRl;
    private RelativeLayout videoInfoContentRl;
    /**
     * Items of type 2 from VideoContentModel; reassigned only when the second title is not "off",
     * so otherwise it keeps null or its previous value.
     */
    private List<VideoContent> secondContents;
    /**
     * Items of type 1, loaded the same way as secondContents but gated by the first title.
     */
    private List<VideoContent> firstContents;
    private VideoNewIntroductionAdapter firstAdapter;
    private VideoNewIntroductionAdapter secondAdapter;
    /**
     * Created in linkCache, shown by setCache, dismissed in onStop and set to null in onDestroy.
     */
    private VideoCacheBounced cacheBounced;
    private VideoCacheAdapter videoCacheAdapter;
    /**
     * Cache rows rebuilt as a new list by addVideoList on every loadRecycleViewData call;
     * CacheProgressEvent updates rows by position in this list, so its order must match
     * videoCacheAdapter's.
     */
    private ArrayList<CacheItemData> itemData;
    private ObservableInt playState = new ObservableInt();
    private String playingVideoUrl;
    /**
     * Index of the playing item within its list; -1 until play() or resumePlay() sets it, and
     * playNext() adds one before reading the next item.
     */
    private int currentPlayingIndex = -1;
    private boolean vip_overlay_setting;
    private long startTime;
    private long endTime;
    /**
     * Gate for the VIP banner in payShow and reloadView; init() only ever sets it to true, when
     * the online parameter video_vipoverlay_setting is "on" or "1".
     */
    Boolean videoShow = isVideo;
    /**
     * True while setFullscreen(true) is in effect; payShow returns early while it is set, so the
     * purchase banner stays hidden in fullscreen.
     */
    private Boolean isStarShow = isVideo;
    ArrayList<Integer> cacheUrl = new ArrayList<>();
    Boolean isRefresh = isVideo;
    /**
     * Set by showPurchase when called in landscape; the next portrait configuration change shows
     * the dialog and clears it.
     */
    private boolean isShowPurchase = false;

    /**
     * Records that this activity paused playback itself (exercise dialog or onPause), so resume
     * and pause calls are not doubled; onResume clears it without resuming.
     */
    private boolean isPaused = false;
    private VideoContent playingContent;
    /**
     * Fetched again from MyApplication on each init() call.
     */
    private HttpProxyCacheServer proxy;
    /**
     * Latest price from VipPriceEvent; forwarded in UploadPriceEvent after an order is activated.
     */
    private String price;
    /**
     * Order number passed to UserModel.active and checkVip and stored as the error order in
     * checkOrder.
     */
    private String orderNo;
    /**
     * Message saved by checkOrder and shown from onChecked when the order check does not take the
     * activation path.
     */
    private String currentMsg;

    /**
     * Keeps the price so the payment handlers can report it in UploadPriceEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(VipPriceEvent vipPriceEvent) {
        price = vipPriceEvent.getPrice();
    }

    /**
     * After a login change, init() rebuilds presenter and lists and refetches contents,
     * reloadView() refreshes player, Q&A and banner view, and payShow() re-evaluates the purchase
     * prompt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LoginStateEvent loginStateEvent) {
        init();
        reloadView();
        payShow();
    }

    /**
     * The cache dialog path dismisses the floating purchase button in setCacheShow, so closing the
     * dialog restores it through payShow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(VideoCacheDismiss videoCacheDismiss) {
        payShow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(CacheSuccessEvent cacheSuccessEvent) {
        cacheSuccessEvent.getStrings();
        cacheSuccessEvent.getKey();
    }

    /**
     * Matches the event URL against every cache row: a matching row gets state 1 and the reported
     * progress, and progress 100 switches it to state 0, e.g. 45 leaves state 1 with progress 45.
     * Each matching row is redrawn, not only the first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(CacheProgressEvent cacheProgressEvent) {
        if (cacheProgressEvent == null) {
            return;
        }

        // itemData is null before addVideoList first runs and empty when neither list has items,
        // so there is nothing to update.
        if (itemData == null || itemData.size() == 0) {
            return;
        }

        Log.d("cacheDismiss", cacheProgressEvent.getUrl() + "--" + cacheProgressEvent.getProgress());
        for (int i = 0; i < itemData.size(); i++) {
            if (cacheProgressEvent.getUrl().equals(itemData.get(i).getUrl())) {
                itemData.get(i).setCacheState(1);
                itemData.get(i).setProgress(cacheProgressEvent.getProgress());
                if (cacheProgressEvent.getProgress() == 100) {
                    itemData.get(i).setCacheState(0);
                }

                videoCacheAdapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Same refresh as a login change plus refreshPlayerView so the player redraws for the new
     * membership; this activity also receives the BuyVipEvent it posts itself after activation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(BuyVipEvent event) {
        init();
        reloadView();
        payShow();
        videoFragment.refreshPlayerView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_new;
    }

    /**
     * Order matters here: video must be read before init(), which uses video.getNumber();
     * initView() finds mVideoLayout before initVideoView() resizes it; and itemData from init()
     * exists before linkCache() gives it to the cache dialog.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        getBinding().setActivityNewVideo(this);
        //保持屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //获取视频数据
        video = (Video) getIntent().getSerializableExtra("video");

        EventBus.getDefault().register(this);

        init();

        initView();
        initVideoInfo();
        initVideoView();

        //自动试听
        autoPlayTrial();
        payShow();
        linkCache();
    }

    /**
     * Rebuilds lists and Q&A after a membership or login change; the banner view shows only for
     * non-super-VIP users with videoShow on, otherwise the blank spacer shows and the floating
     * button is dismissed, then a trial may auto-play again.
     */
    private void reloadView() {
        if (videoFragment != null) {
            videoFragment.initPlayView();
        }
        loadRecycleViewData();
        setQA();
        if (!AppStateManager.getInstance().isSuperVip() && videoShow) {
            getBinding().activityVideoNewView.setVisibility(View.VISIBLE);
            getBinding().activityVideoNewBlank.setVisibility(View.GONE);
        } else {
            getBinding().activityVideoNewView.setVisibility(View.GONE);
            getBinding().activityVideoNewBlank.setVisibility(View.VISIBLE);
            GlobalUnifiedDialog.getInstance().disappearButtonDismiss();
        }

        autoPlayTrial();
    }

    /**
     * Reads online switches, creates a presenter and resets startTime, then builds lists from
     * contents already held before asking VideoContentModel to fetch this course's contents; only
     * success rebuilds the lists, failure keeps the earlier ones.
     */
    private void init() {
        proxy = MyApplication.getProxy(VideoNewActivity.this);
        startTime = System.currentTimeMillis();
        vip_overlay_setting = OnlineParamUtil.getSwitchDefaultTrue("vip_overlay_setting");
        String video_vipoverlay_setting = OnlineParamUtil.getString("video_vipoverlay_setting", "1");
        presenter = new CourseVideoPresenter(this, context);
        // The parameter defaults to "1", so the banner gate turns on unless the online value is
        // something other than "on" or "1"; it is never turned off here.
        if ("on".equals(video_vipoverlay_setting) || "1".equals(video_vipoverlay_setting)) {
            videoShow = true;
        }

        loadRecycleViewData();

        // The earlier loadRecycleViewData shows any contents already held at once; this callback
        // redraws both lists and the cache rows when the fetch completes.
        VideoContentModel.getInstance().getContent(video.getNumber(), new VideoContentModel.OnContentListener() {
            @Override
            public void onSuccess() {
                loadRecycleViewData();
            }

            @Override
            public void onFailed() {

            }
        });
    }

    private void initView() {
        appBarLayout = findViewById(R.id.appbar_voice);
        mVideoLayout = findViewById(R.id.layout_video_new_fragment);
    }

    //add VideoView
    public void initVideoView() {
        // Height is width * 9 / 16 in integer arithmetic, e.g. a 1080 px wide screen gives 9720 /
        // 16 = 607 px after truncation.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int widthPixels = dm.widthPixels;
        videoHeight = widthPixels * 9 / 16;
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) mVideoLayout.getLayoutParams();
        layoutParams.height = videoHeight;
        mVideoLayout.setLayoutParams(layoutParams);

        // The fragment instance is created only once and then configured with height, number,
        // video and this activity as its finish listener before being added to the container.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (videoFragment == null) {
            videoFragment = VideoPlayNewFragment.newInstance();
        }
        videoFragment.setHeight(videoHeight);
        videoFragment.setNumber(video.getNumber());
        videoFragment.setVideo(video);
        videoFragment.setVideoFinishedListener(this);
        // The fragment reports its current state and the activity requests the opposite: a report
        // of true calls setFullscreen(false) and returns to portrait, false enters landscape
        // fullscreen.
        videoFragment.setFullscreenListener(new FullscreenListener() {
            @Override
            public void onChange(boolean isFullscreen) {
                setFullscreen(!isFullscreen);
            }
        });
        transaction.add(R.id.layout_video_new_fragment, videoFragment);
        transaction.commit();
    }

    /**
     * 设置两个列表数据
     */
    private void loadRecycleViewData() {
        if ("off".equals(video.getFirstTitle())) {
            getBinding().firstView.setVisibility(View.GONE);

        } else {
            getBinding().firstView.setVisibility(View.VISIBLE);

            getBinding().firstVideoTitle.setText(video.getFirstTitle());
            getBinding().firstVideoSubtitle.setText(video.getFirstSubtitle());

            firstContents = VideoContentModel.getContents(video.getNumber(), 1);
            firstAdapter = new VideoNewIntroductionAdapter(VideoNewActivity.this, firstContents, video.getSubjectId(), video.getTitle());
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            getBinding().firstVideoRecycler.setLayoutManager(layoutManager);
            getBinding().firstVideoRecycler.setAdapter(firstAdapter);

            // Runs on every reload, but setRecycler adds its spacing decoration only once per
            // RecyclerView.
            setRecycler(getBinding().firstVideoRecycler);
        }

        if ("off".equals(video.getSecondTitle())) {
            getBinding().secondView.setVisibility(View.GONE);

        } else {
            getBinding().secondView.setVisibility(View.VISIBLE);

            getBinding().secondVideoTitle.setText(video.getSecondTitle());
            getBinding().secondVideoSubtitle.setText(video.getSecondSubtitle());

            secondContents = VideoContentModel.getContents(video.getNumber(), 2);
            secondAdapter = new VideoNewIntroductionAdapter(VideoNewActivity.this, secondContents, video.getSubjectId(), video.getTitle());
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            getBinding().secondVideoRecycler.setLayoutManager(layoutManager);
            getBinding().secondVideoRecycler.setAdapter(secondAdapter);

            setRecycler(getBinding().secondVideoRecycler);
        }

        addVideoList();
    }

    private void initVideoInfo() {
        getBinding().activityVideoText.setText(video.getTitle());
        getBinding().videoText.setText(video.getTitle());
        // Viewer count is getBaseNum() plus a random 0 to 19, e.g. base 12000 plus 7 gives 12007,
        // then VideoContentModel adds thousands separators before the suffix is appended.
        String s = "" + (video.getBaseNum() + (new Random().nextInt(20)));
        getBinding().videoNumber.setText(VideoContentModel.addThousandSeparatorForInteger(s) + "人看过");

        setAvatar();
        setEvaluation();
        setQA();
    }

    /**
     * 随机获取头像
     */
    private void setAvatar() {
        // Names avatar_1 through avatar_40 are shuffled and the first six taken, so the six image
        // views get six distinct names, resolved to drawable ids by ResourceUtils.
        List<String> strings = new ArrayList<>();
        for (int i = 1; i < 41; i++) {
            strings.add("avatar_" + i);
        }
        Collections.shuffle(strings);

        getBinding().activityVideoImg1.setImageResource(ResourceUtils.getDrawableIdByString(this, strings.get(0)));
        getBinding().activityVideoImg2.setImageResource(ResourceUtils.getDrawableIdByString(this, strings.get(1)));
        getBinding().activityVideoImg3.setImageResource(ResourceUtils.getDrawableIdByString(this, strings.get(2)));
        getBinding().activityVideoImg4.setImageResource(ResourceUtils.getDrawableIdByString(this, strings.get(3)));
        getBinding().activityVideoImg5.setImageResource(ResourceUtils.getDrawableIdByString(this, strings.get(4)));
        getBinding().activityVideoImg6.setImageResource(ResourceUtils.getDrawableIdByString(this, strings.get(5)));
    }

    /**
     * getSatisfaction() is shown as text and must parse as a float; Float.parseFloat throws
     * NumberFormatException for other text.
     */
    private void setEvaluation() {
        getBinding().activityVideoScore.setText(video.getSatisfaction());
        float score = Float.parseFloat(video.getSatisfaction());
        initRecommend(score);
    }

    /**
     * The integer part gives the count of full stars, and any fraction makes the next star a half
     * star. E.g. 3.5 gives stars 1 to 3 full, star 4 half, star 5 empty; 3.0 leaves star 4 empty.
     * Values from 5 up to below 6 show all five full; 6 or more, or -1 or less, fall to default
     * and leave the stars unchanged.
     */
    public void initRecommend(float rating) {
        int i = (int) rating;
        // True when the rating has no fractional part, which selects the empty image over the half
        // image.
        boolean b = (rating - i) == 0;
        switch (i) {
            case 0:
                if (b) {
                    getBinding().star1.setImageResource(R.drawable.video_img_star_d);
                } else {
                    getBinding().star1.setImageResource(R.drawable.video_img_star_d_h);
                }
                getBinding().star2.setImageResource(R.drawable.video_img_star_d);
                getBinding().star3.setImageResource(R.drawable.video_img_star_d);
                getBinding().star4.setImageResource(R.drawable.video_img_star_d);
                getBinding().star5.setImageResource(R.drawable.video_img_star_d);
                break;
            case 1:
                getBinding().star1.setImageResource(R.drawable.video_img_star);
                if (b) {
                    getBinding().star2.setImageResource(R.drawable.video_img_star_d);
                } else {
                    getBinding().star2.setImageResource(R.drawable.video_img_star_d_h);
                }
                getBinding().star3.setImageResource(R.drawable.video_img_star_d);
                getBinding().star4.setImageResource(R.drawable.video_img_star_d);
                getBinding().star5.setImageResource(R.drawable.video_img_star_d);
                break;
            case 2:
                getBinding().star1.setImageResource(R.drawable.video_img_star);
                getBinding().star2.setImageResource(R.drawable.video_img_star);
                if (b) {
                    getBinding().star3.setImageResource(R.drawable.video_img_star_d);
                } else {
                    getBinding().star3.setImageResource(R.drawable.video_img_star_d_h);
                }
                getBinding().star4.setImageResource(R.drawable.video_img_star_d);
                getBinding().star5.setImageResource(R.drawable.video_img_star_d);
                break;
            case 3:
                getBinding().star1.setImageResource(R.drawable.video_img_star);
                getBinding().star2.setImageResource(R.drawable.video_img_star);
                getBinding().star3.setImageResource(R.drawable.video_img_star);
                if (b) {
                    getBinding().star4.setImageResource(R.drawable.video_img_star_d);
                } else {
                    getBinding().star4.setImageResource(R.drawable.video_img_star_d_h);
                }
                getBinding().star5.setImageResource(R.drawable.video_img_star_d);
                break;
            case 4:
                getBinding().star1.setImageResource(R.drawable.video_img_star);
                getBinding().star2.setImageResource(R.drawable.video_img_star);
                getBinding().star3.setImageResource(R.drawable.video_img_star);
                getBinding().star4.setImageResource(R.drawable.video_img_star);
                if (b) {
                    getBinding().star5.setImageResource(R.drawable.video_img_star_d);
                } else {
                    getBinding().star5.setImageResource(R.drawable.video_img_star_d_h);
                }
                break;
            case 5:
                getBinding().star1.setImageResource(R.drawable.video_img_star);
                getBinding().star2.setImageResource(R.drawable.video_img_star);
                getBinding().star3.setImageResource(R.drawable.video_img_star);
                getBinding().star4.setImageResource(R.drawable.video_img_star);
                getBinding().star5.setImageResource(R.drawable.video_img_star);
                break;
            default:
                break;
        }
    }

    /**
     * 常见问题
     */
    private void setQA() {
        // The VIP question list is used only when the user is both logged in and VIP; a new
        // adapter and layout manager are set on each call.
        List<String> qaList = VideoContentModel.normalQuestions;

        if (AppStateManager.getInstance().getLoginStatus().isStatus()
                && AppStateManager.getInstance().isVip()) {
            qaList = VideoContentModel.vipQuestions;
        }

        ProblemAdapter adapter = new ProblemAdapter(qaList, VideoNewActivity.this);
        getBinding().problemRecycler.setLayoutManager(new LinearLayoutManager(VideoNewActivity.this));
        getBinding().problemRecycler.setAdapter(adapter);
    }

    /**
     * Adds a right inset of 16 dp to the last item of a horizontal list, e.g. density 3.0 gives 48
     * px. The decoration-count guard keeps repeated calls from stacking insets.
     */
    private void setRecycler(RecyclerView recycler) {
        if (recycler.getItemDecorationCount() > 0) {
            return;
        }
        recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) parent.getLayoutManager();
                if (linearLayoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL
                        && parent.getChildAdapterPosition(view) == linearLayoutManager.getItemCount() - 1) {
                    outRect.right = (int) (16f * parent.getResources().getDisplayMetrics().density);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTouched(VideoExerciseEvent event) {
        boolean isPlay = videoFragment.isPlay();
        if (isPlay) {
            isPaused = true;
            VideoPlayManager.getInstance().pause();
        }

        VideoContent content = event.getContent();
        String id = content.getI();
        boolean b = VideoContentManager.getInstance().getVideoPlayFinished(video.getNumber(), id);
        String determine;
        String secondText;
        int score = 0;
        if (b) {
            score = VideoContentManager.getInstance().getVideoExerciseScore(id);
            secondText = "您上次配套习题的得分";
            determine = "开始练习";
        } else {
            secondText = "播放后即可做题";
            determine = "学习视频";
        }
        new VideoExerciseDialog(VideoNewActivity.this, VideoNewActivity.this, b, score)
                .setFirstText("还没学习观看本视频")
                .setSecondText(secondText)
                .setCancels("取消")
                .setDetermine(determine).setStartDialog(new VideoExerciseDialog.SetStartDialog() {
            @Override
            public void onDetermine(VideoExerciseDialog dialog) {
                if (b) {
                    goToExercise(id);
                } else {
                    // Same index as the playing one: resumes only playback this handler paused.
                    // Another index: the fragment plays that index in the list chosen by the
                    // item's getCt().
                    int index = event.getIndex();
                    if (currentPlayingIndex == index) {
                        if (isPaused) {
                            VideoPlayManager.getInstance().resume();
                            isPaused = false;
                        }
                    } else {
                        int type = content.getCt();
                        videoFragment.playPointed(index, type);
                    }
                }
            }


            @Override
            public void onCancel(VideoExerciseDialog dialog) {
                if (isPaused) {
                    VideoPlayManager.getInstance().onResume();
                    isPaused = false;
                }
            }
        }).show();
    }

    /**
     * Options must load before ChallengeVideoOptionActivity opens with contentId and subjectId; on
     * failure only a toast is shown.
     */
    private void goToExercise(String contentId) {
        VideoContentModel.getInstance().getOptions(contentId, new VideoContentModel.OnOptionsListener() {
            @Override
            public void onSuccess() {
                Intent intent = new Intent(VideoNewActivity.this, ChallengeVideoOptionActivity.class);
                intent.putExtra("contentId", contentId);
                intent.putExtra("subjectId", video.getSubjectId());
                startActivity(intent);
            }

            @Override
            public void onFailed() {
                Toast.showToastCustomize(VideoNewActivity.this, "初始化题目数据失败");
            }
        });
    }

    /**
     * Tells the other list's adapter which type is now playing: ct 1 updates the second adapter,
     * any other value the first. Adapters are null until their section loads, hence the checks; ct
     * is unboxed, so null would throw.
     */
    private void updateRecyclerData(Integer ct) {
        if (ct == 1) {
            if (secondAdapter != null) {
                secondAdapter.setCurrentChapterType(ct);
                secondAdapter.notifyDataSetChanged();
            }

        } else {
            if (firstAdapter != null) {
                firstAdapter.setCurrentChapterType(ct);
                firstAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Records index, URL and content, starts the URL in the fragment and syncs the lists. hasNext
     * is index + 1 below that section's count, e.g. index 4 of 5 gives 5 < 5, false, so the
     * finished view offers no next item.
     */
    private void play(VideoPlayEvent videoPlayEvent) {
        String playUrl = videoPlayEvent.getVideoUrl();

        currentPlayingIndex = videoPlayEvent.getCurrentIndex();
        playingVideoUrl = videoPlayEvent.getVideoUrl();
        playingContent = videoPlayEvent.getContent();

        // Removing the scroll flag keeps the player header from scrolling away while a video
        // plays.
        setScrollEnable(false);

        videoFragment.setContentId(playingContent.getI());
        videoFragment.playVideo(playUrl);
        updateRecyclerData(playingContent.getCt());

        RecyclerView recyclerView = getBinding().firstVideoRecycler;
        int videoCount = video.getFirstCount();
        if (playingContent.getCt() == 2) {
            videoCount = video.getSecondCount();
            recyclerView = getBinding().secondVideoRecycler;
        }

        boolean hasNext = videoPlayEvent.getCurrentIndex() + 1 < videoCount;

        // 获取习题分数
        int score = 0;
        // The stored exercise score is looked up only when getE() is true; otherwise 0 goes to the
        // finished view.
        if (playingContent.getE()) {
            score = VideoContentManager.getInstance().getVideoExerciseScore(playingContent.getI());
        }
        scrollToPosition(recyclerView, videoPlayEvent.getCurrentIndex());
        videoFragment.setFinishedView(hasNext, playingContent.getE(), score);
    }

    /**
     * Logged-out users are sent to login. Playable items and items with getTy() true go through
     * the same first-click storage-permission flow before play(); other locked items open the VIP
     * selection dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTouched(VideoPlayEvent videoPlayEvent) {
        boolean m = AppStateManager.getInstance().getLoginStatus().isStatus();
        if (m) {
            if (videoPlayEvent.isCanPlay()) {
                // 首次点击播放时检查存储权限
                if (!AppStateManager.getInstance().getVideoPlayClick()) {
                    // Fallback order: play if read permission is granted; else show the
                    // explanation dialog once if no request has been made yet; else show the
                    // settings dialog once; else play. Cancelling either dialog still plays.
                    if (PermissionUtils.checkFileRead(this)) {
                        play(videoPlayEvent);
                    } else if (AppStateManager.getInstance().getRequestPermissionTime("request_file_read_time") < 1
                            && AppStateManager.getInstance().getPermission("permissionDialog") < 1) { //允许1次提示
                        PermissionDialog permissionDialog = new PermissionDialog(VideoNewActivity.this);
                        permissionDialog.setTitle("存储权限获取说明")
                                .setContent("若不授权存储权限，视频将无法进行缓存，这可能导致重复消耗您的流量。")
                                .setStartDialog(new PermissionDialog.SetStartDialog() {
                                    @Override
                                    public void onSure(PermissionDialog dialog) {
                                        // Confirming only requests the permission; playback does
                                        // not start from this branch.
                                        PermissionUtils.requestFileRead(VideoNewActivity.this);
                                    }

                                    @Override
                                    public void onCancel(PermissionDialog dialog) {
                                        play(videoPlayEvent);
                                    }
                                }).show();
                        // Recorded right after showing, so the next tap's getPermission check sees
                        // this dialog as shown whatever the user chose.
                        AppStateManager.getInstance().setPermission("permissionDialog");
                    } else if (AppStateManager.getInstance().getPermission("permissionSecondDialog") < 1) {
                        AppStateManager.getInstance().setPermission("permissionSecondDialog");
                        PermissionSecondDialog permissionDialog = new PermissionSecondDialog(VideoNewActivity.this);
                        permissionDialog.setTitle("存储权限获取说明")
                                .setContent("若不授权存储权限，视频将无法进行缓存，这可能导致重复消耗您的流量。")
                                .setStartDialog(new PermissionSecondDialog.SetStartDialog() {
                                    @Override
                                    public void onSure(PermissionSecondDialog dialog) {
                                        // Opens this app's system details page through the
                                        // APPLICATION_DETAILS_SETTINGS action with a package: URI
                                        // built from getPackageName().
                                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                                        intent.setData(uri);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onCancel(PermissionSecondDialog dialog) {
                                        play(videoPlayEvent);
                                    }
                                }).show();
                    } else {
                        play(videoPlayEvent);
                    }
                } else {
                    play(videoPlayEvent);
                }

                // Recorded after every branch, including while a dialog is still open, so later
                // taps skip the permission flow.
                AppStateManager.getInstance().setVideoPlayClick();

            } else {
                // getTy() true lets a locked item play through the same permission flow as a
                // playable one.
                if (videoPlayEvent.getContent().getTy()) {
                    //试听
                    if (!AppStateManager.getInstance().getVideoPlayClick()) {
                        if (PermissionUtils.checkFileRead(this)) {
                            play(videoPlayEvent);
                        } else if (AppStateManager.getInstance().getRequestPermissionTime("request_file_read_time") < 1
                                && AppStateManager.getInstance().getPermission("permissionDialog") < 1) { //允许1次提示
                            PermissionDialog permissionDialog = new PermissionDialog(VideoNewActivity.this);
                            permissionDialog.setTitle("存储权限获取说明")
                                    .setContent("若不授权存储权限，视频将无法进行缓存，这可能导致重复消耗您的流量。")
                                    .setStartDialog(new PermissionDialog.SetStartDialog() {
                                        @Override
                                        public void onSure(PermissionDialog dialog) {
                                            PermissionUtils.requestFileRead(VideoNewActivity.this);
                                        }

                                        @Override
                                        public void onCancel(PermissionDialog dialog) {
                                            play(videoPlayEvent);
                                        }
                                    }).show();
                            AppStateManager.getInstance().setPermission("permissionDialog");
                        } else if (AppStateManager.getInstance().getPermission("permissionSecondDialog") < 1) {
                            AppStateManager.getInstance().setPermission("permissionSecondDialog");
                            PermissionSecondDialog permissionDialog = new PermissionSecondDialog(VideoNewActivity.this);
                            permissionDialog.setTitle("存储权限获取说明")
                                    .setContent("若不授权存储权限，视频将无法进行缓存，这可能导致重复消耗您的流量。")
                                    .setStartDialog(new PermissionSecondDialog.SetStartDialog() {
                                        @Override
                                        public void onSure(PermissionSecondDialog dialog) {
                                            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                                            intent.setData(uri);
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void onCancel(PermissionSecondDialog dialog) {
                                            play(videoPlayEvent);
                                        }
                                    }).show();
                        } else {
                            play(videoPlayEvent);
                        }
                    } else {
                        play(videoPlayEvent);
                    }
                    AppStateManager.getInstance().setVideoPlayClick();
                } else {
                    // Subject id 3 makes the dialog show two buttons; other subjects show one.
                    boolean b = video.getSubjectId().equals(3);
                    String tableSubText = "看视频理解更轻松";
                    // Items with getE() true get a different subtitle in the dialog.
                    if (videoPlayEvent.getContent().getE()) {
                        tableSubText = "并使用习题巩固知识点";
                    }
                    new VideoVipSelectDialog(VideoNewActivity.this, VideoNewActivity.this).setTableText("升级会员免费观看该视频")
                            .setTableSubText(tableSubText).setShowTwoBtn(b).setStartDialog(new VideoVipSelectDialog.SetStartDialog() {
                        @Override
                        public void onSingleVipClick(VideoVipSelectDialog dialog) {
                            vipBtnClick(false, "点击锁住的课程");
                        }

                        @Override
                        public void onSuperVipClick(VideoVipSelectDialog dialog) {
                            vipBtnClick(true, "点击锁住的课程");
                        }
                    }).show();
                }
            }
        } else {
            ProfileModel.getInstance().toLogin(this);
        }
    }

    /**
     * 按钮点击事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playerAction(VideoPlayerActionEvent playerActionEvent) {
        if (playerActionEvent.getType() == 1) {
            boolean canPlayAll = false;
            if (AppStateManager.getInstance().isSuperVip()
                    || AppStateManager.getInstance().isExperienceVip() ||
                    (AppStateManager.getInstance().isVip() && video.getSubjectId() == 3)) {
                canPlayAll = true;
            }
            if (video.getFirstCount() > 0) {
                firstAdapter.playFirst(canPlayAll, true);
            } else if (video.getSecondCount() > 0) {
                secondAdapter.playFirst(canPlayAll, true);
            }
        } else if (playerActionEvent.getType() == 2) {
            vipBtnClick(false, "播放器界面里的单科按钮");
        } else if (playerActionEvent.getType() == 3) {
            vipBtnClick(true, "播放器界面里的全科按钮");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playerAction(VideoShowPurchaseEvent videoShowPurchaseEvent) {
        showPurchase();
    }

    /**
     * 自动试听
     */
    public void autoPlayTrial() {
        if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
            boolean videoTrialSwitch = OnlineParamUtil.getSwitch("video_trial_switch");
            boolean videoAutoPlayTrial = OnlineParamUtil.getSwitch("video_autoplay_switch");
            boolean canAutoPlay = true;
            if (!PermissionUtils.checkFileRead(this) && !AppStateManager.getInstance().getVideoPlayClick()) {
                canAutoPlay = false;
            }
            if (videoTrialSwitch && videoAutoPlayTrial && canAutoPlay) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        playTrail();
                    }
                }, 300L);
            }
        }
    }

    /**
     * Runs only on Wi-Fi. When a current video key is stored, playback starts only if the part
     * before the first "@" differs from this course number, e.g. key "123@5" on course "123" does
     * nothing; then the first non-empty section plays its first item.
     */
    public void playTrail() {
        if (Utils.isWifiEnabled(VideoNewActivity.this)) {
            String currentVideo = VideoContentManager.getInstance().getCurrentVideo();
            if (!StringUtil.isBlank(currentVideo)) {
                if (!currentVideo.split("@")[0].equals(video.getNumber())) {
                    if (video.getFirstCount() > 0) {
                        firstAdapter.playFirst(false, false);
                    } else if (video.getSecondCount() > 0) {
                        secondAdapter.playFirst(false, false);
                    }
                }
            } else {
                if (video.getFirstCount() > 0) {
                    firstAdapter.playFirst(false, false);
                } else if (video.getSecondCount() > 0) {
                    secondAdapter.playFirst(false, false);
                }
            }
        }
    }

    /**
     * true logs the all-subject click and opens VipJsActivity with chooseState 2; false logs the
     * single-subject click with chooseState 1.
     */
    private void vipBtnClick(boolean type, String science) {
        if (type) {
            EventUtils.onEvent(this, "video_vipcard_clicks", "视频目录全科会员");

            Intent intent = new Intent(VideoNewActivity.this, VipJsActivity.class);
            intent.putExtra("chooseState", 2);
            startActivity(intent);
        } else {
            EventUtils.onEvent(this, "video_vipcard_clicks", "视频目录单科会员");
            Intent intent = new Intent(VideoNewActivity.this, VipJsActivity.class);
            intent.putExtra("chooseState", 1);
            startActivity(intent);
        }
    }

    //全屏
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setFullscreen(VideoFullScreenEvent fullScreenEvent) {
        videoFragment.setIsFullScreen(fullScreenEvent.isFullScreen());
        videoFragment.clickFullScreen();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) mVideoLayout.getLayoutParams();
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        videoFragment.resetVideoMode();
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isFullScreen = true;
            setScrollEnable(false);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.setBehavior(null);
            mVideoLayout.setLayoutParams(params);
            appBarLayout.setLayoutParams(layoutParams);
            //Show or hide the “full screen” view
            videoFragment.showFullScreenView(isFullScreen);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            getBinding().topView.setVisibility(View.GONE);
            getBinding().activityVideoNewView.setVisibility(View.GONE);
            GlobalUnifiedDialog.getInstance().disappearButtonDismiss();
        } else {
            // isShowPurchase was set by showPurchase while landscape; now in portrait the same
            // call shows the dialog, and the flag is cleared.
            if (isShowPurchase) {
                showPurchase();
                isShowPurchase = false;
            }
            isFullScreen = false;
            setScrollEnable(false);
            params.height = videoHeight;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.setBehavior(new AppBarLayout.ScrollingViewBehavior());
            mVideoLayout.setLayoutParams(params);
            appBarLayout.setLayoutParams(layoutParams);
            videoFragment.showFullScreenView(isFullScreen);
            getBinding().topView.setVisibility(View.VISIBLE);

            payShow();
        }
    }

    /**
     * 设置全屏
     */
    private void setFullscreen(boolean isFullscreen) {
        videoFragment.setIsFullScreen(isFullscreen);
        videoFragment.showMediaController(false);

        if (isFullscreen) {
            // System UI visibility flags used here exist from API 16.
            if (Build.VERSION.SDK_INT >= 16) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }

            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(params);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            //全屏时不显示会员购买入口
            isStarShow = true;

            GlobalUnifiedDialog.getInstance().disappearButtonDismiss();
        } else {
            // Cleared before payShow at the end, which returns early while isStarShow is true.
            isStarShow = false;

            if (Build.VERSION.SDK_INT >= 16) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }

            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.flags = (params.flags & (~WindowManager.LayoutParams.FLAG_FULLSCREEN));
            getWindow().setAttributes(params);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            StatusBarUtils.transparencyBar(VideoNewActivity.this);
            StatusBarUtils.StatusBarLightMode(VideoNewActivity.this);

            payShow();
        }
    }

    /**
     * false keeps only SCROLL_FLAG_SNAP, and without SCROLL_FLAG_SCROLL the container does not
     * scroll with the content; true adds scrolling back. Every call in this class passes false.
     */
    private void setScrollEnable(boolean enable) {
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) mVideoLayout.getLayoutParams();
        if (!enable) {
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
        } else {
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP | AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        }

        mVideoLayout.setLayoutParams(params);
    }

    /**
     * 设置返回点击事件
     */
    public void setOnClick(View view) {
        back();

    }

    /**
     * Posts VideoBackEvent and VideoProgressEvent before the player manager is paused and
     * destroyed, so listeners see them while playback state still exists; onBackPressed repeats
     * these steps but ends with super.onBackPressed().
     */
    private void back() {
        EventBus.getDefault().post(new VideoBackEvent());
        EventBus.getDefault().post(new VideoProgressEvent());

        GlobalUnifiedDialog.getInstance().disappearButtonDismiss();
        //暂停播放
        VideoPlayManager.getInstance().onPause();
        VideoPlayManager.getInstance().onDestroy();
        finish();
    }

    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new VideoBackEvent());
        EventBus.getDefault().post(new VideoProgressEvent());
        GlobalUnifiedDialog.getInstance().disappearButtonDismiss();
        //暂停播放
        VideoPlayManager.getInstance().onPause();
        VideoPlayManager.getInstance().onDestroy();
        super.onBackPressed();
    }

    /**
     * 缓存盒子显示
     */
    public void setCacheShow() {
        if (Utils.isNetok(this)) {
            if (PermissionUtils.checkFileRead(this)) {
                boolean status = AppStateManager.getInstance().getLoginStatus().isStatus();
                if (status) {
                    //播放器尚未就绪
                    if (videoFragment.mVideoView == null) {
                        return;
                    }
                    //是否有视频正在缓存
                    ArrayList<VideoCacheSp> videoCache = AppStateManager.getInstance().getVideoCache();

                    if (videoCache != null && videoCache.size() != 0) {
                        // Only the first stored cache record is compared, by course title; a
                        // different title blocks opening the dialog here.
                        if (!videoCache.get(0).getVideoName().equals(video.getTitle())) {
                            Toast.showToastCustomize(VideoNewActivity.this, videoCache.get(0).getVideoName() + " 中的视频正在缓存,请稍后");
                            return;
                        }
                    }

                    //当前视频播放数据为空
                    if (video == null) {
                        Toast.showToastCustomize(VideoNewActivity.this, "暂无缓存的视频");
                        return;
                    }

                    if (firstContents == null && secondContents == null) {
                        Toast.showToastCustomize(VideoNewActivity.this, "暂无缓存的视频");
                        return;
                    }

                    if (video.getSubjectId().equals(3)) {
                        //会员及以上权限即可缓存
                        if (!AppStateManager.getInstance().isVip() && !AppStateManager.getInstance().isSuperVip() && !AppStateManager.getInstance().isExperienceVip()) {
                            Toast.showToastCustomize(VideoNewActivity.this, "缓存是会员专属功能");
                            return;
                        }
                    } else {
                        if (!AppStateManager.getInstance().isSuperVip() && !AppStateManager.getInstance().isExperienceVip()) {
                            Toast.showToastCustomize(VideoNewActivity.this, "全科会员可缓存全部视频");
                            return;
                        }
                    }

                    GlobalUnifiedDialog.getInstance().disappearButtonDismiss();
                    setCache();
                } else {
                    ProfileModel.getInstance().toLogin(this);
                }
            } else {
                ProfileModel.getInstance().toFile(VideoNewActivity.this, "若不授权存储权限，视频将无法进行缓存，这可能导致重复消耗您的流量。", "没有授权存储权限，将无法使用缓存功能");
            }

        } else {
            Toast.showToastCustomize(VideoNewActivity.this, "网络状态不佳");
        }
    }

    /**
     * 构建缓存列表数据
     */
    private void addVideoList() {
        itemData = new ArrayList<>();

        // First non-empty with second null or empty gives first only; both non-empty give first
        // then second, e.g. 3 plus 2 items give rows 0 to 2 then 3 to 4; first null uses second if
        // it has items.
        if (firstContents != null) {
            if (firstContents.size() != 0) {
                if (secondContents != null) {
                    if (secondContents.size() == 0) {
                        ArrayList<VideoContent> allContentList = new ArrayList<>();
                        allContentList.clear();
                        allContentList.addAll(firstContents);
                        for (int i = 0; i < allContentList.size(); i++) {
                            CacheItemData cacheItemData = new CacheItemData();
                            cacheItemData.setUrl("http://video.example/Act-ss-mp4-sd/" + allContentList.get(i).getK() + ".mp4");
                            cacheItemData.setCacheTitle(allContentList.get(i).getT());
                            cacheItemData.setSpKey(allContentList.get(i).getN());
                            itemData.add(cacheItemData);
                        }
                    } else {
                        ArrayList<VideoContent> allContentList = new ArrayList<>();
                        allContentList.clear();
                        allContentList.addAll(firstContents);
                        allContentList.addAll(secondContents);
                        for (int i = 0; i < allContentList.size(); i++) {
                            CacheItemData cacheItemData = new CacheItemData();
                            cacheItemData.setUrl("http://video.example/Act-ss-mp4-sd/" + allContentList.get(i).getK() + ".mp4");
                            cacheItemData.setCacheTitle(allContentList.get(i).getT());
                            cacheItemData.setSpKey(allContentList.get(i).getN());
                            itemData.add(cacheItemData);
                        }
                    }
                } else {
                    ArrayList<VideoContent> allContentList = new ArrayList<>();
                    allContentList.clear();
                    allContentList.addAll(firstContents);
                    for (int i = 0; i < allContentList.size(); i++) {
                        CacheItemData cacheItemData = new CacheItemData();
                        cacheItemData.setUrl("http://video.example/Act-ss-mp4-sd/" + allContentList.get(i).getK() + ".mp4");
                        cacheItemData.setCacheTitle(allContentList.get(i).getT());
                        cacheItemData.setSpKey(allContentList.get(i).getN());
                        itemData.add(cacheItemData);
                    }
                }
            }
        } else {
            if (secondContents != null && secondContents.size() != 0) {
                ArrayList<VideoContent> allContentList = new ArrayList<>();
                allContentList.clear();
                allContentList.addAll(secondContents);
                for (int i = 0; i < allContentList.size(); i++) {
                    CacheItemData cacheItemData = new CacheItemData();
                    cacheItemData.setUrl("http://video.example/Act-ss-mp4-sd/" + allContentList.get(i).getK() + ".mp4");
                    cacheItemData.setCacheTitle(allContentList.get(i).getT());
                    cacheItemData.setSpKey(allContentList.get(i).getN());
                    itemData.add(cacheItemData);
                }
            }
        }
    }

    /**
     * Replays the last URL recorded by play().
     */
    @Override
    public void restart() {
        videoFragment.playVideo(playingVideoUrl);
    }

    @Override
    public void resumePlay(int index, int ct) {
        currentPlayingIndex = index;
        if (ct == 1) {
            firstAdapter.playPointed(index);
            scrollToPosition(getBinding().firstVideoRecycler, index);
        } else if (ct == 2) {
            secondAdapter.playPointed(index);
            scrollToPosition(getBinding().secondVideoRecycler, index);
        }
    }

    /**
     * Skipped when index is already the first fully visible item. Otherwise jumps to index + 1 at
     * offset 0, then 20 ms later smooth-scrolls to index, e.g. index 6 jumps to 7 then scrolls
     * until 6 is shown.
     */
    private void scrollToPosition(RecyclerView recyclerView, int index) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            int first = layoutManager.findFirstCompletelyVisibleItemPosition();
            if (first != index) {
                layoutManager.scrollToPositionWithOffset(index + 1, 0);
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.smoothScrollToPosition(index);
                    }
                }, 20);
            }
        }
    }

    @Override
    public void playNext(int ct) {
        if (VideoContentManager.getInstance().canPlay(video.getSubjectId())) {
            int videoCount = video.getFirstCount();
            if (ct == 2) {
                videoCount = video.getSecondCount();
            }
            currentPlayingIndex += 1;
            boolean hasNext = currentPlayingIndex + 1 < videoCount;
            List<VideoContent> list = firstContents;
            if (ct == 2) {
                list = secondContents;
            }
            if (list != null) {
                nextContent = list.get(currentPlayingIndex);
                if (nextContent != null) {
                    int score = 0;
                    if (nextContent.getE()) {
                        score = VideoContentManager.getInstance().getVideoExerciseScore(nextContent.getI());
                    }
                    videoFragment.setFinishedView(hasNext, nextContent.getE(), score);
                    videoFragment.playPointed(currentPlayingIndex, ct);
                }
            } else {
                // A null list means that section was never loaded, so nothing is played and the
                // user is asked to pick the next item.
                Toast.showToastCustomize(this, "请手动播放下一个");
            }
        } else {
            showPurchase();
        }

    }

    /**
     * In landscape, leaves fullscreen first and defers the dialog through isShowPurchase until the
     * portrait configuration change; in portrait shows the VIP dialog directly, with two buttons
     * only for subject id 3.
     */
    private void showPurchase() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setFullscreen(false);
            isShowPurchase = true;
        } else {
            boolean b = video.getSubjectId().equals(3);
            new VideoVipSelectDialog(VideoNewActivity.this, VideoNewActivity.this).setTableText("升级会员免费观看该视频")
                    .setTableSubText("看视频理解更轻松").setShowTwoBtn(b).setStartDialog(new VideoVipSelectDialog.SetStartDialog() {
                @Override
                public void onSingleVipClick(VideoVipSelectDialog dialog) {
                    vipBtnClick(false, "点击锁住的课程");
                }

                @Override
                public void onSuperVipClick(VideoVipSelectDialog dialog) {
                    vipBtnClick(true, "点击锁住的课程");
                }
            }).show();
        }

    }

    @Override
    public void exercise(String id) {
        setFullscreen(false);
        if (VideoContentManager.getInstance().canPlay(video.getSubjectId())) {
            goToExercise(id);
        } else {
            showPurchase();
        }
    }

    /**
     * These contract callbacks make no change to this screen.
     */
    @Override
    public void showPurchasedView() {

    }

    @Override
    public void showNoPurchasedView(boolean b) {

    }

    @Override
    public void downloadingView() {

    }

    @Override
    public void showAddedView() {

    }

    @Override
    public void setPresenter(CourseVideoContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        endTime = System.currentTimeMillis();

        EventBus.getDefault().unregister(this);
        if (videoFragment.isPlay()) {
            videoFragment.stopPlay();
        }
        VideoPlayManager.getInstance().onDestroy();

        if (cacheBounced != null) {
            cacheBounced = null;
        }
    }

    @Override
    public void refreshLoginView() {

    }

    @Override
    public void setDataSuccess(List<Fragment> fragmentList, List<String> listTitle) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //支付页面返回处理
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {

                //获取ping返回的数据
                String result = data.getExtras().getString("pay_result");
                //支付结果
                switch (result) {
                    case "success":
                        // VIP state before activation; compared after it so a non-VIP who becomes
                        // super VIP posts UploadPriceEvent(2, price), an earlier VIP posts 3, and
                        // a non-super result posts 1.
                        boolean isTrue = AppStateManager.getInstance().isVip();

                        // Callback code 0 takes the success path and refreshes the screen; code 4
                        // logs the order number and shows a toast; the vip_result_code event is
                        // logged for every code.
                        UserModel.getInstance().active(orderNo, i -> {
                            if (i == 0) {
                                if (AppStateManager.getInstance().isSuperVip()) {
                                    if (!isTrue) {
                                        EventBus.getDefault().post(new UploadPriceEvent(2, price));
                                    } else {
                                        EventBus.getDefault().post(new UploadPriceEvent(3, price));
                                    }
                                    EventBus.getDefault().post(new MainBuyVipSuccessEvent(2));
                                } else {
                                    EventBus.getDefault().post(new UploadPriceEvent(1, price));
                                    EventBus.getDefault().post(new MainBuyVipSuccessEvent(1));
                                }

                                Utils.showToast(VideoNewActivity.this, "开通会员成功!");
                                EventBus.getDefault().post(new BuyVipEvent());

                                reloadView();
                                payShow();
                            } else if (i == 4) {
                                EventUtils.onEvent(VideoNewActivity.this, "vip_result_order_no", orderNo);
                                Toast.showToastCustomize(VideoNewActivity.this, "订单异常，请联系客服");
                            }
                            EventUtils.onEvent(VideoNewActivity.this, "vip_result_code");
                        });
                        break;
                    // Each non-success outcome goes through checkOrder, which rechecks the order
                    // with UserModel.checkVip and shows the message from onChecked.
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
            // When syAuth is true and the user is still logged out on return, login starts again.
            if (syAuth) {
                //返回这一页面先判断是否登录
                boolean login = AppStateManager.getInstance().getLoginStatus().isStatus();
                if (!login) {
                    //重新获取登录信息
                    ProfileModel.getInstance().toLogin(this);
                    return;
                }
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == 3) {
            boolean login = AppStateManager.getInstance().getLoginStatus().isStatus();
            if (!login) {
                ProfileModel.getInstance().login(this);  //获取授权后开启登录
                return;
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == 3) {
            boolean login = AppStateManager.getInstance().getLoginStatus().isStatus();
            if (!login) {
                ProfileModel.getInstance().login(this);  //拒绝授权后开启登录
                return;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 4) {
            syAuth = false;
        } else if (requestCode == 3 || requestCode == 5) {
            syAuth = true;
        }
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Marks orderNo as the error order so onChecked knows a check is pending, and keeps the
     * message to show if the order does not activate.
     */
    public void checkOrder(String msg) {
        currentMsg = msg;
        AppStateManager.getInstance().setErrorOrder(orderNo);
        UserModel.getInstance().checkVip(orderNo, this);
    }

    @Override
    public void onChecked(int result) {
        if (StringUtil.isBlank(AppStateManager.getInstance().getErrorOrder())) {
            Toast.show(this, currentMsg);
        } else {
            // Holds isVip() before activation, compared after it the same way as isTrue in
            // onActivityResult.
            boolean isSuper = AppStateManager.getInstance().isVip();
            boolean isChecked = false;

            if (result == 0) {
                isChecked = true;

                UserModel.getInstance().active(orderNo, i -> {
                    if (i == 0) {
                        if (AppStateManager.getInstance().isSuperVip()) {
                            if (!isSuper) {
                                EventBus.getDefault().post(new UploadPriceEvent(2, price));
                            } else {
                                EventBus.getDefault().post(new UploadPriceEvent(3, price));
                            }
                            EventBus.getDefault().post(new MainBuyVipSuccessEvent(2));
                        } else {
                            EventBus.getDefault().post(new UploadPriceEvent(1, price));
                            EventBus.getDefault().post(new MainBuyVipSuccessEvent(1));
                        }

                        Utils.showToast(VideoNewActivity.this, "开通会员成功!");
                        EventBus.getDefault().post(new BuyVipEvent());

                        reloadView();
                    } else if (i == 4) {
                        EventUtils.onEvent(VideoNewActivity.this, "vip_result_order_no", orderNo);
                        Toast.showToastCustomize(VideoNewActivity.this, "订单异常，请联系客服");
                    }
                    EventUtils.onEvent(VideoNewActivity.this, "vip_result_code");
                });
            }

            if (!isChecked) {
                Toast.show(this, currentMsg);
            }
        }

        // Cleared on every call, so a later onChecked without a new checkOrder takes the blank
        // branch.
        AppStateManager.getInstance().setErrorOrder("");

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isPaused) {
            isPaused = false;
        }

        loadRecycleViewData();

        if (!Utils.isNetok(VideoNewActivity.this)) {
            AppStateManager.getInstance().setCacheToast(true);
        }

        videoFragment.showPoint(playingContent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!Utils.isNetok(VideoNewActivity.this)) {
            AppStateManager.getInstance().setCacheToast(true);
        }
        if (!isPaused) {
            VideoPlayManager.getInstance().onPause();
            isPaused = true;
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        cacheBounced.dismiss();
    }

    /**
     * Returns at once when videoShow is off or isStarShow is set. Hides the banner, then subject 3
     * decides after 400 ms and other subjects decide at once: non-super, non-experience users get
     * the banner and floating button, super or experience VIP hide both.
     */
    private void payShow() {
        if (!videoShow) {
            return;
        } else if (isStarShow) {
            return;
        }

        getBinding().activityVideoNewView.setVisibility(View.GONE);
        if (video == null) {
            return;
        }

        if (video.getSubjectId() == 3) {
            // The delayed check reads membership and login at run time, so it reflects changes
            // made during the 400 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!AppStateManager.getInstance().isSuperVip() && !AppStateManager.getInstance().isExperienceVip()) {
                        getBinding().activityVideoNewView.setVisibility(View.VISIBLE);
                        // VIP users who are logged in get the button with flags (true, true); all
                        // others get (false, true).
                        if (AppStateManager.getInstance().isVip() &&
                                AppStateManager.getInstance().getLoginStatus().isStatus()) {
                            if (AppStateManager.getInstance().isVip() &&
                                    AppStateManager.getInstance().getLoginStatus().isStatus()) {
                                GlobalUnifiedDialog.getInstance().disappearButtonDismiss();
                                GlobalUnifiedDialog.getInstance().bottomButtonShow(VideoNewActivity.this, getBinding().problemRecycler, true, true);
                            }
                        } else {
                            GlobalUnifiedDialog.getInstance().disappearButtonDismiss();
                            GlobalUnifiedDialog.getInstance().bottomButtonShow(VideoNewActivity.this, getBinding().problemRecycler, false, true);
                        }
                    } else {
                        getBinding().activityVideoNewView.setVisibility(View.GONE);
                        GlobalUnifiedDialog.getInstance().disappearButtonDismiss();
                    }

                }
            }, 400);
        } else {
            if (!AppStateManager.getInstance().isSuperVip() && !AppStateManager.getInstance().isExperienceVip()) {
                getBinding().activityVideoNewView.setVisibility(View.VISIBLE);
                GlobalUnifiedDialog.getInstance().disappearButtonDismiss();
                // Non-subject-3 courses show the button with flags (true, false).
                GlobalUnifiedDialog.getInstance().bottomButtonShow(VideoNewActivity.this, getBinding().problemRecycler, true, false);
            } else {
                if (AppStateManager.getInstance().isSuperVip() || AppStateManager.getInstance().isExperienceVip()) {
                    getBinding().activityVideoNewView.setVisibility(View.GONE);
                    GlobalUnifiedDialog.getInstance().disappearButtonDismiss();
                }
            }
        }
    }

    /**
     * Creates the cache adapter and dialog with the rows present now; clicks on the cache entry go
     * through the checks in setCacheShow before anything opens.
     */
    public void linkCache() {
        videoCacheAdapter = new VideoCacheAdapter();
        cacheBounced = VideoCacheBounced.getInstance(this, getBinding().activityVideoCache, inflate, video.getTitle(),
                itemData, videoCacheAdapter);

        getBinding().activityVideoCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCacheShow();
            }
        });


    }

    /**
     * 显示缓存盒子
     */
    private void setCache() {
        // Shows nothing when there are no rows; passes the current itemData because addVideoList
        // replaces the list on every reload.
        if (itemData == null || itemData.size() <= 0) {
            return;
        }

        cacheBounced.show(itemData);
    }
}
