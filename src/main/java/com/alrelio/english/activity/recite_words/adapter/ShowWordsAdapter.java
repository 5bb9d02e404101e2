/*
 * Lists words with their translation, a collect toggle, a pronunciation button and a proficiency
 * indicator, with at most one header view and one footer view around them. When a header exists,
 * adapter positions are one ahead of list indexes, and getItemCount adds one for each extra view.
 * All pronunciation goes through one Mp3Player. The id and type of the word now playing are kept
 * in static fields on MyApplication, and the play button checks those fields before it plays. Taps
 * on an item and on the collect button are ignored while isCanUsed is false; when they do run,
 * they post a CollectWordEvent on EventBus.
 */
package com.alrelio.english.activity.recite_words.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.english.MyApplication;
import com.alrelio.english.R;
import com.alrelio.english.activity.recite_words.message.CollectWordEvent;
import com.alrelio.english.activity.recite_words.view.IdentifyWordExplanationActivity;
import com.alrelio.english.model.recite_words.EnglishWordStatus;
import com.alrelio.english.player.Mp3Player;
import com.alrelio.english.player.PlayMp3Listener;
import com.alrelio.english.view.ProficiencyLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShowWordsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<EnglishWordStatus> list = new ArrayList<>();
    private Context context;
    private View viewHeader,viewFooter;
    /**
     * View-type codes. Header and footer rows wrap the stored views; only normal rows inflate
     * item_show_words.
     */
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER= 1002;
    private int TYPE_NORMAL = 1003;
    private Mp3Player mp3Player;
    /**
     * Play icon of the word that last started playing; it is reset to the idle mic image when
     * another word starts.
     */
    private ImageView lastImgPlay;
    /**
     * Compared with MyApplication.currentPlayingType to tell whether the current playback was
     * started under this same type.
     */
    private int type;
    private AnimationDrawable animationDrawable;
    /**
     * When false, item taps and collect taps are ignored, but the play button still works.
     */
    private boolean isCanUsed = true;
    /**
     * Code sent in CollectWordEvent when the collect button is toggled; item taps send 20 instead.
     */
    private int showType;

    private OnItemClickListener listener;
    public ShowWordsAdapter(List<EnglishWordStatus> list, Context context){
        this.list = list;
        this.context = context;
        mp3Player = new Mp3Player(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // findViewById finds nothing in the header and footer views, so their holder fields stay
        // null; onBindViewHolder skips those rows.
        if(viewType==TYPE_FOOTER){
            return new ViewHolder(viewFooter);
        }
        if (viewType ==TYPE_HEADER){
            return new ViewHolder(viewHeader);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_show_words,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (isHeaderView(position)||isFooterView(position)){
            return ;
        }
        int pos = position;
        // Turns an adapter position into a list index. Example: with a header, position 3 binds
        // list item 2.
        if(haveHeaderView()){
            pos = position-1;
        }
        ((ViewHolder)holder).setData(pos);
        // The holder is never recycled for another word, so the play animation and listeners set
        // on it stay with this row.
        holder.setIsRecyclable(false);
    }

    @Override
    public int getItemCount() {
        // Example: 10 words with both a header and a footer gives a count of 12.
        int count = list.size();
        if(haveHeaderView()){
            count ++;
        }
        if(haveFooterView()){
            count ++;
        }
        return count;
    }

    /**
     * Replaces the backing list without any notify call, so the caller has to trigger a refresh.
     */
    public void setList(List<EnglishWordStatus> list) {
        this.list = list;
    }

    /**
     * Counts words only, without the header or footer.
     */
    public int getListSize(){
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvWord,tvExplanation;
        ImageView ivCollect,ivPlay;
        ProficiencyLayout layoutProficiency;
        RelativeLayout rlPlay,rlCollect;
        public ViewHolder(@NonNull View view) {
            super(view);
            tvWord = view.findViewById(R.id.tv_word);
            tvExplanation = view.findViewById(R.id.tv_explanation);
            ivCollect = view.findViewById(R.id.iv_collect);
            ivPlay = view.findViewById(R.id.iv_play);
            layoutProficiency = view.findViewById(R.id.layout_proficiency);
            rlPlay = view.findViewById(R.id.rl_play);
            rlCollect = view.findViewById(R.id.rl_collect);
        }

        /**
         * Stops the previous animation and resets the previous icon, records this word as playing
         * in MyApplication, then starts playback. The animation begins only in the start callback,
         * and all shared state is cleared on completion.
         */
        private void playRecord(String currentPlayingWordId){
            if(lastImgPlay!=null){
                lastImgPlay.clearAnimation();
                lastImgPlay.setImageResource(R.drawable.challenge_ic_greymic_2);
            }
            if(animationDrawable!=null){
                animationDrawable.stop();
            }

            MyApplication.currentPlayingWordId = currentPlayingWordId;
            MyApplication.currentPlayingType = type;
            ivPlay.setImageResource(R.drawable.anim_play_grey_word);
            // The cast requires anim_play_grey_word to resolve to an AnimationDrawable.
            animationDrawable = (AnimationDrawable) ivPlay.getDrawable();

            mp3Player.playWordMp3(currentPlayingWordId,
                    new PlayMp3Listener() {
                        @Override
                        public void start() {
                            animationDrawable.start();
                            // Stored only once playback starts, so the next playRecord can reset
                            // this icon.
                            lastImgPlay = ivPlay;
                        }

                        @Override
                        public void progress(int percent) {

                        }

                        @Override
                        public void error(String msg) {

                        }

                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // Clearing the shared id and setting the type to 0 lets the
                            // play-button check allow this word to be played again.
                            animationDrawable.stop();
                            ivPlay.clearAnimation();
                            ivPlay.setImageResource(R.drawable.challenge_ic_greymic_2);
                            mp3Player.stop();
                            MyApplication.currentPlayingWordId = "";
                            MyApplication.currentPlayingType = 0;
                        }
                    });
        }

        public void setData(int position) {
            final EnglishWordStatus englishWordStatus = list.get(position);
            // A temp show status of 3 colors the word red; every other value uses the title color.
            if(englishWordStatus.getTempShowStatus()==3){
                tvWord.setTextColor(context.getResources().getColor(R.color.colorRed));
            }else{
                tvWord.setTextColor(context.getResources().getColor(R.color.colorTitle));
            }
            tvWord.setText(englishWordStatus.getWord());
            // Translation parts separated by '@' are shown on separate lines.
            tvExplanation.setText(englishWordStatus.getTranslation().replaceAll("@","\n"));
            if(englishWordStatus.getIsCollected()){
                ivCollect.setImageResource(R.drawable.score_ic_collect_p);
            }else{
                ivCollect.setImageResource(R.drawable.score_ic_collect_n);
            }
            // The proficiency indicator is shown only for statuses 1 to 4. INVISIBLE keeps its
            // space in the layout.
            if(englishWordStatus.getStatus()>0 && englishWordStatus.getStatus() < 5){
                layoutProficiency.setVisibility(View.VISIBLE);
                layoutProficiency.setType(englishWordStatus.getStatus());
            }else{
                layoutProficiency.setVisibility(View.INVISIBLE);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!isCanUsed){
                        return ;
                    }
                    if(listener!=null){
                        listener.click();
                    }
                    // Opens the explanation screen for this word, then posts a CollectWordEvent
                    // with code 20. The listener runs first.
                    Intent intent = new Intent(context, IdentifyWordExplanationActivity.class);
                    intent.putExtra("englishWord", englishWordStatus);
                    context.startActivity(intent);
                    EventBus.getDefault().post(new CollectWordEvent(englishWordStatus,20));
                }
            });

            rlPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Play if the last playback came from another type. Within the same type, play
                    // unless this word is already the recorded current word. A repeat tap while
                    // the word is playing is ignored; after completion the id is "", so the word
                    // plays again.
                    if(MyApplication.currentPlayingType != type){
                        playRecord(englishWordStatus.getNumber());
                    }else{
                        if(MyApplication.currentPlayingWordId.equals("")
                                || !MyApplication.currentPlayingWordId.equals(englishWordStatus.getNumber())){
                            playRecord(englishWordStatus.getNumber());
                        }
                    }
                }
            });

            rlCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (!isCanUsed){
                        return ;
                    }else{
                        // Toggles the flag on the list's own EnglishWordStatus object and swaps
                        // the icon directly, with no rebind, then reports the new state with
                        // showType.
                        if(englishWordStatus.getIsCollected()){
                            englishWordStatus.setIsCollected(false);
                            ivCollect.setImageResource(R.drawable.score_ic_collect_n);
                        }else{
                            englishWordStatus.setIsCollected(true);
                            ivCollect.setImageResource(R.drawable.score_ic_collect_p);
                        }
                        EventBus.getDefault().post(new CollectWordEvent(englishWordStatus,showType));
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderView(position)){
            return TYPE_HEADER;
        }else if (isFooterView(position)){
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    //添加headerView
    public void addHeaderView(View view){
        // Only one header is allowed; a second call throws.
        if(haveHeaderView()){
            throw new IllegalStateException("hearview has already exists!");
        }else{
            // Full-width, wrap-height params so the header spans the list.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            viewHeader = view;

            notifyItemInserted(0);
        }
    }

    //添加footerView
    public void addFooterView(View view){
        if(haveFooterView()){
            throw new IllegalStateException("footerView has already exists!");
        }else{
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            viewFooter = view;
            // viewFooter is already set, so getItemCount includes the footer and count - 1 is the
            // footer's position.
            notifyItemInserted(getItemCount()-1);
        }
    }

    public boolean haveFooterView(){
        if(viewFooter!=null){
            return true;
        }else{
            return false;
        }
    }

    private boolean haveHeaderView(){
        if(viewHeader!=null){
            return true;
        }else{
            return false;
        }
    }

    private boolean isHeaderView(int position){
        if(haveHeaderView() && position == 0){
            return true;
        }
        return false;
    }

    private boolean isFooterView(int position){
        // The footer is always the last adapter position, worked out from the current count.
        if(haveFooterView() && position == getItemCount()-1){
            return true;
        }
        return false;
    }

    public void setType(int type){
        this.type = type;
    }

    public void setCanUsed(boolean canUsed) {
        isCanUsed = canUsed;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public interface OnItemClickListener{
        void click();
    }

    public void setListener(OnItemClickListener listener){
        this.listener = listener;
    }
}
