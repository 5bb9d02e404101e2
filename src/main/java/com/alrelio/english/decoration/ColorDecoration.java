/*
 * Paints grey dividers between RecyclerView rows. getItemOffsets reserves dividerHeight pixels
 * below each item, and onDraw fills that gap under the attached children with the paint built in
 * the constructor.
 */
package com.alrelio.english.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.english.R;

public class ColorDecoration extends RecyclerView.ItemDecoration {

    private int dividerHeight;
    private Paint dividerPaint;

    public ColorDecoration(Context context) {
        dividerPaint = new Paint();
        dividerPaint.setColor(context.getResources().getColor(R.color.greyDivi));
        dividerHeight = context.getResources().getDimensionPixelSize(R.dimen.decoration_course_item);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The gap is reserved below the last item as well, but onDraw leaves that one unpainted.
        outRect.bottom = dividerHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int child = parent.getChildCount();
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        // The loop stops one short of the count: with 4 attached children, dividers are drawn
        // under children 0 to 2 only.
        for (int i = 0; i < child - 1; ++i) {
            final View view = parent.getChildAt(i);
            c.drawRect(left, view.getBottom(), right, view.getBottom() + dividerHeight, dividerPaint);
        }
    }
}
