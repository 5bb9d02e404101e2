/*
 * Dialog that asks for an extraction code for one document. It shows the document's title and
 * format, optionally a "how to get the code" link built from an online parameter, and sends the
 * entered code to a verification endpoint. On success it marks the code as used for the logged-in
 * user, closes itself and opens a ShareWechatDialog whose confirm button posts a ShowShareEvent on
 * EventBus. Each request's Disposable goes into a CompositeDisposable that is cleared when the
 * dialog leaves the window.
 */
package com.alrelio.english.paper.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrelio.english.R;
import com.alrelio.english.bean.CodeBanner;
import com.alrelio.english.bean.DocumentEntity;
import com.alrelio.english.bean.DocumentPaper;
import com.alrelio.english.bean.LocalUser;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.utils.RetrofitManager;
import com.alrelio.english.paper.msg.ShowShareEvent;
import com.alrelio.english.utils.StringUtils;
import com.alrelio.english.utils.Toast;
import com.kb.onlineparamlibrary.utils.OnlineParamUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * description: 输入提取码获取数据dialog
 */
public class InputCodeGetDataDialog extends AlertDialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_input_code)
    EditText etInputCode;
    @BindView(R.id.tv_how_get_code)
    TextView tvHowGetCode;
    /**
     * Used to start CompleteTaskActivity, show toasts and build the follow-up dialog.
     */
    private Context context;
    private DocumentPaper documentPaper;
    /**
     * Sent to the server with the code and used as the key when marking the code as used.
     */
    private String documentId;
    /**
     * Built only when the online switch field is "on"; otherwise it stays null.
     */
    private CodeBanner codeBanner;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public InputCodeGetDataDialog(Context context, DocumentPaper documentPaper,String documentId) {
        super(context);
        this.context = context;
        this.documentPaper = documentPaper;
        this.documentId = documentId;
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the EditText in this AlertDialog bring up the soft
        // keyboard, and ALWAYS_VISIBLE opens it together with the dialog.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);//允许弹出软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.dialog_input_code_get_data);
        // Binding comes after setContentView because the views must already exist in the window.
        ButterKnife.bind(this);
        // The value holds six '@'-separated fields: switch, title, button text, type, copy text
        // and page URL; the second argument is the fallback.
        String codeIntro = OnlineParamUtil.getString("paper_codeintro_switch", "on@如何获得提取码?@复制公众号@1@studyhelper@http://www.promo-site.example/activities/freeOfCharge/juniorlingmiji.html");
        // Fields 1 to 5 are only read when field 0 is "on", so a value of just "off" is enough to
        // hide the link.
        String[] split = codeIntro.split("@");
        String showHowGetCodeSwitch = split[0];
        if (showHowGetCodeSwitch.equals("on")) {
            codeBanner = new CodeBanner();
            codeBanner.setShowTitle(split[1]);
            codeBanner.setBtnShowText(split[2]);
            // The type must parse as an int; CompleteTaskActivity sends 1 and 2 to WeChat and any
            // other value to QQ.
            codeBanner.setType(Integer.parseInt(split[3]));
            codeBanner.setCopyText(split[4]);
            codeBanner.setH5Url(split[5]);
            tvHowGetCode.setVisibility(View.VISIBLE);
        } else {
            tvHowGetCode.setVisibility(View.GONE);
        }
        // For example, title "Unit 3" and format "pdf" give "Unit 3.pdf".
        tvTitle.setText(documentPaper.getTitle() + "." + documentPaper.getFormat());
    }


    @OnClick({R.id.tv_how_get_code, R.id.tv_my_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_how_get_code:
                // The link is only visible when codeBanner was built, so the extra passed under
                // "code" comes from the online parameter.
                Intent intent = new Intent(context, CompleteTaskActivity.class);
                intent.putExtra("code",codeBanner);
                context.startActivity(intent);
                break;
            case R.id.tv_my_code:
                String inputCode = etInputCode.getText().toString();
                // Blank input is ignored without any message.
                if (StringUtils.isBlank(inputCode)) return;
                toGetCode(inputCode);
                break;
        }
    }

    private void toGetCode(String inputCode) {
        // The request runs on the io scheduler and the result arrives on the main thread, so
        // onNext can dismiss the dialog and show new ones.
        RetrofitManager.getInstance("https://api.paper-service.example/junior/", false).getRetrofitApiService().verifyDocument(documentId, inputCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DocumentEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(DocumentEntity documentEntity) {
                        // Code 0 means the code was accepted; any other code shows the wrong-code
                        // toast and leaves the dialog open for another try.
                        if (documentEntity.getCode() == 0) {
                            dismiss();
                            // The code is only marked as used when a user is logged in; the share
                            // dialog is shown either way.
                            LocalUser loginUser = AppStateManager.getInstance().getLoginStatus().getLoginUser();
                            if (loginUser!=null) {
                                AppStateManager.getInstance().setCodeIsUse(loginUser.getPhoneNumber(),documentId);
                            }
                            new ShareWechatDialog(context).setOnBtnClickListener(new ShareWechatDialog.OnBtnClickListener() {
                                @Override
                                public void onConfirmClick(ShareWechatDialog dialog) {
                                    dialog.dismiss();
                                    EventBus.getDefault().post(new ShowShareEvent());
                                }
                            }).show();
                        } else {
                            Toast.showToastCustomize(context,"验证码错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a request error the dialog also stays open.
                        Toast.showToastCustomize(context,"网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // clear disposes the pending request, so its callbacks do not run after the dialog is
        // gone, and the container stays usable for a later request.
        disposables.clear();
    }

}
