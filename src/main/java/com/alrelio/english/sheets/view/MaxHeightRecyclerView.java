/*
 * Caps the list's height at the maxHeight read from the layout while it is measured, and leaves
 * the rest of measuring to RecyclerView. The two shorter constructors chain to the three-argument
 * one, which reads the attribute once. onMeasure then rewrites the height spec before handing it
 * to the superclass.
 */
package com.alrelio.english.sheets.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView no taller than its maxHeight (android:maxHeight), so a long answer card scrolls
 * inside the dialog. Without maxHeight it measures like a RecyclerView.
 */
public class MaxHeightRecyclerView extends RecyclerView {
    private int maxHeight;

    public MaxHeightRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // A view built in code with no attributes keeps maxHeight at 0, which turns the cap off.
        if (attrs != null) {
            android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxHeight});
            maxHeight = a.getDimensionPixelSize(0, 0);
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Example: with maxHeight 600 px, a parent offering EXACTLY 900 becomes AT_MOST 600. An
        // offer of 400 is kept, and an UNSPECIFIED offer is capped too.
        if (maxHeight > 0 && (MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED
                || MeasureSpec.getSize(heightSpec) > maxHeight)) {
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
