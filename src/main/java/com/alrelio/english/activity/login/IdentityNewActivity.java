/*
 * Runs a two-step onboarding screen: the user first picks an identity (student with a gender, or
 * teacher/parent), then enters a nickname and a grade, and the result is sent through
 * ProfileModel.modifyUserDetail. Several fields carry the flow between the click handlers. type
 * says which step is showing, status says which identity was chosen, grades holds the grade, and
 * nicknameStatus and nicknameToast hold the result of the last nickname check. Every input handler
 * ends by changing the selected state of the choose button, and that button's click handler reads
 * this state to decide whether to advance, submit or show a toast. The step switches are animated
 * with chained view animations and a layout transition on clStudent.
 */
package com.alrelio.english.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alrelio.english.MyApplication;
import com.alrelio.english.R;
import com.alrelio.english.base.BaseActivity;
import com.alrelio.english.bean.LocalUser;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.databinding.ActivityIdentityNewBinding;
import com.alrelio.english.model.ProfileModel;
import com.alrelio.english.syncstudy.activity.ChooseAreaActivity;
import com.alrelio.english.utils.EventUtils;
import com.alrelio.english.utils.OnlineParamSwitchUtils;
import com.alrelio.english.utils.Toast;
import com.alrelio.english.utils.Utils;
import com.garneno.brushquestionhelper.category.utils.FastClickUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IdentityNewActivity extends BaseActivity<ActivityIdentityNewBinding> {

    private String loginPhone;
    private int homepageStatus = 0;
    private int grade = 0;
    /**
     * Set only by the three grade buttons and reset to 0 by studio() and teacher(). It enables the
     * choose button in isActiveButton and is sent to modifyUserDetail and setGrade.
     */
    private int grades = 0;  //年级(0未选择 1初一 2初二 3初三)
    private Activity mActivity;
    private boolean isHasLiveClass;
    /**
     * On step one, the choose button reads this to pick selectTeacher (1) or selectGender (2).
     */
    private int status = 0;              //身份(1老师/家长 2学生)
    /**
     * Stays 0 until an identity is tapped. The choose button treats any value other than 1 as the
     * settings step when selected, and any value other than 2 as "no identity" when not selected.
     */
    int type = 0;                //页面状态(1为身份选择页面,2为练习设置页)
    /**
     * Written by every editTextNicknameCheck call; callers read it right after the call instead of
     * using the return value.
     */
    private boolean nicknameStatus = false;//nicknameStatus--判断昵称格式是否正确
    /**
     * Holds the failure message from the most recent nickname check. Success does not reset it, so
     * it only matters when nicknameStatus is false.
     */
    private String nicknameToast = "请输入您的昵称或者昵称不合法";
    private int source = 0;
    //  昵称正则过滤，不允许包含除去下划线外的特殊符号、空格、表情等
    InputFilter inputFilter = new InputFilter() {
        // Matches one character that is not an ASCII letter, digit, CJK character in the range
        // 4E00–9FA5, or underscore.
        Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_]");

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher matcher = pattern.matcher(source);
            // If nothing disallowed is found, returning null keeps the typed or pasted text
            // unchanged.
            if (!matcher.find()) {
                return null;
            }
            //切换键盘显示状态
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Toggles the soft keyboard whenever input is rejected.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            // Rejects the whole inserted chunk, not just the bad characters. For example, pasting
            // "ab c" inserts nothing, because the space matches.
            return "";
        }
    };
    /**
     * Starts as the logged-in user's nickname, or "" if there is no user. It is replaced on every
     * text change and is the value submitted to the server.
     */
    String nicknames = (AppStateManager.getInstance().getLoginStatus().getLoginUser() == null)?"":AppStateManager.getInstance().getLoginStatus().getLoginUser().getNickName();

    @Override
    public int getLayoutId() {
        return R.layout.activity_identity_new;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Reads the intent extras source, isHasLiveClass and phone before the listeners are wired.
        source = getIntent().getIntExtra("source", 0);
        mActivity = this;
        Intent intent = getIntent();
        this.isHasLiveClass = intent.getBooleanExtra("isHasLiveClass", false);
        loginPhone = intent.getStringExtra("phone");
        AppStateManager.getInstance().setNewUser();
        initEvent();

        // No listener has fired yet, so this records status as its initial value 0.
        AppStateManager.getInstance().setUserStatus(status);
        AppStateManager.getInstance().setIdentityStatus(true);
    }

    private void initEvent() {

        // The student tap does anything only while ivMale is GONE. Once studio() shows the gender
        // icons, more taps are ignored until teacher() hides them again.
        getBinding().studio.setOnClickListener(v->{
            if (getBinding().ivMale.getVisibility() == View.GONE) {
                getBinding().textViewStudio.setTextColor(mActivity.getResources().getColor(R.color.color_313131));
                getBinding().textViewTeacher.setTextColor(mActivity.getResources().getColor(R.color.color_A5AAB3));
                getBinding().textViewStudioKey.setTextColor(mActivity.getResources().getColor(R.color.color_313131));
                getBinding().textViewTeacherKey.setTextColor(mActivity.getResources().getColor(R.color.color_A5AAB3));
                type = 1;  //身份选择页面
                status = 2;  //身份
                EventUtils.onEvent(IdentityNewActivity.this, "guide_choose_counts", "学生");
                studio();
            }
        });

        // Runs only while teacher is not selected. teacher() selects it, and the handler itself
        // does not clear it.
        getBinding().teacher.setOnClickListener(v-> {
            if (!getBinding().teacher.isSelected()) {
                getBinding().textViewStudio.setTextColor(mActivity.getResources().getColor(R.color.color_A5AAB3));
                getBinding().textViewTeacher.setTextColor(mActivity.getResources().getColor(R.color.white));
                getBinding().textViewStudioKey.setTextColor(mActivity.getResources().getColor(R.color.color_A5AAB3));
                getBinding().textViewTeacherKey.setTextColor(mActivity.getResources().getColor(R.color.white));
                type = 1;  //身份选择页面
                status = 1;  //身份
                EventUtils.onEvent(IdentityNewActivity.this, "guide_choose_counts", "家长");
                teacher();
            }
        });

        getBinding().choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected state is set by teacher(), by the gender icons and by
                // isActiveButton, so it means the current step's input is complete.
                if (getBinding().choose.isSelected()) {//如果是选中状态
                    // On step one, advance to the settings step for the chosen identity.
                    if (type == 1) { //身份选择页面
                        if (status == 1) { //老师
                            selectTeacher();
                        } else { //学生
                            selectGender(getBinding().ivMale.isSelected()); //参数为是否男生
                        }
                    } else {
                        // Settings step: the check is rerun here so that nicknameStatus and
                        // nicknameToast reflect the text exactly as it is at tap time.
                        editTextNicknameCheck(getBinding().etNickname.getText().toString());
                        if (!nicknameStatus) {
                            Toast.show(mActivity, nicknameToast);
                            return;
                        }
                        // Grade 1 and 2 log their own labels, and any other nonzero value logs the
                        // third grade's label.
                        if (grades == 0) {
                            Toast.show(mActivity, "未选择年级");
                            return;
                        } else if (grades == 1) {
                            EventUtils.onEvent(IdentityNewActivity.this,
                                    "guide_choose_grade", "初一");
                        } else if (grades == 2) {
                            EventUtils.onEvent(IdentityNewActivity.this,
                                    "guide_choose_grade", "初二");
                        } else {
                            EventUtils.onEvent(IdentityNewActivity.this,
                                    "guide_choose_grade", "初三");
                        }

                        //防止快速点击添加
                        if (FastClickUtils.isFastDoubleClick2(getBinding().choose.getId())) {
                            return;
                        }

                        // The grade event above is logged before the double-click guard, so a
                        // suppressed second tap still logs it.
                        updateTeacherInfo();
                    }
                } else { //如果是非选中状态
                    //此处type意义同上
                    if (type != 2) { //身份选择页面
                        // Not selected on step one means no identity, or no gender for a student,
                        // has been picked yet.
                        Toast.show(mActivity, "未选择身份");
                    } else {
                        // On the settings step the button is disabled, so the checks run only to
                        // show why: either the nickname message or the missing grade.
                        editTextNicknameCheck(getBinding().etNickname.getText().toString());
                        if (!nicknameStatus) {
                            Toast.show(mActivity, nicknameToast);
                            return;
                        }
                        if (grades == 0) {
                            Toast.show(mActivity, "未选择年级");
                            return;
                        }
                    }
                }
            }
        });

//        初一
        getBinding().tvOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three grade buttons act as a radio group. Tapping the selected one does
                // nothing, and every change rechecks the choose button.
                if (!getBinding().tvOne.isSelected()) {//如果不是被选中状态
                    grades = 1;
                    getBinding().tvOne.setSelected(true);
                    getBinding().tvTwo.setSelected(false);
                    getBinding().tvThree.setSelected(false);
                    isActiveButton();
                }
            }
        });

//        初二
        getBinding().tvTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!getBinding().tvTwo.isSelected()) {//如果不是被选中状态
                    grades = 2;
                    getBinding().tvOne.setSelected(false);
                    getBinding().tvTwo.setSelected(true);
                    getBinding().tvThree.setSelected(false);
                    isActiveButton();
                }
            }
        });
//        初三
        getBinding().tvThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!getBinding().tvThree.isSelected()) {//如果不是被选中状态
                    grades = 3;
                    getBinding().tvOne.setSelected(false);
                    getBinding().tvTwo.setSelected(false);
                    getBinding().tvThree.setSelected(true);
                    isActiveButton();
                }
            }
        });
//        女孩
        getBinding().ivFemale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a student a gender is all step one needs, so picking either icon enables the
                // choose button directly.
                if (!getBinding().ivFemale.isSelected()) {//如果不是被选中状态
                    getBinding().ivFemale.setSelected(true);
                    getBinding().ivMale.setSelected(false);
                    getBinding().choose.setSelected(true);

                }
            }
        });
//        男孩
        getBinding().ivMale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!getBinding().ivMale.isSelected()) {//如果不是被选中状态
                    getBinding().ivMale.setSelected(true);
                    getBinding().ivFemale.setSelected(false);
                    getBinding().choose.setSelected(true);
                }

            }
        });
        // Prefilled before the TextWatcher is added, so this setText does not run the nickname
        // check. The grey color marks the text as not yet confirmed.
        getBinding().etNickname.setText((AppStateManager.getInstance().getLoginStatus().getLoginUser() == null)?"":AppStateManager.getInstance().getLoginStatus().getLoginUser().getNickName());
        getBinding().etNickname.setTextColor(Color.parseColor("#c8cfd9"));
        // Applying the filter limits typed and pasted characters to letters, digits, CJK
        // characters and underscore.
        getBinding().etNickname.setFilters(new InputFilter[]{inputFilter});
        getBinding().etNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit saves the text for submission, revalidates it, updates the choose
                // button, and swaps the grey and dark colors between the field and the tips line.
                nicknames = s.toString();
                editTextNicknameCheck(nicknames);
                isActiveButton();
                if (nicknameStatus) {
                    getBinding().etNickname.setTextColor(Color.parseColor("#313131"));
                    getBinding().tvNicknameTips.setTextColor(Color.parseColor("#c8cfd9"));
                } else {
                    getBinding().tvNicknameTips.setTextColor(Color.parseColor("#313131"));
                    getBinding().etNickname.setTextColor(Color.parseColor("#c8cfd9"));
                }
            }
        });
        getBinding().etNickname.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing clears the prefilled name. The resulting empty text fails the check
                // with the "please enter" message and disables the choose button until a valid
                // name is typed.
                if (hasFocus) {
                    getBinding().etNickname.setText("");
                    getBinding().etNickname.setHint("");
                }
            }
        });
    }

    /**
     * Opens the gender choice for a student. Clearing grades and unselecting choose means a gender
     * must be tapped before the button works again. ivStudent is made INVISIBLE rather than GONE,
     * so it keeps its layout space.
     */
    private void studio() {
        //点击学生图标后展开性别选择
        grades = 0;
        getBinding().teacher.setSelected(false);
        getBinding().choose.setSelected(false);
        getBinding().ivStudent.setVisibility(View.INVISIBLE);
        getBinding().ivMale.setVisibility(View.VISIBLE);
        getBinding().ivFemale.setVisibility(View.VISIBLE);
        getBinding().tvFemale.setVisibility(View.VISIBLE);
        getBinding().tvMale.setVisibility(View.VISIBLE);
        //修改学生选择路径按钮高度
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getBinding().viewEmpty.getLayoutParams();
        // At 63 dp, the spacer is shorter than the 127 dp used for a teacher, which leaves room
        // for the gender row.
        layoutParams.height = Utils.dip2px(mActivity, 63);
        getBinding().viewEmpty.setLayoutParams(layoutParams);
        //选择按钮向上展开
        studentFrameExpand();
        // transIVFemale(true) fans the female icon out from the student icon's corner, while
        // transIVMale slides the male icon and both labels up.
        transIVFemale(true);
        transIVMale();
    }

    /**
     * Selects teacher/parent. Gender selections are cleared, so the later submission sends sex 0,
     * and choose is enabled at once because this identity needs no further choice.
     */
    private void teacher() {
        // The collapse animation reads the icons' current positions, so it must run while ivFemale
        // is still visible and laid out, before the visibility changes below.
        if (getBinding().ivFemale.getVisibility() == View.VISIBLE) {
            transIVFemale(false);
        }
        getBinding().studio.setSelected(false);
        grades = 0;
        getBinding().teacher.setSelected(true);
        getBinding().ivMale.setSelected(false);
        getBinding().ivFemale.setSelected(false);
        getBinding().choose.setSelected(true);
        getBinding().ivMale.setVisibility(View.GONE);
        getBinding().ivFemale.setVisibility(View.GONE);
        getBinding().tvFemale.setVisibility(View.GONE);
        getBinding().tvMale.setVisibility(View.GONE);
        //修改学生选择路径按钮高度
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getBinding().viewEmpty.getLayoutParams();
        layoutParams.height = Utils.dip2px(mActivity, 127);
        getBinding().viewEmpty.setLayoutParams(layoutParams);
        studentFrameExpand();
    }

    /**
     * Switches to step two for a student. The character image follows the chosen gender, and the
     * choose button stays disabled until isActiveButton sees a grade and a valid nickname.
     */
    private void selectGender(boolean isMale) {//在二级页面
        //老师和学生选择按钮和选项
        getBinding().number.setText("2");
        type = 2; //练习设置页
        getBinding().tvTitle.setText("练习设置");
        getBinding().choose.setText("开启学霸之路");
        // Unselecting here means step two starts disabled even though step one's selection enabled
        // the button.
        getBinding().choose.setSelected(false);
        getBinding().studio.setVisibility(View.GONE);
        getBinding().clTeacher.setVisibility(View.GONE);
        getBinding().ivChong.setVisibility(View.INVISIBLE);
        getBinding().clNickname.setVisibility(View.VISIBLE);
        getBinding().clGrade.setVisibility(View.VISIBLE);
        getBinding().ivKaola.setVisibility(View.GONE);
        getBinding().viewEmpty.setVisibility(View.GONE);
        if (isMale) {
            getBinding().ivCharacter.setImageResource(R.mipmap.guide_img_male);
        } else {
            getBinding().ivCharacter.setImageResource(R.mipmap.guide_img_female);
        }
        //选择按钮向下展开
        studentFrameExpand();
        // The three animations start together. transIVCharacter then chains into the kaola and
        // chong animations.
        transPracticeSetting();
        transIVCharacter();
    }

    /**
     * Same step-two switch as selectGender, but with the teacher image. It also hides ivStudent,
     * which studio() may never have hidden on this path.
     */
    private void selectTeacher() {//在二级页面
        type = 2; //练习设置页
        //老师和学生选择按钮和选项
        getBinding().number.setText("2");
        getBinding().tvTitle.setText("练习设置");
        getBinding().choose.setText("开启学霸之路");
        getBinding().choose.setSelected(false);
        getBinding().studio.setVisibility(View.GONE);
        getBinding().clTeacher.setVisibility(View.GONE);
        getBinding().ivStudent.setVisibility(View.INVISIBLE);
        getBinding().ivChong.setVisibility(View.INVISIBLE);
        getBinding().clNickname.setVisibility(View.VISIBLE);
        getBinding().clGrade.setVisibility(View.VISIBLE);
        getBinding().ivKaola.setVisibility(View.GONE);
        getBinding().viewEmpty.setVisibility(View.GONE);
        getBinding().ivCharacter.setImageResource(R.mipmap.guide_img_teacher);
        //选择按钮向下展开
        studentFrameExpand();
        transPracticeSetting();
        transIVCharacter();
    }

    /**
     * Slides the character image in from 1.5 of its width to the left and one height below, over
     * 600 ms. It runs before the kaola animation, which starts only when this one ends.
     */
    private void transIVCharacter() {
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                -1.5f, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0);
        translateAnimation.setDuration(600);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                transIVKaoLa();//图标移动动画
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        getBinding().ivCharacter.startAnimation(translateAnimation);
    }

    /**
     * Slides the grade panel up from one of its own heights below into place, over 400 ms.
     */
    private void transPracticeSetting() {
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0f, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0);
        translateAnimation.setDuration(400);
        getBinding().clGrade.startAnimation(translateAnimation);
    }

    /**
     * Grows ivKaola from half size, fades it in from 0.2 alpha and drops it from half its height
     * above. The set's 400 ms duration applies to all three parts. When the set ends, ivChong is
     * shown and springs in from the left with an overshoot.
     */
    private void transIVKaoLa() {
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -0.5f, Animation.RELATIVE_TO_SELF, 0);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f);
        scaleAnimation.setDuration(400);
        scaleAnimation.setFillAfter(true);
        AnimationSet set = new AnimationSet(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.2f, 1.0f);
        set.addAnimation(scaleAnimation);
        set.addAnimation(translateAnimation);
        set.setDuration(400);
        set.addAnimation(alphaAnimation);
        translateAnimation.setDuration(400);
        final TranslateAnimation animationChong = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                -0.5f, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        animationChong.setInterpolator(new OvershootInterpolator());  //弹动
        animationChong.setDuration(400);
        // ivKaola was hidden by the step switch, so it has to be visible before the set starts.
        getBinding().ivKaola.setVisibility(View.VISIBLE);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // ivChong was made INVISIBLE by the step switch and appears only here, after the
                // kaola set ends.
                getBinding().ivChong.setVisibility(View.VISIBLE);
                getBinding().ivChong.startAnimation(animationChong);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        getBinding().ivKaola.startAnimation(set);

    }

    //学生选项框变形
    private void studentFrameExpand() {
        // beginDelayedTransition needs API 19. Layout changes inside clStudent that take effect at
        // the next layout pass are animated over 400 ms instead of jumping.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AutoTransition transition = new AutoTransition();
            transition.setDuration(400);
            TransitionManager.beginDelayedTransition(getBinding().clStudent, transition);

        }
    }

    /**
     * With isReverse true, the female icon slides from 1.8 widths right and one height up into
     * place. With false, ivFemale is hidden and ivStudent slides back from a pixel offset measured
     * between the two views. For example, if ivFemale's left is 300 and ivStudent's left is 100,
     * ivStudent starts 200 px to the right of its place.
     */
    private void transIVFemale(boolean isReverse) {
        TranslateAnimation translateAnimation = null; //移动动画
        if (isReverse) {

            translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.8f,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0);

        } else {
            // The getBottom/getLeft values are pixel positions from the last layout, so this
            // branch depends on both views having been laid out.
            int offsetY = getBinding().ivStudent.getBottom() - getBinding().ivFemale.getBottom();
            int offsetX = getBinding().ivFemale.getLeft() - getBinding().ivStudent.getLeft();
            translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, offsetX,
                    Animation.ABSOLUTE, 0,
                    Animation.ABSOLUTE, offsetY, Animation.ABSOLUTE, 0);
        }
        translateAnimation.setDuration(400);
        if (isReverse) {
            getBinding().ivFemale.startAnimation(translateAnimation);
        } else {
            getBinding().ivFemale.setVisibility(View.GONE);
            getBinding().ivStudent.setVisibility(View.VISIBLE);
            getBinding().ivStudent.startAnimation(translateAnimation);
        }
    }

    /**
     * A single animation instance drives the male icon and both labels, so they rise together from
     * 200 dp below.
     */
    private void transIVMale() {
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, Utils.dip2px(mActivity, 200), Animation.ABSOLUTE, 0);
        translateAnimation.setDuration(400);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        getBinding().ivMale.startAnimation(translateAnimation);
        getBinding().tvMale.startAnimation(translateAnimation);
        getBinding().tvFemale.startAnimation(translateAnimation);
    }

    /**
     * Counts CJK characters in the untrimmed text and measures the trimmed length. It sets
     * nicknameStatus and, on failure, nicknameToast. Because this is the only place that sets
     * them, every caller reruns it before reading them.
     */
    private boolean editTextNicknameCheck(String str) {
        nicknameStatus = false;
        StringBuffer cnamecounter = new StringBuffer();
        cnamecounter.delete(0, cnamecounter.length());
        int lengthAll = str.trim().length();
        String regexstring = "[\u4e00-\u9fa5]";//正则表达式  用来判断消息内是否有中文
        Pattern patternStr = Pattern.compile(regexstring);
        Matcher matcher = patternStr.matcher(str);
        while (matcher.find()) {
            cnamecounter.append(matcher.group());
        }
        Log.i("nicknameStatus", lengthAll + "--" + cnamecounter.length() * 2 + "---" + cnamecounter.length());
        // With 2 to 7 CJK characters, each one counts double, so the weighted length is lengthAll
        // plus the CJK count. For example, 6 CJK characters and 2 letters give 8 + 6 = 14, which
        // passes. 7 CJK characters and 1 letter give 8 + 7 = 15, which fails with the too-long
        // message.
        if (cnamecounter.length() >= 2 && cnamecounter.length() <= 7) {
            //判断输入字符是否是中文字符
            nicknameStatus = true;
            //中文按两个字符计算，总长度不能大于14
            if (lengthAll - cnamecounter.length() + cnamecounter.length() * 2 <= 14) {
                nicknameStatus = true;
            } else {
                nicknameToast = "用户名须小于8个中文或15个英文字母或数字";
                nicknameStatus = false;
            }
        } else if (cnamecounter.length() == 0) {
            // With no Chinese characters, a trimmed length of 3 to 14 passes. An empty string sets
            // the "please enter" message. Lengths 1 and 2 get the too-short message. A length over
            // 14 fails with the too-long message.
            if (lengthAll <= 14 && lengthAll > 2) {
                nicknameStatus = true;
            } else if (cnamecounter.length() != 1 && (lengthAll <= 0 || lengthAll > 2)) {
                if (cnamecounter.length() == 0 && lengthAll == 0) {
                    nicknameStatus = false;
                    nicknameToast = "请输入您的昵称";
                } else {
                    nicknameToast = "用户名须小于8个中文或15个英文字母或数字";
                }
            } else {
                nicknameToast = "用户名必须大于2个中文或3个英文字母或数字";
                nicknameStatus = false;
            }
        } else if (cnamecounter.length() > 1 && (lengthAll <= 0 || lengthAll > 2)) {
            // This branch is reached only with 8 or more CJK characters, so the inner empty check
            // cannot match and the result is always false with the too-long message.
            if (cnamecounter.length() == 0 && lengthAll == 0) {
                nicknameStatus = false;
                nicknameToast = "请输入您的昵称";
            } else if (cnamecounter.length() > 7) {
                nicknameStatus = false;
                nicknameToast = "用户名须小于8个中文或15个英文字母或数字";
            }
        } else {
            // Reached only with exactly one CJK character. The result is false with the too-short
            // message whatever else the name contains.
            nicknameToast = "用户名必须大于2个中文或3个英文字母或数字";
            nicknameStatus = false;
        }
        return nicknameStatus;
    }

    //判断当前是否选中按钮
    public void isActiveButton() {
        //判断是否有年级和昵称是否有效
        editTextNicknameCheck(getBinding().etNickname.getText().toString());
        // The choose button is enabled only when a grade is picked and the current nickname passes
        // the check.
        if (!(grades == 0) && nicknameStatus) {
            getBinding().choose.setSelected(true);
        } else {
            getBinding().choose.setSelected(false);
        }
    }

    //提交老师信息
    private void updateTeacherInfo() {
        //性别:0:未选择，1:男，2:女
        int sex = 0;
        // Sex is sent as 0 when neither icon is selected, which is always the case on the teacher
        // path because teacher() clears both icons. Otherwise it is 1 for male and 2 for female.
        if (getBinding().ivMale.isSelected() || getBinding().ivFemale.isSelected()) {
            sex = getBinding().ivMale.isSelected() ? 1 : 2;
        }
        // The callback receives a result code string. Inside the lambda, this refers to the
        // activity and is used for the toasts and intents.
        ProfileModel.getInstance().modifyUserDetail(grades, sex, nicknames, data -> {
            // "0" means the update succeeded. If there is no logged-in user at this point, nothing
            // else happens and the screen stays open.
            if ("0".equals(data)) {
                LocalUser user = AppStateManager.getInstance().getLoginStatus().getLoginUser();
                if (user != null) {
                    int userSex = 0;
                    if (getBinding().ivMale.isSelected() || getBinding().ivFemale.isSelected()) {
                        userSex = (getBinding().ivMale.isSelected()) ? 1 : 2;
                    }
                    user.setSex(userSex);
                    // The grade number is stored as the user's status.
                    user.setStatus((grades));
                    user.setNickName(nicknames);
                    AppStateManager.getInstance().setLoginStatus(AppStateManager.getInstance().getLoginStatus().isStatus(), user);
                    AppStateManager.getInstance().setUserInfo(true);
                    // A sex of 0 only comes from the teacher path, so it marks the user as a
                    // teacher.
                    if (userSex == 0) {
                        AppStateManager.getInstance().setTeacher(true);
                    }
                    // The area chooser is started only when the online switch allows it. Either
                    // way, the grade is saved and this screen finishes.
                    if (OnlineParamSwitchUtils.openArea()) {
                        //走地域选择页
                        Intent intent = new Intent(this, ChooseAreaActivity.class);
                        startActivity(intent);
                    }

                    //记录用户初始选择的年级
                    AppStateManager.getInstance().setGrade(grades);

                    finish();
                }
            } else if ("41004".equals(data)) {
                // A duplicate nickname only shows a toast, so the user stays on the settings step
                // and can edit the name.
                Toast.showToastCustomize(this, "昵称重复，请重新填写昵称");
            } else {
                // Any other code closes the screen with the user info flag set to false. The
                // network toast is shown only for "-100".
                if ("-100".equals(data)) {
                    Toast.showToastCustomize(this, "网络异常，请检查网络。");
                }
                AppStateManager.getInstance().setUserInfo(false);
                MyApplication.addIdentitNewActiity();
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //请求码1且结果码3时结束当前页面，否则恢复身份选择和昵称
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // This takes the same exit as a failed submission: it registers with MyApplication and
        // then finishes.
        if (requestCode == 1 && resultCode == 3) {
            MyApplication.addIdentitNewActiity();
            finish();
        } else {
            getBinding().studio.setVisibility(View.VISIBLE);
            getBinding().etNickname.setText((AppStateManager.getInstance().getLoginStatus().getLoginUser() == null)?"":AppStateManager.getInstance().getLoginStatus().getLoginUser().getNickName());
        }
    }

    /**
     * With an empty body, the back button cannot leave the onboarding flow.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Returning true marks every key event that reaches the activity as handled, so the default
     * key handling does not run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
