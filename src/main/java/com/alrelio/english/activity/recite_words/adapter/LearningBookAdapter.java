/*
 * Shows word books as title, divider or book rows chosen by each entry's type, with an optional
 * footer view placed at position list.size(). A tap on a book row only reports that book through
 * OnItemClick with false; it changes no flag and redraws nothing. A book already marked selected
 * has its check icon hidden, and an unselected one shows the empty check. setList swaps the
 * backing list without notifying, so the caller must trigger the redraw.
 */
package com.alrelio.english.activity.recite_words.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.alrelio.english.R;
import com.alrelio.english.coupon.utils.CouponUtils;
import com.alrelio.english.model.recite_words.EnglishBookStatus;
import com.alrelio.english.utils.EventUtils;
import com.alrelio.english.utils.ReciteWordUtils;
import com.alrelio.english.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class LearningBookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<EnglishBookStatus> list;
    private OnItemClick onItemClick;
    private Context context;
    /**
     * Mode flag set by setSelected; setting it to true also appends the books already marked
     * selected to chosenList.
     */
    private boolean isSelected;
    private int titleType = 1;
    private int dividedType = 3;
    /**
     * Returned only for the footer position, and checked in onCreateViewHolder before the title
     * and divider types, so no list entry may report this type.
     */
    private int TYPE_FOOTER = 1002;//底部View
    private View viewFooter;
    private List<EnglishBookStatus> chosenList = new ArrayList<>();


    public LearningBookAdapter(List<EnglishBookStatus> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The footer holder wraps the one stored viewFooter instead of an inflated layout.
        if (viewType == TYPE_FOOTER) {
            return new ViewHolder(viewFooter);
        }
        if (viewType == titleType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_choose_book_title, parent, false);
            return new TitleViewHolder(view);
        } else if (viewType == dividedType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_divided, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_choose_book, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer position lies one past the end of list, so it is skipped before any list.get
        // call.
        if (!isFooterView(position)) {
            if (holder.getItemViewType() == titleType) {
                ((TitleViewHolder) holder).setData(position);
            } else {
                if (holder.getItemViewType() == dividedType) {

                } else {
                    ((ViewHolder) holder).setData(list.get(position));
                }

            }
        }
    }

    @Override
    public int getItemCount() {
        // Example: 5 entries plus a footer give 6 items, and position 5 is the footer.
        int begin = list.size();
        // 如果有底部View，则itemCount+1
        if (haveFooterView()) {
            begin++;
        }
        return begin;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout clWhole;
        ImageView ivBook;
        ImageView ivSelected;
        TextView tvBuyOrVip;
        TextView tvTitle;
        TextView tvWordNum;
        TextView tvStudentNum;
        TextView tvPicture;
        TextView tvPrice;
        ImageView ivPrice;
        LinearLayout rlBuy;
        ImageView ivVip;

        public ViewHolder(View view) {
            super(view);
            ivBook = view.findViewById(R.id.iv_book);
            ivSelected = view.findViewById(R.id.iv_selected);
            tvBuyOrVip = view.findViewById(R.id.tv_buy_or_vip);
            tvTitle = view.findViewById(R.id.tv_title);
            tvWordNum = view.findViewById(R.id.tv_word_num);
            tvStudentNum = view.findViewById(R.id.tv_student_num);
            tvPicture = view.findViewById(R.id.tv_picture);
            tvPrice = view.findViewById(R.id.tv_price);
            ivPrice = view.findViewById(R.id.iv_price);
            clWhole = view.findViewById(R.id.cl_whole);
            rlBuy = view.findViewById(R.id.rl_buy);
            ivVip = view.findViewById(R.id.iv_vip_book);
        }

        public void setData(final EnglishBookStatus englishBook) {
            // The icon name is resolved to a drawable resource id before loading.
            Glide.with(context).load(Utils.getDrawableResIdByName(context, englishBook.getMainIcon())).into(ivBook);

            tvTitle.setText(englishBook.getTitle());
            tvWordNum.setText("共" + englishBook.getWordCount() + "个词汇");
            tvStudentNum.setText(englishBook.getBaseNumber() + "个同学正在背");
            tvPicture.setVisibility(englishBook.getPicture() ? View.VISIBLE : View.INVISIBLE);
            if (isSelected) {
                rlBuy.setVisibility(View.GONE);
                ivVip.setVisibility(View.GONE);
                tvBuyOrVip.setVisibility(View.GONE);
                // Making the check visible first matters on recycled holders: a row that hid it
                // for a selected book would stay hidden when rebound to an unselected one.
                ivSelected.setVisibility(View.VISIBLE);
                // A selected book shows no check icon; an unselected one shows the empty check.
                if (englishBook.isSelected()) {
                    ivSelected.setVisibility(View.GONE);
                } else {
                    ivSelected.setImageResource(R.drawable.book_ic_check_n);
                }
            } else {
                rlBuy.setVisibility(View.GONE);
                ivVip.setVisibility(View.GONE);
                tvBuyOrVip.setVisibility(View.GONE);
                ivSelected.setVisibility(View.VISIBLE);
                if (englishBook.isSelected()) {
                    ivSelected.setVisibility(View.GONE);
                } else {
                    ivSelected.setImageResource(R.drawable.book_ic_check_n);
                }
            }

            tvBuyOrVip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Price 9999 logs two analytics events and opens the VIP page, which needs the
                    // context to be an Activity; any other price logs a purchase event and opens
                    // the purchase dialog.
                    if (englishBook.getPrice() == 9999) {//可以确认为是专属词书 9999只可能是专属词书
                        EventUtils.onEvent(context, "vip_entrance", "点击专属词书的购买按钮进入");
                        EventUtils.onEvent(context, "vip_wordbook_count", "点击专属词书的升级按钮进入");
                        CouponUtils.toVip("chooseBook", (Activity) context);
                    } else {
                        EventUtils.onEvent(context, "wordbooks_purchase_click", "列表购买");
                        ReciteWordUtils.showPurchasedDialog(context, englishBook);
                    }
                }
            });
            // Passes false for every tap, whatever the book's flag; the flag is left as it is.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClick != null) {
                        onItemClick.click(englishBook, false);
                    }
                }
            });

        }
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public TitleViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
        }

        public void setData(int position) {
            tvTitle.setText(list.get(position).getTitle());
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isFooterView(position)) {
            return TYPE_FOOTER;
        }
        // Entry types: 1 gives a title row, 3 a divider, any other value a book row.
        return list.get(position).getType();
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void click(EnglishBookStatus englishBook, boolean isSelectedState);
    }

    /**
     * chosenList is appended to, not cleared, so each call with true adds the currently selected
     * books again.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
        if (isSelected) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isSelected()) {
                    chosenList.add(list.get(i));
                }
            }
        }
    }

    /**
     * Replaces only the reference; call notifyDataSetChanged afterwards or the rows and the item
     * count stay stale.
     */
    public void setList(List<EnglishBookStatus> list1) {
        list = list1;
    }

    public void setChosenList(List<EnglishBookStatus> list) {
        chosenList = list;
    }

    /**
     * Clears the book's flag and redraws; OnItemClick is not called and chosenList is unchanged.
     */
    public void setEnglishBookUnselected(EnglishBookStatus word) {
        // Starts at 1, so position 0 is never cleared. Entries without a number are skipped.
        // Stops at the first match.
        for (int i = 1; i < list.size(); i++) {
            if (list.get(i).getNumber() != null && list.get(i).getNumber().equals(word.getNumber())) {
                list.get(i).setSelected(false);
                notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * 添加底部View
     */
    public void addFooterView(View view) {
        if (haveFooterView()) {
            // Only one footer is supported; a second call throws instead of replacing the first.
            throw new IllegalStateException("footerView has already exists!");
        } else {

            //避免出现宽度自适应
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // viewFooter is set before getItemCount is read so the count already includes the
            // footer; with 5 entries the insert is reported at position 5.
            viewFooter = view;
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * 是否有底部view
     */
    public boolean haveFooterView() {
        return viewFooter != null;
    }

    /**
     * 让当前位置是否是底部View
     */
    private boolean isFooterView(int position) {
        // 最后一个item设置为FooterView
        return haveFooterView() && position == getItemCount() - 1;
    }

}
