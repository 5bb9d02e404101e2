/*
 * Collects a nickname, sex and grade on the second step of a three-step identity setup and saves
 * them to the profile. init wires the views: picking a sex shows the grade section and moves the
 * step indicator to 3, picking a grade sets grade, and each text edit re-runs the nickname check.
 * Each of these ends in btnFinish, which recomputes whether the finish button is lit. A tap on the
 * lit button logs the grade and calls updateUserInfo, whose callback writes the values into the
 * cached login user on success and sets result code 3. The handlers share the fields grade,
 * homepageStatus, nickname and nicknameStatus.
 */
package com.alrelio.english.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import com.alrelio.english.MyApplication;
import com.alrelio.english.R;
import com.alrelio.english.base.BaseActivity;
import com.alrelio.english.bean.LocalUser;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.databinding.ActivityIdentitGralBinding;
import com.alrelio.english.model.ProfileModel;
import com.alrelio.english.syncstudy.activity.ChooseAreaActivity;
import com.alrelio.english.utils.EventUtils;
import com.alrelio.english.utils.OnlineParamSwitchUtils;
import com.alrelio.english.utils.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IdentitGralActiivty extends BaseActivity<ActivityIdentitGralBinding> {
    private boolean isHasLiveClass;
    private String loginPhone;

    /**
     * 0:初始化
     * 1:男
     * 2:女
     */
    private int homepageStatus = 0;

    /**
     * 0:初始化
     * 1：初一
     * 2：初二
     * 3：初三
     */
    private int grade = 0;

    private int status = 0;

    /**
     * Written only by editTextNicknameCheck; btnFinish needs it true before the button lights.
     */
    private boolean nicknameStatus = false;//输入框状态
    /**
     * Overwritten by editTextNicknameCheck with the message for the last failed check, and shown
     * when the dark finish button is tapped.
     */
    private String nicknameToast = "请输入您的昵称";//昵称不合规时的提示
    private Button finishBtn = null;//完成 按钮
    /**
     * Holds what btnFinish last computed; the choose click handler reads it to decide between
     * saving and showing a hint.
     */
    private boolean finishBtnStatus = false;//完成 按钮常亮状态
    /**
     * Initialised from the cached login user when the activity object is built, or empty when no
     * user is logged in; init reads it again and afterTextChanged replaces it on each edit.
     */
    String nickname = AppStateManager.getInstance().getLoginStatus().getLoginUser() == null ? "" :
            AppStateManager.getInstance().getLoginStatus().getLoginUser().getNickName();
    private int source = 0;
    //正则过滤字母、数字、中文和下划线以外的字符
    InputFilter inputFilter = new InputFilter() {
        // Matches any one character that is not an ASCII letter, digit, underscore or a CJK
        // ideograph from U+4E00 to U+9FA5.
        Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_]");

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The filter sees each insertion as a whole. If any character in the inserted chunk
            // fails, the whole chunk is dropped, so pasting "ab!c" adds nothing. Returning null
            // keeps the input as typed.
            Matcher matcher = pattern.matcher(source);
            if (!matcher.find()) {
                return null;
            } else {
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The soft keyboard is toggled with HIDE_NOT_ALWAYS on each rejected insertion.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                return "";
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_identit_gral;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Launch extras are read before init: "source" defaults to 0, "isHasLiveClass" to false
        // and "phone" to null.
        source = getIntent().getIntExtra("source", 0);
        Intent intent = getIntent();
        isHasLiveClass = intent.getBooleanExtra("isHasLiveClass", false);
        loginPhone = intent.getStringExtra("phone");
        init();
    }

    private void init()
    {
        // nickname is refreshed from the cached login user, so the check in btnFinish sees the
        // same value that is prefilled into nameEditText below.
        LocalUser loginUser= AppStateManager.getInstance().getLoginStatus().getLoginUser();
        if(loginUser!=null)
            nickname=AppStateManager.getInstance().getLoginStatus().getLoginUser().getNickName();
        else
            nickname = "";

        // Alpha 102 of 255 is 40 percent opacity. It is the dimmed look used for a finish button
        // that is not ready and for the tapped sex button.
        getBinding().choose.getBackground().setAlpha(102);
        // The grade section stays hidden until a sex is chosen.
        getBinding().classRelative.setVisibility(View.GONE);


        // The step indicator reads 2/3 here and switches to 3/3 once a sex is picked.
        getBinding().number.setText("2");
        getBinding().textViewPager.setText("/3");
        getBinding().buttonSwitch.setOnClickListener(v -> {

            // Opens IdentityNewActivity with a shared-element transition. Each Pair links a view
            // here to a transition name, and the animation matches views in the target that carry
            // the same names.
            startActivity(new Intent(this,IdentityNewActivity.class),
                    ActivityOptionsCompat.makeSceneTransitionAnimation(IdentitGralActiivty.this,
                            Pair.create(getBinding().buttonGirl,"goods_img_share_element"),
                            Pair.create(getBinding().srudioText,"text"),
                            Pair.create(getBinding().studioSwitchTextView,"subText")
                    ).toBundle());
            MyApplication.addGralNewActiity();
        });
        // button_girl sets homepageStatus to 2 and button_man sets it to 1. Either one hides the
        // switch button, shows the grade section, dims the tapped button to alpha 102 and restores
        // the other to 255.
        getBinding().studioRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.button_girl:
                    homepageStatus = 2;
                    getBinding().number.setText("3");
                    getBinding().buttonSwitch.setVisibility(View.GONE);
                    getBinding().classRelative.setVisibility(View.VISIBLE);
                    getBinding().studioSwitchTextView.setTextColor(getResources().getColor(R.color.color_A5AAB3));
                    getBinding().buttonGirl.getBackground().setAlpha(102);
                    getBinding().buttonMan.getBackground().setAlpha(255);
                    btnFinish();

                    break;
                case R.id.button_man:
                    homepageStatus = 1;
                    getBinding().number.setText("3");
                    getBinding().buttonSwitch.setVisibility(View.GONE);
                    getBinding().classRelative.setVisibility(View.VISIBLE);

                    getBinding().studioSwitchTextView.setTextColor(getResources().getColor(R.color.color_A5AAB3));
                    getBinding().buttonGirl.getBackground().setAlpha(255);
                    getBinding().buttonMan.getBackground().setAlpha(102);
                    btnFinish();

                    break;

            }
        });


        // The three radio buttons map to grades 1, 2 and 3; any other id leaves grade unchanged.
        getBinding().classRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.one_RadioButton:
                    grade = 1;
                    btnFinish();

                    break;
                case R.id.two_RadioButton:
                    grade = 2;
                    btnFinish();

                    break;
                case R.id.three_RadioButton:
                    grade = 3;
                    btnFinish();

                    break;
            }
        });


        // The text is set before the filter and the watcher are installed, so the cached nickname
        // is shown as stored, not run through the character filter.
        getBinding().nameEditText.setText(AppStateManager.getInstance().getLoginStatus().getLoginUser() != null ? AppStateManager.getInstance().getLoginStatus().getLoginUser().getNickName() : "");
        // The installed filter only acts on later edits; text already in the field is not filtered
        // again.
        getBinding().nameEditText.setFilters(new InputFilter[]{inputFilter});
        //设置输入框监听
        getBinding().nameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps the field in step with the text, so updateUserInfo sends what is shown.
                nickname=editable.toString();
                editTextNicknameCheck(nickname);
                btnFinish();


            }
        });
        // The watcher was added after setText, so it did not fire for the prefilled nickname; this
        // call sets the first button state from it.
        btnFinish();
        getBinding().choose.setOnClickListener(view -> {
            // When the button is lit, grade is 1, 2 or 3, so the final else logs the third grade.
            if (finishBtnStatus) {
                if (grade == 1) {
                    EventUtils.onEvent(IdentitGralActiivty.this, "guide_choose_grade", "初一");
                } else if (grade == 2) {
                    EventUtils.onEvent(IdentitGralActiivty.this, "guide_choose_grade", "初二");
                } else {
                    EventUtils.onEvent(IdentitGralActiivty.this, "guide_choose_grade", "初三");
                }
                updateUserInfo();

            } else {
                // Hints are checked in the order grade, sex, nickname. Otherwise nicknameToast
                // carries the message from the last nickname check.
                if (grade == 0) {
                    Toast.showToastCustomize(this, "请选择年级");
                } else if (homepageStatus == 0) {
                    Toast.showToastCustomize(this, "请选择性别");
                } else if (nicknameStatus) {
                    Toast.showToastCustomize(this, "请填写昵称");
                } else {
                    Toast.showToastCustomize(this, nicknameToast);
                }
            }
        });
    }

    /**
     * Recomputes nicknameStatus from the current nickname, then lights the button only when grade,
     * sex and nickname are all set. Grade 2, sex 1 and a valid nickname give alpha 255 and
     * finishBtnStatus true; grade 0 gives 102 and false.
     */
    public void btnFinish() {
        //检测昵称，始终在执行
        editTextNicknameCheck(nickname);
        Log.i("editTextNicknameCheck",grade+"--"+homepageStatus+"---"+nicknameStatus);
        if (grade != 0 && homepageStatus!= 0 && nicknameStatus == true) {
            getBinding().choose.getBackground().setAlpha(255);
            finishBtnStatus = true;
        } else {
            getBinding().choose.getBackground().setAlpha(102);
            finishBtnStatus = false;

        }
    }






    /**
     * Sends grade, sex and nickname to ProfileModel; the callback gets a result code as a string.
     * "0" updates the cached LocalUser and the login flags, sets result 3, may open the area
     * picker and calls addGralNewActiity. "41004" only shows a duplicate-nickname toast, so the
     * user can edit and retry. Any other code marks user info as not set, adds a network toast for
     * "-100", and still sets result 3.
     */
    private void updateUserInfo() {
        ProfileModel.getInstance().modifyUserDetail(
                grade, homepageStatus, nickname, code -> {
                    Log.i("updateUserInfo",code+"---");
                    if ("0".equals(code)) {
                        LocalUser accountInfo = AppStateManager.getInstance().getLoginStatus().getLoginUser();
                        if (accountInfo != null) {

                            // The grade is stored through setStatus. setLoginStatus then saves the
                            // user again, keeping the current login flag.
                            accountInfo.setSex(homepageStatus);
                            accountInfo.setStatus(grade);
                            accountInfo.setNickName(nickname);
                            AppStateManager.getInstance().setLoginStatus(AppStateManager.getInstance().getLoginStatus().isStatus(), accountInfo);
                            AppStateManager.getInstance().setUserInfo(true);
                            AppStateManager.getInstance().setUserLogin(true);


                        }
                        // Result code 3 is set whether or not a cached user existed.
                        setResult(3, new Intent(IdentitGralActiivty.this, IdentityNewActivity.class));
                        //进入地区选择页面
                        if (OnlineParamSwitchUtils.openArea()) {
                            startActivity(new Intent(this, ChooseAreaActivity.class));
                        }
                        MyApplication.addGralNewActiity();

                        Log.i("updateUserInfo","返回失败了");
                    } else if("41004".equals(code)){

                        Toast.showToastCustomize(this,"昵称重复，请重新填写昵称");

                    }else{
                        if("-100".equals(code)){
                            Toast.showToastCustomize(this,"网络异常，请检查网络。");
                        }

                        AppStateManager.getInstance().setUserInfo(false);
                        setResult(3,new Intent(IdentitGralActiivty.this,IdentityNewActivity.class));
                        MyApplication.addGralNewActiity();
                    }
                });
    }

    /**
     * Sets nicknameStatus and nicknameToast and returns nicknameStatus. Chinese characters count
     * double, so the length is the trimmed length plus the Chinese count. "小明abc" gives 5 + 2 = 7
     * and is valid, six Chinese give 12 and are valid, and six Chinese plus one letter give 13 and
     * are rejected. Without Chinese, 3 to 12 characters are valid, and empty input asks for a
     * nickname.
     */
    private boolean editTextNicknameCheck(String mString) {
        StringBuffer s = new StringBuffer();
        // s collects only the CJK characters, so its length is the CJK count. That count is taken
        // from the untrimmed string, while editText is the trimmed length.
        s.delete(0, s.length());//清空字符
        //去除前后空格
        int editText = mString.trim().length();
        //通过正则匹配出中文字符
        Matcher m = Pattern.compile("[\\u4e00-\\u9fa5]").matcher(mString);
        while (m.find()) {
            s.append(m.group());
        }
         Log.i("nicknameStatus",editText+"--"+s.length()*2+"---"+s.length());
        // With two to six CJK characters, the check uses the weighted length, the trimmed length
        // plus the CJK count. Three CJK characters plus seven letters give 10 + 3 = 13 and fail.
        if (s.length() >= 2 && s.length() <= 6) {
            //中文个数在2-6个之间，中文按2个字符计算总长度
            nicknameStatus = true;
            if ((editText -s.length() + s.length() * 2) <= 12) {
                nicknameStatus = true;
            } else {
                nicknameStatus = false;
                nicknameToast = "用户名须小于7个中文或13个英文字母或数字";
            }
        } else if (s.length() == 0) {
            //没有中文

            if (editText <= 12 && editText >2) {
                //纯数字或字母的个数在3-12个之间
                nicknameStatus = true;
            } else if (s.length() == 1 || (editText > 0 && editText <= 2)) {
                // One or two letters or digits, such as "ab", land here as too short.
                nicknameStatus = false;
                nicknameToast = "用户名必须大于2个中文或3个英文字母或数字";
            } else if (s.length() == 0 && editText == 0) {
                // Empty or whitespace-only input lands here, since its trimmed length is 0.
                nicknameStatus = false;
                nicknameToast = "请输入您的昵称";

            } else {
                //纯数字或字母过长
                nicknameStatus = false;
                // Thirteen or more letters, digits or underscores end here as too long.
                nicknameToast = "用户名须小于7个中文或13个英文字母或数字";
            }
        } else if (s.length() > 1 && (editText <= 0 || editText > 2)) {
            // Seven or more CJK characters reach this branch and end with the too-long message.
            if (s.length() == 0 && editText == 0) {
                nicknameStatus = false;
                nicknameToast = "请输入您的昵称";
            } else {
                //中文超过6个
                nicknameStatus = false;
                nicknameToast = "用户名须小于7个中文或13个英文字母或数字";
            }
        } else {
            //只有1个中文
            nicknameStatus = false;
            // Exactly one CJK character is rejected as too short, whatever else is typed;
            // "小abcdef" fails here.
            nicknameToast = "用户名必须大于2个中文或3个英文字母或数字";
        }
        return nicknameStatus;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //拦截所有按键，包括返回键
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Returns true for every key code, the back key included, so key events are consumed
            // here and do not reach the default handling.
            return true;
        }
        return true;
    }
}
