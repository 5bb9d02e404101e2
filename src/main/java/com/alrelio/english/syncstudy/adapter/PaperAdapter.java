/*
 * Shows a list of PaperAppVip entries as rows in a RecyclerView, one row per entry. Each row's
 * button colour, button background and icon depend on the adapter-wide num and on the entry's vip
 * flag. The title comes from the entry, and the score and wrong count come from a per-paper record
 * that UserRecordCallHelper looks up by the entry's id. A tap on a row goes to the listener
 * registered through setOnItemClickListener; with no listener set, taps do nothing. setPaperApps
 * swaps in a new list and rebinds every row.
 */
package com.alrelio.english.syncstudy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.english.R;
import com.alrelio.english.syncstudy.bean.PaperAppVip;
import com.alrelio.english.utils.StringUtils;
import com.garneno.brushquestionhelper.category.bean.CustomQuestionType;
import com.garneno.brushquestionhelper.helper.UserRecordCallHelper;
import com.garneno.brushquestionhelper.model.app.PaperApp;

import java.util.List;

public class PaperAdapter extends RecyclerView.Adapter<PaperAdapter.PaperHolder> {
    private Context context;
    private List<PaperAppVip> paperVips;
    /**
     * Picks one of four style sets in setData: 1, 2 and 3 each have their own set, and any other
     * value falls through to the fourth.
     */
    private int num;
    /**
     * Supplies the question type id that every row click passes on; it is read when the click
     * happens.
     */
    private CustomQuestionType customQuestionType;


    public PaperAdapter(Context context, List<PaperAppVip> paperVips, int num, CustomQuestionType customQuestionType) {
        this.context = context;
        this.paperVips = paperVips;
        this.num = num;
        this.customQuestionType = customQuestionType;
    }

    /**
     * Only the list reference is replaced, so notifyDataSetChanged is needed to rebind all rows,
     * because the new list may differ in size and order.
     */
    public void setPaperApps(List<PaperAppVip> paperVips) {
        this.paperVips = paperVips;
        notifyDataSetChanged();
    }

    @Override
    public PaperHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sync_paper, null);
        PaperHolder viewHolder = new PaperHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(PaperHolder viewHolder, final int position) {
        viewHolder.setData(position);
    }

    @Override
    public int getItemCount() {
        // size is called directly on the list, so the list given to the constructor or to
        // setPaperApps must not be null.
        return paperVips.size();
    }


    /**
     * The view lookups run once per inflated row view, and setData reapplies all row state on each
     * bind because recycled views carry over what the last position set.
     */
    class PaperHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_paper;
        ImageView paper_icon;
        View line;
        TextView paper_tit;
        TextView last_num;
        TextView wrong_num;
        TextView tv_to_paper;

        public PaperHolder(View itemView) {
            super(itemView);
            rl_paper = (RelativeLayout) itemView.findViewById(R.id.rl_paper);
            paper_icon = (ImageView) itemView.findViewById(R.id.paper_icon);
            paper_tit = (TextView) itemView.findViewById(R.id.paper_tit);
            last_num = (TextView) itemView.findViewById(R.id.last_num);
            wrong_num = (TextView) itemView.findViewById(R.id.wrong_num);
            tv_to_paper = (TextView) itemView.findViewById(R.id.tv_to_paper);
            line = itemView.findViewById(R.id.line);
        }

        /**
         * Every branch sets the text colour, the background and the icon, so a recycled row never
         * keeps the styling of an earlier position.
         */
        private void setData(final int pos) {
            // For example, num 2 with a non-vip entry gives write_color, shape_write_btn_bg and
            // index_ic_test3, while a vip entry gets index_ic_test_vip in every mode.
            if (num == 3) {
                tv_to_paper.setTextColor(context.getResources().getColor(R.color.select_color));
                tv_to_paper.setBackgroundResource(R.drawable.shape_select_btn_bg);
                if (paperVips.get(pos).isVip()) {
                    paper_icon.setImageResource(R.mipmap.index_ic_test_vip);
                } else {
                    paper_icon.setImageResource(R.mipmap.index_ic_test4);
                }
            } else if (num == 1) {
                tv_to_paper.setTextColor(context.getResources().getColor(R.color.cloze_color));
                tv_to_paper.setBackgroundResource(R.drawable.shape_cloze_btn_bg);
                if (paperVips.get(pos).isVip()) {
                    paper_icon.setImageResource(R.mipmap.index_ic_test_vip);
                } else {
                    paper_icon.setImageResource(R.mipmap.index_ic_test2);
                }
            } else if (num == 2) {
                tv_to_paper.setTextColor(context.getResources().getColor(R.color.write_color));
                tv_to_paper.setBackgroundResource(R.drawable.shape_write_btn_bg);
                if (paperVips.get(pos).isVip()) {
                    paper_icon.setImageResource(R.mipmap.index_ic_test_vip);
                } else {
                    paper_icon.setImageResource(R.mipmap.index_ic_test3);
                }
            } else {
                tv_to_paper.setTextColor(context.getResources().getColor(R.color.read_color));
                tv_to_paper.setBackgroundResource(R.drawable.shape_read_btn_bg);
                if (paperVips.get(pos).isVip()) {
                    paper_icon.setImageResource(R.mipmap.index_ic_test_vip);
                } else {
                    paper_icon.setImageResource(R.mipmap.index_ic_test1);
                }
            }

            // A blank area title falls back to the entry's name.
            if (StringUtils.isBlank(paperVips.get(pos).getAreaTit())) {
                paper_tit.setText(paperVips.get(pos).getName());
            } else {
                paper_tit.setText(paperVips.get(pos).getAreaTit());
            }

            // The record is looked up again on each bind. No record and a record whose score and
            // wrong count are both 0 look the same, since both show "--" in the two fields.
            PaperApp temp = UserRecordCallHelper.getPaperAppInfo(context, paperVips.get(pos).getId());
            if (temp != null) {
                if (temp.getScore() == 0 && temp.getWrongCount() == 0) {
                    last_num.setText("--");
                    wrong_num.setText("--");
                } else {
                    last_num.setText(String.valueOf(temp.getScore()));
                    wrong_num.setText(String.valueOf(temp.getWrongCount()));
                }
            } else {
                wrong_num.setText("--");
                last_num.setText("--");
            }


            // Only the last row hides its divider. With 5 entries, position 4 sets it INVISIBLE
            // and positions 0 to 3 set it VISIBLE.
            if (pos == paperVips.size() - 1) {
                line.setVisibility(View.INVISIBLE);
            } else {
                line.setVisibility(View.VISIBLE);
            }

            // A new listener replaces the old one on each bind, and pos is captured at bind time.
            // mOnItemClickListener is read only on click, so a listener set after binding still
            // receives the tap.
            rl_paper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onButtonClicked(v, paperVips.get(pos).getId(),
                                customQuestionType.getQuestionTypeId(), pos, paperVips.get(pos).isVip());
                    }
                }
            });

        }


    }

    /**
     * The callback receives the tapped view, the paper id, the question type id, the row position
     * and the vip flag.
     */
    public interface OnItemClickListener {
        void onButtonClicked(View view, int paperId, int questionTypeId, int position, boolean isVip);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


}
