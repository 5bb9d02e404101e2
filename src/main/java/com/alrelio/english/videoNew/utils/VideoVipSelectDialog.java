/*
 * A dialog with a transparent background that shows a title, a subtitle and two image buttons.
 * Callers chain setTableText, setTableSubText, setShowTwoBtn and setStartDialog before show, and
 * onCreate copies the values into views bound by ButterKnife. A tap on either image calls the
 * matching SetStartDialog method and then dismisses the dialog.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrelio.english.R;

public class VideoVipSelectDialog extends AlertDialog {

    public String cancels;
    public String determine;
    /**
     * Read only in onCreate. false hides tableVipImg and leaves table_SVipImg as the only choice.
     */
    public boolean showTwoBtn;
    @BindView(R.id.tableText)
    TextView tableText;
    @BindView(R.id.tableSutText)
    TextView tableSutText;
    @BindView(R.id.table_vipImg)
    ImageView tableVipImg;
    @BindView(R.id.table_SVipImg)
    ImageView tableSVipImg;
    @BindView(R.id.table)
    RelativeLayout table;
    SetStartDialog setStartDialog;
    private Activity activity;
    private String tableTexts;
    private String tableSubText;

    public VideoVipSelectDialog(Context context, Activity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_video_vip);
        ButterKnife.bind(this);
        (findViewById(R.id.table)).setVisibility(View.VISIBLE);
        if (showTwoBtn) {
            tableVipImg.setVisibility(View.VISIBLE);
        } else {
            tableVipImg.setVisibility(View.GONE);
        }
        // The texts are copied only here, so the setters must run before the dialog is first
        // shown.
        tableText.setText(tableTexts);
        tableSutText.setText(tableSubText);
    }

    public VideoVipSelectDialog setTableText(String tableText) {
        tableTexts = tableText;
        return this;
    }

    public VideoVipSelectDialog setShowTwoBtn(boolean showTwoBtns) {
        showTwoBtn = showTwoBtns;
        return this;
    }

    public VideoVipSelectDialog setTableSubText(String tableSubText) {
        this.tableSubText = tableSubText;
        return this;
    }

    /**
     * setStartDialog must be set first, because it is called without a null check; the dialog
     * dismisses after the callback returns.
     */
    @OnClick({R.id.table_SVipImg, R.id.table_vipImg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.table_SVipImg:
                setStartDialog.onSuperVipClick(this);
                dismiss();
                break;
            case R.id.table_vipImg:
                setStartDialog.onSingleVipClick(this);
                dismiss();
                break;
        }
    }

    public VideoVipSelectDialog setStartDialog(SetStartDialog setStartDialog) {
        this.setStartDialog = setStartDialog;
        return this;
    }

    /**
     * onSuperVipClick answers table_SVipImg and onSingleVipClick answers table_vipImg.
     */
    public interface SetStartDialog {
        void onSuperVipClick(VideoVipSelectDialog dialog);

        void onSingleVipClick(VideoVipSelectDialog dialog);
    }
}
