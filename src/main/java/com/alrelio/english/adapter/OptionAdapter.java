/*
 * Shows one multiple-choice question as a list: row 0 holds the title, rows 1 to 4 hold choices A
 * to D, and a sixth row holds the question type and analysis. The count starts at 5, so the
 * analysis row stays hidden until a choice is made. A click calls select, which raises the count
 * to 6, records the chosen letter, plays a right or wrong sound and posts an OptionEvent on the
 * EventBus. The rebind that notifyDataSetChanged requests then reads selectedOption to lock the
 * choices and color them. Row types depend only on position, so getItemViewType and
 * onBindViewHolder must keep the same boundaries of 1 and 5.
 */
package com.alrelio.english.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.english.R;
import com.alrelio.english.bean.MultiOption;
import com.alrelio.english.handler.OptionEvent;
import com.alrelio.english.player.PlayManager;
import com.alrelio.english.utils.EventUtils;
import com.alrelio.english.utils.Toast;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;

public class OptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private MultiOption option;
    private long startDate;
    private long endDate;
    /**
     * Becomes true the first time a choice row is bound after an answer was picked, so other code
     * can read it to tell whether this question is answered.
     */
    public  Boolean isChoose = false;
    /**
     * Choice texts in A, B, C, D order, so index i here pairs with the letter selectOptions[i] and
     * with adapter row i + 1.
     */
    private String[] options = {};
    private String[] selectOptions = {"A","B","C","D"};
    /**
     * Holds the letter of the picked choice; while it stays empty the choice rows remain
     * clickable, and once set they are disabled and colored.
     */
    private String selectedOption = "";
    /**
     * Holds the 0-based index of the correct letter, with -1 meaning it has not been found yet;
     * the OptionEvent reports it.
     */
    private int rightPosition = -1;
    /**
     * Sets the row count: 5 means the title plus four choices, and select raises it to 6 to add
     * the analysis row.
     */
    private int count = 5;

    /**
     * These values only need to differ from each other, because onCreateViewHolder compares them
     * to pick a layout.
     */
    private static final int TYPE_QUESTION = 997;
    private static final int TYPE_OPTION = 998;
    private static final int TYPE_TIP = 999;
    /**
     * Receives share callbacks: onResult records an event and shows a success toast, onCancel
     * shows a cancelled toast, and onStart only logs while onError does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.e("start","1");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            EventUtils.onEvent(context, "");
            Toast.showToastCustomize(context,"分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.showToastCustomize(context,"您取消了分享");
        }
    };

    public OptionAdapter(Context context, MultiOption option) {
        this.context = context;
        this.option = option;
        startDate = System.currentTimeMillis();
        // Fills the option array once at construction, so later edits to the MultiOption do not
        // appear in the choice rows.
        options = new String[]{option.getOptionA(),option.getOptionB(),option.getOptionC(),option.getOptionD()};
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == TYPE_QUESTION) {
            View view = LayoutInflater.from(context).inflate(R.layout.question_item,parent,false);
            QuestionViewHolder question = new QuestionViewHolder(view);
            return question;
        }else if(viewType == TYPE_OPTION){
            View view = LayoutInflater.from(context).inflate(R.layout.option_item,parent,false);
            OptionViewHolder option = new OptionViewHolder(view);
            return option;
        }else {
            View view = LayoutInflater.from(context).inflate(R.layout.tip_item,parent,false);
            TipViewHolder option = new TipViewHolder(view);
            return option;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(position < 1){
            QuestionViewHolder holder1 = (QuestionViewHolder) holder;
            // Turns literal backslash-n pairs in the stored title into real line breaks before
            // display.
            String s = option.getTitle().replace("\\n","\n");
            holder1.title.setText(s);
        }else if(position < 5){
            OptionViewHolder holder1 = (OptionViewHolder) holder;
            // Maps adapter row to choice index by subtracting one, so row 3 shows letter C with
            // optionC.
            holder1.optionIcon.setText(selectOptions[position - 1]);
            holder1.optionText.setText(options[position - 1]);
            String text = selectOptions[position - 1];
            if(text.equals(option.getAnswer())){
                // rightPosition is also set in select(), so an unbound answer row does not matter.
                rightPosition = position - 1;
            }

            if (selectedOption != "") {
                holder1.view.setEnabled(false);
                // If the pick was correct, only the picked row turns green and the other rows get
                // the neutral style.
                if (selectedOption.equals(option.getAnswer())) {
                    isChoose = true;
                    if (text.equals(selectedOption)) {
                        holder1.optionIcon.setTextColor(context.getResources().getColor(R.color.optionIconRightText));
                        holder1.optionCl.setBackgroundResource(R.drawable.option_item_right_bg);
                        holder1.optionView.setBackgroundColor(context.getResources().getColor(R.color.optionIconRightText));
                    }else{
                        holder1.optionIcon.setTextColor(context.getResources().getColor(R.color.black31));
                        holder1.optionCl.setBackgroundResource(R.drawable.option_item_null_bg);
                        holder1.optionView.setBackgroundColor(context.getResources().getColor(R.color.greyE9));
                    }
                }else{
                    // If the pick was wrong, the answer row turns green and the picked row turns
                    // red, while the remaining rows keep their current look.
                    isChoose = true;
                    if(text.equals(option.getAnswer())) {
                        holder1.optionIcon.setTextColor(context.getResources().getColor(R.color.optionIconRightText));
                        holder1.optionCl.setBackgroundResource(R.drawable.option_item_right_bg);
                        holder1.optionView.setBackgroundColor(context.getResources().getColor(R.color.optionIconRightText));
                    }else if (text.equals(selectedOption)) {
                        holder1.optionIcon.setTextColor(context.getResources().getColor(R.color.optionIconWrongText));
                        holder1.optionCl.setBackgroundResource(R.drawable.option_item_wrong_bg);
                        holder1.optionView.setBackgroundColor(context.getResources().getColor(R.color.optionIconWrongText));
                    }
                }

            }else {
                holder1.view.setEnabled(true);
                // The listener captures this row's position, which stays valid because the rows
                // never move.
                holder1.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        select(position - 1);
                    }
                });
            }
        }else{
            TipViewHolder holder1 = (TipViewHolder) holder;
            holder1.type.setText("# "+option.getType()+" #");
            String s = option.getAnalysis().replace("\\n","\n");
            holder1.tipTv.setText(s);
        }

    }

    /**
     * Takes the 0-based index of the tapped choice. The rebind from notifyDataSetChanged happens
     * on a later layout pass, so the new selectedOption is already in place when the rows redraw.
     */
    private void select(int position){
        boolean status = false;
        count = 6;
        notifyDataSetChanged();
        selectedOption = selectOptions[position];
        if (selectedOption.equals(option.getAnswer())) {
            //对的话播放正确音效
            status = true;
            PlayManager.getInstance().playCorrect(context);
        } else {
            PlayManager.getInstance().playWrong(context);
        }
        // Scans the letters for the answer; if none matches, rightPosition keeps its previous
        // value.
        for (int i = 0; i < selectOptions.length; i++) {
            if (selectOptions[i].equals(option.getAnswer())) {
                rightPosition = i;
            }
        }
        // For example, with answer C and a tap on B (index 1), this posts status false,
        // rightPosition 2 and selected index 1.
        EventBus.getDefault().post(new OptionEvent(status,rightPosition,position));

    }

    @Override
    public int getItemCount() {
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the question, positions 1 to 4 are the choices, and position 5, present
        // only after selection, is the analysis.
        if(position < 1){
            return TYPE_QUESTION;
        }else if(position < 5){
            return TYPE_OPTION;
        }else{
            return TYPE_TIP;
        }
    }

    static class QuestionViewHolder extends RecyclerView.ViewHolder{
        private View view;
        private TextView title;
        public QuestionViewHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            title = (TextView) itemView.findViewById(R.id.challenge_option_title);
        }
    }

    static class OptionViewHolder extends RecyclerView.ViewHolder{
        private View view;
        private TextView optionIcon;
        private TextView optionText;
        private ConstraintLayout optionCl;
        /**
         * Holds the view that select-time binding recolors along with the icon text and
         * background.
         */
        private View optionView;
        public OptionViewHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            optionIcon = (TextView) itemView.findViewById(R.id.challenge_option_icon_tv);
            optionText = (TextView) itemView.findViewById(R.id.challenge_option_text);
            optionCl = (ConstraintLayout) itemView.findViewById(R.id.challenge_parent_cl);
            optionView = itemView.findViewById(R.id.option_view_bg);
        }
    }

    static class TipViewHolder extends RecyclerView.ViewHolder{
        private View view;
        private TextView type;
        private TextView tipTv;
        public TipViewHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            type = (TextView) itemView.findViewById(R.id.tip_type);
            tipTv = (TextView) itemView.findViewById(R.id.tip_content_tv);
        }
    }

}
