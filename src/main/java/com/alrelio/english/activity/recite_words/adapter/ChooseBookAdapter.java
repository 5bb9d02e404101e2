/*
 * Shows a list of word books mixed with title rows and divider rows, with an optional footer view,
 * and lets the user check a book as the current one. Each entry's getType() picks its row layout,
 * and the footer is one extra position after the list. Tapping a book's checkmark goes to
 * selectEnglishBook, which stores the book number in AppStateManager, informs the OnItemClick
 * listener and redraws the list. If chosenList already holds a book and the tapped book is not
 * selected, a DeleteBookEvent is posted first. Tapping a cover reports the book to the listener
 * with isoff set to true.
 */
package com.alrelio.english.activity.recite_words.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.alrelio.english.R;
import com.alrelio.english.activity.recite_words.message.DeleteBookEvent;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.utils.CouponUtils;
import com.alrelio.english.model.recite_words.EnglishBookStatus;
import com.alrelio.english.utils.EventUtils;
import com.alrelio.english.utils.ReciteWordUtils;
import com.alrelio.english.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseBookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private List<EnglishBookStatus> list;

    /**
     * Entry type that gets a title row; it is compared with EnglishBookStatus.getType().
     */
    private int titleType = 1;

    /**
     * Entry type that gets a divider row; any type other than the title, divider or footer type
     * gets a book row.
     */
    private int dividedType = 3;

    /**
     * Set through setSelected; turning it on also adds the books already selected to chosenList.
     */
    private boolean isSelected;

    private OnItemClick onItemClick;

    private View viewFooter;

    /**
     * View type reported only for the footer position; it must differ from every type the entries
     * return.
     */
    private int TYPE_FOOTER = 1002;

    /**
     * Books already counted as chosen; it is filled by setSelected(true) or replaced by
     * setChosenList.
     */
    private List<EnglishBookStatus> chosenList = new ArrayList<>();


    public ChooseBookAdapter(List<EnglishBookStatus> list, Context context) {
        Log.e("-----olist",list.size()+"");
        this.list = list;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The footer holder wraps the view passed to addFooterView instead of an inflated layout.
        if (viewType == TYPE_FOOTER) {
            return new ViewHolder(viewFooter);
        }
        if (viewType == titleType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_choose_book_title, parent, false);
            return new TitleViewHolder(view);
        }
        if (viewType == dividedType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_divided, parent, false);
            return new ViewHolder(view);
        }else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_choose_book, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer is not bound, and divider rows have nothing to bind.
        if (!isFooterView(position)) {
            if (holder.getItemViewType() == titleType) {
                ((TitleViewHolder) holder).setData(position);
            } else if (holder.getItemViewType() == dividedType){

            } else {
                ((ViewHolder) holder).setData(list.get(position));
            }

        }

    }

    @Override
    public int getItemCount() {
        // Example: 5 entries plus a footer give 6 items, with the footer at position 5.
        int count = list.size();
        if (haveFooterView()) {
            count++;
        }
        return count;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivBook;
        TextView tvTitle;
        TextView tvWordNum;
        TextView tvStudentNum;
        TextView tvPicture;
        TextView tvPrice;
        ImageView ivPrice;
        LinearLayout rlBuy;
        ImageView ivVip;
        ImageView ivSelected;
        TextView tvBuyOrVip;

        public ViewHolder(View itemView) {
            super(itemView);
            ivBook = itemView.findViewById(R.id.iv_book);
            ivSelected = itemView.findViewById(R.id.iv_selected);
            tvBuyOrVip = itemView.findViewById(R.id.tv_buy_or_vip);

            tvTitle = itemView.findViewById(R.id.tv_title);
            tvWordNum = itemView.findViewById(R.id.tv_word_num);
            tvStudentNum = itemView.findViewById(R.id.tv_student_num);
            tvPicture = itemView.findViewById(R.id.tv_picture);

            tvPrice = itemView.findViewById(R.id.tv_price);
            ivPrice = itemView.findViewById(R.id.iv_price);
            rlBuy = itemView.findViewById(R.id.rl_buy);
            ivVip = itemView.findViewById(R.id.iv_vip_book);


        }

        public void setData(final EnglishBookStatus englishBook) {

            // Sets the flag when this book's number matches the stored current book; it never
            // clears the flag, so a true flag stays until selectEnglishBook or
            // setEnglishBookUnselected clears it.
            if (englishBook.getNumber().equals(AppStateManager.getInstance().getEnglishBook())) {
                englishBook.setSelected(true);
            }

            // The resource id is looked up from the icon name; the default cover is shown while
            // loading and when the load fails.
            Glide.with(context).load(Utils.getDrawableResIdByName(context, englishBook.getMainIcon()))
                    .error(R.drawable.wordsbook_img_default2)
                    .placeholder(R.drawable.wordsbook_img_default2)
                    .into(ivBook);

            tvTitle.setText(englishBook.getTitle());
            tvWordNum.setText("共" + englishBook.getWordCount() + "个词汇");
            tvStudentNum.setText(englishBook.getBaseNumber() + "个同学正在背");
            tvPicture.setVisibility(englishBook.getPicture() ? View.VISIBLE : View.INVISIBLE);
            Log.e("---english",englishBook.getTitle() + englishBook.isSelected()+ englishBook.getNumber());
            // In both modes the purchase and VIP controls are hidden and the checkmark shows the
            // book's selected flag.
            if (isSelected) {
                rlBuy.setVisibility(View.GONE);
                ivVip.setVisibility(View.GONE);
                tvBuyOrVip.setVisibility(View.GONE);
                ivSelected.setVisibility(View.VISIBLE);
                if (englishBook.isSelected()) {
                    ivSelected.setImageResource(R.drawable.book_ic_check_p);
                } else{
                    ivSelected.setImageResource(R.drawable.book_ic_check_n);
                }
            } else {


                rlBuy.setVisibility(View.GONE);
                ivVip.setVisibility(View.GONE);
                tvBuyOrVip.setVisibility(View.GONE);
                ivSelected.setVisibility(View.VISIBLE);
                if (englishBook.isSelected()){
                    ivSelected.setImageResource(R.drawable.book_ic_check_p);
                } else {
                    ivSelected.setImageResource(R.drawable.book_ic_check_n);
                }
            }


            ivBook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the book with isSelect false and isoff true; setOnItemClick must
                    // have been called first, since this call has no null check.
                    onItemClick.click(englishBook,false,true);

                }
            });

            tvBuyOrVip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A price of 9999 sends the user to the VIP page; any other price opens the
                    // purchase dialog.
                    if (englishBook.getPrice() == 9999) {
                        EventUtils.onEvent(context, "vip_entrance", "点击专属词书的购买按钮进入");
                        EventUtils.onEvent(context, "vip_wordbook_count", "点击专属词书的升级按钮进入");
                        // The cast requires the adapter's context to be an Activity.
                        CouponUtils.toVip("chooseBook", (Activity) context);
                    } else {
                        EventUtils.onEvent(context, "wordbooks_purchase_click", "列表购买");
                        ReciteWordUtils.showPurchasedDialog(context, englishBook);
                    }
                }
            });

            ivSelected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(chosenList != null){
                        Log.e("----1",chosenList.size()+"");
                        // When a book is already chosen and this one is not selected, a
                        // DeleteBookEvent carrying null is posted before selecting; in every other
                        // case the book is simply toggled.
                        if(chosenList.size() >= 1){
                            if(!englishBook.isSelected()){
                                Log.e("----2",chosenList.size()+"");
                                EventBus.getDefault().post(new DeleteBookEvent(null));
                                selectEnglishBook(englishBook);
                                return;
                            }

                        }
                    }
                    selectEnglishBook(englishBook);
                }
            });

        }


    }

    /**
     * Toggles one book. Example: tapping an unselected book B stores B's number, sets its flag and
     * calls the listener with (B, true, false); tapping B again stores null and passes false. The
     * flags of other books are not touched here.
     */
    private void selectEnglishBook(EnglishBookStatus eB) {
        if (eB.isSelected()) {
            eB.setSelected(false);
            AppStateManager.getInstance().setEnglishBook(null);
        } else {
            AppStateManager.getInstance().setEnglishBook(eB.getNumber());
            eB.setSelected(true);
        }
        if (onItemClick != null) {
            if (eB.isSelected()) {
                onItemClick.click(eB, true,false);
            } else {
                onItemClick.click(eB, false,false);
            }
        }

        // Redraws the whole list because other rows' checkmarks may also need to change.
        notifyDataSetChanged();
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {

        /**
         * The constructor does not call ButterKnife.bind; the findViewById call there is what
         * fills this field.
         */
        @BindView(R.id.tv_title)
        TextView tvTitle;


        public TitleViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }

        public void setData(int position) {
            // Title text comes from the entry at the same position, so title rows are entries of
            // the book list itself.
            tvTitle.setText(list.get(position).getTitle());
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isFooterView(position)) {
            return TYPE_FOOTER;
        }
        // Each non-footer entry's own type selects its layout in onCreateViewHolder.
        return list.get(position).getType();
    }

    public interface OnItemClick {
        /**
         * isSelect carries the book's new state after a toggle; isoff is true only for cover taps.
         */
        void click(EnglishBookStatus book, boolean isSelect, boolean isoff);
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * When turned on, every currently selected entry is appended to chosenList, which is not
     * cleared first.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
        if(isSelected){
            for(int i=0;i< list.size();i++){
                if(list.get(i).isSelected()){
                    chosenList.add(list.get(i));

                }
            }
        }
    }

    /**
     * Replaces chosenList; the checkmark handler skips the chosen-book check when it is null.
     */
    public void setChosenList(List<EnglishBookStatus> chosenList){
        this.chosenList = chosenList;
    }

    /**
     * Clears the flag of the first entry whose number matches and redraws the list. The search
     * starts at index 1 and skips entries with a null number, and the book stored in
     * AppStateManager is left unchanged.
     */
    public void setEnglishBookUnselected(EnglishBookStatus eB) {
        for (int i = 1; i < list.size(); i++) {
            if (list.get(i).getNumber() != null && list.get(i).getNumber().equals(eB.getNumber())) {
                list.get(i).setSelected(false);
                notifyDataSetChanged();
                break;
            }
        }
    }



    /**
     * 添加FooterView
     *
     * @param footerView
     */
    public void addFooterView(View footerView) {
        // Only one footer is allowed; a second call throws.
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        }
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        viewFooter = footerView;
        // viewFooter is already set, so getItemCount() now includes the footer and
        // getItemCount()-1 is its position.
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * 是否存在FooterView
     *
     * @return boolean
     */
    public boolean haveFooterView() {
        return viewFooter != null;
    }

    private boolean isFooterView(int position) {
        // The footer, when there is one, is always the last position.
        return haveFooterView() && position == getItemCount() - 1;
    }

}
