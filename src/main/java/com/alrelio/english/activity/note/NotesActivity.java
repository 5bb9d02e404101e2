/*
 * Lists all notes returned by NoteModel in a vertical RecyclerView, or shows an empty-state view
 * instead when there are none. The layout manager, divider decoration and close button are set up
 * once in onCreate. The list is rebuilt on every onResume, so notes that were added, edited or
 * deleted on other screens appear when the user comes back.
 */
package com.alrelio.english.activity.note;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.english.R;
import com.alrelio.english.activity.study.BaseActivity;
import com.alrelio.english.adapter.NoteAdapter;
import com.alrelio.english.bean.Note;
import com.alrelio.english.decoration.ItemDecoration;
import com.alrelio.english.model.NoteModel;
import com.alrelio.english.utils.StatusBarUtils;

import java.util.List;

public class NotesActivity extends BaseActivity {
    private RelativeLayout emptyView;
    private RecyclerView recyclerView;
    private NoteAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes);
        initView();
    }

    public void initView(){
        StatusBarUtils.transparencyBar(this);
        StatusBarUtils.StatusBarLightMode(this);
        emptyView = findViewById(R.id.note_empty_sign);
        recyclerView = findViewById(R.id.note_list);
        // The decoration is added once here; adding it again on each resume would stack extra
        // spacing between items.
        recyclerView.addItemDecoration(new ItemDecoration(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        ImageView imageView = findViewById(R.id.note_close_btn);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume keeps the list in step with changes made on the detail and
        // editor screens.
        updateContent();
    }

    /**
     * getNotes must return a list, empty rather than null, because isEmpty is called on it
     * directly. Exactly one of the empty view and the list is visible after each call, and a fresh
     * adapter replaces the old one instead of updating it.
     */
    public void updateContent(){
        List<Note> data = NoteModel.getNotes(this);
        if(data.isEmpty()){
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }else{
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter = new NoteAdapter(this,data);
            recyclerView.setAdapter(adapter);
        }
    }
}
