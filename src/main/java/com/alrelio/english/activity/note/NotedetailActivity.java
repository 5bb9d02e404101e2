/*
 * Shows one saved note together with its linked multiple-choice question, both looked up by the
 * "number" string extra from the launching intent. Views and click listeners are wired once in
 * onCreate, while the data is reloaded in onResume so changes made in the note editor appear on
 * return. From here the user can open the question in the review screen, open the editor for the
 * same number, or delete the note after confirming in a dialog. After a delete, a Timer finishes
 * the screen after a short delay, and onDestroy cancels any timer still pending.
 */
package com.alrelio.english.activity.note;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelio.english.R;
import com.alrelio.english.activity.mistake.ReviewActivity;
import com.alrelio.english.activity.study.BaseActivity;
import com.alrelio.english.bean.MultiOption;
import com.alrelio.english.bean.Note;
import com.alrelio.english.model.ChallengeModel;
import com.alrelio.english.model.NoteModel;
import com.alrelio.english.utils.StatusBarUtils;
import com.alrelio.english.utils.Toast;
import com.mylhyl.circledialog.CircleDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class NotedetailActivity extends BaseActivity {
    private MultiOption option;
    private Note note;
    /**
     * Read from the intent on every initData call; used as the key for both the note and the
     * question lookups, and passed on to the editor.
     */
    private String number;
    private TextView noteTime,noteText,questionTitle,optionA,optionB,optionC,optionD,noteCheck;
    private RelativeLayout editText;
    /**
     * Holds the pending delayed finish scheduled after a delete; onDestroy cancels it so the task
     * does not run once the activity is torn down.
     */
    private Timer timer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notedetail);
        initView();
    }

    public void initView(){
        StatusBarUtils.transparencyBar(this);
        StatusBarUtils.StatusBarLightMode(this);
        noteTime = findViewById(R.id.note_detail_time);
        noteText = findViewById(R.id.note_detail_text);
        questionTitle = findViewById(R.id.note_detail_question_title);
        optionA = findViewById(R.id.note_detail_question_option_a);
        optionB = findViewById(R.id.note_detail_question_option_b);
        optionC = findViewById(R.id.note_detail_question_option_c);
        optionD = findViewById(R.id.note_detail_question_option_d);
        noteCheck = findViewById(R.id.note_detail_check);
        noteCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToReview();
            }
        });
        editText = findViewById(R.id.note_detail_mytext);
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToEdit();
            }
        });
        ImageView closeBtn = findViewById(R.id.note_detail_close_btn);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        ImageView deleteBtn = findViewById(R.id.note_detail_delete_btn);
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteNote();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate means that returning from TakenoteActivity shows
        // the edited text and time.
        initData();
    }

    @Override
    protected void onDestroy() {
        if(timer != null){
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Wraps the current question in a one-element list and passes position 0, so the review screen
     * receives a list holding only this question, at index 0.
     */
    public void goToReview(){
        Intent intent = new Intent(NotedetailActivity.this, ReviewActivity.class);
        intent.putExtra("position",0);
        List<MultiOption> data = new ArrayList<>();
        data.add(option);
        // The cast selects the Serializable overload of putExtra; ArrayList is serializable, so
        // the list can travel in the intent.
        intent.putExtra("options",(Serializable)data);
        startActivity(intent);
    }

    public void goToEdit(){
        Intent intent = new Intent(NotedetailActivity.this,TakenoteActivity.class);
        // The editor looks the note up again by this number, so it edits the existing note in
        // place instead of creating a second one.
        intent.putExtra("number",number);
        startActivity(intent);
    }

    public void initData(){
        number =getIntent().getStringExtra("number");
        note = NoteModel.getNote(this,number);
        // When no note is stored for this number, the text and time views are left unchanged.
        if(note != null){
            noteText.setText(note.getText());
            noteTime.setText(note.getTime());
        }

        option = ChallengeModel.getOption(this,number);
        if(option != null){
            // The stored title may hold line breaks as the two characters backslash and n;
            // replacing them with a real newline makes the TextView break the line there.
            questionTitle.setText(option.getTitle().replace("\\n","\n"));
            optionA.setText(option.getOptionA());
            optionB.setText(option.getOptionB());
            optionC.setText(option.getOptionC());
            optionD.setText(option.getOptionD());
        }
    }

    public void deleteNote(){
        // The negative button has a null listener, so cancelling only closes the dialog; the note
        // is deleted by its id only on confirm.
        new CircleDialog.Builder(this)
                .setTitle("确认删除此条笔记？")
                .setText("删除后将无法恢复，请慎重考虑")
                .setNegative("取消", null)
                .setPositive("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NoteModel.del(NotedetailActivity.this, note.getId());
                        Toast.show(NotedetailActivity.this, "删除成功");
                        // Any earlier timer is cancelled before it is replaced, so at most one
                        // delayed finish is pending.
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
                })
                .show();
    }
}
