/*
 * Binds a list of VideoContent items into RecyclerView rows and turns row taps and programmatic
 * selections into EventBus posts. onBindViewHolder reads login and VIP state from AppStateManager
 * and per-video progress from VideoContentManager. From these it picks one of seven visual states
 * and hands it to setVideoViewState. The selected row is tracked by currentPlayIndex together with
 * currentChapterType. A tap, playFirst or playPointed updates these and calls notifyDataSetChanged
 * so every row is rebound. When the row may be played it also records the choice in
 * VideoContentManager, then posts a VideoPlayEvent.
 */
package com.alrelio.english.videoNew.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.english.R;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.utils.NewDateUtils;
import com.alrelio.english.utils.EventUtils;
import com.alrelio.english.utils.Utils;
import com.alrelio.english.video.utils.StringUtil;
import com.alrelio.english.videoNew.bean.VideoContent;
import com.alrelio.english.videoNew.message.VideoExerciseEvent;
import com.alrelio.english.videoNew.message.VideoPlayEvent;
import com.alrelio.english.videoNew.message.VideoShowPurchaseEvent;
import com.alrelio.english.videoNew.model.VideoContentManager;
import com.kb.onlineparamlibrary.utils.OnlineParamUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoNewIntroductionAdapter extends RecyclerView.Adapter<VideoNewIntroductionAdapter.ViewHolder> {
    private List<VideoContent> contents;
    private int subjectId;
    private String videoTitle;
    /**
     * -1 means no row is selected, so any index passes the currentPlayIndex != index checks in
     * playFirst and playPointed.
     */
    private int currentPlayIndex = -1;
    /**
     * Paired with currentPlayIndex in the playing-row check: a row is drawn as playing only when
     * both its position and its getCt() value match.
     */
    private int currentChapterType = 0;
    /**
     * Set only by playFirst, to true when the user is not VIP; it lets a non-playable first row
     * show state 7 while index 0 is selected.
     */
    private boolean isPlayingTrial = false;

    Activity context;

    /**
     * The list is kept by reference, so binding and the trial-switch step below read and change
     * these same VideoContent objects.
     */
    public VideoNewIntroductionAdapter(Activity context, List<VideoContent> contents, int subjectId, String videoTitle) {
        this.context = context;
        this.contents = contents;
        this.subjectId = subjectId;
        this.videoTitle = videoTitle;
    }


    @Override
    public VideoNewIntroductionAdapter.ViewHolder onCreateViewHolder(ViewGroup p, int v) {
        VideoNewIntroductionAdapter.ViewHolder vhItem;
        View view = LayoutInflater.from(p.getContext()).inflate(R.layout.introduction_item, null);
        vhItem = new VideoNewIntroductionAdapter.ViewHolder(view);
        return vhItem;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final VideoContent content = contents.get(position);

        holder.videoContentTitle.setText(content.getT());

        // State text is set here first because setVideoViewState replaces it only in states 4 and
        // 6; every other state relies on this value, so a recycled row does not keep an old label.
        holder.videoContentState.setText(content.getD());

        // Hides the exercise area before the state styling runs.
        setExerciseView(content.getE(), holder);

        // 试看开关关闭时取消试看
        if (content.getTy() && !OnlineParamUtil.getSwitch("video_trial_switch")) {
            content.setTy(false);
        }

        // Final so the click listeners below can capture it; they branch on this value instead of
        // rechecking VIP at tap time.
        final boolean cPlay;

        // Logged-in users get separate handlers on the video and exercise areas; logged-out users
        // fall to the whole-row handler in the else branch.
        if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
            // Playable for super VIP or experience VIP users, or for ordinary VIP users only when
            // subjectId is 3; every other logged-in user gets a locked or trial look.
            if (AppStateManager.getInstance().isSuperVip() ||
                    AppStateManager.getInstance().isExperienceVip() ||
                    (subjectId == 3 && AppStateManager.getInstance().isVip())) {
                cPlay = true;
            } else {
                cPlay = false;
            }
            if (cPlay) {

                String id = content.getI();
                String name = content.getN();
                boolean exercise = content.getE();
                boolean isPlaying = false;
                int score = 0;
                // The score is fetched only for exercise rows; other rows keep 0 and never reach
                // setExercisePoint.
                if (exercise) {
                    score = VideoContentManager.getInstance().getVideoExerciseScore(id);
                }
                // Example: after tapping row 2 whose getCt() is 1, currentPlayIndex is 2 and
                // currentChapterType is 1, so only the row at position 2 with getCt() also 1
                // reaches state 6.
                if (currentPlayIndex == position && currentChapterType == content.getCt()) {
                    setVideoViewState(6, holder);
                    isPlaying = true;
                } else {
                    String currentVideo = VideoContentManager.getInstance().getCurrentVideo();
                    // Matches the stored current video by prefix, built as name@id@title; for name
                    // "A", id "7" and title "T", any stored value starting with "A@7@T" gives this
                    // row state 4.
                    boolean videoIsPlaying = !StringUtil.isBlank(currentVideo) && currentVideo.startsWith(name + "@" + id + "@" + content.getT());
                    boolean isPalayFinished = VideoContentManager.getInstance().getVideoPlayFinished(name, id);
                    if (!videoIsPlaying) {
                        if (exercise) {
                            // Exercise rows count as done only when finished and scored above 1; a
                            // finished row with score 1 still shows state 3.
                            if (score > 1 && isPalayFinished) {
                                setVideoViewState(5, holder);
                            } else {
                                setVideoViewState(3, holder);
                                // A started but unfinished video keeps the state 3 colors but gets
                                // the video_ic_log icon; this must run after setVideoViewState,
                                // which would otherwise overwrite the icon.
                                boolean isPalayed = VideoContentManager.getInstance().getVideoPlayed(name, id);
                                if (isPalayed) {
                                    holder.challengeImg.setBackgroundResource(R.mipmap.video_ic_log);
                                }
                            }
                        } else {
                            // Non-exercise rows depend only on the finished flag.
                            if (isPalayFinished) {
                                setVideoViewState(5, holder);
                            } else {
                                setVideoViewState(3, holder);
                                boolean isPalayed = VideoContentManager.getInstance().getVideoPlayed(name, id);
                                if (isPalayed) {
                                    holder.challengeImg.setBackgroundResource(R.mipmap.video_ic_log);
                                }
                            }
                        }
                    } else {
                        setVideoViewState(4, holder);
                    }
                }
                // Runs after setVideoViewState so the diamonds show the score instead of the
                // state's default diamonds.
                if (exercise) {
                    setExercisePoint(isPlaying, score, holder);
                }
            } else {
                normalLockedState(content, holder);
                // The trial highlight can only apply to the first row, because playFirst is the
                // only place that sets isPlayingTrial and it selects index 0.
                if (isPlayingTrial && currentPlayIndex == 0 && position == 0) {
                    setVideoViewState(7, holder);
                }
            }
            holder.videoRelative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stored before the branch, so locked taps also update the manager's index and
                    // the local chapter type.
                    VideoContentManager.getInstance().setCurrentVideoIndex(content.getCt());
                    currentChapterType = content.getCt();
                    if (cPlay) {
                        //播放视频
                        currentPlayIndex = position;
                        // Rebinding every row makes the previous playing row lose state 6 and this
                        // row gain it.
                        notifyDataSetChanged();
                        // Only the playable branch records the choice in VideoContentManager; the
                        // locked branch below posts the event without recording anything.
                        VideoContentManager.getInstance().setCurrentVideo(content.getN(), content.getI(), content.getT(), videoTitle, currentPlayIndex, currentChapterType, content.getE());
                        VideoContentManager.getInstance().setCurrentVideoNumber(content.getN());
                        // Both branches build the same address and differ only in the boolean
                        // passed to VideoPlayEvent.
                        String address = "http://video.example/Act-ss-mp4-sd/" + content.getK() + ".mp4";
                        EventBus.getDefault().post(new VideoPlayEvent(cPlay, address, content, position));
                    } else {
                        String address = "http://video.example/Act-ss-mp4-sd/" + content.getK() + ".mp4";
                        EventBus.getDefault().post(new VideoPlayEvent(cPlay, address, content, position));
                    }
                }
            });
            holder.exerciseRelative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On a playable row an exercise tap posts VideoExerciseEvent; on a locked row
                    // it posts the same non-playable VideoPlayEvent as a video tap.
                    if (cPlay) {
                        //点击选择视频卡片
                        EventUtils.onEvent(context, "video_practice_clicks", "选择视频卡片");
                        EventBus.getDefault().post(new VideoExerciseEvent(content, position));
                    } else {
                        String address = "http://video.example/Act-ss-mp4-sd/" + content.getK() + ".mp4";
                        EventBus.getDefault().post(new VideoPlayEvent(false, address, content, position));
                    }

                }
            });
        } else {
            // Logged-out users always see the locked or trial look, whatever their VIP flags.
            normalLockedState(content, holder);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String address = "http://video.example/Act-ss-mp4-sd/" + content.getK() + ".mp4";
                    EventBus.getDefault().post(new VideoPlayEvent(false, address, content, position));
                }
            });
            // Clearing child listeners and clickability also removes handlers a recycled holder
            // kept from a logged-in bind, so taps reach the itemView listener.
            holder.videoRelative.setOnClickListener(null);
            holder.videoRelative.setClickable(false);
            holder.exerciseRelative.setOnClickListener(null);
            holder.exerciseRelative.setClickable(false);
        }
    }

    /**
     * Chooses state 2 when the item's trial flag is set, otherwise state 1; this flag may already
     * have been cleared by the trial switch check.
     */
    private void normalLockedState(VideoContent content, ViewHolder holder) {
        if (content.getTy()) {
            setVideoViewState(2, holder);
        } else {
            setVideoViewState(1, holder);
        }
    }

    /**
     * Selects the first row. isPlayingTrial is set before branching so rebinds can show state 7.
     * VIP users get row 0 selected, recorded and posted as playable, unless it is already
     * selected. Non-VIP users with a trial on row 0 get it selected and posted as non-playable,
     * without recording it in VideoContentManager. Otherwise only logged-in users get a
     * VideoShowPurchaseEvent. An empty list does nothing.
     */
    public void playFirst(boolean isVip, boolean isLogin) {
        if (!contents.isEmpty()) {
            VideoContent videoContent = contents.get(0);
            isPlayingTrial = !isVip;
            if (isVip) {
                if (currentPlayIndex != 0) {
                    currentPlayIndex = 0;
                    // RecyclerView rebinds on its next layout pass, so currentChapterType assigned
                    // just below still reaches that rebind.
                    notifyDataSetChanged();
                    currentChapterType = videoContent.getCt();
                    VideoContentManager.getInstance().setCurrentVideo(videoContent.getN(), videoContent.getI(), videoContent.getT(), videoTitle, currentPlayIndex, currentChapterType, videoContent.getE());
                    VideoContentManager.getInstance().setCurrentVideoNumber(videoContent.getN());
                    String address = "http://video.example/Act-ss-mp4-sd/" + videoContent.getK() + ".mp4";
                    EventBus.getDefault().post(new VideoPlayEvent(true, address, videoContent, 0));
                }
            } else {
                if (videoContent.getTy()) {
                    if (currentPlayIndex != 0) {
                        currentPlayIndex = 0;
                        notifyDataSetChanged();
                        currentChapterType = videoContent.getCt();
                        String address = "http://video.example/Act-ss-mp4-sd/" + videoContent.getK() + ".mp4";
                        EventBus.getDefault().post(new VideoPlayEvent(false, address, videoContent, 0));
                    }
                } else {
                    if (isLogin) {
                        EventBus.getDefault().post(new VideoShowPurchaseEvent());
                    }
                }
            }
        }
    }

    /**
     * Selects and posts a row as playable without checking login or VIP. A repeat call for the
     * already-selected index does nothing. The index must lie within the list, because List.get
     * throws otherwise and the empty check does not guard the range.
     */
    public void playPointed(int index) {
        if (!contents.isEmpty()) {
            VideoContent videoContent = contents.get(index);
            if (currentPlayIndex != index) {
                currentPlayIndex = index;
                notifyDataSetChanged();
                currentChapterType = videoContent.getCt();
                VideoContentManager.getInstance().setCurrentVideo(videoContent.getN(), videoContent.getI(), videoContent.getT(), videoTitle, currentPlayIndex, currentChapterType, videoContent.getE());
                VideoContentManager.getInstance().setCurrentVideoNumber(videoContent.getN());
                String address = "http://video.example/Act-ss-mp4-sd/" + videoContent.getK() + ".mp4";
                EventBus.getDefault().post(new VideoPlayEvent(true, address, videoContent, index));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Row count follows the shared list directly, so changes to it need a notify call to show
        // up.
        return contents.size();
    }


    /**
     * Looks up the row's views once per inflated layout so bind and setVideoViewState reuse them
     * when the holder is recycled.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout exerciseRelative;
        private final TextView exerciseTitle;
        private final ImageView exercisePoint1;
        private final ImageView exercisePoint2;
        private final ImageView exercisePoint3;
        private final RelativeLayout videoRelative;
        private final TextView videoContentTitle;
        private final ImageView challengeImg;
        private final TextView videoContentState;
        private final RelativeLayout introductionViewBg;

        public ViewHolder(View view) {
            super(view);
            exerciseRelative = view.findViewById(R.id.exercise_relative);
            exerciseTitle = view.findViewById(R.id.exercise_title);
            exercisePoint1 = view.findViewById(R.id.exercise_point_1);
            exercisePoint2 = view.findViewById(R.id.exercise_point_2);
            exercisePoint3 = view.findViewById(R.id.exercise_point_3);

            videoRelative = view.findViewById(R.id.video_relative);
            videoContentTitle = view.findViewById(R.id.video_content_title);
            challengeImg = view.findViewById(R.id.challenge_img);
            videoContentState = view.findViewById(R.id.video_content_state);

            introductionViewBg = view.findViewById(R.id.introduction_view_bg);
        }
    }

    /**
     * Hides the exercise area and writes a 100 dp height into the background view's layout params.
     */
    private void setExerciseView(boolean isExercise, ViewHolder holder) {
        ViewGroup.LayoutParams layoutParams = holder.introductionViewBg.getLayoutParams();
        holder.exerciseRelative.setVisibility(View.GONE);
        layoutParams.height = NewDateUtils.dp2px(context, 100);
    }

    /**
     * Sets all three diamonds to a base icon first (white while playing, colored otherwise), then
     * marks the first score diamonds with diamond_p. Example: score 2, not playing, gives
     * diamond_p on points 1 and 2 and diamond_n_color on point 3. Score 0, or any value above 3,
     * leaves all three at the base icon.
     */
    private void setExercisePoint(boolean isPlaying, int score, ViewHolder holder) {
        int point;
        if (isPlaying) {
            point = R.mipmap.challenge_ic_diamond_n_white;
        } else {
            point = R.mipmap.challenge_ic_diamond_n_color;
        }
        holder.exercisePoint1.setBackgroundResource(point);
        holder.exercisePoint2.setBackgroundResource(point);
        holder.exercisePoint3.setBackgroundResource(point);
        if (score == 1) {
            holder.exercisePoint1.setBackgroundResource(R.mipmap.challenge_ic_diamond_p);
            holder.exercisePoint2.setBackgroundResource(point);
            holder.exercisePoint3.setBackgroundResource(point);
        } else if (score == 2) {
            holder.exercisePoint1.setBackgroundResource(R.mipmap.challenge_ic_diamond_p);
            holder.exercisePoint2.setBackgroundResource(R.mipmap.challenge_ic_diamond_p);
            holder.exercisePoint3.setBackgroundResource(point);
        } else if (score == 3) {
            holder.exercisePoint1.setBackgroundResource(R.mipmap.challenge_ic_diamond_p);
            holder.exercisePoint2.setBackgroundResource(R.mipmap.challenge_ic_diamond_p);
            holder.exercisePoint3.setBackgroundResource(R.mipmap.challenge_ic_diamond_p);
        }
    }


    /**
     * state =1 已锁
     * state =2 已锁可试看
     * state =3 未锁未播放
     * state =4 未锁上次正在学
     * state =5 未锁已播放完
     * state =6 正在播放中
     * state =7 正在试看
     */
    public void setVideoViewState(int state, ViewHolder holder) {
        // The icon is reset to 16 by 16 dp on every call, because states 2 and 7 enlarge it to 34
        // by 20 dp and a recycled holder would otherwise keep that size.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.challengeImg.getLayoutParams();
        layoutParams.height = Utils.dpTopx(context, 16);
        layoutParams.width = Utils.dpTopx(context, 16);
        holder.challengeImg.setLayoutParams(layoutParams);
        switch (state) {
            case 1:
                // Locked: grey text, lock icon and disabled diamonds.
                holder.videoRelative.setBackgroundResource(R.drawable.cache_item);
                holder.exerciseTitle.setTextColor(context.getResources().getColor(R.color.color_A5AAB3));
                holder.videoContentTitle.setTextColor(context.getResources().getColor(R.color.color_A5AAB3));
                holder.videoContentState.setTextColor(context.getResources().getColor(R.color.color_A5AAB3));
                holder.challengeImg.setBackgroundResource(R.mipmap.video_ic_lock);

                holder.exerciseRelative.setBackgroundResource(R.drawable.introduction_hui);
                holder.exercisePoint1.setBackgroundResource(R.mipmap.challenge_ic_diamond_d);
                holder.exercisePoint2.setBackgroundResource(R.mipmap.challenge_ic_diamond_d);
                holder.exercisePoint3.setBackgroundResource(R.mipmap.challenge_ic_diamond_d);

                break;
            case 2:
                holder.videoRelative.setBackgroundResource(R.drawable.cache_item);
                holder.exerciseTitle.setTextColor(context.getResources().getColor(R.color.theme));
                holder.videoContentTitle.setTextColor(context.getResources().getColor(R.color.color_353535));
                holder.videoContentState.setTextColor(context.getResources().getColor(R.color.color_A5AAB3));
                holder.challengeImg.setBackgroundResource(R.mipmap.video_ic_trial);

                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) holder.challengeImg.getLayoutParams();
                layoutParams.height = Utils.dpTopx(context, 20);
                layoutParams.width = Utils.dpTopx(context, 34);
                holder.challengeImg.setLayoutParams(layoutParams2);

                holder.exerciseRelative.setBackgroundResource(R.drawable.introduction_normal);
                holder.exercisePoint1.setBackgroundResource(R.mipmap.challenge_ic_diamond_n_color);
                holder.exercisePoint2.setBackgroundResource(R.mipmap.challenge_ic_diamond_n_color);
                holder.exercisePoint3.setBackgroundResource(R.mipmap.challenge_ic_diamond_n_color);
                break;
            case 3:
                // Unlocked and not yet played; the bind step may swap the icon afterwards for a
                // started video.
                holder.videoRelative.setBackgroundResource(R.drawable.cache_item);
                holder.exerciseTitle.setTextColor(context.getResources().getColor(R.color.theme));
                holder.videoContentTitle.setTextColor(context.getResources().getColor(R.color.color_353535));
                holder.videoContentState.setTextColor(context.getResources().getColor(R.color.color_A5AAB3));
                holder.challengeImg.setBackgroundResource(R.mipmap.video_ic_check_n);

                holder.exerciseRelative.setBackgroundResource(R.drawable.introduction_normal);
                holder.exercisePoint1.setBackgroundResource(R.mipmap.challenge_ic_diamond_n_color);
                holder.exercisePoint2.setBackgroundResource(R.mipmap.challenge_ic_diamond_n_color);
                holder.exercisePoint3.setBackgroundResource(R.mipmap.challenge_ic_diamond_n_color);
                break;
            case 4:
                holder.videoRelative.setBackgroundResource(R.drawable.cache_item);
                holder.exerciseTitle.setTextColor(context.getResources().getColor(R.color.theme));
                holder.videoContentTitle.setTextColor(context.getResources().getColor(R.color.color_353535));
                holder.videoContentState.setTextColor(context.getResources().getColor(R.color.theme));
                // This label overrides the text set during bind; only states 4 and 6 do so.
                holder.videoContentState.setText("上次正在学");
                holder.challengeImg.setBackgroundResource(R.mipmap.video_ic_log);


                holder.exerciseRelative.setBackgroundResource(R.drawable.introduction_normal);
                holder.exercisePoint1.setBackgroundResource(R.mipmap.challenge_ic_diamond_n_color);
                holder.exercisePoint2.setBackgroundResource(R.mipmap.challenge_ic_diamond_n_color);
                holder.exercisePoint3.setBackgroundResource(R.mipmap.challenge_ic_diamond_n_color);
                break;
            case 5:
                holder.videoRelative.setBackgroundResource(R.drawable.cache_item);
                holder.exerciseTitle.setTextColor(context.getResources().getColor(R.color.theme));
                holder.videoContentTitle.setTextColor(context.getResources().getColor(R.color.color_353535));
                holder.videoContentState.setTextColor(context.getResources().getColor(R.color.color_A5AAB3));
                holder.challengeImg.setBackgroundResource(R.mipmap.video_ic_check_p);

                holder.exerciseRelative.setBackgroundResource(R.drawable.introduction_normal);
                holder.exercisePoint1.setBackgroundResource(R.mipmap.challenge_ic_diamond_n_color);
                holder.exercisePoint2.setBackgroundResource(R.mipmap.challenge_ic_diamond_n_color);
                holder.exercisePoint3.setBackgroundResource(R.mipmap.challenge_ic_diamond_n_color);
                break;
            case 6:
                // States 6 and 7 share the highlighted background, white diamonds and
                // theme-colored text; they differ in icon and label.
                holder.videoRelative.setBackgroundResource(R.drawable.cache_item1);
                holder.exerciseTitle.setTextColor(context.getResources().getColor(R.color.white));
                holder.videoContentTitle.setTextColor(context.getResources().getColor(R.color.theme));
                holder.videoContentState.setTextColor(context.getResources().getColor(R.color.theme));
                holder.videoContentState.setText("播放中");
                holder.challengeImg.setBackgroundResource(R.mipmap.video_history_ic_wave);

                holder.exerciseRelative.setBackgroundResource(R.drawable.introduction_playing);
                holder.exercisePoint1.setBackgroundResource(R.mipmap.challenge_ic_diamond_n_white);
                holder.exercisePoint2.setBackgroundResource(R.mipmap.challenge_ic_diamond_n_white);
                holder.exercisePoint3.setBackgroundResource(R.mipmap.challenge_ic_diamond_n_white);
                break;
            case 7:
                // Trial playback does not change the label, so the text set during bind stays.
                holder.videoRelative.setBackgroundResource(R.drawable.cache_item1);
                holder.exerciseTitle.setTextColor(context.getResources().getColor(R.color.white));
                holder.videoContentTitle.setTextColor(context.getResources().getColor(R.color.theme));
                holder.videoContentState.setTextColor(context.getResources().getColor(R.color.theme));
                holder.challengeImg.setBackgroundResource(R.mipmap.video_ic_trial);

                RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) holder.challengeImg.getLayoutParams();
                layoutParams.height = Utils.dpTopx(context, 20);
                layoutParams.width = Utils.dpTopx(context, 34);
                holder.challengeImg.setLayoutParams(layoutParams3);

                holder.exerciseRelative.setBackgroundResource(R.drawable.introduction_playing);
                holder.exercisePoint1.setBackgroundResource(R.mipmap.challenge_ic_diamond_n_white);
                holder.exercisePoint2.setBackgroundResource(R.mipmap.challenge_ic_diamond_n_white);
                holder.exercisePoint3.setBackgroundResource(R.mipmap.challenge_ic_diamond_n_white);
                break;
        }
    }

    /**
     * Returns the chapter type of the last selection made through a tap, playFirst, playPointed or
     * the setter.
     */
    public int getCurrentChapterType() {
        return currentChapterType;
    }

    /**
     * Changes only the value used to match the playing row; rows are not redrawn until the next
     * notify.
     */
    public void setCurrentChapterType(int currentChapterType) {
        this.currentChapterType = currentChapterType;
    }
}
