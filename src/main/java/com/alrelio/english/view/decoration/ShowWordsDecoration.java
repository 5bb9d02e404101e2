/*
 * Reserves a strip below every list row and paints it in color_divider_word. getItemOffsets pushes
 * each row's neighbour down by the divider height, and onDraw fills exactly that gap under each
 * visible child, so both must use the same pixel height.
 */
package com.alrelio.english.view.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.english.R;
import com.alrelio.english.utils.Utils;

/**
 * Divider under each row of a word list; dividerHeight is its height in dp.
 */
public class ShowWordsDecoration extends RecyclerView.ItemDecoration {

    private final int dividerHeight;
    private final Paint paint = new Paint();

    public ShowWordsDecoration(Context context, int dividerHeight) {
        // The height is converted to pixels once here, and both getItemOffsets and onDraw use that
        // pixel value.
        this.dividerHeight = Utils.dip2px(context, dividerHeight);
        paint.setColor(context.getResources().getColor(R.color.color_divider_word));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom edge gets space, and that includes the last row, so the list also ends
        // with a divider.
        outRect.set(0, 0, 0, dividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The dividers span the list's width minus its horizontal padding, not the child's own
        // bounds.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // Only attached children are drawn, so rows scrolled off screen get no divider.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom();
            c.drawRect(left, top, right, top + dividerHeight, paint);
        }
    }
}
