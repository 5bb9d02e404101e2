/*
 * Editor for the note tied to the "number" extra. It loads any existing text on the first resume
 * and saves the text through NoteModel.add. A TextWatcher enables the save button only while the
 * text is non-empty and shows the length against 200. saveText updates the stored note if one
 * exists; otherwise it builds a new one carrying the number, today's date and the current user id.
 * After saving it shows a toast and finishes after 1200 ms, and onDestroy cancels any pending
 * timer.
 */
package com.alrelio.english.activity.note;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrelio.english.R;
import com.alrelio.english.activity.study.BaseActivity;
import com.alrelio.english.bean.Note;
import com.alrelio.english.model.NoteModel;
import com.alrelio.english.model.UserModel;
import com.alrelio.english.utils.StatusBarUtils;
import com.alrelio.english.utils.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class TakenoteActivity extends BaseActivity {
    private EditText takeNoteText;
    private TextView saveBtn;
    private TextView textCount;
    private String number;
    /**
     * Ensures initData runs only once per activity instance, so later resumes do not overwrite
     * text the user is typing.
     */
    private boolean dataLoaded;
    private Timer timer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_takenote);
        initView();
    }

    public void initView(){
        StatusBarUtils.transparencyBar(this);
        StatusBarUtils.StatusBarLightMode(this);
        saveBtn = findViewById(R.id.takenote_save_btn);
        takeNoteText = findViewById(R.id.takenote_text);
        textCount = findViewById(R.id.takenote_text_count);
        takeNoteText.setFocusable(true);
        takeNoteText.setFocusableInTouchMode(true);
        // Taking focus here and forcing the soft input visible makes the keyboard open as soon as
        // the screen appears.
        takeNoteText.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        takeNoteText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text disables the button and turns it grey, so an empty note cannot be
                // saved from it; for example, deleting every character gives length 0, a disabled
                // button and "0/200".
                if(s.length() == 0){
                    saveBtn.setEnabled(false);
                    saveBtn.setTextColor(getResources().getColor(R.color.greyC8));
                }else{
                    saveBtn.setEnabled(true);
                    saveBtn.setTextColor(getResources().getColor(R.color.theme));
                }
                // Only the counter is shown here; for example, typing "hello" shows "5/200".
                textCount.setText(s.length() + "/200");
            }
        });
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveText();
            }
        });

        ImageView closeBtn = findViewById(R.id.takenote_close_btn);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first resume only, so text typed since then is kept. setText fires the
        // watcher above, so the counter and save button match the loaded text.
        if(!dataLoaded){
            initData();
            dataLoaded = true;
        }
    }

    @Override
    protected void onDestroy() {
        if(timer != null){
            timer.cancel();
        }
        super.onDestroy();
    }

    public void initData(){
        number = getIntent().getStringExtra("number");
        Note note = NoteModel.getNote(this,number);
        if(note != null){
            takeNoteText.setText(note.getText());
        }
    }

    public void saveText(){
        String str = takeNoteText.getText().toString();
        Log.e("123123",str);
        // The note is looked up again at save time, so an existing note keeps its id, time and
        // user id and only its text changes.
        Note note = NoteModel.getNote(this,number);
        if(note != null){
            note.setText(str);
        }else{
            note = new Note();
            note.setText(str);
            note.setNumber(number);
            // Stores the year, month and day separated by slashes, with no time of day.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
            String time = sdf.format(new Date());
            note.setTime(time);
            String userId = UserModel.getInstance().getUserId();
            note.setUserId(userId);
        }
        // The same add call is used for both new and existing notes.
        NoteModel.add(this,note);
        Toast.show(this,"添加成功");
        // An earlier timer is cancelled first, so repeated saves leave only one delayed finish
        // pending.
        if(timer != null){
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                finish();
            }
        }, 1200);
    }
}
