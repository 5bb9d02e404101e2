/*
 * Shows the answer choices for one word question and judges the first one tapped. The type picks
 * both the title size and what counts as correct. For types 1 and 4, the choice is compared with
 * the word, ignoring case. For types 2 and 3, it is compared exactly with the first translation
 * returned by ReciteWordUtils. The result is shown on the tapped AnswerView and passed to the
 * optional listener's correct or wrong method, and isSelect then blocks any further answers for
 * the whole adapter.
 */
package com.alrelio.english.activity.recite_words.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.english.R;
import com.alrelio.english.activity.recite_words.view.AnswerView;
import com.alrelio.english.model.recite_words.EnglishWordStatus;
import com.alrelio.english.utils.ReciteWordUtils;

import java.util.List;

public class WordPassAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * One choice string per row.
     */
    private List<String> list;
    private Context context;
    private EnglishWordStatus englishWordStatus;
    /**
     * Any type other than 1 to 4 shows choices at size 16, but a tap is never judged, though it
     * still sets isSelect.
     */
    private int type;
    private OnItemSelectedListener listener;
    /**
     * Shared by all rows, so once any choice is tapped, no other row reacts; nothing in this class
     * resets it.
     */
    private boolean isSelect = false;
    public WordPassAdapter(List<String> list,Context context,EnglishWordStatus englishWordStatus,
                           int type){
        this.list = list;
        this.context = context;
        this.englishWordStatus = englishWordStatus;
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_word_pass,parent,false);
        return new WordPassAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder)holder).setData(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        AnswerView tvAnswer;
        public ViewHolder(@NonNull View view) {
            super(view);
            tvAnswer = view.findViewById(R.id.answer_view);
        }

        public void setData(int pos) {
            // Types 2 and 3 show translation choices at size 14; all others use 16.
            if(type==2
                    || type==3){
                tvAnswer.setTitleSize(14);
            }else{
                tvAnswer.setTitleSize(16);
            }
            tvAnswer.setTitle(list.get(pos));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the first answer chosen counts
                    if(!isSelect){

                        if(type == 1
                                || type == 4){
                            // Case-insensitive match. Example: the choice "Apple" matches the word
                            // "apple".
                            if(list.get(pos).toLowerCase().equals(englishWordStatus.getWord().toLowerCase())){
                                tvAnswer.setIsCorrect(true);
                                if(listener!=null){
                                    listener.correct();
                                }
                            }else{
                                tvAnswer.setIsCorrect(false);
                                if(listener!=null){
                                    listener.wrong();
                                }
                            }
                        }else if(type==2
                                || type == 3){
                            // Exact, case-sensitive match against only the first translation.
                            if(list.get(pos).equals(ReciteWordUtils.getFirstTranslation(englishWordStatus.getTranslation()))){
                                tvAnswer.setIsCorrect(true);
                                if(listener!=null){
                                    listener.correct();
                                }
                            }else{
                                tvAnswer.setIsCorrect(false);
                                if(listener!=null){
                                    listener.wrong();
                                }
                            }
                        }
                        // Set for every type, even when no branch judged the tap, so the first tap
                        // always locks the question.
                        isSelect = true;
                    }
                }
            });
        }
    }

    public interface OnItemSelectedListener{
        void correct();
        void wrong();
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
