/*
 * Shows one multiple-choice question as a five-row list: row 0 is the title, rendered as LaTeX
 * text plus an image when the title contains '@', and rows 1 to 4 are options A to D. The options
 * are drawn as text, or as images when option A is exactly "@". Tapping an option stores its
 * letter, redraws every row so only that row looks selected, and posts an AnswerEvent and then a
 * NextQuestionEvent on the default EventBus. The correct option's index is only learned while rows
 * are bound, so select reports whatever rightPosition binding has filled in by then.
 */
package com.alrelio.english.videoNew.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alrelio.english.R;
import com.alrelio.english.utils.StringUtils;
import com.alrelio.english.videoNew.bean.VideoContentOption;
import com.alrelio.english.videoNew.latex.LaTexTextView;
import com.alrelio.english.videoNew.message.AnswerEvent;
import com.alrelio.english.videoNew.message.NextQuestionEvent;
import com.alrelio.english.videoNew.utils.SubjectUtils;

import org.greenrobot.eventbus.EventBus;

public class VideoOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    /**
     * Question data: title, four options, answer letter and type are all read from here.
     */
    private VideoContentOption option;

    /**
     * Not used for layout; it is passed unchanged into every NextQuestionEvent so the receiver
     * knows which question was answered.
     */
    private int practicePosition;

    /**
     * Chooses the URL prefix, through SubjectUtils, for both the title image and the option
     * images.
     */
    private int subjectId;

    /**
     * True when option A is "@"; it decides both how options is filled and which option view type
     * is returned.
     */
    private boolean optionImgStatus;

    private static final int TYPE_QUESTION = 997;

    private static final int TYPE_OPTION = 998;

    private static final int TYPE_OPTION_IMAGE = 996;

    /**
     * Returned for positions 5 and above, while getItemCount stays at 5, so rows 0 to 4 are the
     * ones laid out.
     */
    private static final int TYPE_TIP = 999;

    /**
     * Index 0 is option A; it holds either four image URLs or four option texts, depending on
     * optionImgStatus.
     */
    private String[] options = {};

    /**
     * A letter is shown in each option icon and compared with getAnswer(); its index is the
     * adapter position minus 1.
     */
    private String[] selectOptions = {"A", "B", "C", "D"};

    //选中的选项
    private String selectedOption = "";

    //答案选项
    private int rightPosition = -1;

    //item数量：1个标题加4个选项
    private int count = 5;

    /**
     * Builds options once, so later changes to the option bean are not seen. For example, with
     * number 12 and option A "@", options[1] becomes prefix + "12-ob.png".
     */
    public VideoOptionAdapter(Context context, VideoContentOption option, int practicePosition, int subjectId) {
        this.context = context;
        this.option = option;
        this.practicePosition = practicePosition;
        this.subjectId = subjectId;

        if ("@".equals(option.getOptionA())) {
            this.optionImgStatus = true;

            String prefix = SubjectUtils.getExamUrlPrefix(subjectId);

            options = new String[]{
                    prefix + option.getNumber() + "-oa.png",
                    prefix + option.getNumber() + "-ob.png",
                    prefix + option.getNumber() + "-oc.png",
                    prefix + option.getNumber() + "-od.png",
            };
        } else {
            this.optionImgStatus = false;
            options = new String[]{
                    option.getOptionA(),
                    option.getOptionB(),
                    option.getOptionC(),
                    option.getOptionD()
            };
        }
    }


    @Override
    public int getItemViewType(int position) {
        // For example, position 0 is the title, and position 3 is option C, of the text or image
        // type depending on optionImgStatus.
        if (position < 1) {
            //item是标题
            return TYPE_QUESTION;
        } else {

            if (position < 5) {
                //item是选项
                if (optionImgStatus) {
                    return TYPE_OPTION_IMAGE;
                }
                return TYPE_OPTION;
            } else {
                //item是提示
                return TYPE_TIP;
            }
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_QUESTION) {
            // attachToRoot is false because RecyclerView adds the row to the parent itself.
            View view = LayoutInflater.from(context).inflate(R.layout.video_question_item, parent, false);
            return new QuestionViewHolder(view);
        } else if (viewType == TYPE_OPTION) {
            View view = LayoutInflater.from(context).inflate(R.layout.video_option_item, parent, false);
            return new OptionViewHolder(view);
        } else if (viewType == TYPE_OPTION_IMAGE) {
            View view = LayoutInflater.from(context).inflate(R.layout.video_option_item_img, parent, false);
            return new OptionImgViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position < 1) {
            //item是标题
            QuestionViewHolder questionViewHolder = (QuestionViewHolder) holder;
            // "text@ 7" splits into "text" and " 7", and the trimmed second part becomes prefix +
            // "7.png". A title with no '@', or one ending in '@', yields one part, because split
            // drops trailing empty strings.
            String[] tests = option.getTitle().split("@");


            if (tests.length != 1) {
                //有图片的情况
                questionViewHolder.title.setLinketext(tests[0]);

                //加载图片
                String prefix = SubjectUtils.getExamUrlPrefix(subjectId);
                Log.i("QuestionViewHolder", prefix + tests[1].trim() + ".png");
                Glide.with(context).load(prefix + tests[1].trim() + ".png").into(questionViewHolder.titleImg);

                // The image view is made visible only on this branch.
                questionViewHolder.titleImg.setVisibility(View.VISIBLE);
            } else {
                //无图片的情况
                questionViewHolder.title.setLinketext(tests[0]);
            }


        } else if (position < 5) {
            //item是选项


            if (!optionImgStatus) {
                //普通选项形式
                OptionViewHolder optionViewHolder = (OptionViewHolder) holder;

                // position - 1 maps rows 1 to 4 onto indices 0 to 3 of both arrays.
                optionViewHolder.optionIcon.setText(selectOptions[position - 1]);
                optionViewHolder.optionText.setLinketext(options[position - 1]);

                //对比是不是正确答案
                if (selectOptions[position - 1].equals(option.getAnswer())) {
                    rightPosition = position - 1;
                }


                //点击事件点击后的处理工作
                optionViewHolder.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        select(practicePosition, position);
                    }
                });

                // Colours are only touched after a selection; before it, rows keep whatever the
                // layout defines.
                if (!StringUtils.isBlank(selectedOption)) {

                    /**
                     * 对比，改颜色
                     */

                    if (selectedOption.equals(selectOptions[position - 1])) {
                        optionViewHolder.optionIcon.setTextColor(context.getResources().getColor(R.color.white));
                        optionViewHolder.optionIcon.setBackgroundResource(R.drawable.option_item_select_left_bg);
                        optionViewHolder.optionCl.setBackgroundResource(R.drawable.option_item_select_bg);

                    } else {
                        optionViewHolder.optionIcon.setTextColor(context.getResources().getColor(R.color.black31));
                        optionViewHolder.optionIcon.setBackgroundResource(R.drawable.view_right_null_bg);
                        optionViewHolder.optionCl.setBackgroundResource(R.drawable.option_item_null_bg);
                    }
                }

            } else {
                //图片形式选项

                OptionImgViewHolder optionImgViewHolder = (OptionImgViewHolder) holder;
                optionImgViewHolder.optionIcon.setText(selectOptions[position - 1]);
                // Glide fetches the option image from the URL built in the constructor.
                Glide.with(context).load(options[position - 1]).into(optionImgViewHolder.optionTextImg);

                //对比是不是正确答案
                if (selectOptions[position - 1].equals(option.getAnswer())) {
                    rightPosition = position - 1;
                }

                //点击事件点击后的处理工作
                optionImgViewHolder.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        select(practicePosition, position);
                    }
                });

                if (!StringUtils.isBlank(selectedOption)) {

                    /**
                     * 对比，改颜色
                     */

                    if (selectedOption.equals(selectOptions[position - 1])) {
                        optionImgViewHolder.optionIcon.setTextColor(context.getResources().getColor(R.color.white));
                        optionImgViewHolder.optionIcon.setBackgroundResource(R.drawable.option_item_select_left_bg);
                        optionImgViewHolder.optionCl.setBackgroundResource(R.drawable.option_item_select_bg);

                    } else {
                        optionImgViewHolder.optionIcon.setTextColor(context.getResources().getColor(R.color.black31));
                        optionImgViewHolder.optionIcon.setBackgroundResource(R.drawable.view_right_null_bg);
                        optionImgViewHolder.optionCl.setBackgroundResource(R.drawable.option_item_null_bg);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.count;
    }

    static class QuestionViewHolder extends RecyclerView.ViewHolder {
        private View view;
        private LaTexTextView title;
        private ImageView titleImg;

        public QuestionViewHolder(@NonNull View itemView) {
            super(itemView);
            this.view = itemView;
            title = itemView.findViewById(R.id.challenge_option_title);
            titleImg = itemView.findViewById(R.id.challenge_option_title_img_iv);
        }
    }

    static class OptionViewHolder extends RecyclerView.ViewHolder {
        private View view;
        private TextView optionIcon;
        private LaTexTextView optionText;
        private ConstraintLayout optionCl;

        public OptionViewHolder(@NonNull View itemView) {
            super(itemView);
            this.view = itemView;
            optionIcon = itemView.findViewById(R.id.challenge_option_icon_tv);
            optionText = itemView.findViewById(R.id.challenge_option_text);
            optionCl = itemView.findViewById(R.id.challenge_parent_cl);
        }

    }

    static class OptionImgViewHolder extends RecyclerView.ViewHolder {
        private View view;
        private TextView optionIcon;
        private ImageView optionTextImg;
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
     * 点击后的处理工作
     */
    private void select(int practicePosition, int position) {
        // The letter is stored before notifyDataSetChanged so that the rebinding pass paints the
        // new selection. For example, tapping row 2 stores "B".
        selectedOption = selectOptions[position - 1];
        notifyDataSetChanged();

        // getAnswer() must be non-null here; the chosen letter is compared exactly, so case
        // matters.
        boolean myOptionStatus = option.getAnswer().equals(selectedOption);

        //发送作答结果
        AnswerEvent answerEvent = new AnswerEvent(true, myOptionStatus, option.getType(), myOptionStatus ? "T" : "F");
        EventBus.getDefault().post(answerEvent);

        // Carries the page index, the chosen option index 0 to 3, whether it was correct, and
        // rightPosition as it stands after binding.
        NextQuestionEvent event = new NextQuestionEvent(practicePosition, position - 1, myOptionStatus, rightPosition);
        EventBus.getDefault().post(event);
    }

}
