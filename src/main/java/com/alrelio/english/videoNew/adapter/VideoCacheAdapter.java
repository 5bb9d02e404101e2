/*
 * Lists CacheItemData rows for picking which videos to cache, styling each row by its cache state.
 * State 0 shows "已缓存", state 1 shows a percentage, state 2 is selected and state 3 is unselected.
 * Tapping a row toggles it between 2 and 3 and keeps a running count, which sets the label and
 * colour of an outside "缓存选中 (n)" button. getSelectedItem gathers the state-2 items and moves them
 * to state 1. setActivity, setVideo and setCacheButton(TextView) must run before binding or
 * tapping, because those paths read the activity's resources, the list and the button.
 */
package com.alrelio.english.videoNew.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.english.R;
import com.alrelio.english.videoNew.bean.CacheItemData;

import java.util.ArrayList;
import java.util.List;

public class VideoCacheAdapter extends RecyclerView.Adapter<VideoCacheAdapter.ViewHolder> {
    Activity activity;
    List<CacheItemData> video;
    /**
     * Counts only taps that moved a row between 3 and 2 since the last setVideo; it is not
     * recomputed from the list. For example, tapping two state-3 rows gives 2, and tapping one of
     * them again gives 1.
     */
    int count = 0;
    ArrayList<CacheItemData> selectContent;
    TextView cacheButton;
    TextView cacheAllButton;
    private Boolean isSel = true;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cache_item, null);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int i) {
        init(holder, video.get(i));
        // State 0 is styled here and every other state goes to cacheState. Either way, every
        // property a recycled row may carry is set again.
        if (video.get(i).getCacheState() == 0) {
            setTextViewColor(0, holder);
            holder.cacheItemRelative.setSelected(false);
            holder.cacheItemProgressText.setText("已缓存");
        } else {

            cacheState(holder, i);
        }
        holder.cacheItemRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only states 2 and 3 toggle. A tap on a state 0 or 1 row changes nothing but
                // still rewrites the button from the current count.
                if (video.get(i).getCacheState() == 2) {
                    setTextViewColor(3, holder);
                    video.get(i).setCacheState(3);
                    count -= 1;
                    holder.cacheItemRelative.setSelected(false);
                } else if (video.get(i).getCacheState() == 3) {
                    setTextViewColor(2, holder);
                    video.get(i).setCacheState(2);
                    count += 1;
                    holder.cacheItemRelative.setSelected(true);
                }
                if (count == 0) {
                    setCacheButton(false);
                    cacheButton.setText("缓存选中 (" + 0 + ")");
                } else {
                    setCacheButton(true);
                    cacheButton.setText("缓存选中 (" + count + ")");
                }
            }

        });
    }

    /**
     * States outside 1–3 leave the row's text, colour and selection as they were. State 1 shows
     * the raw progress followed by "%", for example "35%".
     */
    public void cacheState(ViewHolder holder, int i) {
        if (video.get(i).getCacheState() == 1) {
            holder.cacheItemProgressText.setText(video.get(i).getProgress() + "%");
            holder.cacheItemRelative.setSelected(false);
            setTextViewColor(1, holder);
        } else if (video.get(i).getCacheState() == 2) {
            holder.cacheItemProgressText.setText("");
            setTextViewColor(2, holder);
            holder.cacheItemRelative.setSelected(true);
        } else if (video.get(i).getCacheState() == 3) {
            holder.cacheItemProgressText.setText("");
            holder.cacheItemRelative.setSelected(false);
            setTextViewColor(3, holder);
        }
    }

    @Override
    public int getItemCount() {
        return video.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout cacheItemRelative;
        private TextView cacheItemText;
        private TextView cacheItemProgressText;

        public ViewHolder(View itemView) {
            super(itemView);
            cacheItemRelative = (RelativeLayout) itemView.findViewById(R.id.cacheItemRelative);
            cacheItemText = (TextView) itemView.findViewById(R.id.cacheItemText);
            cacheItemProgressText = (TextView) itemView.findViewById(R.id.cacheItemProgressText);

        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setVideo(ArrayList<CacheItemData> content) {
        // A new list starts with no tapped selections, so the count goes back to 0.
        count = 0;
        this.video = content;
    }

    public void setCacheAllButton(TextView view) {
        this.cacheAllButton = view;
    }

    public void setCacheButton(TextView view) {
        this.cacheButton = view;
    }

    public void init(ViewHolder holder, CacheItemData item) {
        holder.cacheItemText.setText(item.getCacheTitle());
    }

    /**
     * Differs from the TextView setter only by argument type. It colours the button with the theme
     * colour when at least one row is selected, and with the dark colour otherwise.
     */
    public void setCacheButton(Boolean select) {
        if (select) {
            cacheButton.setTextColor(activity.getResources().getColor(R.color.theme));
        } else {
            cacheButton.setTextColor(activity.getResources().getColor(R.color.color_353535));
        }
    }

    /**
     * States 0 and 1 share the grey colour, 2 uses the theme colour and 3 uses the dark colour.
     * Any other value leaves both text colours unchanged.
     */
    public void setTextViewColor(int i, ViewHolder holder) {
        switch (i) {
            case 2:
                holder.cacheItemText.setTextColor(activity.getResources().getColor(R.color.theme));
                holder.cacheItemProgressText.setTextColor(activity.getResources().getColor(R.color.theme));
                break;
            case 1:
            case 0:
                holder.cacheItemText.setTextColor(activity.getResources().getColor(R.color.greyFakerText));
                holder.cacheItemProgressText.setTextColor(activity.getResources().getColor(R.color.greyFakerText));
                break;
            case 3:
                holder.cacheItemText.setTextColor(activity.getResources().getColor(R.color.color_313131));
                holder.cacheItemProgressText.setTextColor(activity.getResources().getColor(R.color.color_313131));
                break;
        }
    }

    /**
     * Returns state-2 items in list order and switches each one to state 1, so a later rebind
     * shows them with a percentage instead of as selected.
     */
    public ArrayList<CacheItemData> getSelectedItem() {
        ArrayList<CacheItemData> content = new ArrayList<>();
        content.clear();
        for (int i = 0; i < video.size(); i++) {
            if (video.get(i).getCacheState() == 2) {
                content.add(video.get(i));
                video.get(i).setCacheState(1);
            }
        }
        return content;
    }

    public void setStarButton(ArrayList<CacheItemData> content, boolean cacheState) {
        this.selectContent = content;

    }

}
