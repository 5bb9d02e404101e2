/*
 * Shows the video player page for one lesson video: a guide image with play or upgrade buttons
 * before playback, the player during it, and a replay, next and exercise overlay when it ends.
 * VideoPlayPresenter drives playback and calls back into the contract methods, such as
 * startPlayView, completePlayView and showProgress, which switch overlays and notify the
 * VideoFinishedListener or VideoPlayEventListener. The host must set the video, number, content
 * id, height and listeners before the view is created, because initView reads them once. Login
 * state, VIP tier and a stored "current video" record in VideoContentManager decide which buttons
 * appear and whether playback resumes on its own.
 */
package com.alrelio.english.videoNew.view;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.danikula.videocache.HttpProxyCacheServer;
import com.alrelio.english.MyApplication;
import com.alrelio.english.R;
import com.alrelio.english.activity.dialog.PermissionDialog;
import com.alrelio.english.activity.dialog.PermissionSecondDialog;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.bean.StudyBanner;
import com.alrelio.english.model.ProfileModel;
import com.alrelio.english.utils.BannerUtils;
import com.alrelio.english.utils.EventUtils;
import com.alrelio.english.utils.JumpToOtherAppUtils;
import com.alrelio.english.utils.PermissionUtils;
import com.alrelio.english.utils.StringUtils;
import com.alrelio.english.utils.Toast;
import com.alrelio.english.utils.Utils;
import com.alrelio.english.video.utils.StringUtil;
import com.alrelio.english.videoNew.bean.Video;
import com.alrelio.english.videoNew.bean.VideoContent;
import com.alrelio.english.videoNew.contract.VideoPlayContract;
import com.alrelio.english.videoNew.listener.FullscreenListener;
import com.alrelio.english.videoNew.listener.VideoFinishedListener;
import com.alrelio.english.videoNew.listener.VideoPlayEventListener;
import com.alrelio.english.videoNew.listener.VideoPlayManager;
import com.alrelio.english.videoNew.message.VideoFullScreenEvent;
import com.alrelio.english.videoNew.message.VideoPlayerActionEvent;
import com.alrelio.english.videoNew.model.VideoContentManager;
import com.alrelio.english.videoNew.presenter.VideoPlayPresenter;
import com.alrelio.english.videoNew.utils.SubjectUtils;
import com.alrelio.english.view.GlobalUnifiedDialog;
import com.kb.onlineparamlibrary.utils.OnlineParamUtil;
import com.tencent.liteav.demo.play.SuperPlayerView;

import org.greenrobot.eventbus.EventBus;

public class VideoPlayNewFragment extends Fragment implements VideoPlayContract.View
{
	public SuperPlayerView mVideoView;
	private View pageView;
	private ImageView ivGuide, ivAd, ivEndAd, ivVideoPlay,ivVideoPlayVip,ivVideoPlaySVip;
	private HttpProxyCacheServer proxy;

	private RelativeLayout rlVideoCurrent;
	private TextView tvVideoCurrentTitle;

	private RelativeLayout rlVideoFinished;
	private RelativeLayout rlVideoPlayerReplay, rlVideoPlayerPlay, rlVideoPlayerExercise;
	private ImageView ivVideoExercise1, ivVideoExercise2, ivVideoExercise3;
	private LinearLayout llVideoPlayerFunction;

	/**
	 * True once the current video has counted as watched; reloaded from storage in playVideo so
	 * showProgress writes the finished mark at most once per playback.
	 */
	private boolean hadPlayedFinished;

	private Video video;
	private String mCurrentUrl;

	private VideoPlayContract.Presenter presenter;

	private ImageView ivLoad, ivFirstLoad;
	private LinearLayout rlLoad;
	private RelativeLayout rlFirstLoad;
	private RelativeLayout rlAd;
	private FrameLayout frameLayout;
	private RelativeLayout closeBtn,rlView;
	private LinearLayout network_no;

	private VideoFinishedListener videoFinishedListener;

	private Boolean firstProgress = true;

	/**
	 * Key pair that, with contentId, identifies the video in VideoContentManager's played,
	 * finished and score records; initGuideView falls back to "math" when it is blank.
	 */
	private String number = "";
	private String contentId = "";

	private StudyBanner studyBanner;

	private VideoPlayEventListener videoPlayEventListener;

	/**
	 * Set by completePlayView and cleared by startPlayView; it gates showPoint and stops onResume
	 * from resuming a finished video.
	 */
	private boolean isCompleted;

	private boolean isFullScreen = false;

	private int courseState;

	/**
	 * Set only when onPause itself paused a playing video, so onResume resumes only playback this
	 * fragment stopped.
	 */
	private boolean isPause;

	private boolean pauseInBackground = true;
	private FullscreenListener fullscreenListener;
	/**
	 * Height in pixels for the non-fullscreen player container; 0 means unset, and initGuideView
	 * then leaves the layout height alone.
	 */
	private int videoHeight =0;
	private PermissionSecondDialog permissionSecondDialog;
	/**
	 * Creates the fragment with an empty argument bundle; all inputs arrive through the setters
	 * instead.
	 */
	public static VideoPlayNewFragment newInstance()
	{
		Bundle bundle = new Bundle();
		VideoPlayNewFragment fragment = new VideoPlayNewFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Builds the presenter with this view; the presenter field is assigned only through
		// setPresenter, and initView calls presenter methods, so it must be set before
		// onCreateView.
		new VideoPlayPresenter(this, getContext());
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
	                         ViewGroup container,
	                         Bundle savedInstanceState)
	{
		// The inflated view is cached, so initData and initView run once per fragment instance
		// even if onCreateView is called again.
		if (pageView == null)
		{
			pageView = inflater.inflate(R.layout.fragment_video_play_new, container, false);
			initData();
			initView();
		}
		return pageView;
	}

	private void initView()
	{
		ivGuide = pageView.findViewById(R.id.iv_course_guide);
		ivAd = pageView.findViewById(R.id.iv_ad);
		ivEndAd = pageView.findViewById(R.id.iv_img_ad);
		ivVideoPlay = pageView.findViewById(R.id.iv_video_play);
		ivVideoPlayVip = pageView.findViewById(R.id.iv_video_play_vip);
		ivVideoPlaySVip = pageView.findViewById(R.id.iv_video_play_svip);
		ivVideoPlay.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// 记录用户主动点击开始播放按钮
				if(!AppStateManager.getInstance().getVideoPlayClick()){
					// The storage-permission prompt runs only before the first recorded play
					// click; with permission already granted, playback is requested at once.
					if(PermissionUtils.checkFileRead(getContext())){
						playerBtnClick(1);
					}else{
						// First stage: when no file-read request has been recorded and the
						// explanatory dialog was never shown, show it; cancelling still plays,
						// confirming asks for the permission.
						if(AppStateManager.getInstance().getRequestPermissionTime("request_file_read_time") < 1 && AppStateManager.getInstance().getPermission("permissionDialog") < 1){
							new PermissionDialog(getContext()).setTitle("存储权限获取说明")
									.setContent("若不授权存储权限，视频将无法进行缓存，这可能导致重复消耗您的流量。")
									.setStartDialog(new PermissionDialog.SetStartDialog() {
										@Override
										public void onCancel(PermissionDialog dialog) {
											playerBtnClick(1);
										}

										@Override
										public void onSure(PermissionDialog dialog) {
											PermissionUtils.requestFileRead(getActivity());
										}
									}).show();
							AppStateManager.getInstance().setPermission("permissionDialog");
						}else if(AppStateManager.getInstance().getPermission("permissionSecondDialog") < 1){
							AppStateManager.getInstance().setPermission("permissionSecondDialog");
							new PermissionSecondDialog(getActivity()).setTitle("存储权限获取说明")
									.setContent("若不授权存储权限，视频将无法进行缓存，这可能导致重复消耗您的流量。")
									.setStartDialog(new PermissionSecondDialog.SetStartDialog() {
										@Override
										public void onCancel(PermissionSecondDialog dialog) {
											playerBtnClick(1);
										}

										@Override
										public void onSure(PermissionSecondDialog dialog) {
											Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
											intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
											Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
											intent.setData(uri);
											startActivity(intent);
										}
									}).show();
						}else {
							playerBtnClick(1);
						}
					}
				}else{
					playerBtnClick(1);
				}

				// Recorded on every click whatever branch ran, so later clicks skip the permission
				// dialogs entirely.
				AppStateManager.getInstance().setVideoPlayClick();
			}
		});

		ivVideoPlayVip.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				playerBtnClick(2);;
			}
		});

		ivVideoPlaySVip.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				playerBtnClick(3);
			}
		});

		// Cache proxy shared through MyApplication; startPlayVideo uses it to tell whether a URL
		// is already stored locally.
		proxy = MyApplication.getProxy(getContext());

		rlVideoCurrent = pageView.findViewById(R.id.rl_video_current);
		tvVideoCurrentTitle = pageView.findViewById(R.id.tv_video_current_title);

		rlVideoFinished = pageView.findViewById(R.id.rl_video_finished_view);

		llVideoPlayerFunction = pageView.findViewById(R.id.ll_video_player_function);

		rlVideoPlayerReplay = (RelativeLayout) pageView.findViewById(R.id.rl_video_player_replay);
		rlVideoPlayerPlay = (RelativeLayout) pageView.findViewById(R.id.rl_video_player_play);
		rlVideoPlayerExercise = (RelativeLayout) pageView.findViewById(R.id.rl_video_player_exercise);
		ivVideoExercise1 = (ImageView) pageView.findViewById(R.id.iv_video_exercise_1);
		ivVideoExercise2 = (ImageView) pageView.findViewById(R.id.iv_video_exercise_2);
		ivVideoExercise3 = (ImageView) pageView.findViewById(R.id.iv_video_exercise_3);

		network_no = (LinearLayout)pageView.findViewById(R.id.network_no);
		closeBtn = (RelativeLayout)pageView.findViewById(R.id.video_close_btn);
		rlView = (RelativeLayout)pageView.findViewById(R.id.rl_view);
		frameLayout = (FrameLayout)pageView.findViewById(R.id.frameLayout);
		rlAd = (RelativeLayout)pageView.findViewById(R.id.rl_end_ad); 
		ivLoad =(ImageView)pageView.findViewById(R.id.iv_load);
		rlLoad = (LinearLayout)pageView.findViewById(R.id.rl_load);
		rlFirstLoad = (RelativeLayout)pageView.findViewById(R.id.rl_First_load);
		ivFirstLoad = (ImageView)pageView.findViewById(R.id.iv_first_load);

		mVideoView = (SuperPlayerView)pageView.findViewById(R.id.video_view);

		// Guide image, then button visibility, must follow the findViewById calls above, since
		// both read the views they set.
		initGuideView();

		refreshPlayerView();

		// In fullscreen the close button posts an event to leave fullscreen; otherwise it
		// dismisses the global pay and button dialogs and closes the hosting activity.
		closeBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(isFullScreen){
					EventBus.getDefault().post(new VideoFullScreenEvent(false));

				}else {
					GlobalUnifiedDialog.getInstance().disappearPayDismiss();
					GlobalUnifiedDialog.getInstance().disappearButtonDismiss();
					getActivity().finish();
				}

			}
		});
		// Hidden until showTopView reveals it, which happens only in fullscreen.
		closeBtn.setVisibility(View.GONE);

		// Passes the player and loading views to the presenter, which needs them before startPlay
		// can be called.
		presenter.initVideoInfo(mVideoView,rlLoad,ivLoad);
		ivEndAd.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				EventUtils.onEvent(getActivity(),"video_ad_end_click");
				// Banner type 1 copies its URL to the clipboard and, after a one-second delay for
				// the toast, launches the chat app named by the hard-coded package or asks the
				// user to install it; type 2 opens the URL as a page.
				if (studyBanner!=null&&studyBanner.getType() == 1)
				{
					ClipboardManager clip = (ClipboardManager) getActivity()
							.getSystemService(Context.CLIPBOARD_SERVICE); // 获取剪贴板管理器
					clip.setText(studyBanner.getUrl()); // 复制
					Toast.showToastCustomize(getActivity(), "已复制，请到微信客户端中添加公众号");
					new Handler().postDelayed(() -> {
						if (Utils.checkAPPIsInstall(getActivity(), "com.tencent.mm"))
						{
							Intent intent = new Intent();
							ComponentName cmp = new ComponentName("com.tencent.mm",
									"com.tencent.mm.ui.LauncherUI");
							intent.setAction("android.intent.action.MAIN");
							intent.addCategory("android.intent.category.LAUNCHER");
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							intent.setComponent(cmp);
							getActivity().startActivity(intent);
						}
						else
						{
							Toast.showToastCustomize(getActivity(), "请安装微信后再使用");
						}
					}, 1000);
				}
				else if (studyBanner!=null&&studyBanner.getType() == 2){
					JumpToOtherAppUtils.toPrivatePage(getContext(),studyBanner.getUrl() );
				}
			}
		});

		initPlayView();
	}

	/**
	 * Resumes the stored current video without a click; every check must pass: a video is set, the
	 * user is logged in, Wi-Fi is on, a record exists, its number matches this video and the
	 * online switch video_autoplay_switch is on.
	 */
	public void autoPlay(){
		if(video == null){
			return;
		}

		if(AppStateManager.getInstance().getLoginStatus().isStatus()){
			if(!Utils.isWifiEnabled(getActivity())){
				return;
			}

			// 判断是否需要自动播放以及是否有正在播放的视频
			String playInfo = VideoContentManager.getInstance().getCurrentVideo();
			if(StringUtil.isBlank(playInfo)){
				return;
			}

			boolean isAutoPlayVideo = OnlineParamUtil.getSwitch("video_autoplay_switch");

			// The record is "@"-separated, e.g. "n1@c7@Title@x@2@1" gives number n1, contentId c7,
			// title Title, index 2 and type 1; autoPlay reads fields 0, 4 and 5.
			String[] split = playInfo.split("@");
			String number = split[0];
			if(!number.equals(video.getNumber())){
				return;
			}

			if(!isAutoPlayVideo){
				return;
			}

			ivGuide.setVisibility(View.GONE);
			rlVideoCurrent.setVisibility(View.GONE);
			// After 300 ms the number is checked again because setVideo may have switched videos
			// meanwhile; only a still-matching video is resumed at the stored index and type.
			new Handler().postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					int index = Integer.parseInt(split[4]);
					int type = Integer.parseInt(split[5]);
					if(number.equals(video.getNumber()))
					{
						ivVideoPlay.setVisibility(View.GONE);
						rlVideoCurrent.setVisibility(View.GONE);
						videoFinishedListener.resumePlay(index,type);
					}
				}
			}, 300);

		}
	}

	/**
	 * Starts a given item after the same 300 ms delay as autoPlay, without login, network or
	 * record checks.
	 */
	public void playPointed(int index, int type){
		ivGuide.setVisibility(View.GONE);
		rlVideoCurrent.setVisibility(View.GONE);
		new Handler().postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				ivVideoPlay.setVisibility(View.GONE);
				rlVideoCurrent.setVisibility(View.GONE);
				videoFinishedListener.resumePlay(index,type);
			}
		}, 300);
	}

	/**
	 * Type 1 is the plain play button, 2 the VIP button and 3 the super-VIP button; the event
	 * carries it to whoever handles VideoPlayerActionEvent, and logged-out users are sent to login
	 * instead.
	 */
	private void playerBtnClick(int type)
	{
		if (AppStateManager.getInstance().getLoginStatus().isStatus()){
			EventBus.getDefault().post(new VideoPlayerActionEvent(type));
		}else{
			ProfileModel.getInstance().toLogin(getActivity());
		}
	}

	/**
	 * Sets the start state from the stored current-video record for a logged-in user: an
	 * unfinished matching video gets the play button, a finished one gets a "continue watching"
	 * row titled from the record.
	 */
	public  void  initPlayView(){
		if(AppStateManager.getInstance().getLoginStatus().isStatus()){
			String playInfo = VideoContentManager.getInstance().getCurrentVideo();
			if(!StringUtil.isBlank(playInfo)){
				// Fields 4 and 5 are parsed before any other check, so a stored record needs at
				// least six fields with integers in those two places.
				String[] split = playInfo.split("@");
				String number = split[0];
				String title = split[2];
				int index = Integer.parseInt(split[4]);
				int type = Integer.parseInt(split[5]);
				if(video != null){
					if(number.equals(video.getNumber())){
						String contentId = split[1];

						// Replaces the click listener set in initView with the same two-stage
						// permission flow.
						if(!VideoContentManager.getInstance().getVideoPlayFinished(number, contentId)){
							// 未完成的用户播放状态，显示开始播放按钮
							ivVideoPlay.setVisibility(View.VISIBLE);
							ivVideoPlay.setOnClickListener(new View.OnClickListener()
							{
								@Override
								public void onClick(View view)
								{
									// 记录用户主动点击开始播放按钮
									if(!AppStateManager.getInstance().getVideoPlayClick()){
										if(PermissionUtils.checkFileRead(getContext())){
											playerBtnClick(1);
										}else{
											if(AppStateManager.getInstance().getRequestPermissionTime("request_file_read_time") < 1 && AppStateManager.getInstance().getPermission("permissionDialog") < 1){
												new PermissionDialog(getContext()).setTitle("存储权限获取说明")
														.setContent("若不授权存储权限，视频将无法进行缓存，这可能导致重复消耗您的流量。")
														.setStartDialog(new PermissionDialog.SetStartDialog() {
															@Override
															public void onCancel(PermissionDialog dialog) {
																playerBtnClick(1);
															}

															@Override
															public void onSure(PermissionDialog dialog) {
																PermissionUtils.requestFileRead(getActivity());
															}
														}).show();
												AppStateManager.getInstance().setPermission("permissionDialog");
											}else if(AppStateManager.getInstance().getPermission("permissionSecondDialog") < 1){
												AppStateManager.getInstance().setPermission("permissionSecondDialog");
												new PermissionSecondDialog(getActivity()).setTitle("存储权限获取说明")
														.setContent("若不授权存储权限，视频将无法进行缓存，这可能导致重复消耗您的流量。")
														.setStartDialog(new PermissionSecondDialog.SetStartDialog() {
															@Override
															public void onCancel(PermissionSecondDialog dialog) {
																playerBtnClick(1);
															}

															@Override
															public void onSure(PermissionSecondDialog dialog) {
																Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
																intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
																Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
																intent.setData(uri);
																startActivity(intent);
															}
														}).show();
											}else {
												playerBtnClick(1);
											}
										}
									}else{
										playerBtnClick(1);
									}

									AppStateManager.getInstance().setVideoPlayClick();
								}
							});
						}else{
							// 已完成的用户播放状态,所有用户都显示继续观看按钮
							ivVideoPlay.setVisibility(View.GONE);
							rlVideoCurrent.setVisibility(View.VISIBLE);
							tvVideoCurrentTitle.setText("继续观看：" + title );
							// Paid users resume at the stored index and type; others are sent to
							// upgrade, type 2 for subject 3 and type 3 for any other subject.
							rlVideoCurrent.setOnClickListener(new View.OnClickListener()
							{
								@Override
								public void onClick(View view)
								{
									// Paid access means super VIP, experience VIP, or plain VIP
									// watching subject 3; showProgress and refreshPlayerView apply
									// the same rule.
									boolean isPaidUser = AppStateManager.getInstance().isSuperVip() ||
											AppStateManager.getInstance().isExperienceVip() ||
											(AppStateManager.getInstance().isVip() && video.getSubjectId().equals(3));
									if (isPaidUser)
									{
										rlVideoCurrent.setVisibility(View.GONE);
										videoFinishedListener.resumePlay(index,type);
									}else{
										if(video.getSubjectId().equals(3)){
											playerBtnClick(2);
										}else{
											playerBtnClick(3);
										}
									}
								}
							});
						}
					}

					// Runs whether or not the record matched this video, so buttons always reflect
					// the current tier and autoPlay makes its own match check.
					refreshPlayerView();

					// 自动播放
					autoPlay();
				}else{
					// Reached when a record exists but no video has been set.
					Toast.showToastCustomize(getContext(), "播放失败，请重新点击想观看的视频");
				}
			}
		}
	}

	/**
	 * Super and experience VIPs see no upgrade buttons; a non-3 subject shows the super-VIP button
	 * with zero right margin; for subject 3 or no video, only a plain VIP gets that button, and
	 * other users' buttons keep their current visibility.
	 */
	public void refreshPlayerView(){
		if (AppStateManager.getInstance().isSuperVip() || AppStateManager.getInstance().isExperienceVip()){
			ivVideoPlayVip.setVisibility(View.GONE);
			ivVideoPlaySVip.setVisibility(View.GONE);
		}else{
			if (video != null && !video.getSubjectId().equals(3)){
				Log.d("AppStateManager",""+ video.getSubjectId());
				ivVideoPlayVip.setVisibility(View.GONE);
				ivVideoPlaySVip.setVisibility(View.VISIBLE);
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivVideoPlaySVip.getLayoutParams();
				params.rightMargin = 0;
				ivVideoPlaySVip.setLayoutParams(params);
			}else{
				if(AppStateManager.getInstance().isVip()){
					ivVideoPlayVip.setVisibility(View.GONE);
					ivVideoPlaySVip.setVisibility(View.VISIBLE);
					RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivVideoPlaySVip.getLayoutParams();
					params.rightMargin = 0;
					ivVideoPlaySVip.setLayoutParams(params);
				}
			}
		}
	}

	/**
	 * Applies the container height when one was given, then loads the guide image from the
	 * subject's URL prefix plus the number and ".jpg", e.g. prefix P and number "math" give P +
	 * "math.jpg".
	 */
	public void initGuideView()
    {
		if(videoHeight > 0){
			FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)rlView.getLayoutParams();

			layoutParams.height = videoHeight;
			rlView.setLayoutParams(layoutParams);
		}

		if (StringUtils.isBlank(getNumber())){
			setNumber("math");
		}

		if(video!=null&&video.getSubjectId()!=null){
			String guideUrl = SubjectUtils.getVideoUrlPrefix(video.getSubjectId()) + getNumber() + ".jpg";
			// Glide is skipped when ProfileModel.activityFinish reports the host activity as
			// finished.
			if(!ProfileModel.getInstance().activityFinish(getActivity())){

				Glide.with(getActivity()).load(guideUrl).into(ivGuide);
			}
		}
    }

	public void setCourseState(int courseState)
	{
		this.courseState = courseState;
	}

	public void setIsFullScreen(boolean isFullScreen) {
		this.isFullScreen = isFullScreen;
	}

	public void setVideoFinishedListener(VideoFinishedListener videoFinishedListener)
	{
		this.videoFinishedListener = videoFinishedListener;
	}

	public void setHeight(int videoHeight){
		this.videoHeight = videoHeight;
	}

	@Override
	public void setPresenter(VideoPlayContract.Presenter presenter)
	{
		this.presenter = presenter;
	}

	/**
	 * Called when playback starts: hides the end ad and the first-load spinner, shows the player
	 * and tells the play-event listener, if any.
	 */
	@Override
	public void startPlayView(boolean complete)
	{
		frameLayout.setBackgroundColor(getContext().getResources().getColor(R.color.black));
        ivEndAd.setVisibility(View.GONE);
        rlAd.setVisibility(View.GONE);
    	isCompleted = false;
    	showFirstLoad(false);
		mVideoView.setVisibility(View.VISIBLE);
		if (videoPlayEventListener != null)
		{
			videoPlayEventListener.start();
		}
	}


	/**
	 * Marks completion before showing the overlay so showPoint, which checks isCompleted, can fill
	 * in the exercise score.
	 */
	@Override
	public void completePlayView()
	{
		isCompleted = true;
		showCompletedView();
		if (videoPlayEventListener != null)
		{
			videoPlayEventListener.stop();
		}
	}

	/**
	 * Progress at or above 80 marks the video finished for users with paid access to its subject,
	 * once per playback; guests and unpaid users never get the mark from here.
	 */
	@Override
	public void showProgress(int progress)
	{
		if(AppStateManager.getInstance().getLoginStatus().isStatus()){
			if(video == null){
				return;
			}

			if (AppStateManager.getInstance().isSuperVip() ||
					AppStateManager.getInstance().isExperienceVip() ||
					(video.getSubjectId().intValue() == 3 && AppStateManager.getInstance().isVip())){
				if(!hadPlayedFinished && progress >= 80){
					VideoContentManager.getInstance().setVideoPlayFinished(number, contentId);
					hadPlayedFinished = true;
				}
			}
		}
	}

	/**
	 * Shows the end overlay and rebinds its three buttons each time; next plays the index stored
	 * in VideoContentManager, exercise uses this fragment's contentId.
	 */
	private void showCompletedView()
	{
		rlVideoFinished.setVisibility(View.VISIBLE);


		rlVideoPlayerReplay.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				videoFinishedListener.restart();
			}
		});

		rlVideoPlayerPlay.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				int index = VideoContentManager.getInstance().getCurrentVideoIndex();
				videoFinishedListener.playNext(index);
			}
		});

		rlVideoPlayerExercise.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				EventUtils.onEvent(getContext(), "video_practice_clicks", "课程播放结束后按钮");
				videoFinishedListener.exercise(contentId);
			}
		});
	}

	/**
	 * Fills exercise diamonds only after completion and only for content whose getE is true, e.g.
	 * a stored score of 2 fills the first two and leaves the third empty; scores outside 0 to 3
	 * leave the icons as they were.
	 */
	public void showPoint(VideoContent content)
	{
		if(isCompleted && content.getE()){
			int score = 0;
			if (content.getE()){
				score = VideoContentManager.getInstance().getVideoExerciseScore(content.getI());
			}

			if(score == 0){
				ivVideoExercise1.setImageResource(R.mipmap.challenge_ic_diamond_n_white);
				ivVideoExercise2.setImageResource(R.mipmap.challenge_ic_diamond_n_white);
				ivVideoExercise3.setImageResource(R.mipmap.challenge_ic_diamond_n_white);
			}else if(score == 1){
				ivVideoExercise1.setImageResource(R.mipmap.challenge_ic_diamond_p);
				ivVideoExercise2.setImageResource(R.mipmap.challenge_ic_diamond_n_white);
				ivVideoExercise3.setImageResource(R.mipmap.challenge_ic_diamond_n_white);
			}else if(score == 2){
				ivVideoExercise1.setImageResource(R.mipmap.challenge_ic_diamond_p);
				ivVideoExercise2.setImageResource(R.mipmap.challenge_ic_diamond_p);
				ivVideoExercise3.setImageResource(R.mipmap.challenge_ic_diamond_n_white);
			}else if(score == 3){
				ivVideoExercise1.setImageResource(R.mipmap.challenge_ic_diamond_p);
				ivVideoExercise2.setImageResource(R.mipmap.challenge_ic_diamond_p);
				ivVideoExercise3.setImageResource(R.mipmap.challenge_ic_diamond_p);
			}
		}
	}

	/**
	 * Prepares the hidden end overlay: the next button shows only when another video exists, the
	 * exercise button is hidden, and the button row is placed 79 dp from the top.
	 */
	public void setFinishedView(boolean hadNext, boolean fromNext, int pPosition)
	{

		rlVideoFinished.setVisibility(View.GONE);
		if(hadNext){
			rlVideoPlayerPlay.setVisibility(View.VISIBLE);
		}else{
			rlVideoPlayerPlay.setVisibility(View.GONE);
		}

		rlVideoPlayerExercise.setVisibility(View.GONE);



		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)llVideoPlayerFunction.getLayoutParams();
		params.topMargin= Utils.dpTopx(getActivity(),79.0F);
		llVideoPlayerFunction.setLayoutParams(params);

	}

	/**
	 * A "net_failed" message hides both the spinner and the player; any other error keeps the
	 * first-load spinner showing.
	 */
	@Override
	public void reportErrorView(String msg, boolean hadPlayed)
	{
		Log.d("videoview","reportErrorView");
		if(msg.equals("net_failed")){
			showFirstLoad(false);
			mVideoView.setVisibility(View.GONE);
		}else{
			showFirstLoad(true);
		}
	}

	/**
	 * Shows the close button only in fullscreen, then redraws the player so the change appears.
	 */
	@Override
	public void showTopView() {
		if (isFullScreen) {
			closeBtn.setVisibility(View.VISIBLE);
		}

		mVideoView.invalidate();
	}

	@Override
	public void hideTopView() {
		closeBtn.setVisibility(View.GONE);
	}

	/**
	 * Shows the mid-play ad icon at the banner's size and opens its URL on click; it hides itself
	 * after the banner's duration, read as whole seconds, e.g. "5" gives 5000 ms, so the duration
	 * must parse as an integer.
	 */
	@Override
	public void showAdView(int adType, final StudyBanner studyBanner)
	{
		ivAd.setVisibility(View.VISIBLE);
		BannerUtils.setBannerIcon(getActivity(), ivAd, studyBanner.getIconUrl(),
				studyBanner.getWidth(), studyBanner.getHeight(), 0);
		ivAd.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				EventUtils.onEvent(getActivity(),"video_ad_middle_click");
				JumpToOtherAppUtils.toPrivatePage(getContext(),studyBanner.getUrl() );
			}
		});
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                ivAd.setVisibility(View.GONE);
            }
        }, Integer.parseInt(studyBanner.getDuration()) * 1000);
	}

	@Override
	public void hideAdView() {
		ivAd.setVisibility(View.GONE);
	}

	@Override
	public void isPlaying() {
		rlAd.setVisibility(View.GONE);
	}

	@Override
	public void onFullScreen(boolean full) {
		setIsFullScreen(full);
	}

	@Override
	public void getRealTime(Long time) {

	}


	@Override
	public void onPlayNext() {
	}

	@Override
	public void onClose() {
		getActivity().finish();
	}

    public void setFullscreenListener(FullscreenListener fullscreenListener){
	    this.fullscreenListener = fullscreenListener;
    }

    public void showMediaController(boolean isShow){
		if (isShow){
			presenter.showMediaController();
		}else {
			presenter.hideMediaController();
		}
    }

    public void clickFullScreen(){
		presenter.clickFullScreen();
	}

	public void resetVideoMode(){
    	}

	public String getNumber()
	{
		return number;
	}

	public void setNumber(String number)
	{
		this.number = number;
	}

	public void stopPlay(){
		presenter.stopPlay();
	}

	/**
	 * Reads the shared VideoPlayManager state, not this fragment's fields.
	 */
	public boolean isPlay(){
		return VideoPlayManager.getInstance().isPlaying();
	}

	public Video getVideo()
	{
		return video;
	}

	public void setVideo(Video video)
	{
		this.video = video;
	}

	/**
	 * Reports the manager's paused state, which can differ from the isPause field that only tracks
	 * pauses made by onPause.
	 */
	public boolean isPause(){
		return VideoPlayManager.getInstance().isPaused();
	}

	public boolean isCompleted(){
		return isCompleted;
	}

    @Override
	public void onPause() {
		super.onPause();

		// Pauses only if something is playing, so onResume will not start a video the user had
		// paused.
		if(VideoPlayManager.getInstance().isPlaying()){
			VideoPlayManager.getInstance().onPause();
			isPause = true;
		}
		super.onPause();
	}

    /**
     * Fullscreen stretches the container to its parent; leaving it restores videoHeight, which is
     * 0 until setHeight is called.
     */
    public void showFullScreenView(boolean isFullScreen){
    	if (isFullScreen){
			FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)rlView.getLayoutParams();
			layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
			rlView.setLayoutParams(layoutParams);
		}else{
			FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)rlView.getLayoutParams();

			layoutParams.height = videoHeight;
			rlView.setLayoutParams(layoutParams);
		}
	}

    /**
     * Resumes only playback that onPause paused and only when the video has not completed.
     */
    @Override
	public void onResume() {
    	if(pauseInBackground &&
				isPause && !isCompleted){
			VideoPlayManager.getInstance().onResume();
			isPause = false;
		}

		super.onResume();
	}

	/**
	 * Stops playback through the presenter before the fragment is torn down.
	 */
	@Override
	public void onDestroy() {
		presenter.stopPlay();
		super.onDestroy();
	}

	/**
	 * Hides every pre-play overlay, starts the URL, then loads the finished flag and marks the
	 * video played; number and contentId must already be set because they key both records.
	 */
	public void playVideo(String url)
	{
		mCurrentUrl = url;
		rlVideoFinished.setVisibility(View.GONE);
		ivGuide.setVisibility(View.GONE);
		ivVideoPlay.setVisibility(View.GONE);
		ivVideoPlayVip.setVisibility(View.GONE);
		ivVideoPlaySVip.setVisibility(View.GONE);
		rlVideoCurrent.setVisibility(View.GONE);

		startPlayVideo(url);

		hadPlayedFinished = VideoContentManager.getInstance().getVideoPlayFinished(number, contentId);
		if(!VideoContentManager.getInstance().getVideoPlayed(number, contentId)){
			VideoContentManager.getInstance().setVideoPlayed(number, contentId);;
		}
	}

	/**
	 * Shows the spinner and starts playback first; the proxy URL then tells whether the file is
	 * cached, since the proxy returns a "file" URL for a fully cached video, and only when it is
	 * not cached and the network is down does the no-network view replace the loaders.
	 */
	private void startPlayVideo( String url) {
		frameLayout.setBackgroundColor(getContext().getResources().getColor(R.color.black));
		showFirstLoad(true);
		closeBtn.setVisibility(View.GONE);
		presenter.startPlay(url);
		String proxyUrl = proxy.getProxyUrl(url);
		if (proxyUrl.startsWith("file")|| Utils.isNetok(getContext())) {
			network_no.setVisibility(View.GONE);
		} else {
			showFirstLoad(false);
			closeBtn.setVisibility(View.GONE);
			network_no.setVisibility(View.VISIBLE);
			rlLoad.setVisibility(View.GONE);
			rlFirstLoad.setVisibility(View.GONE);
		}
	}


	/**
	 * Reads the end-of-video ad from the online parameter as ";"-separated fields, e.g.
	 * "on;1;icon;300;200;target" gives type 1, icon URL, width 300, height 200 and target URL; any
	 * first field other than "on" leaves studyBanner null.
	 */
	private void initData()
	{
		String adInfo =  OnlineParamUtil.getString("video_ad_player_end", "");
		if(!StringUtils.isBlank(adInfo)){
			String[] split = adInfo.split(";");
			if(split[0].equals("on")){
				studyBanner = new StudyBanner();
				studyBanner.setType(Integer.parseInt(split[1]));
				studyBanner.setIconUrl(split[2]);
				studyBanner.setWidth(split[3]);
				studyBanner.setHeight(split[4]);
				studyBanner.setUrl(split[5]);
			}
		}
	}



	/**
	 * The first-load spinner rotates with a linear interpolator so its speed stays constant;
	 * hiding it also clears the animation.
	 */
	private void showFirstLoad(boolean show){
		rlFirstLoad.setVisibility(show ? View.VISIBLE : View.GONE);
		if(show){
			Animation operatingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.load_rotate);
			LinearInterpolator lin = new LinearInterpolator();
			operatingAnim.setInterpolator(lin);
			if (operatingAnim != null) {
				ivFirstLoad.startAnimation(operatingAnim);
			}
		}else{
			ivFirstLoad.clearAnimation();
		}
	}

	public String getContentId()
	{
		return contentId;
	}

	public void setContentId(String contentId)
	{
		this.contentId = contentId;
	}

	/**
	 * Listener notified with start and stop from startPlayView and completePlayView; it may stay
	 * null.
	 */
	@Override
	public void setVideoPlayEventListener(VideoPlayEventListener videoPlayEventListener)
	{
		this.videoPlayEventListener = videoPlayEventListener;
	}
}
