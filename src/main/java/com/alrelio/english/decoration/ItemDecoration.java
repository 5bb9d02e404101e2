/*
 * Adds a fixed gap above each RecyclerView item, sized either from the course item dimension
 * resource or by a pixel count the caller passes in.
 */
package com.alrelio.english.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.english.R;

public class ItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public ItemDecoration(Context context) {
        space = context.getResources().getDimensionPixelSize(R.dimen.decoration_course_item);
    }

    public ItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the top edge is set; the other sides keep the values outRect already holds, since
        // the base method is not called.
        outRect.top = space;
    }
}
