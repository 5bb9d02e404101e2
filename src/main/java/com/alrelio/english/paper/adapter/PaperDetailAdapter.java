/*
 * Shows the papers of one document as a RecyclerView list, with at most one optional header view
 * and one optional footer view. The header takes position 0 and shifts every data row down by one,
 * and the footer always takes the last position. Tapping a data row checks storage-read
 * permission. If it is granted, the row opens PaperShowActivity with the paper, the document id
 * and the list type. If not, ProfileModel shows a permission prompt. When type is 1, every row
 * shows the VIP tag.
 */
package com.alrelio.english.paper.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.english.R;
import com.alrelio.english.bean.DocumentPaper;
import com.alrelio.english.coupon.contract.OnItemClick;
import com.alrelio.english.model.ProfileModel;
import com.alrelio.english.paper.view.PaperShowActivity;
import com.alrelio.english.utils.PermissionUtils;
import com.alrelio.english.utils.Utils;

import java.util.List;

public class PaperDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These three view-type codes are returned by getItemViewType and read back in
     * onCreateViewHolder to choose between the stored header view, the stored footer view and an
     * inflated row.
     */
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    private int TYPE_NORMAL = 1003;

    private List<DocumentPaper> mList;
    private Context context;
    /**
     * This value is passed on to the viewer screen, and a value of 1 makes every row show its VIP
     * tag.
     */
    private int type;
    private View viewHeader;
    private View viewFooter;
    private OnItemClick onItemClick;
    private String documentId;

    public PaperDetailAdapter(List<DocumentPaper> list, Context mContext, int type) {
        mList = list;
        context = mContext;
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The header and footer holders wrap the stored views instead of inflating a row, so their
        // field lookups return null unless those views contain the same ids.
        if (viewType == TYPE_FOOTER) {
            return new ViewHolder(viewFooter);
        }
        if (viewType == TYPE_HEADER) {
            return new ViewHolder(viewHeader);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_paper_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int pos) {
        //处理添加了HeaderView或FooterView时通知刷新的数据不对
        if (isHeaderView(pos) || isFooterView(pos)) {
            return;
        }
        //实际数据的position
        int position = haveHeaderView()?pos-1:pos;
        ((ViewHolder) holder).setData(position);
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderView(position)) {
            return TYPE_HEADER;
        }
        if (isFooterView(position)) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // For example, 5 papers plus a header and a footer give a count of 7, with the footer at
        // position 6.
        return mList.size() + (haveHeaderView() ? 1 : 0) + (haveFooterView() ? 1 : 0);
    }

    //添加HeaderView
    public void addHeaderView(View headerView) {
        // Only one header is allowed, so a second call throws instead of replacing the first.
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            headerView.setLayoutParams(params);
            viewHeader = headerView;
            // The header takes position 0, so the insert is reported there and every existing row
            // moves down one place.
            notifyItemInserted(0);
        }
    }

    //删除HeaderView
    public void deleteHeaderView() {
        if (haveHeaderView()) {
            viewHeader = null;
            notifyItemRemoved(0);
        }
    }

    //添加FooterView
    public void addFooterView(View footerView) {

        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            footerView.setLayoutParams(params);
            viewFooter = footerView;
            // viewFooter is already set at this point, so getItemCount includes the footer and
            // count minus one is the footer's position.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    public boolean haveFooterView() {
        return viewFooter != null;
    }

    private boolean haveHeaderView() {
        return viewHeader != null;
    }

    private boolean isHeaderView(int position) {
        return haveHeaderView() && position == 0;
    }

    private boolean isFooterView(int position) {
        // The footer position is derived from getItemCount, so it moves whenever mList grows or
        // shrinks.
        return haveFooterView() && position == getItemCount() - 1;
    }



    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        ImageView ivIcon;
        TextView tvSize;
        ImageView ivVipTag;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvSize = itemView.findViewById(R.id.tv_size);
            ivVipTag = itemView.findViewById(R.id.iv_vip_tag);
        }

        public void setData(int position) {
            // The position passed in has already been adjusted for the header, so it indexes mList
            // directly.
            final DocumentPaper documentPaper = mList.get(position);
            tvTitle.setText(documentPaper.getTitle() + "." +documentPaper.getFormat());
            tvSize.setText(Utils.getPrintSize(documentPaper.getPaperSize()));
            if (type == 1) {
                ivVipTag.setVisibility(View.VISIBLE);
            } else {
                ivVipTag.setVisibility(View.GONE);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The context must be an Activity because the else branch casts it to one for
                    // the prompt.
                    if (PermissionUtils.checkFileRead(context)) {
                        Intent intent = new Intent(context, PaperShowActivity.class);
                        intent.putExtra("paper", documentPaper);
                        // documentId is read when the row is tapped, not when it is bound, so a
                        // later setDocumentId still reaches rows that are already on screen.
                        intent.putExtra("documentId", documentId);
                        intent.putExtra("type", type);
                        context.startActivity(intent);
                    } else {
                        ProfileModel.getInstance().toFile((Activity) context, "若不授权储存权限，将无法缓存\n资料，这可能导致您无法使用资\n料专区功能。", "没有储存权限，无法使用资料专区功能");
                    }
                }
            });
        }
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
}
