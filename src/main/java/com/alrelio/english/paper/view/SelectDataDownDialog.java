/*
 * Dialog offered to a non-member who wants a document's file: it can lead to membership, to
 * entering an extraction code, or to instructions on getting one. onCreate binds the views, then
 * reads the online parameter paper_codeintro_switch to decide whether the instructions entry is
 * shown and to fill a CodeBanner from its parts. It also shows the file name. Each click opens its
 * target and then dismisses the dialog.
 */
package com.alrelio.english.paper.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrelio.english.R;
import com.alrelio.english.bean.CodeBanner;
import com.alrelio.english.bean.DocumentPaper;
import com.alrelio.english.coupon.utils.CouponUtils;
import com.kb.onlineparamlibrary.utils.OnlineParamUtil;

public class SelectDataDownDialog extends AlertDialog {
    private Context context;
    private DocumentPaper documentPaper;
    private String documentId;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_how_get_code)
    TextView tvHowGetCode;
    private CodeBanner codeBanner;

    public SelectDataDownDialog(Context context, DocumentPaper documentPaper, String documentId) {
        super(context);
        this.context = context;
        this.documentPaper = documentPaper;
        this.documentId = documentId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_select_data);
        ButterKnife.bind(this);
        //在线参数格式：开关@标题@按钮文字@类型@复制文本@H5地址
        String[] strings = OnlineParamUtil.getString("paper_codeintro_switch", "on@如何获得提取码?@复制公众号@1@demo_account@http://highschool.paper-host.example/activities/freeOfCharge/juniorlingmiji.html").split("@");
        if (strings[0].equals("on")) {
            codeBanner = new CodeBanner();
            codeBanner.setShowTitle(strings[1]);
            codeBanner.setBtnShowText(strings[2]);
            codeBanner.setType(Integer.parseInt(strings[3]));
            codeBanner.setCopyText(strings[4]);
            codeBanner.setH5Url(strings[5]);
            tvHowGetCode.setVisibility(View.VISIBLE);
        } else {
            // Hiding the entry also keeps its click from running while codeBanner is still null.
            tvHowGetCode.setVisibility(View.GONE);
        }
        // For example, title "Unit1" with format "pdf" shows "Unit1.pdf".
        tvTitle.setText(documentPaper.getTitle() + "." + documentPaper.getFormat());

    }

    @OnClick({R.id.tv_vip, R.id.tv_my_code, R.id.tv_how_get_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_vip:
                CouponUtils.toVip("data",context);
                dismiss();
                break;
            case R.id.tv_my_code:
                // The paper and id are passed on so that code entry knows which document it
                // unlocks.
                new InputCodeGetDataDialog(context, documentPaper, documentId).show();
                dismiss();
                break;
            case R.id.tv_how_get_code:
                Intent intent= new Intent(context, CompleteTaskActivity.class);
                // codeBanner is non-null here, because this view is visible only when the switch
                // was "on".
                intent.putExtra("code",codeBanner);
                context.startActivity(intent);
                dismiss();
                break;
        }
    }
}
