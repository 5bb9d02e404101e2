/*
 * Binds a list of notes to note_item rows with their text and time. Tapping a row opens
 * NotedetailActivity with that note's number.
 */
package com.alrelio.english.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.english.R;
import com.alrelio.english.activity.note.NotedetailActivity;
import com.alrelio.english.bean.Note;

import java.util.List;

public class NoteAdapter extends RecyclerView.Adapter<NoteAdapter.ViewHolder> {//笔记列表适配器
    private Context context;
    private List<Note> notes;

    public NoteAdapter(Context context, List<Note> noteList) {
        this.context = context;
        // The caller's list is kept by reference, so a change to it shows only after the adapter
        // is notified.
        notes = noteList;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView text;
        private TextView time;
        private View view;

        public ViewHolder(View v) {
            super(v);
            view = v;
            text = (TextView) v.findViewById(R.id.note_content_text);
            time = (TextView) v.findViewById(R.id.note_content_time);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.note_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The note is captured as final, so a click uses the note bound to this row at bind time.
        final Note note = notes.get(position);
        holder.text.setText(note.getText());
        holder.time.setText(note.getTime());
        holder.view.setOnClickListener(new View.OnClickListener() {//查看笔记详情
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NotedetailActivity.class);
                // The detail screen gets only the note's number under "number", not the note
                // object.
                intent.putExtra("number", note.getNumber());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is read from the shared list on each call.
        return notes.size();
    }
}
