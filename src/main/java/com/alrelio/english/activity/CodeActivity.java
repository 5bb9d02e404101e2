/*
 * Redeems a membership code that the user types in. An input filter drops any inserted text that
 * holds a disallowed character, and a text watcher marks the activate button selected whenever the
 * field is not empty. A click sends the trimmed code to ProfileModel.memberCardActive behind a
 * loading dialog. On success the callback updates the login state, posts EventBus events, opens
 * ActivateCodeActivity and finishes; on failure it shows a toast chosen by the error code.
 */
package com.alrelio.english.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.alrelio.english.R;
import com.alrelio.english.base.BaseActivity;
import com.alrelio.english.bean.LocalUser;
import com.alrelio.english.bean.MemberCardActiveVO;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.bean.msg.MainBuyVipSuccessEvent;
import com.alrelio.english.databinding.ActivityCodeBinding;
import com.alrelio.english.handler.MainActivityVideoChange;
import com.alrelio.english.model.ProfileModel;
import com.alrelio.english.utils.Toast;
import com.alrelio.english.view.LoadingDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class CodeActivity extends BaseActivity<ActivityCodeBinding> {


    @Override
    public void initView(Bundle savedInstanceState) {
        initEvent();
        setTextColor();
    }

    /**
     * Created on first use by showLoading and dismissed by the memberCardActive callback.
     */
    LoadingDialog loadingDialog;
    private void showLoading(){
        if (loadingDialog == null){
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }
    private void cancelLoading(){
        if (loadingDialog != null){
            loadingDialog.dismiss();
        }
    }

    private void setTextColor(){
        TextView tips = findViewById(R.id.tv_tip_content);
        String tip = "每个会员码仅限使用1次\n本功能为虚拟权益，不支持退款";
        SpannableString spannableString = new SpannableString(tip);
        // The span covers indices 9 and 10 of tip (the end index is exclusive), which is the text
        // "1次". If tip is edited, this range shifts, and an end index past the string's length
        // makes setSpan throw.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3BA2F5")),9, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tips.setText(spannableString);
    }

    private void initEvent(){
        getBinding().btnActivate.setSelected(false);

        InputFilter inputFilter = new InputFilter() {
            // Matches any single character that is not an ASCII letter, digit or underscore and is
            // outside the CJK range U+4E00 to U+9FA5.
            Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_]");
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The matcher scans the whole source sequence, not only the start to end range.
                Matcher matcher = pattern.matcher(source);

                // Returning null keeps the insertion unchanged; returning "" drops all of it.
                // Pasting "AB-12" therefore inserts nothing rather than "AB12", and the soft
                // keyboard is toggled.
                if (!matcher.find()) {
                    return null;
                } else {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    return "";
                }
            }
        };

        // setFilters replaces the whole filter array, so this filter is the only one the field
        // has.
        getBinding().etCode.setFilters(new InputFilter[]{inputFilter});
        getBinding().etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The selected state follows the raw length, so text made only of spaces selects
                // the button; the click handler trims such text and rejects it.
                if (s != null && s.length() > 0){
                    getBinding().btnActivate.setSelected(true);
                }else {
                    getBinding().btnActivate.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        getBinding().userinfoCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        getBinding().btnActivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming turns text made only of whitespace into an empty string, which gets the
                // prompt toast and sends no request.
                String code = getBinding().etCode.getText().toString().trim();
                if (code.isEmpty()){
                    Toast.show(CodeActivity.this, "请输入会员码进行兑换激活");
                    return;
                }
                showLoading();
                ProfileModel.getInstance().memberCardActive(code, new ProfileModel.onMemberCardActiveListener() {
                    @Override
                    public void onCompleted(int errorCode, MemberCardActiveVO memberCardActiveVO) {
                        // Dismissed before any branch, so the dialog closes for every result code.
                        cancelLoading();
                        if (errorCode == 0){
                            // If errorCode is 0 but the result is null, nothing else happens: no
                            // toast, and the screen stays open.
                            if (memberCardActiveVO != null){
                                // The login state is set from the returned user before any event
                                // is posted.
                                AppStateManager.getInstance().setLoginStatus(true, memberCardActiveVO.getUser());
                                EventBus.getDefault().post(new MainActivityVideoChange());
                                LocalUser user = memberCardActiveVO.getUser();
                                if (user != null){
                                    // Only vipType 1 or 2 posts a MainBuyVipSuccessEvent, carrying
                                    // that same type; any other value posts none.
                                    if (user.getVipType() == 1){
                                        EventBus.getDefault().post(new MainBuyVipSuccessEvent(1,false));
                                    }else if (user.getVipType() == 2){
                                        EventBus.getDefault().post(new MainBuyVipSuccessEvent(2,false));
                                    }
                                }
                                // The result's title and description go to ActivateCodeActivity as
                                // the extras "title" and "description"; calling finish afterwards
                                // removes this screen from the back stack.
                                Intent intent = new Intent(CodeActivity.this, ActivateCodeActivity.class);
                                intent.putExtra("title", memberCardActiveVO.getTitle());
                                intent.putExtra("description", memberCardActiveVO.getDescription());
                                startActivity(intent);
                                finish();
                            }
                        }else if (errorCode == 48001){
                            Toast.show(CodeActivity.this, "会员码错误，请核对后再输入");
                        }else if (errorCode == 48002){
                            Toast.show(CodeActivity.this, "该会员码已被激活，请核对后再输入");
                        }else if (errorCode == 48003){
                            Toast.show(CodeActivity.this, "该会员码已失效，请核对后再输入");
                        }else if (errorCode == 48004){
                            Toast.show(CodeActivity.this, "您已经是全科会员，不支持开通其他类型会员");
                        }else if (errorCode == 48005){
                            Toast.show(CodeActivity.this, "您当前的会员类型，不支持开通体验会员");
                        }else if (errorCode == 48006){
                            Toast.show(CodeActivity.this, "体验会员只能开通一次，您已开通过");
                        }else if (errorCode == 48007){
                            Toast.show(CodeActivity.this, "您已经开通过该科目的单科会员");
                        } else {
                            Toast.show(CodeActivity.this, "兑换失败，请检查网络链接");
                        }
                    }
                });
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_code;
    }
}
