/*
 * Shows one tile for each string in the list it is given; setData binds each tile's text and click
 * handler by position. A tap passes the tile's string to the OnItemClick set through
 * setOnItemClick, and taps do nothing until one is set.
 */
package com.alrelio.english.activity.recite_words.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.english.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Letter tiles of the spelling question: a tap hands the tile's letter to the listener.
 */
public class FillBlankAnswerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> list = new ArrayList<>();
    private Context context;
    private OnItemClick onItemClick;

    public FillBlankAnswerAdapter(List<String> list, Context context) {
        // Keeps the caller's list itself rather than a copy, so changes the caller makes show
        // after a notify call; the empty list above is always replaced here.
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_fill_blank_answer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).setData(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvLetter;

        public ViewHolder(@NonNull View view) {
            super(view);
            tvLetter = view.findViewById(R.id.tv_letter);
        }

        public void setData(final int pos) {
            tvLetter.setText(list.get(pos));
            // The handler is set again on every bind, so a recycled tile reports its new position,
            // and the letter is read from the list at the moment of the tap.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClick != null) {
                        onItemClick.click(list.get(pos));
                    }
                }
            });
        }
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Only the letter is passed, so the listener cannot tell apart two tiles that hold the same
     * letter.
     */
    public interface OnItemClick {
        void click(String letter);
    }
}
