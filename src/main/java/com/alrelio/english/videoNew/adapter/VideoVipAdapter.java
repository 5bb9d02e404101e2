/*
 * Shows exactly two membership cards in the fragment's horizontal video RecyclerView, with
 * position 0 styled as the svip card and position 1 as the vip card. The login status in
 * AppStateManager picks either a coupon layout or a no-login layout. Binding styles each card
 * through setTitle, fills prices from the first CardPrice entry, and wires taps through
 * setOnChick, which scrolls to the card and then either opens login or posts a VideoOnChickEvent
 * on EventBus. Each position also installs its own scroll listener on the shared RecyclerView; at
 * either end of the list these listeners swap which card's cover is shown, record
 * slidingDirection, and show or dismiss the GlobalUnifiedDialog pay prompt. When the coupon switch
 * is on, each logged-in card runs a one-second CountDownTimer that its holder cancels on detach
 * and restarts on reattach.
 */
package com.alrelio.english.videoNew.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.english.R;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.bean.CardPrice;
import com.alrelio.english.databinding.FragmentNewVideoBinding;
import com.alrelio.english.model.ProfileModel;
import com.alrelio.english.utils.DateUtil;
import com.alrelio.english.videoNew.message.VideoOnChickEvent;
import com.alrelio.english.view.GlobalUnifiedDialog;
import com.kb.onlineparamlibrary.utils.OnlineParamUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class VideoVipAdapter extends RecyclerView.Adapter<VideoVipAdapter.ViewHolder> {
    /**
     * Read once in the constructor from the "coupon_switch" online parameter, so a later change to
     * the switch has no effect on this adapter instance.
     */
    private boolean defaultTrue; //优惠券开关
    /**
     * Only index 0 is ever read, and both cards take their prices from that one entry, so an empty
     * list makes a logged-in bind throw IndexOutOfBoundsException.
     */
    private List<CardPrice> cardPrice;
    /**
     * Shared by all holders. Each logged-in ViewHolder constructor clears it and refills it with
     * its own eight coupon and countdown TextViews, which setTextViewColor then recolours.
     */
    ArrayList<TextView> viewArrayList2;
    /**
     * Holds the hour, minute and second boxes of the same most recently built holder;
     * setTextViewColor gives them a background drawable.
     */
    ArrayList<TextView> viewArrayList3;
    FragmentNewVideoBinding binding;
    Activity activity;
    ArrayList<View> oneItem;
    ArrayList<View> twoItem;
    /**
     * One slot per adapter position, indexed by that position. Rebinding a position replaces its
     * earlier listener instead of stacking a second one; getItemCount keeps positions to 0 and 1,
     * which fit this two-slot array.
     */
    private final RecyclerView.OnScrollListener[] scrollListeners = new RecyclerView.OnScrollListener[2];

    public VideoVipAdapter(FragmentActivity activity, FragmentNewVideoBinding binding) {
        this.activity = activity;
        this.binding = binding;
        viewArrayList2 = new ArrayList<>();
        viewArrayList3 = new ArrayList<>();
        oneItem = new ArrayList<>();
        twoItem = new ArrayList<>();
        oneItem.clear();
        twoItem.clear();
        // This is a snapshot; refreshCardPrice has to be called to pick up a newer list.
        cardPrice = AppStateManager.getInstance().getCardPrice();
        defaultTrue = OnlineParamUtil.getSwitchDefaultTrue("coupon_switch");
    }

    /**
     * Only swaps the list reference and notifies nothing, so the prices on screen change only when
     * a card is bound again.
     */
    public void refreshCardPrice(){
        cardPrice = AppStateManager.getInstance().getCardPrice();
    }
    @NonNull
    @Override
    public VideoVipAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout choice here, the field lookups in the ViewHolder constructor and the branch
        // in onBindViewHolder each read the login status separately, so they stay consistent only
        // if the status does not change between creating and binding a holder.
        if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
            return new ViewHolder(LinearLayout.inflate(parent.getContext(), R.layout.video_coupon__item, null));
        } else {
            return new ViewHolder(LinearLayout.inflate(parent.getContext(), R.layout.no_coupon_item, null));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull VideoVipAdapter.ViewHolder holder, int position) {
        // A non-recyclable holder is not reused for the other position, so the timer and the
        // scroll listener that capture this holder keep updating the card they were made for.
        holder.setIsRecyclable(false);
        if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
            switch (position) {
                case 0:
                    setTitle(true, holder);
                    //设置点击事件
                    holder.couponCardBackground.setOnClickListener(view -> setOnChick(0));
                    holder.couponButton.setOnClickListener(view -> setOnChick(0));
                    // Position 0 shows the sVip price fields and position 1 the vip fields, both
                    // taken from entry 0 of cardPrice.
                    holder.couponPrice.setText(cardPrice.get(0).getsVipPayAfter());
                    // The coupon amount is concatenated as-is between the fixed prefix and the "元"
                    // suffix.
                    holder.couponKnock.setText("优惠券立减" + cardPrice.get(0).getsVipPayCoupon() + "元");
                    oneItem.add(holder.couponButton);
                    oneItem.add(holder.couponCardBackground);
                    // The starting covers match a list resting at its left edge: card 0 is
                    // uncovered and card 1 is covered. The scroll listeners flip them later.
                    holder.cover.setVisibility(View.GONE);
                    break;
                case 1:
                    setTitle(false, holder);
                    holder.couponCardBackground.setOnClickListener(view -> setOnChick(1));
                    holder.couponButton.setOnClickListener(view -> setOnChick(1));
                    holder.couponPrice.setText(cardPrice.get(0).getVipPayAfter());
                    holder.couponKnock.setText("优惠券立减" + cardPrice.get(0).getVipPayCoupon() + "元");
                    twoItem.add(holder.couponButton);
                    twoItem.add(holder.couponCardBackground);
                    holder.cover.setVisibility(View.VISIBLE);
                    break;
            }
            // With the switch on, the card also gets a countdown. With it off, no timer is
            // started, and the two-argument SlidingEvent installs the same scroll behaviour.
            if (defaultTrue) {
                SlidingEvent(true, holder, position);
                setTime(holder);
            } else {
                SlidingEvent(holder, position);
            }
        } else {
            switch (position) {
                case 0:
                    setTitle(true, holder);
                    holder.noLoginBackground.setOnClickListener(view -> setOnChick(0));
                    holder.noLoginButton.setOnClickListener(view -> setOnChick(0));
                    holder.cover.setVisibility(View.GONE);
                    break;
                case 1:
                    setTitle(false, holder);
                    holder.noLoginBackground.setOnClickListener(view -> setOnChick(1));
                    holder.noLoginButton.setOnClickListener(view -> setOnChick(1));
                    holder.cover.setVisibility(View.VISIBLE);
                    break;
            }
            // Logged-out cards never start a countdown; they use the no-login views only.
            SlidingEvent(false, holder, position);
        }
    }

    /**
     * Each call replaces this position's listener on the shared RecyclerView, and each one updates
     * only its own holder's cover.
     */
    private void SlidingEvent(ViewHolder holder, int position) {
        // Drops the listener this position installed earlier, so repeated binds leave exactly one
        // listener per position on the RecyclerView.
        if (scrollListeners[position] != null) binding.videoRecyclerView.removeOnScrollListener(scrollListeners[position]);
        binding.videoRecyclerView.addOnScrollListener(scrollListeners[position] = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // 不能左滑
                if (!recyclerView.canScrollHorizontally(-1)) {
                    binding.ivBg.setBackgroundResource(R.mipmap.video_svip_bg);
                    if (position == 0) {
                        // Each listener touches only its own holder's cover. With both positions
                        // bound, one scroll event runs both listeners, and together they update
                        // both covers, while the shared background and dialog calls run twice.
                        holder.cover.setVisibility(View.GONE);
                    } else if (position == 1) {
                        holder.cover.setVisibility(View.VISIBLE);
                    }
                    // Marks the list as back at the left edge; the right-edge branch below sets it
                    // to true.
                    slidingDirection = false;
                    GlobalUnifiedDialog.getInstance().disappearTobDismiss();
                } else if (!recyclerView.canScrollHorizontally(1)) { // 不能右滑
                    binding.ivBg.setBackgroundResource(R.mipmap.video_svip_bg);
                    if (position == 1) {
                        holder.cover.setVisibility(View.GONE);
                    } else if (position == 0) {
                        holder.cover.setVisibility(View.VISIBLE);
                    }
                    slidingDirection = true;
                    GlobalUnifiedDialog.getInstance().tobPayShow(activity, binding.videoRecyclerView);
                }
            }
        });
    }

    /**
     * Builds the coupon countdown for a logged-in holder. It is called from onBindViewHolder when
     * the switch is on, and from the holder's attach listener after a detach paused it.
     */
    private void setTime(ViewHolder holder) {
        String time = AppStateManager.getInstance().getTime();
        // The parsed result is passed straight to CountDownTimer as the countdown length in
        // milliseconds.
        long timeFormDate = DateUtil.getTimeFormDate(time, "yyyy-MM-dd HH:mm:ss");
        // Cancels any earlier timer first, so a rebind or reattach never leaves two timers writing
        // to the same TextViews.
        if (holder.countDownTimer != null) holder.countDownTimer.cancel();
        holder.countDownTimer = new CountDownTimer(timeFormDate, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // formatDuring splits the remaining milliseconds into a map read by the keys
                // "day", "hour", "minute" and "second".
                Map<String, String> timeList = DateUtil.formatDuring(millisUntilFinished);
                String day = timeList.get("day");
                String hour = timeList.get("hour");
                String min = timeList.get("minute");
                String seconds = timeList.get("second");
                holder.couponHour.setText(hour);
                holder.couponMinutes.setText(min);
                holder.couponSeconds.setText(seconds);
                // The day label is hidden when the day value is exactly "0"; otherwise it shows
                // the value with the "天" suffix, e.g. "2" becomes "2天".
                if ("0".equals(day)) {
                    holder.couponData.setVisibility(View.GONE);
                } else {
                    holder.couponData.setVisibility(View.VISIBLE);
                    holder.couponData.setText(day + "天");
                }
            }

            @Override
            public void onFinish() {
                // When the countdown reaches zero, the whole countdown row is hidden rather than
                // left showing zeros.
                holder.couponTimeRelative.setVisibility(View.GONE);
            }
        }.start();
    }

    /**
     * Written by every scroll listener and public to other classes. It is false at the start and
     * after reaching the left edge, true after reaching the right edge, and unchanged in between.
     */
    public Boolean slidingDirection = false; //左滑变true

    /**
     * The svip branch and the other branch install the same listener logic as the two-argument
     * overload, so the flag only selects which branch runs, not what happens.
     */
    private void SlidingEvent(Boolean svip, ViewHolder holder, int position) {
        // As in the other overload, the old listener for this position is removed before the new
        // one is added.
        if (scrollListeners[position] != null) binding.videoRecyclerView.removeOnScrollListener(scrollListeners[position]);
        if (svip) {
            binding.videoRecyclerView.addOnScrollListener(scrollListeners[position] = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    // 不能左滑
                    if (!recyclerView.canScrollHorizontally(-1)) {
                        binding.ivBg.setBackgroundResource(R.mipmap.video_svip_bg);
                        if (position == 0) {
                            holder.cover.setVisibility(View.GONE);
                        } else if (position == 1) {
                            holder.cover.setVisibility(View.VISIBLE);
                        }
                        slidingDirection = false;
                        GlobalUnifiedDialog.getInstance().disappearTobDismiss();
                    } else if (!recyclerView.canScrollHorizontally(1)) { // 不能右滑
                        binding.ivBg.setBackgroundResource(R.mipmap.video_svip_bg);
                        if (position == 1) {
                            holder.cover.setVisibility(View.GONE);
                        } else if (position == 0) {
                            holder.cover.setVisibility(View.VISIBLE);
                        }
                        slidingDirection = true;
                        GlobalUnifiedDialog.getInstance().tobPayShow(activity, binding.videoRecyclerView);
                    }
                }
            });
        } else {
            binding.videoRecyclerView.addOnScrollListener(scrollListeners[position] = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    // 不能左滑
                    if (!recyclerView.canScrollHorizontally(-1)) {
                        binding.ivBg.setBackgroundResource(R.mipmap.video_svip_bg);
                        if (position == 0) {
                            holder.cover.setVisibility(View.GONE);
                        } else if (position == 1) {
                            holder.cover.setVisibility(View.VISIBLE);
                        }
                        slidingDirection = false;
                        GlobalUnifiedDialog.getInstance().disappearTobDismiss();
                    } else if (!recyclerView.canScrollHorizontally(1)) { // 不能右滑
                        binding.ivBg.setBackgroundResource(R.mipmap.video_svip_bg);
                        if (position == 1) {
                            holder.cover.setVisibility(View.GONE);
                        } else if (position == 0) {
                            holder.cover.setVisibility(View.VISIBLE);
                        }
                        slidingDirection = true;
                        GlobalUnifiedDialog.getInstance().tobPayShow(activity, binding.videoRecyclerView);
                    }
                }
            });
        }
    }

    /**
     * @param type 0 左边，1 右边
     */
    private void setOnChick(int type) {
        // A tap scrolls the list to the tapped card; the resulting onScrolled calls may show or
        // dismiss the pay dialog, and then the tap itself is reported. Values other than 0 and 1
        // do nothing.
        if (type == 0) {
            binding.videoRecyclerView.smoothScrollToPosition(0);
            onChickButton(true);
        } else if (type == 1) {
            binding.videoRecyclerView.smoothScrollToPosition(1);
            onChickButton(false);
        }

    }

    /**
     * true svip
     *
     * @param isSvip
     */
    public void onChickButton(Boolean isSvip) {
        // The login status is checked again at tap time: logged-out users are sent to login and no
        // event is posted. Passing a null isSvip throws NullPointerException when it is unboxed
        // for the if.
        if (!AppStateManager.getInstance().getLoginStatus().isStatus()) {
            ProfileModel.getInstance().toLogin(activity);
        } else {
            if (isSvip) {
                // Subscribers receive true for a tap on the svip card (position 0) and false for
                // the vip card (position 1).
                EventBus.getDefault().post(new VideoOnChickEvent(true));
            } else {
                EventBus.getDefault().post(new VideoOnChickEvent(false));
            }
        }
    }

    private void setBackground(RelativeLayout background, int type) {
        // Only type 1 selects the vip background; every other value, including the 0 passed for
        // svip, selects the svip card background.
        if (type == 1) {
            background.setBackgroundResource(R.mipmap.video_bg_vip_card);
        } else {
            background.setBackgroundResource(R.mipmap.video_bg_svip1_card);
        }
    }

    /**
     * The login status decides which set of holder views is styled, because a holder only has its
     * coupon views or its no-login views looked up, and the other set stays null.
     */
    public void setTitle(Boolean isSvip, ViewHolder holder) {
        if (isSvip) {
            if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                setBackground(holder.couponCardBackground, 0);
                holder.couponTitle.setText("初中全科会员");
                holder.sub1.setText("九科");
                holder.tv_sub2.setText("用");
                holder.couponSubtitle.setTextColor(Color.parseColor("#ffffE059"));
                holder.line.setBackgroundColor(Color.parseColor("#ffffE059"));
                holder.tv_symbol.setTextColor(Color.parseColor("#ffffE059"));
                // This recolours the views collected by the most recently constructed logged-in
                // holder, which need not be the holder passed in.
                setTextViewColor(R.color.black31, R.drawable.shape_svip_time);
                holder.couponButton.setTextColor(Color.parseColor("#313131"));
                holder.couponButton.setBackgroundResource(R.mipmap.svip_card_btn_bg_pay);
                holder.couponTimeRelative.setBackgroundResource(R.drawable.shape_svip_card_bottom);
                holder.couponTitle.setTextColor(Color.parseColor("#ffffff"));
                // findViewById returns null when a view id is absent from the inflated layout, so
                // these two are styled only when both exist.
                if (holder.couponPrice != null && holder.couponPriceTitle != null) {
                    holder.couponPrice.setTextColor(Color.parseColor("#FFE059"));
                    holder.couponPriceTitle.setTextColor(Color.parseColor("#FFE059"));
                }
            } else {
                setBackground(holder.noLoginBackground, 0);
                holder.noLoginTitle.setText("初中全科会员");
                holder.sub1.setText("九科");
                holder.tv_sub2.setText("用");
                holder.noLoginSubTitle.setTextColor(Color.parseColor("#ffffE059"));
                holder.line.setBackgroundColor(Color.parseColor("#ffffE059"));
                holder.tv_symbol.setTextColor(Color.parseColor("#ffffE059"));
                holder.noLoginButton.setTextColor(Color.parseColor("#313131"));
                holder.noLoginButton.setBackgroundResource(R.mipmap.svip_card_btn_bg_pay);
                holder.noLoginTitle.setTextColor(Color.parseColor("#ffffff"));
            }
        } else {
            if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                setBackground(holder.couponCardBackground, 1);
                holder.couponTitle.setText("初中单科会员");
                holder.sub1.setText("英语");
                holder.tv_sub2.setText("练");
                holder.couponSubtitle.setTextColor(Color.parseColor("#3BA2F5"));
                holder.line.setBackgroundColor(Color.parseColor("#3BA2F5"));
                holder.tv_symbol.setTextColor(Color.parseColor("#3BA2F5"));
                setTextViewColor(R.color.white, R.drawable.shape_vip_time);
                holder.couponButton.setTextColor(Color.parseColor("#ffffffff"));
                holder.couponButton.setBackgroundResource(R.mipmap.vip_card_btn_bg_pay);
                holder.couponTimeRelative.setBackgroundResource(R.drawable.shape_vip_card_bottom);
                holder.couponTitle.setTextColor(Color.parseColor("#ffffff"));
                if (holder.couponPrice != null && holder.couponPriceTitle != null) {
                    holder.couponPrice.setTextColor(Color.parseColor("#3BA2F5"));
                    holder.couponPriceTitle.setTextColor(Color.parseColor("#3BA2F5"));
                }
            } else {
                setBackground(holder.noLoginBackground, 1);
                holder.noLoginTitle.setText("初中单科会员");
                holder.sub1.setText("英语");
                holder.tv_sub2.setText("练");
                holder.noLoginSubTitle.setTextColor(Color.parseColor("#3BA2F5"));
                holder.line.setBackgroundColor(Color.parseColor("#3BA2F5"));
                holder.tv_symbol.setTextColor(Color.parseColor("#3BA2F5"));
                // noLoginColor also colours the title, but the setTextColor call three lines below
                // leaves the title white in the end.
                noLoginColor(holder, R.color.theme);
                holder.noLoginButton.setTextColor(Color.parseColor("#ffffffff"));
                holder.noLoginButton.setBackgroundResource(R.mipmap.vip_card_btn_bg_pay);
                holder.noLoginTitle.setTextColor(Color.parseColor("#ffffff"));
            }
        }
    }
    public void setCardSwitch(){
        
    }
    /**
     * The size > 1 guards skip the lists while they are still empty, before any logged-in holder
     * exists. Once filled, they hold eight and three views. The colour argument is a resource id,
     * resolved through the activity's resources.
     */
    public void setTextViewColor(int color, int background) {
        if (viewArrayList2 != null && viewArrayList2.size() > 1) {
            for (TextView textView : viewArrayList2) {
                textView.setTextColor(activity.getResources().getColor(color));
            }
        }
        if (viewArrayList3 != null && viewArrayList3.size() > 1) {
            for (TextView textViewBack : viewArrayList3) {
                textViewBack.setBackgroundResource(background);
            }
        }
    }

    /**
     * Applies one colour resource to the four text views of a logged-out vip card; only called
     * with R.color.theme.
     */
    private void noLoginColor(ViewHolder holder, int color) {
        holder.noLoginTitle.setTextColor(activity.getResources().getColor(color));
        holder.noLoginSubTitle.setTextColor(activity.getResources().getColor(color));
        holder.noLoginAmountTextView.setTextColor(activity.getResources().getColor(color));
        holder.noLoginJuanTextView.setTextColor(activity.getResources().getColor(color));
    }

    @Override
    public int getItemCount() {
        // Fixed at two, the svip and vip cards; the scrollListeners array and the position
        // switches rely on this.
        return 2;
    }

    /**
     * An inner class, so its constructor and attach listener can call setTime and fill the
     * adapter's shared TextView lists.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout couponTimeRelative;
        private TextView couponKnock;
        private TextView couponFromTheFailure;
        private TextView couponData;
        private TextView couponHour;
        private TextView tvMao;
        private TextView couponMinutes;
        private TextView tvMao2;
        private TextView couponSeconds;
        private RelativeLayout couponCardBackground;
        private TextView couponTitle;
        private TextView couponSubtitle;
        private TextView couponPrice;
        private TextView couponPriceTitle;
        private TextView couponButton;
        private RelativeLayout noLoginBackground;
        private TextView noLoginTitle;
        private TextView noLoginSubTitle;
        private TextView noLoginButton;
        private TextView noLoginAmountTextView;
        private TextView noLoginJuanTextView;
        private TextView sub1;
        private TextView tv_sub2;
        private View line;
        private View cover;
        private TextView tv_symbol;
        private CountDownTimer countDownTimer;
        /**
         * Set only when a detach cancelled a live timer, so reattaching restarts countdowns just
         * for cards that had one.
         */
        private boolean timerPaused;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Pauses the countdown while the card is off-window and resumes it on return, instead
            // of letting it tick against detached views.
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (timerPaused) {
                        timerPaused = false;
                        // The restart goes through setTime, which reads the time from
                        // AppStateManager again and starts a fresh countdown from the newly parsed
                        // length.
                        setTime(ViewHolder.this);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Holders without a timer (logged out or switch off) are left unpaused, so
                    // attaching them never starts one.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                        timerPaused = true;
                    }
                }
            });
            // Must match the layout inflated in onCreateViewHolder, because each branch looks up
            // ids that exist in only one of the two layouts.
            if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                cover = itemView.findViewById(R.id.cover);
                couponTimeRelative = itemView.findViewById(R.id.video_timeRelative); //优惠券
                couponKnock = itemView.findViewById(R.id.video_knock); //利减
                couponFromTheFailure = itemView.findViewById(R.id.video_From_the_failure); //失效
                couponData = itemView.findViewById(R.id.video_data); //时间
                couponHour = itemView.findViewById(R.id.video_hour); //时
                tvMao = itemView.findViewById(R.id.tv_mao); //冒号
                couponMinutes = itemView.findViewById(R.id.video_minutes); //分
                tvMao2 = itemView.findViewById(R.id.tv_mao_2); //冒号
                couponSeconds = itemView.findViewById(R.id.video_seconds); //秒
                couponCardBackground = itemView.findViewById(R.id.video_cardBackground); //卡片背景
                couponTitle = itemView.findViewById(R.id.video_title); //卡片标题
                couponSubtitle = itemView.findViewById(R.id.video_subtitle); //卡片副标题
                couponPrice = itemView.findViewById(R.id.video_price); //卡片价格
                couponPriceTitle = itemView.findViewById(R.id.video_price_title); //卡片价格的副标题
                couponButton = itemView.findViewById(R.id.video_button); //卡片按钮
                sub1 = itemView.findViewById(R.id.tv_sub1); //第二行第一个字
                tv_sub2 = itemView.findViewById(R.id.tv_sub2); // 第二行第二个字
                line = itemView.findViewById(R.id.line); // 短横线
                tv_symbol = itemView.findViewById(R.id.tv_symbol);
                // Clearing first makes the shared lists hold only this holder's views, so
                // setTextViewColor acts on the last logged-in holder that was built.
                viewArrayList2.clear();
                viewArrayList3.clear();
                viewArrayList2.add(couponKnock);
                viewArrayList2.add(couponFromTheFailure);
                viewArrayList2.add(couponData);
                viewArrayList2.add(couponHour);
                viewArrayList2.add(tvMao);
                viewArrayList2.add(couponMinutes);
                viewArrayList2.add(tvMao2);
                viewArrayList2.add(couponSeconds);
                viewArrayList3.add(couponHour);
                viewArrayList3.add(couponMinutes);
                viewArrayList3.add(couponSeconds);
            } else {
                cover = itemView.findViewById(R.id.cover);
                noLoginBackground = itemView.findViewById(R.id.noLogin_background);
                noLoginTitle = itemView.findViewById(R.id.noLogin_Title);
                noLoginSubTitle = itemView.findViewById(R.id.noLogin_subTitle);
                noLoginButton = itemView.findViewById(R.id.noLogin_button);
                noLoginAmountTextView = itemView.findViewById(R.id.noLogin_AmountTextView);
                noLoginJuanTextView = itemView.findViewById(R.id.noLogin_JuanTextView);
                sub1 = itemView.findViewById(R.id.tv_sub1); //第二行第一个字
                tv_sub2 = itemView.findViewById(R.id.tv_sub2); // 第二行第二个字
                line = itemView.findViewById(R.id.line); // 短横线
                tv_symbol = itemView.findViewById(R.id.tv_symbol);
            }
        }
    }
}
