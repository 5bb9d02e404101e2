/*
 * Shows one question as title, four choices A to D, and a type plus analysis row, working in one
 * of two modes chosen by the constructor. Built without a result, it starts with five rows and
 * behaves like a quiz: a click calls select, which adds the analysis row, records the letter and
 * plays a sound, but posts no event. Built with an OptionResult, it shows six rows from the start,
 * disables the choices and colors them from the stored indexes. Row types depend only on position,
 * so getItemViewType and onBindViewHolder share the boundaries 1 and 5.
 */
package com.alrelio.english.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.english.R;
import com.alrelio.english.bean.MultiOption;
import com.alrelio.english.bean.OptionResult;
import com.alrelio.english.player.PlayManager;

public class ReviewOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private MultiOption option;
    /**
     * When null, the adapter is in answering mode; when set, it replays a stored answer and no
     * clicks are accepted.
     */
    private OptionResult optionResult;
    private String[] options = {};
    private String[] selectOptions = {"A","B","C","D"};
    private boolean optionImgStatus = false;
    /**
     * Stays empty until a choice is picked in answering mode, and it controls whether the choice
     * rows are clickable or colored.
     */
    private String selectedOption = "";
    private int rightPosition = -1;
    /**
     * Shows 5 rows while unanswered, and 6 once the analysis row is shown.
     */
    private int count = 5;

    private static final int TYPE_QUESTION = 997;
    private static final int TYPE_OPTION = 998;
    private static final int TYPE_TIP = 999;
    private static final int TYPE_OPTION_IMAGE = 996;

    public ReviewOptionAdapter(Context context, MultiOption option) {
        this.context = context;
        this.option = option;
        options = new String[]{option.getOptionA(),option.getOptionB(),option.getOptionC(),option.getOptionD()};
        // The analysis row stays hidden until select runs.
        count = 5;
    }
    public ReviewOptionAdapter(Context context, MultiOption option, OptionResult optionResult) {
        this.context = context;
        this.option = option;
        this.optionResult = optionResult;
        optionImgStatus = false;
        options = new String[]{option.getOptionA(),option.getOptionB(),option.getOptionC(),option.getOptionD()};
        // The analysis row shows at once, because the answer is already known.
        count = 6;
    }

    @Override
    public int getItemViewType(int position) {
        if(position < 1){
            return TYPE_QUESTION;
        }else if(position < 5){
            // When this flag is true, choice rows get the image type, which onCreateViewHolder
            // handles in its last branch.
            if(optionImgStatus){
                return TYPE_OPTION_IMAGE;

            }
            return TYPE_OPTION;
        }else{
            return TYPE_TIP;
        }
    }

    @NonNull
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
            // Turns literal backslash-n pairs in the stored text into real line breaks.
            String s = option.getTitle().replace("\\n","\n");
            holder1.title.setText(s);
        }else if(position < 5){
            OptionViewHolder holder1 = (OptionViewHolder) holder;
            // Row position minus one gives the choice index, so row 1 shows A with optionA.
            holder1.optionIcon.setText(selectOptions[position - 1]);
            holder1.optionText.setText(options[position - 1]);
            //答题模型
            if(optionResult == null) {
                String text = selectOptions[position - 1];
                if (text.equals(option.getAnswer())) {
                    rightPosition = position - 1;
                }

                if (selectedOption == "") {
                    // 未选择答案的阶段
                    // 四个答案按钮可以点击
                    holder1.view.setEnabled(true);
                    holder1.view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            select(position - 1);
                        }
                    });
                } else {
                    //四个答案按钮不可以点击
                    holder1.view.setEnabled(false);

                    if (selectedOption.equals(option.getAnswer())) {
                        // On a correct pick, the picked row turns green and every other row gets
                        // the neutral style.
                        if (text.equals(selectedOption)) {
                            holder1.optionIcon.setTextColor(context.getResources().getColor(R.color.optionIconRightText));
                            holder1.optionCl.setBackgroundResource(R.drawable.option_item_right_bg);
                        }else{
                            holder1.optionIcon.setTextColor(context.getResources().getColor(R.color.black31));
                            holder1.optionCl.setBackgroundResource(R.drawable.option_item_null_bg);
                        }
                    }else{
                        // On a wrong pick, the answer row turns green and the picked row turns
                        // red, while the other rows keep their current look.
                        if(text.equals(option.getAnswer())) {
                            holder1.optionIcon.setTextColor(context.getResources().getColor(R.color.optionIconRightText));
                            holder1.optionCl.setBackgroundResource(R.drawable.option_item_right_bg);
                        }else if (text.equals(selectedOption)) {
                            holder1.optionIcon.setTextColor(context.getResources().getColor(R.color.optionIconWrongText));
                            holder1.optionCl.setBackgroundResource(R.drawable.option_item_wrong_bg);
                        }
                    }
                }
            }else{
                //查看数据记录
                holder1.view.setEnabled(false);
                // The stored indexes are 0-based, so one is added to compare them with adapter
                // rows; for example, rightIndex 2 matches row 3, which is C.
                int rightIndex = optionResult.getRightIndex() + 1;
                int selectedIndex = optionResult.getSelectedIndex() + 1;
                // A result marked right colors only the answer row and leaves the others neutral;
                // a wrong result also colors the recorded pick red.
                if(optionResult.getRight()){
                    if(rightIndex == position){
                        holder1.optionIcon.setTextColor(context.getResources().getColor(R.color.optionIconRightText));
                        holder1.optionCl.setBackgroundResource(R.drawable.option_item_right_bg);
                    }else{
                        holder1.optionIcon.setTextColor(context.getResources().getColor(R.color.black31));
                        holder1.optionCl.setBackgroundResource(R.drawable.option_item_null_bg);
                    }
                }else{
                    if(rightIndex == position){
                        holder1.optionIcon.setTextColor(context.getResources().getColor(R.color.optionIconRightText));
                        holder1.optionCl.setBackgroundResource(R.drawable.option_item_right_bg);
                    }else{
                        if(selectedIndex == position){
                            holder1.optionIcon.setTextColor(context.getResources().getColor(R.color.optionIconWrongText));
                            holder1.optionCl.setBackgroundResource(R.drawable.option_item_wrong_bg);
                        }
                    }
                }
            }

        }else{
            TipViewHolder holder1 = (TipViewHolder) holder;
            holder1.type.setText("# "+option.getType()+" #");
            String s = option.getAnalysis().replace("\\n","\n");
            holder1.tipTv.setText(s);
        }
    }

    /**
     * Takes the 0-based choice index and updates only local state and sound, posting nothing
     * outside this adapter. The requested rebind runs on a later layout pass, after selectedOption
     * has been set.
     */
    public void select(int position){
        count = 6;
        notifyDataSetChanged();
        selectedOption = selectOptions[position];
        if (selectedOption.equals(option.getAnswer())) {
            //对的话播放正确音效
            PlayManager.getInstance().playCorrect(context);
        } else {
            PlayManager.getInstance().playWrong(context);
        }
    }

    @Override
    public int getItemCount() {
        return count;
    }

    /**
     * Row 0 binds the question title into this holder.
     */
    static class QuestionViewHolder extends RecyclerView.ViewHolder{
        private View view;
        private TextView title;
        public QuestionViewHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            title = (TextView) itemView.findViewById(R.id.challenge_option_title);
        }
    }

    /**
     * Rows 1 to 4 use this holder, which has no separate bar view to recolor.
     */
    static class OptionViewHolder extends RecyclerView.ViewHolder{
        private View view;
        private TextView optionIcon;
        private TextView optionText;
        private ConstraintLayout optionCl;

        public OptionViewHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            optionIcon = (TextView) itemView.findViewById(R.id.challenge_option_icon_tv);
            optionText = (TextView) itemView.findViewById(R.id.challenge_option_text);
            optionCl = (ConstraintLayout) itemView.findViewById(R.id.challenge_parent_cl);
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
