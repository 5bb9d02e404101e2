package com.alrelio.english.coupon.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Sliding indicator under a row of equal tabs: a rounded bar as wide as a tab less the left
 * margin on each side, moved along with the ViewPager's scroll offset.
 */
public class ScrollTabView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int tabNum = 1;
    private float leftMargin;
    private int position;
    private float offset;
    private int startColor = 0xFF8191FC;
    private int endColor = 0xFF8191FC;

    public ScrollTabView(Context context) {
        super(context);
    }

    public ScrollTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Colours at the left and right end of the bar. */
    public void setSelectedColor(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        invalidate();
    }

    public void setTabNum(int tabNum) {
        this.tabNum = Math.max(1, tabNum);
        invalidate();
    }

    /** Space in pixels between the bar and each side of its tab. */
    public void setLeftMargin(int leftMargin) {
        setLeftMargin((float) leftMargin);
    }

    public void setLeftMargin(float leftMargin) {
        this.leftMargin = leftMargin;
        invalidate();
    }

    /** The ViewPager's page and scroll offset (0..1 towards the next page). */
    public void setOffset(int position, float offset) {
        this.position = position;
        this.offset = offset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float tabWidth = (float) getWidth() / tabNum;
        float left = (position + offset) * tabWidth + leftMargin;
        float right = left + tabWidth - 2 * leftMargin;
        if (right <= left) {
            right = left + 1;
        }
        rect.set(left, 0, right, getHeight());
        paint.setShader(new LinearGradient(left, 0, right, 0, startColor, endColor, Shader.TileMode.CLAMP));
        float radius = getHeight() / 2f;
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
