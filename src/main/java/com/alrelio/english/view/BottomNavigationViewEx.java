package com.alrelio.english.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;

/**
 * The main screen's bottom bar: material's BottomNavigationView with switches for its shifting
 * and label animations, one label text size, and selection by position.
 */
public class BottomNavigationViewEx extends BottomNavigationView {
    private boolean animationEnabled = true;
    private float textSizeSp = -1;

    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** false: the checked item's label is drawn at the same size as the others (no scaling). */
    public void enableAnimation(boolean enable) {
        animationEnabled = enable;
        applyLabelSizes();
    }

    /** false: every item shows its label, whatever the number of items. */
    @SuppressLint("WrongConstant")
    public void enableShiftingMode(boolean enable) {
        setLabelVisibilityMode(enable ? LabelVisibilityMode.LABEL_VISIBILITY_SELECTED : LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
    }

    /** false: the items keep their place when one is checked. */
    public void enableItemShiftingMode(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
    }

    /** Label text size in sp, for checked and unchecked items. */
    public void setTextSize(float sp) {
        textSizeSp = sp;
        applyLabelSizes();
    }

    /** Checks the index-th visible item, as a tap on it would. */
    public void setCurrentItem(int index) {
        Menu menu = getMenu();
        int visible = 0;
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            if (visible == index) {
                setSelectedItemId(item.getItemId());
                return;
            }
            visible++;
        }
    }

    private void applyLabelSizes() {
        if (getChildCount() == 0 || !(getChildAt(0) instanceof ViewGroup)) {
            return;
        }
        ViewGroup menuView = (ViewGroup) getChildAt(0);
        for (int i = 0; i < menuView.getChildCount(); i++) {
            View itemView = menuView.getChildAt(i);
            TextView small = itemView.findViewById(com.google.android.material.R.id.navigation_bar_item_small_label_view);
            TextView large = itemView.findViewById(com.google.android.material.R.id.navigation_bar_item_large_label_view);
            if (small == null || large == null) {
                continue;
            }
            if (textSizeSp > 0) {
                small.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
                large.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            }
            if (!animationEnabled) {
                large.setTextSize(TypedValue.COMPLEX_UNIT_PX, small.getTextSize());
            }
        }
    }
}
