/*
 * Feeds a RecyclerView with one multiple-choice question tied to a video: row 0 is the question
 * title, rows 1 to 4 are options A to D shown as text or images, and row 5 is either the worked
 * explanation or a VIP unlock prompt. The first constructor starts a live attempt with five rows.
 * Tapping an option calls select(), which stores the letter, raises the row count to six and
 * rebinds every row so the options show right and wrong marks. The second constructor replays a
 * given OptionResult: it starts with six rows and marks options by index rather than by letter.
 * Image addresses for the title, options and explanation are built from the subject prefix
 * returned by SubjectUtils, or from a fixed formula-image host when the item is 4.
 */
package com.alrelio.english.videoNew.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alrelio.english.R;
import com.alrelio.english.bean.OptionResult;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.utils.CouponUtils;
import com.alrelio.english.utils.Utils;
import com.alrelio.english.videoNew.bean.VideoContentOption;
import com.alrelio.english.videoNew.latex.LaTexTextView;
import com.alrelio.english.videoNew.utils.SubjectUtils;

/**
 * 回顾视频 题目选项 适配器
 */
public class ReviewVideoOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 题目标题
    private static final int TYPE_QUESTION = 997;
    // 选项(文字)
    private static final int TYPE_OPTION = 998;
    // 选项(图片)
    private static final int TYPE_OPTION_IMAGE = 996;
    // 讲解部分
    private static final int TYPE_TIP_VIP = 995;
    // 非vip讲解部分
    private static final int TYPE_TIP_NO_VIP = 994;

    // 原上下文
    private Context context;

    // 视频配套内容
    private VideoContentOption option;

    // 选项图标
    private String[] optionIcons = {
            "study_img_optiona",
            "study_img_optionb",
            "study_img_optionc",
            "study_img_optiond"
    };

    // 选项图标(已选)
    private String[] optionSelectIcons = {
            "study_img_optiona_p",
            "study_img_optionb_p",
            "study_img_optionc_p",
            "study_img_optiond_p"
    };

    // 选项文字
    private String[] options = {};

    // 选择的字母
    private String[] selectOptions = {"A", "B", "C", "D"};

    // 选择的选项(A、B、C、D)
    private String selectedOption = "";

    // 是否是图片
    private boolean optionImgStatus;

    // 个数
    private int count = 5;

    // 答题结果
    private OptionResult optionResult;

    // 是否展开了讲解
    private boolean isOpen = false;

    /**
     * Live mode: optionResult stays null and selectedOption stays empty, so option rows get click
     * listeners until one is picked.
     */
    public ReviewVideoOptionAdapter(Context context, VideoContentOption option) {
        this.context = context;
        this.option = option;

        // 获取题目图片地址前缀
        String imgUrl = SubjectUtils.getExamUrlPrefix(option.getSubjectId());
        // An optionA of exactly "@" marks all four options as images; their URLs come from the
        // question number with suffixes -oa to -od, e.g. number 57 gives names ending 57-oa.png
        // through 57-od.png.
        if ("@".equals(option.getOptionA())) {
            optionImgStatus = true;
            // Item 4 loads its pictures from the fixed formula-image host instead of the subject
            // prefix; the same switch recurs for title and explanation images in onBindViewHolder.
            if (option.getItem() == 4) {
                options = new String[]{
                        "http://formula-images.example/math/formulaImages/" + option.getNumber() + "-oa.png",
                        "http://formula-images.example/math/formulaImages/" + option.getNumber() + "-ob.png",
                        "http://formula-images.example/math/formulaImages/" + option.getNumber() + "-oc.png",
                        "http://formula-images.example/math/formulaImages/" + option.getNumber() + "-od.png"
                };
            } else {
                options = new String[]{
                        imgUrl + option.getNumber() + "-oa.png",
                        imgUrl + option.getNumber() + "-ob.png",
                        imgUrl + option.getNumber() + "-oc.png",
                        imgUrl + option.getNumber() + "-od.png"
                };
            }
        } else {
            // Text options keep the four strings as given; onBindViewHolder shows options[position
            // - 1] for rows 1 to 4.
            optionImgStatus = false;
            options = new String[]{
                    option.getOptionA(),
                    option.getOptionB(),
                    option.getOptionC(),
                    option.getOptionD()
            };
        }

        // Five rows means the title plus four options; the explanation row appears only after
        // select() raises this to six.
        count = 5;
    }

    /**
     * Review mode: replays a finished answer. The result's selected index must be 0 to 3 because
     * it indexes selectOptions directly; any other value throws ArrayIndexOutOfBoundsException.
     */
    public ReviewVideoOptionAdapter(Context context, VideoContentOption option, OptionResult optionResult) {
        this.context = context;
        this.option = option;
        this.optionResult = optionResult;
        // Maps the stored index to its letter, e.g. index 2 becomes "C".
        this.selectedOption = selectOptions[optionResult.getSelectedIndex()];

        // 获取题目图片地址前缀
        String imgUrl = SubjectUtils.getExamUrlPrefix(option.getSubjectId());
        // Same image-or-text detection and URL rules as the first constructor.
        if ("@".equals(option.getOptionA())) {
            optionImgStatus = true;
            if (option.getItem() == 4) {
                options = new String[]{
                        "http://formula-images.example/math/formulaImages/" + option.getNumber() + "-oa.png",
                        "http://formula-images.example/math/formulaImages/" + option.getNumber() + "-ob.png",
                        "http://formula-images.example/math/formulaImages/" + option.getNumber() + "-oc.png",
                        "http://formula-images.example/math/formulaImages/" + option.getNumber() + "-od.png"
                };
            } else {
                options = new String[]{
                        imgUrl + option.getNumber() + "-oa.png",
                        imgUrl + option.getNumber() + "-ob.png",
                        imgUrl + option.getNumber() + "-oc.png",
                        imgUrl + option.getNumber() + "-od.png"
                };
            }
        } else {
            optionImgStatus = false;
            options = new String[]{option.getOptionA(), option.getOptionB(), option.getOptionC(), option.getOptionD()};
        }

        // Six rows from the start, because the answer already exists and the explanation row is
        // due at once.
        count = 6;
    }

    /**
     * The row type depends only on position: 0 is the title, 1 to 4 are options, and anything
     * later is the explanation.
     */
    @Override
    public int getItemViewType(int position) {
        if (position < 1) {
            // 题目标题
            return TYPE_QUESTION;
        } else if (position < 5) {
            // 选项

            if (optionImgStatus) {
                // Image layout applies to all four option rows together, since optionImgStatus is
                // fixed in the constructor.
                return TYPE_OPTION_IMAGE;
            }
            return TYPE_OPTION;
        } else {
            // 讲解部分
            if (AppStateManager.getInstance().isVip() || AppStateManager.getInstance().isExperienceVip()) {
                // The explanation row type is chosen from the VIP or trial-VIP flags read at the
                // moment of the call.
                return TYPE_TIP_VIP;
            } else {
                return TYPE_TIP_NO_VIP;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type maps to its own layout and holder; onBindViewHolder casts holders by
        // position, so this mapping and getItemViewType have to agree.
        if (viewType == TYPE_QUESTION) {
            // 标题部分
            View view = LayoutInflater.from(context).inflate(R.layout.video_question_item, parent, false);
            QuestionViewHolder viewHolder = new QuestionViewHolder(view);
            return viewHolder;
        } else if (viewType == TYPE_OPTION) {
            // 选项部分
            View view = LayoutInflater.from(context).inflate(R.layout.video_option_item, parent, false);
            OptionViewHolder viewHolder = new OptionViewHolder(view);
            return viewHolder;
        } else if (viewType == TYPE_OPTION_IMAGE) {
            // 选项部分(图片)
            View view = LayoutInflater.from(context).inflate(R.layout.video_option_item_img, parent, false);
            OptionImgViewHolder viewHolder = new OptionImgViewHolder(view);
            return viewHolder;
        } else if (viewType == TYPE_TIP_VIP) {
            // 讲解部分(VIP)
            View view = LayoutInflater.from(context).inflate(R.layout.video_tip_item, parent, false);
            TipViewHolder viewHolder = new TipViewHolder(view);
            return viewHolder;
        } else {
            // 讲解部分(非VIP)
            View view = LayoutInflater.from(context).inflate(R.layout.item_tip_no_vip, parent, false);
            TipNoVipViewHolder viewHolder = new TipNoVipViewHolder(view);
            return viewHolder;
        }
    }

    /**
     * Binds by position rather than by view type and recomputes the image prefix on every call;
     * after select() every row passes through here again.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String imgUrl = SubjectUtils.getExamUrlPrefix(option.getSubjectId());
        if (position < 1) {
            // 标题
            QuestionViewHolder questionViewHolder = (QuestionViewHolder) holder;
            // The title may carry an image name after "@": "Find x@q7" shows "Find x" and loads
            // prefix + "q7.png". String.split drops trailing empty pieces, so a title ending in
            // "@" counts as text only.
            String[] titles = option.getTitle().split("@");
            if (titles.length != 1) {
                // 文字和图片
                questionViewHolder.title.setLinketext(titles[0]);

                // trim() strips spaces around the image name before ".png" is appended.
                String imageUrl = imgUrl + titles[1].trim() + ".png";
                if (option.getItem() == 4) {
                    imageUrl = "http://formula-images.example/math/formulaImages/" + titles[1].trim() + ".png";
                }

                // Glide loads the title picture asynchronously into the row's image view.
                Glide.with(context)
                        .load(imageUrl)
                        .into(questionViewHolder.titleImg);

                // Only this branch touches the image's visibility; the text-only branch leaves it
                // as the layout set it.
                questionViewHolder.titleImg.setVisibility(View.VISIBLE);
            } else {
                // 只是文字
                questionViewHolder.title.setLinketext(titles[0]);
            }
        } else if (position < 5) {
            // 选项
            if (!optionImgStatus) {
                // 选项都是文字
                OptionViewHolder optionViewHolder = (OptionViewHolder) holder;
                // position - 1 turns rows 1 to 4 into indexes 0 to 3, so row 1 shows letter A and
                // options[0].
                optionViewHolder.optionIcon.setText(selectOptions[position - 1]);
                optionViewHolder.optionText.setLinketext(options[position - 1]);

                // Review mode marks rows by index from optionResult; live mode, in the else
                // branch, marks them by comparing letters with option.getAnswer().
                if (optionResult != null) {
                    int right = optionResult.getRightIndex();
                    int selected = optionResult.getSelectedIndex();
                    // When the stored answer was right, only the right option is highlighted and
                    // the other rows keep their layout look.
                    if (optionResult.getRight()) {
                        // 正确的题目
                        if (right == position - 1) {
                            //正确的选项
                            optionViewHolder.optionIcon.setTextColor(context.getResources().getColor(R.color.white));
                            optionViewHolder.optionIcon.setBackgroundResource(R.drawable.option_item_right_left_bg);
                            optionViewHolder.optionCl.setBackgroundResource(R.drawable.option_item_right_bg);
                        }
                    } else {
                        // 错误的题目
                        if (right == position - 1) {
                            // When the stored answer was wrong, the right option gets the right
                            // style and the picked one the wrong style; e.g. right 1 and selected
                            // 3 mark B right and D wrong.
                            optionViewHolder.optionIcon.setTextColor(context.getResources().getColor(R.color.white));
                            optionViewHolder.optionIcon.setBackgroundResource(R.drawable.option_item_right_left_bg);
                            optionViewHolder.optionCl.setBackgroundResource(R.drawable.option_item_right_bg);
                        } else if (selected == position - 1) {
                            optionViewHolder.optionIcon.setTextColor(context.getResources().getColor(R.color.white));
                            optionViewHolder.optionIcon.setBackgroundResource(R.drawable.option_item_wrong_left_bg);
                            optionViewHolder.optionCl.setBackgroundResource(R.drawable.option_item_wrong_bg);
                        } else {
                            // Options that are neither right nor picked get a neutral background
                            // on the letter badge only.
                            optionViewHolder.optionIcon.setBackgroundResource(R.drawable.view_right_null_bg);
                        }
                    }
                } else {
                    // This row's letter; selectedOption and the answer are compared with it as
                    // letters A to D.
                    String selectStr = selectOptions[position - 1];
                    // 用户还没有选择
                    if (selectedOption == "") {
                        // No choice yet, so the row is enabled and its listener hands the adapter
                        // position to select().
                        optionViewHolder.view.setEnabled(true);
                        optionViewHolder.view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // position is the value captured at bind time; select() maps it
                                // back to a letter with index - 1.
                                select(position);
                            }
                        });
                    } else {
                        // Once a letter is chosen every option row is disabled, so a second tap
                        // cannot change the answer.
                        optionViewHolder.view.setEnabled(false);

                        // Correct pick: only the chosen row gets the right style and every other
                        // row gets the neutral badge.
                        if (selectedOption.equals(option.getAnswer())) {
                            // 选择正确
                            if (selectStr.equals(selectedOption)) {
                                //正确的选项
                                optionViewHolder.optionIcon.setTextColor(context.getResources().getColor(R.color.white));
                                optionViewHolder.optionIcon.setBackgroundResource(R.drawable.option_item_right_left_bg);
                                optionViewHolder.optionCl.setBackgroundResource(R.drawable.option_item_right_bg);
                            } else {
                                // 其他选项
                                optionViewHolder.optionIcon.setBackgroundResource(R.drawable.view_right_null_bg);
                            }
                        } else {

                            // Wrong pick: the correct letter gets the right style and the chosen
                            // one the wrong style, e.g. answer "B" and choice "D" mark B right and
                            // D wrong; other rows keep what they were bound with.
                            if (selectStr.equals(option.getAnswer())) {

                                // 正确选项
                                optionViewHolder.optionIcon.setTextColor(context.getResources().getColor(R.color.white));
                                optionViewHolder.optionIcon.setBackgroundResource(R.drawable.option_item_right_left_bg);
                                optionViewHolder.optionCl.setBackgroundResource(R.drawable.option_item_right_bg);

                            } else if (selectStr.equals(selectedOption)) {
                                // 错误选择
                                optionViewHolder.optionIcon.setTextColor(context.getResources().getColor(R.color.white));
                                optionViewHolder.optionIcon.setBackgroundResource(R.drawable.option_item_wrong_left_bg);
                                optionViewHolder.optionCl.setBackgroundResource(R.drawable.option_item_wrong_bg);
                            }
                        }

                    }
                }
            } else {
                // Image options follow the same marking as the text rows, but their content is a
                // picture from the URL built in the constructor.
                OptionImgViewHolder optionImgViewHolder = (OptionImgViewHolder) holder;
                optionImgViewHolder.optionIcon.setText(selectOptions[position - 1]);

                // Glide loads options[position - 1] asynchronously into the option's image view.
                Glide.with(context)
                        .load(options[position - 1])
                        .into(optionImgViewHolder.optionTextImg);

                // 处理选择事件
                if (optionResult != null) {
                    int right = optionResult.getRightIndex();
                    int selected = optionResult.getSelectedIndex();
                    if (optionResult.getRight()) {
                        // 正确的题目
                        if (right == position - 1) {
                            //正确的选项
                            optionImgViewHolder.optionIcon.setTextColor(context.getResources().getColor(R.color.white));
                            optionImgViewHolder.optionIcon.setBackgroundResource(R.drawable.option_item_right_left_bg);
                            optionImgViewHolder.optionCl.setBackgroundResource(R.drawable.option_item_right_bg);
                        }
                    } else {
                        // 错误的题目
                        if (right == position - 1) {
                            optionImgViewHolder.optionIcon.setTextColor(context.getResources().getColor(R.color.white));
                            optionImgViewHolder.optionIcon.setBackgroundResource(R.drawable.option_item_right_left_bg);
                            optionImgViewHolder.optionCl.setBackgroundResource(R.drawable.option_item_right_bg);
                        } else if (selected == position - 1) {
                            // Image rows have no neutral branch, so rows that are neither right
                            // nor picked keep their layout look.
                            optionImgViewHolder.optionIcon.setTextColor(context.getResources().getColor(R.color.white));
                            optionImgViewHolder.optionIcon.setBackgroundResource(R.drawable.option_item_wrong_left_bg);
                            optionImgViewHolder.optionCl.setBackgroundResource(R.drawable.option_item_wrong_bg);
                        }
                    }
                } else {
                    // 处理选择事件
                    String selectStr = selectOptions[position - 1];
                    // 用户还没有选择
                    if (selectedOption == "") {
                        optionImgViewHolder.view.setEnabled(true);
                        optionImgViewHolder.view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Same captured position as on text rows.
                                select(position);
                            }
                        });
                    } else {
                        // Disabled after a choice, as with text rows.
                        optionImgViewHolder.view.setEnabled(false);
                        // Correct pick marks only the chosen row; unlike text rows, the others are
                        // left untouched.
                        if (selectedOption.equals(option.getAnswer())) {
                            // 选择正确
                            if (selectStr.equals(selectedOption)) {
                                //正确的选项
                                optionImgViewHolder.optionIcon.setTextColor(context.getResources().getColor(R.color.white));
                                optionImgViewHolder.optionIcon.setBackgroundResource(R.drawable.option_item_right_left_bg);
                                optionImgViewHolder.optionCl.setBackgroundResource(R.drawable.option_item_right_bg);
                            }
                        } else {
                            if (selectStr.equals(option.getAnswer())) {
                                // 正确选项
                                optionImgViewHolder.optionIcon.setTextColor(context.getResources().getColor(R.color.white));
                                optionImgViewHolder.optionIcon.setBackgroundResource(R.drawable.option_item_right_left_bg);
                                optionImgViewHolder.optionCl.setBackgroundResource(R.drawable.option_item_right_bg);

                            } else if (selectStr.equals(selectedOption)) {
                                // 错误选择
                                optionImgViewHolder.optionIcon.setTextColor(context.getResources().getColor(R.color.white));
                                optionImgViewHolder.optionIcon.setBackgroundResource(R.drawable.option_item_wrong_left_bg);
                                optionImgViewHolder.optionCl.setBackgroundResource(R.drawable.option_item_wrong_bg);
                            }
                        }
                    }
                }
            }
        } else {
            // Re-reads the VIP flags to decide whether holder is the full explanation or the
            // unlock row.
            if (AppStateManager.getInstance().isVip() || AppStateManager.getInstance().isExperienceVip() || isOpen) {
                // 讲解
                TipViewHolder tipViewHolder = (TipViewHolder) holder;
                // Shows the question type wrapped as "# type #".
                tipViewHolder.type.setText("# " + option.getType() + " #");
                // Clears views from any earlier bind; without this each notifyDataSetChanged would
                // append the explanation again.
                tipViewHolder.tipLayout.removeAllViews();
                // The analysis is a sequence of text pieces and image names joined by "@".
                String[] analysis = option.getAnalysis().split("@");
                // A single piece means no "@" at all, so it is shown as one text block.
                if (analysis.length == 1) {
                    // 文字
                    LaTexTextView textView = new LaTexTextView(context);
                    textView.setLinketext(analysis[0]);
                    tipViewHolder.tipLayout.addView(textView);
                } else {
                    // Chooses between a layout that starts with text and one that starts with an
                    // image.
                    if (!"@".equals(option.getAnalysis().charAt(0))) {
                        // 交替
                        for (int i = 0; i < analysis.length; i++) {
                            // Even pieces are text and odd pieces are image names: "Step
                            // 1@fig2@Step 2" gives text, the fig2 picture, then text.
                            if (i % 2 == 0) {
                                // 文字
                                LaTexTextView textView = new LaTexTextView(context);
                                textView.setLinketext(analysis[i]);
                                tipViewHolder.tipLayout.addView(textView);
                            } else {
                                // 图片
                                ImageView imageView = new ImageView(context);
                                // Pictures are 200dp tall, converted to pixels by Utils.dpTopx,
                                // with wrapped width and centred in the container.
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Utils.dpTopx(context, 200));
                                params.gravity = Gravity.CENTER;
                                imageView.setLayoutParams(params);
                                // FIT_CENTER scales the picture into that fixed height without
                                // cropping.
                                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                // Same prefix and item-4 rule as the title image.
                                String path = imgUrl + analysis[i].trim() + ".png";
                                if (option.getItem() == 4) {
                                    path = "http://formula-images.example/math/formulaImages/" + analysis[i].trim() + ".png";
                                }
                                // Each picture is loaded by Glide and added in piece order, so
                                // text and pictures appear in the sequence of the analysis.
                                Glide.with(context).load(path).into(imageView);
                                tipViewHolder.tipLayout.addView(imageView);
                            }
                        }
                    } else {
                        // 首图片,然后文字、图片交替
                        for (int i = 0; i < analysis.length; i++) {
                            // Here even pieces are image names and odd pieces text, the reverse of
                            // the loop above.
                            if (i % 2 == 0) {
                                // 图片
                                ImageView imageView = new ImageView(context);
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Utils.dpTopx(context, 200));
                                params.gravity = Gravity.CENTER;
                                imageView.setLayoutParams(params);
                                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                String path = imgUrl + analysis[i].trim() + ".png";
                                if (option.getItem() == 4) {
                                    path = "http://formula-images.example/math/formulaImages/" + analysis[i].trim() + ".png";
                                }
                                Glide.with(context).load(path).into(imageView);
                                tipViewHolder.tipLayout.addView(imageView);
                            } else {
                                // 文字
                                LaTexTextView textView = new LaTexTextView(context);
                                // Text pieces go through LaTexTextView so formulas in them are
                                // rendered by that view.
                                textView.setLinketext(analysis[i]);
                                tipViewHolder.tipLayout.addView(textView);
                            }
                        }
                    }
                }

                // 选择错误的
                if (optionResult == null) {
                    // 刚完成题目
                    if (selectedOption.equals(option.getAnswer())) {
                        // 正确
                        tipViewHolder.wrongTv.setVisibility(View.GONE);
                    } else {
                        // 错误
                        tipViewHolder.wrongTv.setVisibility(View.VISIBLE);
                    }
                } else {
                    // In review mode the wrong mark follows optionResult.getRight(); in live mode,
                    // above, it follows whether selectedOption equals the answer.
                    if (optionResult.getRight()) {
                        tipViewHolder.wrongTv.setVisibility(View.GONE);
                    } else {
                        tipViewHolder.wrongTv.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // Non-VIP row: only the unlock button is bound, and it passes the "free_result"
                // tag and the context to CouponUtils.toVip.
                TipNoVipViewHolder tipNoVipViewHolder = (TipNoVipViewHolder) holder;
                //非VIP解锁按钮
                tipNoVipViewHolder.vipBtn.setOnClickListener(v -> CouponUtils.toVip("free_result", context));
            }

        }
    }

    @Override
    public int getItemCount() {
        // Five or six, set by the constructors and raised by select().
        return count;
    }

    // 选择操作
    private void select(int index) {
        // Raising the count adds the explanation row at position 5.
        count = 6;
        // index is an adapter position from 1 to 4, so index 2 gives "B".
        selectedOption = selectOptions[index - 1];
        // Rebinds every row: option rows become disabled and marked, and the new explanation row
        // is created.
        notifyDataSetChanged();
    }

    /**
     * Title row: the title text plus an optional picture.
     */
    static class QuestionViewHolder extends RecyclerView.ViewHolder {
        private View view;
        // 标题
        private LaTexTextView title;
        // 标题(图片)
        private ImageView titleImg;

        public QuestionViewHolder(@NonNull View itemView) {
            super(itemView);
            this.view = itemView;
            title = itemView.findViewById(R.id.challenge_option_title);
            titleImg = itemView.findViewById(R.id.challenge_option_title_img_iv);
        }
    }

    /**
     * Text option row: letter badge, option text, and the container whose background marks right
     * or wrong.
     */
    static class OptionViewHolder extends RecyclerView.ViewHolder {

        private View view;
        // 选项icon
        private TextView optionIcon;
        // 选项文字
        private LaTexTextView optionText;
        // 选项布局
        private ConstraintLayout optionCl;

        public OptionViewHolder(@NonNull View itemView) {
            super(itemView);
            this.view = itemView;
            optionIcon = itemView.findViewById(R.id.challenge_option_icon_tv);
            optionText = itemView.findViewById(R.id.challenge_option_text);
            optionCl = itemView.findViewById(R.id.challenge_parent_cl);
        }
    }

    /**
     * Image option row: the same parts as the text row, with a picture in place of the text.
     */
    static class OptionImgViewHolder extends RecyclerView.ViewHolder {

        private View view;
        // 选项icon
        private TextView optionIcon;
        // 选项文字(图片)
        private ImageView optionTextImg;
        // 选项布局
        private ConstraintLayout optionCl;

        public OptionImgViewHolder(@NonNull View itemView) {
            super(itemView);
            this.view = itemView;
            optionIcon = itemView.findViewById(R.id.challenge_option_img_icon_tv);
            optionTextImg = itemView.findViewById(R.id.challenge_option_img_iv);
            optionCl = itemView.findViewById(R.id.challenge_parent_img_cl);
        }
    }

    /**
     * Explanation row: type label, a container filled at bind time, and the wrong-answer mark.
     */
    static class TipViewHolder extends RecyclerView.ViewHolder {

        private View view;
        // 标题
        private TextView type;
        // 文字
        private LinearLayout tipLayout;
        // 错误标识
        private ImageView wrongTv;

        public TipViewHolder(@NonNull View itemView) {
            super(itemView);
            this.view = itemView;
            type = itemView.findViewById(R.id.tip_type);
            tipLayout = itemView.findViewById(R.id.tip_text_layout);
            wrongTv = itemView.findViewById(R.id.tip_result_wrong_iv);
        }
    }

    /**
     * Unlock row for users without VIP; only its button is kept.
     */
    static class TipNoVipViewHolder extends RecyclerView.ViewHolder {

        //VIP按钮
        private ImageView vipBtn;

        public TipNoVipViewHolder(@NonNull View itemView) {
            super(itemView);
            vipBtn = itemView.findViewById(R.id.daily_tip_vip_iv);
        }
    }
}
