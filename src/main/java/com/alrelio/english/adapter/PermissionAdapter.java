/*
 * Lists permission descriptions, one row per PermissionEntity, with each row showing that entity's
 * title and subtitle. The adapter keeps a reference to the caller's list and does not copy it, so
 * row content follows that list whenever the RecyclerView rebinds.
 */
package com.alrelio.english.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.english.R;
import com.alrelio.english.bean.PermissionEntity;

import java.util.List;

public class PermissionAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private List<PermissionEntity> list;
    private Context context;

    public PermissionAdapter(List<PermissionEntity> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_permission,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder holder1 = (ViewHolder) holder;
        // The holder looks up the entity by position at bind time and does not cache it.
        holder1.setData(position);
    }

    @Override
    public int getItemCount() {
        // The list must not be null, because the count is read straight from its size.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        TextView tvTitle,tvSubTitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_permission_title);
            tvSubTitle = itemView.findViewById(R.id.tv_permission_subtitle);
        }

        /**
         * Reads the list again for each field, so the title and subtitle always come from the same
         * current entry at this position.
         */
        public void setData(int position) {
            tvTitle.setText(list.get(position).getTitle());
            tvSubTitle.setText(list.get(position).getSubTitle());

        }
    }
}
