/*
 * Builds the question page at runtime. It picks one of two fixed question and answer list pairs
 * from the shared video model. For each question it appends a bold numbered title and a plain
 * answer to the content container. The back button only finishes the activity.
 */
package com.alrelio.english.videoNew.view;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alrelio.english.R;
import com.alrelio.english.base.BaseActivity;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.databinding.ActivityVideoProblemBinding;
import com.alrelio.english.utils.Utils;
import com.alrelio.english.videoNew.model.VideoContentModel;

import java.util.List;

/**
 * Common questions about the video courses, each with its answer. Members get the member list,
 * the same one the course screen shows.
 */
public class VideoProblemActivity extends BaseActivity<ActivityVideoProblemBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_problem;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        getBinding().problemBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        List<String> questions = VideoContentModel.normalQuestions;
        List<String> answers = VideoContentModel.normalAnswers;
        // Only a user who is both logged in and a member gets the member lists; if either check
        // fails, the normal lists stay.
        if (AppStateManager.getInstance().getLoginStatus().isStatus()
                && AppStateManager.getInstance().isVip()) {
            questions = VideoContentModel.vipQuestions;
            answers = VideoContentModel.vipAnswers;
        }

        // Questions and answers are paired by index, so the answer list must hold at least as many
        // entries as the question list.
        for (int i = 0; i < questions.size(); i++) {
            TextView question = new TextView(this);
            // Numbering starts at one: the first question reads "1. " followed by its text.
            question.setText((i + 1) + ". " + questions.get(i));
            question.setTextSize(16);
            question.setTextColor(getResources().getColor(R.color.color_353535));
            question.setTypeface(Typeface.DEFAULT_BOLD);
            // The 16dp above each question separates it from the previous answer, and the 6dp
            // below keeps it close to its own answer.
            question.setPadding(0, Utils.dpTopx(this, 16), 0, Utils.dpTopx(this, 6));
            getBinding().problemContent.addView(question);

            TextView answer = new TextView(this);
            answer.setText(answers.get(i));
            answer.setTextSize(14);
            answer.setTextColor(getResources().getColor(R.color.color_313131));
            getBinding().problemContent.addView(answer);
        }
    }
}
