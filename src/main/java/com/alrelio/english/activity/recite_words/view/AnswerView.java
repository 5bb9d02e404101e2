/*
 * An answer tile for the word quiz. init inflates layout_answer_view into this RelativeLayout and
 * binds tvAnswer. The setters change the tile's text and size, and setIsCorrect plays a sound
 * through PlayManager and recolors the tile to show the result.
 */
package com.alrelio.english.activity.recite_words.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alrelio.english.R;
import com.alrelio.english.player.Mp3Player;
import com.alrelio.english.player.PlayManager;

public class AnswerView extends RelativeLayout {

    private Context context;
    private Mp3Player player;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;

    public AnswerView(Context context) {
        super(context);
        init(context, null);
    }

    public AnswerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AnswerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * All three constructors route here. The layout must be inflated before ButterKnife.bind,
     * because binding looks up tv_answer among the children that inflate has just added.
     */
    public void init(Context context,AttributeSet attrs){
        inflate(context, R.layout.layout_answer_view, this);
        this.context=context;
        player=new Mp3Player(context);
        ButterKnife.bind(this);
    }

    public void setTitle(String title){
        if (tvAnswer!=null){
            tvAnswer.setText(title);
        }
    }
    public void setTitleSize(float size){
        if (tvAnswer!=null){
            tvAnswer.setTextSize(size);
        }
    }

    /**
     * Both branches set white text; only the sound and the background drawable differ. For
     * example, true plays the correct sound and sets bg_answer_correct, while false plays the
     * wrong sound and sets bg_answer_wrong.
     */
    public void setIsCorrect(boolean isCorrect){
        if (isCorrect){
            PlayManager.getInstance().playCorrect(context);
            tvAnswer.setBackgroundResource(R.drawable.bg_answer_correct);
            tvAnswer.setTextColor(context.getResources().getColor(R.color.white));
        }else{
            PlayManager.getInstance().playWrong(context);
            tvAnswer.setBackgroundResource(R.drawable.bg_answer_wrong);
            tvAnswer.setTextColor(context.getResources().getColor(R.color.white));
        }
    }



}
