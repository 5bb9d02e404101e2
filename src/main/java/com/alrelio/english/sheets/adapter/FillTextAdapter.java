/*
 * Shows text items in FillTextView rows with an optional image, followed by one footer row at the
 * end. Each item string is split on "##". The first part is the text, with "<br/>" markers
 * removed. The second part, when present, names a mipmap drawable that Glide loads. The
 * IClickListening passed to the three-argument constructor is attached to every text row.
 */
package com.alrelio.english.sheets.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alrelio.english.R;
import com.alrelio.english.sheets.view.FillTextView;
import com.alrelio.english.utils.ResourceUtils;

import java.util.List;

public class FillTextAdapter extends RecyclerView.Adapter<FillTextAdapter.ViewHolder> {

    private static final int FOOT_VIEW = 1;
    private final List<String> list;
    private final Context context;
    /**
     * Null with the two-argument constructor, in which case this adapter gives the rows no fill
     * listener.
     */
    FillTextView.IClickListening listening;
    public static int count = 1;


    public FillTextAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public FillTextAdapter(Context context, List<String> list, FillTextView.IClickListening listening) {
        this.context = context;
        this.list = list;
        this.listening = listening;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == FOOT_VIEW) {
            view = LayoutInflater.from(context).inflate(R.layout.item_fill_text_foot, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_fill_text, parent, false);
        }
        return new ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (getItemViewType(position) != FOOT_VIEW) {
            // Example: "Fill here##pic_a" gives ["Fill here", "pic_a"], while a string without
            // "##" gives a one-element array and no image. Any parts after the second are ignored.
            String[] string = list.get(position).split("##");
            if (string.length >= 2){
                String imageName = string[1];

               // ResourceUtils turns the name into a mipmap resource id, which is boxed so Glide
               // loads it as a resource.
               Glide.with(context)
                       .load(Integer.valueOf(ResourceUtils.getDrawableIdByStringFromMip(context,imageName)))
                       .into(holder.iv_image);
                holder.iv_image.setVisibility(View.VISIBLE);
            } else {
                // Clearing is needed because holders are recycled: without it, a load started for
                // an earlier row could still land in this view.
                Glide.with(context).clear(holder.iv_image);
                holder.iv_image.setVisibility(View.GONE);
            }
            holder.ft_content.setText(string[0].replaceAll("<br/>",""));

            if (listening!=null)
            {
                holder.ft_content.setFillTextListening(listening);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {

        // The last position is always the footer, so every smaller position maps directly to a
        // list entry.
        if (position == getItemCount() - 1) {
            //最后一个，应该加载Footer
            return FOOT_VIEW;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return list.size() + 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        FillTextView ft_content;
        ImageView iv_image;

        public ViewHolder(View view, int viewType) {
            super(view);
            if (viewType != FOOT_VIEW) {
                ft_content = view.findViewById(R.id.ft_content);
                iv_image = view.findViewById(R.id.iv_image);
            }
        }
    }

}
