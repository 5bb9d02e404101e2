package com.alrelio.english.videoNew.view;

import android.view.View;
import android.widget.TextView;

import com.alrelio.english.R;

/**
 * Views of a custom tab (R.layout.video_tablayout) of the video tab bar: the title and the
 * indicator under it.
 */
public class TabViewHolder {
    TextView tabText;
    View tabView;

    TabViewHolder(View tabView) {
        this.tabText = tabView.findViewById(R.id.tab_text);
        this.tabView = tabView.findViewById(R.id.tab_indicator);
    }
}
