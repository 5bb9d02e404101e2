/*
 * Lists example sentences and tints, in each one, the first place its own word appears. Matching
 * lowercases both the sentence and the word, so "Apple" in the text still matches the word
 * "apple". The tinted span is as long as the word. When the word is not found, the plain sentence
 * is shown with no span.
 */
package com.alrelio.english.activity.recite_words.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.english.R;
import com.alrelio.english.model.recite_words.Sentence;

import java.util.ArrayList;
import java.util.List;

public class SentenceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Sentence> sentenceList = new ArrayList<>();
    private Context context;
    public SentenceAdapter(List<Sentence> sentenceList, Context context){
        this.sentenceList = sentenceList;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sentence,parent,false);
        return new SentenceAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder)holder).setData(position);
    }

    @Override
    public int getItemCount() {
        return sentenceList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvSentence;
        public ViewHolder(@NonNull View view) {
            super(view);
            tvSentence = view.findViewById(R.id.tv_sentence);
        }

        public void setData(int position){
            String s = sentenceList.get(position).getSentenceEnglish();
            SpannableStringBuilder ssb = new SpannableStringBuilder(s);

            // Highlight the first case-insensitive occurrence of the word in the sentence
            int pos = s.toLowerCase().indexOf(sentenceList.get(position).getWord().toLowerCase());
            // Exclusive end of the span. Example: the word "run" found at index 4 gives a span
            // from 4 to 7. When there is no match, pos is -1 and this value is never used.
            int pos2 = pos + sentenceList.get(position).getWord().length();
            // indexOf returns -1 when there is no match, so only a non-negative position gets a
            // span.
            if(pos>=0){
                ForegroundColorSpan ssp = new ForegroundColorSpan(context.getResources().getColor(R.color.colorBgBtnStartDown));
                // SPAN_EXCLUSIVE_EXCLUSIVE stops the color from spreading onto text inserted at
                // either edge of the word.
                ssb.setSpan(ssp,pos,pos2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvSentence.setText(ssb);
            }else{

                tvSentence.setText(s);
            }
        }
    }
}
