/*
 * Shows one four-option question from a cloze or reading paper, built from the arguments
 * "englishPaperQuestion", "paperType" and "isDone". While the question is open, tapping an option
 * marks its row selected and forwards the choice to the host activity, which is cast according to
 * the paper type. Once done, the rows are disabled and coloured. When AppStateManager reports VIP
 * or SpUtil reports free time, the answer row and any wrong pick get their own backgrounds and the
 * analysis is shown. Otherwise only the pick is coloured, and a VIP banner replaces the analysis.
 */
package com.alrelio.english.sheets.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.alrelio.english.R;
import com.alrelio.english.base.BaseFragment;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.utils.CouponUtils;
import com.alrelio.english.databinding.FragmentSelectAnswerBinding;
import com.alrelio.english.sheets.activity.ClozeTestActivity;
import com.alrelio.english.sheets.activity.ImagePreviewActivity;
import com.alrelio.english.sheets.activity.ReadingTestActivity;
import com.alrelio.english.sheets.model.EnglishPaperQuestion;
import com.alrelio.english.sheets.util.SpUtil;
import com.alrelio.english.utils.EventUtils;
import com.alrelio.english.utils.ResourceUtils;

public class SelectAnswerFragment extends BaseFragment<FragmentSelectAnswerBinding> {
    private EnglishPaperQuestion englishPaperQuestion;
    private static final String OptionA = "A";
    private static final String OptionB = "B";
    private static final String OptionC = "C";
    private static final String OptionD = "D";
    /**
     * The code checks for "Reading" and "Cloze"; any other value shows no title and forwards no
     * selection.
     */
    private String paperType;
    /**
     * When true, the option rows are disabled, taps are ignored and the answers are marked.
     */
    private boolean isDone = false;
    /**
     * Holds the image name taken from a Reading title after "##", not a web address; it is passed
     * unchanged as the preview's "url" extra.
     */
    String url;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Fills paperType, isDone and url, which the click handlers read later.
        initEnglishPaperQuestion();
        initOptionListening();
        initEvent();
    }

    private void initEvent() {
        getBinding().ivBuyVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every type other than "Reading" is logged under the cloze label.
                if ("Reading".equals(paperType)) {
                    EventUtils.onEvent(getActivity(), "sheet_vip_clicks", "阅读理解题目解析底部图片");
                } else {
                    EventUtils.onEvent(getActivity(), "sheet_vip_clicks", "完形填空题目解析底部图片");
                }
                CouponUtils.toVip("default", getActivity());
            }
        });
        getBinding().ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // url is only set for Reading titles containing "##", so on other questions a tap
                // on the image does nothing.
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(getActivity(), ImagePreviewActivity.class);
                    intent.putExtra("url", url);
                    getActivity().startActivity(intent);
                }
            }
        });
    }

    private void initEnglishPaperQuestion() {
        // The arguments bundle must hold all three keys; a missing "isDone" reads as false.
        englishPaperQuestion = (EnglishPaperQuestion) getArguments().getSerializable("englishPaperQuestion");
        paperType = getArguments().getString("paperType");
        isDone = getArguments().getBoolean("isDone");
        if ("Reading".equals(paperType)) {
            // Title may carry an image name after "##"
            String[] split = englishPaperQuestion.getTitle().split("##");
            // For example, "Passage text##pic1" splits into ["Passage text", "pic1"], so the image
            // is shown and loaded from "pic1". Segments after a second "##" are ignored, and a
            // title with no "##" hides the image.
            if (split.length >= 2) {
                getBinding().ivImage.setVisibility(View.VISIBLE);
                url = split[1];
                // The name is resolved to a drawable resource id, so Glide loads a bundled image
                // rather than fetching one.
                int drawableId = ResourceUtils.getDrawableIdByStringFromMip(getActivity(), url);
                Glide.with(getActivity())
                        .load(drawableId)
                        .into(getBinding().ivImage);
            } else {
                getBinding().ivImage.setVisibility(View.GONE);
            }
            // Only the text before the first "##" is shown; for Cloze the title view keeps its
            // layout state.
            getBinding().tvTitle.setText(split[0]);
            getBinding().tvTitle.setVisibility(View.VISIBLE);

        }
        if (englishPaperQuestion != null) {
            getBinding().tvSelectA.setText(englishPaperQuestion.getOptionA());
            getBinding().tvSelectB.setText(englishPaperQuestion.getOptionB());
            getBinding().tvSelectC.setText(englishPaperQuestion.getOptionC());
            getBinding().tvSelectD.setText(englishPaperQuestion.getOptionD());
        }

        // "off" in the analysis field means no analysis exists yet, so placeholder text is shown
        // instead.
        if ("off".equals(englishPaperQuestion.getAnalysis())) {
            getBinding().tvAnalyse.setText("分析补充中，敬请谅解。");
        } else {
            getBinding().tvAnalyse.setText(englishPaperQuestion.getAnalysis());
        }
        String optionD = englishPaperQuestion.getOptionD();
        // "-" as option D marks a three-option question; its row is hidden and never shown again
        // by this code.
        if ("-".equals(optionD)) {
            getBinding().llOptionD.setVisibility(View.GONE);
        }
        // Runs after isDone has been read, because the visibility depends on it.
        judgeVisible();

        String oldSelectOption = englishPaperQuestion.getSelectOption();

        // Restores an earlier pick, e.g. a stored "C" marks row C as selected.
        if (!TextUtils.isEmpty(oldSelectOption)) {
            selectWhich(oldSelectOption);
        }

        // Disabling the rows blocks row taps; the option text views have their own listeners,
        // which check isDone instead.
        if (isDone) {
            getBinding().llOptionA.setEnabled(false);
            getBinding().llOptionB.setEnabled(false);
            getBinding().llOptionC.setEnabled(false);
            getBinding().llOptionD.setEnabled(false);
            showSelectOption();
        }

    }

    /**
     * Example: with answer "B", pick "D" and isCorrect false, row B gets the answer background and
     * row D the error background. When the pick is correct, only the answer row changes. Non-VIP
     * users see only their pick, in a third background, so the correct answer stays hidden.
     */
    private void showSelectOption() {
        if (AppStateManager.getInstance().isVip() || SpUtil.getInstance(getActivity()).isFreeTime()) {
            changeAnswerBg(englishPaperQuestion.getAnswer());
            if (!TextUtils.isEmpty(englishPaperQuestion.getSelectOption()) && !englishPaperQuestion.isCorrect()) {
                errorAnswerBg(englishPaperQuestion.getSelectOption());
            }
        } else {
            if (!TextUtils.isEmpty(englishPaperQuestion.getSelectOption())) {
                noVipBg(englishPaperQuestion.getSelectOption());
            }
        }
    }

    private void changeAnswerBg(String answer) {
        // answer must be non-null, because switching on a null String throws. Values other than A
        // to D leave every row unchanged.
        switch (answer) {
            case OptionA:
                getBinding().llOptionA.setBackgroundResource(R.drawable.shape_re_12_ff3abb66);
                getBinding().tvA.setSelected(true);
                getBinding().tvSelectA.setSelected(true);
                break;
            case OptionB:
                getBinding().llOptionB.setBackgroundResource(R.drawable.shape_re_12_ff3abb66);
                getBinding().tvB.setSelected(true);
                getBinding().tvSelectB.setSelected(true);
                break;
            case OptionC:
                getBinding().llOptionC.setBackgroundResource(R.drawable.shape_re_12_ff3abb66);
                getBinding().tvC.setSelected(true);
                getBinding().tvSelectC.setSelected(true);
                break;
            case OptionD:
                getBinding().llOptionD.setBackgroundResource(R.drawable.shape_re_12_ff3abb66);
                getBinding().tvD.setSelected(true);
                getBinding().tvSelectD.setSelected(true);
                break;
        }
    }

    /**
     * Called after changeAnswerBg only for a wrong pick, so it never repaints the answer row.
     */
    private void errorAnswerBg(String s) {
        switch (s) {
            case OptionA:
                getBinding().llOptionA.setBackgroundResource(R.drawable.shape_re_12_ffed6246);
                getBinding().tvA.setSelected(true);
                getBinding().tvSelectA.setSelected(true);
                break;
            case OptionB:
                getBinding().llOptionB.setBackgroundResource(R.drawable.shape_re_12_ffed6246);
                getBinding().tvB.setSelected(true);
                getBinding().tvSelectB.setSelected(true);
                break;
            case OptionC:
                getBinding().llOptionC.setBackgroundResource(R.drawable.shape_re_12_ffed6246);
                getBinding().tvC.setSelected(true);
                getBinding().tvSelectC.setSelected(true);
                break;
            case OptionD:
                getBinding().llOptionD.setBackgroundResource(R.drawable.shape_re_12_ffed6246);
                getBinding().tvD.setSelected(true);
                getBinding().tvSelectD.setSelected(true);
                break;
        }
    }

    /**
     * Marks the user's pick with a neutral background and reveals nothing about correctness.
     */
    private void noVipBg(String s) {
        switch (s) {
            case OptionA:
                getBinding().llOptionA.setBackgroundResource(R.drawable.shape_re_12_fa963a);
                getBinding().tvA.setSelected(true);
                getBinding().tvSelectA.setSelected(true);
                break;
            case OptionB:
                getBinding().llOptionB.setBackgroundResource(R.drawable.shape_re_12_fa963a);
                getBinding().tvB.setSelected(true);
                getBinding().tvSelectB.setSelected(true);
                break;
            case OptionC:
                getBinding().llOptionC.setBackgroundResource(R.drawable.shape_re_12_fa963a);
                getBinding().tvC.setSelected(true);
                getBinding().tvSelectC.setSelected(true);
                break;
            case OptionD:
                getBinding().llOptionD.setBackgroundResource(R.drawable.shape_re_12_fa963a);
                getBinding().tvD.setSelected(true);
                getBinding().tvSelectD.setSelected(true);
                break;
        }
    }

    /**
     * There are three states. When not done, both the analysis and the banner are hidden. When
     * done with access, only the analysis is shown. When done without access, only the VIP banner
     * is shown.
     */
    private void judgeVisible() {
        if (isDone) {
            if (AppStateManager.getInstance().isVip() || SpUtil.getInstance(getActivity()).isFreeTime()) {
                getBinding().llAnalysis.setVisibility(View.VISIBLE);
                getBinding().ivBuyVip.setVisibility(View.GONE);
            } else {
                getBinding().llAnalysis.setVisibility(View.GONE);
                getBinding().ivBuyVip.setVisibility(View.VISIBLE);
            }
        } else {
            getBinding().llAnalysis.setVisibility(View.GONE);
            getBinding().ivBuyVip.setVisibility(View.GONE);
        }
    }

    /**
     * Listeners sit on the option text views, so each one re-checks isDone itself.
     */
    private void initOptionListening() {
        getBinding().tvSelectA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isDone) {
                    selectWhich("A");
                    // The row is highlighted first, then the letter and its option text are passed
                    // on together.
                    selectAnswer(englishPaperQuestion, "A", englishPaperQuestion.getOptionA());
                }
            }
        });
        getBinding().tvSelectB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isDone) {
                    selectWhich("B");
                    selectAnswer(englishPaperQuestion, "B", englishPaperQuestion.getOptionB());
                }
            }
        });
        getBinding().tvSelectC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isDone) {
                    selectWhich("C");
                    selectAnswer(englishPaperQuestion, "C", englishPaperQuestion.getOptionC());
                }
            }
        });
        getBinding().tvSelectD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isDone) {
                    selectWhich("D");
                    selectAnswer(englishPaperQuestion, "D", englishPaperQuestion.getOptionD());
                }
            }
        });
    }

    /**
     * Selection is exclusive: exactly one row ends up selected. An unrecognised key leaves the
     * rows as they were.
     */
    private void selectWhich(String wich) {
        switch (wich) {
            case "A":
                getBinding().llOptionA.setSelected(true);
                getBinding().llOptionB.setSelected(false);
                getBinding().llOptionC.setSelected(false);
                getBinding().llOptionD.setSelected(false);
                break;
            case "B":
                getBinding().llOptionA.setSelected(false);
                getBinding().llOptionB.setSelected(true);
                getBinding().llOptionC.setSelected(false);
                getBinding().llOptionD.setSelected(false);
                break;
            case "C":
                getBinding().llOptionA.setSelected(false);
                getBinding().llOptionB.setSelected(false);
                getBinding().llOptionC.setSelected(true);
                getBinding().llOptionD.setSelected(false);
                break;
            case "D":
                getBinding().llOptionA.setSelected(false);
                getBinding().llOptionB.setSelected(false);
                getBinding().llOptionC.setSelected(false);
                getBinding().llOptionD.setSelected(true);
                break;
        }
    }
    /**
     * paperType must be non-null for the switch. "Cloze" requires a ClozeTestActivity host and
     * "Reading" a ReadingTestActivity host, or the cast throws ClassCastException. Other types
     * drop the choice.
     */
    private void selectAnswer(EnglishPaperQuestion englishPaperQuestion,String selectKey,String selectValue) {
        if (!isDone) {
            switch (paperType) {
                case "Cloze":
                    ((ClozeTestActivity) getActivity()).selectAnswer(englishPaperQuestion, selectKey, selectValue);
                    break;
                case "Reading":
                    ((ReadingTestActivity) getActivity()).selectAnswer(englishPaperQuestion, selectKey, selectValue);
                    break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_answer;
    }
}
