/*
 * Displays example sentences, each with its English text (target word highlighted) and its Chinese
 * translation, and plays a sentence's audio when its row is tapped. The view holder builds the
 * styled text and shows the play icon only when the sentence has audio. A tap goes to playRecord,
 * which swaps the icon for an animation and plays the URL through the adapter's Mp3Player. The
 * static fields MyApplication.currentPlayingWordId and currentPlayingType hold what is playing, so
 * a tap on audio of the same type that is already playing is ignored. destroy() stops the player
 * when the list is no longer needed.
 */
package com.alrelio.english.activity.recite_words.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.english.MyApplication;
import com.alrelio.english.R;
import com.alrelio.english.model.recite_words.Sentence;
import com.alrelio.english.player.Mp3Player;
import com.alrelio.english.player.PlayMp3Listener;

import java.util.ArrayList;
import java.util.List;

public class BilingualSentenceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private Mp3Player mp3Player;
    /**
     * Play icon of the row whose audio last started; it is reset to the static microphone image
     * when another playback begins.
     */
    private ImageView lastImgPlay;
    /**
     * One animation shared by all rows: the one for the newest playback, stopped before a new
     * playback replaces it.
     */
    private AnimationDrawable animationDrawable;
    /**
     * Written into MyApplication.currentPlayingType so this list's playback can be told apart from
     * other players; set through setType.
     */
    private int type;

    private List<Sentence> sentenceList = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bilingual_sentence, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).setData(position);
    }

    @Override
    public int getItemCount() {
        return sentenceList.size();
    }

    public void setType(int type) {
        this.type = type;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvEnglish;
        TextView tvChinese;
        ImageView ivPlay;


        public ViewHolder(View itemView) {
            super(itemView);
            tvEnglish = itemView.findViewById(R.id.tv_english);
            tvChinese = itemView.findViewById(R.id.tv_chinese);
            ivPlay = itemView.findViewById(R.id.iv_play_word);
        }

        public void setData(int position) {
            Sentence sentence = sentenceList.get(position);
            // The prefix is added only when the URL is not "off", meaning the sentence has audio;
            // it is painted transparent, so it only reserves blank space at the start of the text.
            String fingerStr = "";
            if (!sentence.getSentenceMp3Url().equals("off")) {
                fingerStr = "HEl";
            }
            String sentenceEnglish = fingerStr + sentence.getSentenceEnglish();
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(sentenceEnglish);

            // Prefix is drawn transparent
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(0);
            // With no audio the prefix is empty and this span covers the range 0..0, which colours
            // nothing.
            spannableStringBuilder.setSpan(foregroundColorSpan, 0, fingerStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            int index = sentenceEnglish.toLowerCase().indexOf(sentence.getWord().toLowerCase(), fingerStr.length());
            int fontGreen = index + sentence.getWord().length();
            if (index>=0){
                ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(context.getResources().getColor(R.color.colorBgBtnStartDown));
                spannableStringBuilder.setSpan(foregroundColorSpan1, index, fontGreen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvEnglish.setText(spannableStringBuilder);
            tvChinese.setText(sentence.getSentenceChinese());

            // The icon is hidden exactly when the sentence has no audio.
            if (fingerStr.equals("")){
                ivPlay.setVisibility(View.GONE);

            }else {
                ivPlay.setVisibility(View.VISIBLE);

            }


            // Set again on every bind because holders are recycled; the listener captures this
            // row's sentence.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sentence.getSentenceMp3Url().equals("off")) {
                        return;
                    }
                    // A playback of a different type is always replaced; within the same type,
                    // only a different URL starts playback, so tapping the sentence that is
                    // already playing does not restart it.
                    if (MyApplication.currentPlayingType != type) {
                        playRecord(sentence.getSentenceMp3Url());
                    } else if (MyApplication.currentPlayingWordId.equals("") || !MyApplication.currentPlayingWordId.equals(sentence.getSentenceMp3Url())){
                        playRecord(sentence.getSentenceMp3Url());
                    }
                }
            });

        }

        /**
         * Resets the previous row's icon and stops the old animation, then records the URL and
         * type in the static state. It puts up the animated drawable and asks Mp3Player to play;
         * the animation starts only when the player reports start().
         */
        private void playRecord(String voice) {

            if (lastImgPlay != null) {
                lastImgPlay.clearAnimation();
                lastImgPlay.setImageResource(R.drawable.challenge_ic_greymic_2);
            }

            //被打断的的动画停下
            if (animationDrawable != null) {
                animationDrawable.stop();
            }

            MyApplication.currentPlayingWordId = voice;
            MyApplication.currentPlayingType = type;
            ivPlay.setImageResource(R.drawable.anim_play_grey_word);
            // Relies on anim_play_grey_word producing an AnimationDrawable; getDrawable returns
            // the drawable set on the line above.
            animationDrawable = (AnimationDrawable) ivPlay.getDrawable();

            mp3Player.playWordMp3(voice, new PlayMp3Listener() {
                @Override
                public void start() {
                    animationDrawable.start();
                    // The icon is remembered only once playback has really started.
                    lastImgPlay = ivPlay;
                }

                @Override
                public void progress(int progress) {

                }

                @Override
                public void onCompletion(MediaPlayer mp) {
                    animationDrawable.stop();
                    //加这句animation才能被清除
                    ivPlay.clearAnimation();
                    ivPlay.setImageResource(R.drawable.challenge_ic_greymic_2);
                    mp3Player.stop();
                    // Clearing the static state lets the next tap on this same sentence pass the
                    // same-URL check and play it again.
                    MyApplication.currentPlayingWordId = "";
                    MyApplication.currentPlayingType = 0;

                }

                @Override
                public void error(String error) {
                    // Resets the icon and the static state just as completion does.
                    Log.d("1111", "error: " + error);
                    animationDrawable.stop();
                    ivPlay.clearAnimation();
                    ivPlay.setImageResource(R.drawable.challenge_ic_greymic_2);
                    MyApplication.currentPlayingWordId = "";
                    MyApplication.currentPlayingType = 0;
                }
            });
        }
    }
    /**
     * Uses the given list as the backing data and creates one Mp3Player per adapter.
     */
    public BilingualSentenceAdapter(List<Sentence> list, Context   context) {
        this.sentenceList = list;
        this.context = context;
        mp3Player = new Mp3Player(context);

    }

    /**
     * Only stops the player; the icons and the static playing state are left as they are.
     */
    public void destroy() {
        if (mp3Player != null) {
            mp3Player.stop();
        }
    }
}
