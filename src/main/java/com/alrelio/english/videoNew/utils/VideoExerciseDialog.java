/*
 * A dialog with a transparent background that shows one or two title lines, an optional row of
 * three diamond images rating a score, and cancel and confirm buttons. Callers chain setFirstText,
 * setSecondText, setCancels, setDetermine and setStartDialog, then show it. onCreate copies those
 * values into views bound by ButterKnife. Either button reports to the SetStartDialog callback and
 * then dismisses the dialog.
 */
package com.alrelio.english.videoNew.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrelio.english.R;

public class VideoExerciseDialog extends AlertDialog {

    /**
     * Button labels, read once in onCreate. Changing them after the dialog was first shown does
     * not update the buttons.
     */
    public String cancels;
    public String determine;
    @BindView(R.id.table_first_title)
    TextView tableFirstTitle;
    @BindView(R.id.table_second_title)
    TextView tableSecondTitle;
    @BindView(R.id.table2_cancel)
    TextView table2Cancel;
    @BindView(R.id.table2_determine)
    TextView table2Determine;
    @BindView(R.id.table2)
    RelativeLayout table2;
    @BindView(R.id.table2_img)
    ImageView table2Img;
    @BindView(R.id.table2_img1)
    ImageView table2Img1;
    @BindView(R.id.table2_img2)
    ImageView table2Img2;
    @BindView(R.id.table_score)
    LinearLayout tableScore;
    /**
     * Number of filled diamonds to draw, set in the constructor.
     */
    int score = 0;
    /**
     * Must be set before a button is clicked, because onViewClicked calls it without a null check.
     */
    SetStartDialog setStartDialog;
    private Activity activity;
    private String tableFirstText;
    private String tableSecondText;
    Boolean showScore;
    /**
     * showScore and score are fixed here and only applied when onCreate runs.
     */
    public VideoExerciseDialog(Context context, Activity activity, boolean showScore,int score) {
        super(context);
        this.activity = activity;
        this.showScore = showScore;
        this.score = score;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent window background means only the layout's own shape shows, without the
        // default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_video_exercise);
        // Binding has to follow setContentView, because the views only exist once the layout is
        // inflated.
        ButterKnife.bind(this);
        // With showScore, the first title is hidden and the score row is shown. Without it, both
        // titles show and the score row is hidden. The second title is visible either way.
        if (showScore){
            tableFirstTitle.setVisibility(View.GONE);
            tableSecondTitle.setVisibility(View.VISIBLE);
            tableScore.setVisibility(View.VISIBLE);
        }else {
            tableFirstTitle.setVisibility(View.VISIBLE);
            tableSecondTitle.setVisibility(View.VISIBLE);
            tableScore.setVisibility(View.GONE);
        }
        // Fills the first score diamonds with the _p image and the rest with _d: 1 gives p, d, d,
        // and 2 gives p, p, d. Any value outside 0 to 2, negatives included, falls to default and
        // fills all three.
        switch (score){
            case 0:
                table2Img.setImageResource(R.mipmap.challenge_ic_diamond_d);
                table2Img1.setImageResource(R.mipmap.challenge_ic_diamond_d);
                table2Img2.setImageResource(R.mipmap.challenge_ic_diamond_d);
                break;
            case 1:
                table2Img.setImageResource(R.mipmap.challenge_ic_diamond_p);
                table2Img1.setImageResource(R.mipmap.challenge_ic_diamond_d);
                table2Img2.setImageResource(R.mipmap.challenge_ic_diamond_d);
                break;
            case 2:
                table2Img.setImageResource(R.mipmap.challenge_ic_diamond_p);
                table2Img1.setImageResource(R.mipmap.challenge_ic_diamond_p);
                table2Img2.setImageResource(R.mipmap.challenge_ic_diamond_d);
                break;
            default:
                table2Img.setImageResource(R.mipmap.challenge_ic_diamond_p);
                table2Img1.setImageResource(R.mipmap.challenge_ic_diamond_p);
                table2Img2.setImageResource(R.mipmap.challenge_ic_diamond_p);
                break;
        }
        // The setter values are copied only here, so they must be set before show. A null leaves
        // the text empty.
        tableFirstTitle.setText(tableFirstText);
        tableSecondTitle.setText(tableSecondText);
        table2Cancel.setText(cancels);
        table2Determine.setText(determine);
    }

    public VideoExerciseDialog setFirstText(String tableText) {
        tableFirstText = tableText;
        return this;
    }

    public VideoExerciseDialog setSecondText(String tableText) {
        tableSecondText = tableText;
        return this;
    }

    public VideoExerciseDialog setCancels(String cancels) {
        this.cancels = cancels;
        return this;
    }

    public VideoExerciseDialog setDetermine(String determine) {
        this.determine = determine;
        return this;
    }

    /**
     * The callback runs before dismiss, so it sees the dialog while it is still showing.
     */
    @OnClick({R.id.table2_cancel, R.id.table2_determine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.table2_cancel:
                setStartDialog.onCancel(this);
                dismiss();
                break;
            case R.id.table2_determine:
                setStartDialog.onDetermine(this);
                dismiss();
                break;
        }
    }
    public VideoExerciseDialog setStartDialog(SetStartDialog setStartDialog) {
        this.setStartDialog = setStartDialog;
        return this;
    }

    /**
     * Callback for the two buttons. The dialog dismisses itself after either method returns, so
     * implementations need not do it.
     */
    public interface SetStartDialog {
        void onCancel(VideoExerciseDialog dialog);

        void onDetermine(VideoExerciseDialog dialog);
    }
}
