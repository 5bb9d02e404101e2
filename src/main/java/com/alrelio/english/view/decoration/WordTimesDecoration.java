/*
 * Spaces the items of a horizontal list by adding a 12dp left gap before every item except the
 * first, so the gaps fall only between items.
 */
package com.alrelio.english.view.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.english.utils.Utils;

/**
 * Space between the items of the horizontal repeat-times list of ListenWordRuleDialog.
 */
public class WordTimesDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public WordTimesDecoration(Context context) {
        space = Utils.dip2px(context, 12);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Position 0 gets no gap, so the list starts flush; NO_POSITION (-1), returned for a view
        // being removed, also gets none.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = space;
        }
    }
}
