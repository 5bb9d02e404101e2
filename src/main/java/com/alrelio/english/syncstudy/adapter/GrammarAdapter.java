/*
 * Backs the thematic grid in one of two modes set by type. Type 0 draws question types, with a
 * numbered icon and an optional done count. Any other type draws grammar modules, with a cover
 * image, a current-module highlight and a mastery percentage. Item count, binding and click
 * arguments all branch on the same type field. For logged-in users, a click hands the real item
 * plus an empty placeholder of the other kind to OnItemClickListener.
 */
package com.alrelio.english.syncstudy.adapter;

import android.content.Context;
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
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.model.ProfileModel;
import com.alrelio.english.utils.ResourceUtils;
import com.alrelio.english.utils.StringUtils;
import com.garneno.brushquestionhelper.category.bean.CustomModule;
import com.garneno.brushquestionhelper.category.bean.CustomQuestionType;
import com.garneno.brushquestionhelper.helper.UserRecordCallHelper;
import com.garneno.brushquestionhelper.model.DoQuestion;
import com.garneno.brushquestionhelper.model.progress.CurrentStudyPart;

import java.util.ArrayList;
import java.util.List;

public class GrammarAdapter extends RecyclerView.Adapter<GrammarAdapter.GrammarHolder> {

    private List<CustomQuestionType> questionTypes = new ArrayList<>();
    private List<CustomModule> modules = new ArrayList<>();
    private List<DoQuestion> doQuestionList = new ArrayList<>();
    private Context context;
    /**
     * Set only by the module constructor; the question-type constructor leaves it at 0.
     */
    private int type = 0;
    private OnItemClickListener mOnItemClickListener;

    public GrammarAdapter(Context context, List<CustomModule> modules, int type) {
        this.context = context;
        this.modules = modules;
        this.type = type;
    }

    /**
     * In this mode doQuestionList may be shorter than questionTypes or null, and setData hides the
     * count for any position it does not cover.
     */
    public GrammarAdapter(Context context, List<CustomQuestionType> questionTypes, List<DoQuestion> doQuestionList) {
        this.context = context;
        this.questionTypes = questionTypes;
        this.doQuestionList = doQuestionList;
    }

    /**
     * Ignored in module mode, so a reload event cannot replace data there.
     */
    public void setDoQuestionList(List<DoQuestion> doQuestionList) {
        if (type == 0) {
            this.doQuestionList = doQuestionList;
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public GrammarHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itme_grammer, null);
        GrammarHolder holder = new GrammarHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull GrammarHolder holder, int position) {
        holder.setData(position);
    }

    class GrammarHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout cs_choose;
        private ImageView iv_choose;
        private TextView tv_master;


        public GrammarHolder(@NonNull View itemView) {
            super(itemView);
            cs_choose = itemView.findViewById(R.id.cs_choose_book);
            iv_choose = itemView.findViewById(R.id.iv_choose);
            tv_master = itemView.findViewById(R.id.tv_master);
        }

        public void setData(int pos) {
            if (type == 0) {
                cs_choose.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                // The icon comes from a mipmap named by position, so position 0 uses
                // "questiontype1" and position 2 uses "questiontype3".
                iv_choose.setImageResource(ResourceUtils.getDrawableIdByStringFromMip(context, "questiontype" + (pos + 1)));
                if (doQuestionList != null && doQuestionList.size() > pos) {
                    if (doQuestionList.get(pos).getDoQuestionCount() == 0) {
                        tv_master.setVisibility(View.GONE);
                    } else {
                        tv_master.setVisibility(View.VISIBLE);
                        tv_master.setText("已做" + doQuestionList.get(pos).getDoQuestionCount() + "题");
                    }
                } else {
                    tv_master.setVisibility(View.GONE);
                }
            } else {
                // A cover starting with "http", which also covers "https", is loaded by Glide with
                // a placeholder. Any other non-blank cover is used as a mipmap name. A blank cover
                // falls back to "module_cover" plus the 1-based position.
                if (!StringUtils.isBlank(modules.get(pos).getCover()) && modules.get(pos).getCover().startsWith("http")) {
                    Glide.with(context).load(modules.get(pos).getCover()).placeholder(R.mipmap.index_special_default).into(iv_choose);
                } else {
                    if (!StringUtils.isBlank(modules.get(pos).getCover())) {
                        iv_choose.setImageResource(ResourceUtils.getDrawableIdByStringFromMip(context, modules.get(pos).getCover()));
                    } else {
                        iv_choose.setImageResource(ResourceUtils.getDrawableIdByStringFromMip(context, "module_cover" + (pos + 1)));
                    }
                }
                // Read again on every bind, so after ProfileModel saves a new part, a redraw moves
                // the highlight.
                CurrentStudyPart currentStudyPart = UserRecordCallHelper.getCurrentStudyPart(context);
                if (currentStudyPart == null) {
                    // With no saved part, the first module is highlighted and also saved as
                    // current during binding. Later binds then take the saved-part branch.
                    if (pos == 0) {
                        cs_choose.setBackgroundResource(R.drawable.shape_choose_book_bg);
                        ProfileModel.getInstance().setCurrentStudyPart(context, modules.get(0).getModuleId());
                    } else {
                        cs_choose.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                    }
                } else {
                    // Highlights the cell whose module id equals the saved part's id, and all
                    // other cells stay transparent.
                    if (currentStudyPart.getSomeId() == modules.get(pos).getModuleId()) {
                        cs_choose.setBackgroundResource(R.drawable.shape_choose_book_bg);
                    } else {
                        cs_choose.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                    }
                }

                int master = UserRecordCallHelper.getModuleProgress(context, modules.get(pos).getModuleId());
                // Zero progress hides the label; a value of 40, for example, shows "已掌握40%".
                if (master == 0) {
                    tv_master.setVisibility(View.GONE);
                } else {
                    tv_master.setVisibility(View.VISIBLE);
                    tv_master.setText("已掌握" + master + "%");
                }

            }
            cs_choose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps do nothing unless the login status reports true.
                    if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                        if (type == 0) {
                            if (mOnItemClickListener != null) {
                                // Placeholder module, because question-type listeners read only
                                // the questionType argument.
                                CustomModule customModule = new CustomModule();
                                mOnItemClickListener.onButtonClicked(view, pos, customModule, questionTypes.get(pos));
                            }
                        } else {
                            if (mOnItemClickListener != null) {
                                // Placeholder question type, because module listeners read only
                                // the module argument.
                                CustomQuestionType type = new CustomQuestionType();
                                mOnItemClickListener.onButtonClicked(view, pos, modules.get(pos), type);
                            }
                        }
                    }
                }
            });

        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // The list that sets the count follows the mode, so doQuestionList never decides how many
        // cells are shown.
        if (type == 0) {
            return questionTypes.size();
        }
        return modules.size();
    }

    public interface OnItemClickListener {
        void onButtonClicked(View v, int pos, CustomModule module, CustomQuestionType questionType);
    }
}
