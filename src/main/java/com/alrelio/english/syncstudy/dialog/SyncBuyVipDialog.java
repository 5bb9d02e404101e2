/*
 * Shows a prompt whose button opens VipJsActivity and then dismisses the dialog. The title and
 * subtitle, set through chained setters, replace the layout text only when they are not blank.
 * They are copied into the views only in onCreate, so the setters take effect only if called
 * before the dialog is first shown.
 */
package com.alrelio.english.syncstudy.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrelio.english.R;
import com.alrelio.english.coupon.view.VipJsActivity;
import com.alrelio.english.utils.StringUtils;

public class SyncBuyVipDialog extends AlertDialog {

    private Context context;
    private TextView tv_to_vip;
    private TextView tv_buy_vip_tit;
    private TextView tv_buy_vip_subTit;
    private String title;
    private String subTitle;

    public SyncBuyVipDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent background removes the default dialog frame so the layout's own background
        // shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.dialog_sync_buy_vip);
        // This changes the window's live attributes object after setContentView, so the dialog
        // spans the full screen width.
        getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;

        tv_to_vip = (TextView) findViewById(R.id.tv_to_vip);
        tv_buy_vip_tit = (TextView) findViewById(R.id.tv_buy_vip_tit);
        tv_buy_vip_subTit = (TextView) findViewById(R.id.tv_buy_vip_subTit);

        // A null or blank value leaves the text that the layout already holds.
        if (!StringUtils.isBlank(title)) {
            tv_buy_vip_tit.setText(title);
        }
        if (!StringUtils.isBlank(subTitle)) {
            tv_buy_vip_subTit.setText(subTitle);
        }

        tv_to_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity starts from the context given to the constructor, and the dialog
                // closes itself afterwards.
                SyncBuyVipDialog.this.context.startActivity(new Intent(SyncBuyVipDialog.this.context, VipJsActivity.class));
                SyncBuyVipDialog.this.dismiss();
            }
        });
    }

    /**
     * Returns this so the call can be chained with setSubTitle. The value is applied only when
     * onCreate runs.
     */
    public SyncBuyVipDialog setMainTit(String main_tit) {
        this.title = main_tit;
        return this;
    }

    public SyncBuyVipDialog setSubTitle(String subTit) {
        this.subTitle = subTit;
        return this;
    }

}
