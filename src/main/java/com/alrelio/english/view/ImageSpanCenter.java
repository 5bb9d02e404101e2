/*
 * An ImageSpan that centers its drawable vertically on the text's font box instead of sitting it
 * on the baseline. getSize reshapes the line's font metrics around that center so the line grows
 * to fit the drawable. draw then shifts the canvas so the drawable's middle lands on the same
 * center. draw reuses the drawable through a weak-reference cache, while getSize calls getDrawable
 * each time.
 */
package com.alrelio.english.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

/**
 * 图片居中ImageSpan
 *
 */

public class ImageSpanCenter extends ImageSpan {
    private WeakReference<Drawable> mDrawableRef;

    public ImageSpanCenter(Context context, int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start,
                       int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.descent - fmPaint.ascent;
            int drHeight = rect.bottom - rect.top;
            // Center of the font box in baseline-relative units, e.g. ascent -20 and descent 5
            // give fontHeight 25 and centerY -20 + 12 = -8; a 30px drawable then yields ascent -23
            // and bottom 7.
            int centerY = fmPaint.ascent + fontHeight / 2;

            fm.ascent = centerY - drHeight / 2;
            fm.top = fm.ascent;
            fm.bottom = centerY + drHeight / 2;
            fm.descent = fm.bottom;
        }
        // The span's width is the bounds' right edge, which equals the drawable width only when
        // its bounds start at x 0.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getCachedDrawable();
        // Save and restore keep the translate from leaking into text drawn after this span.
        canvas.save();

        Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
        int fontHeight = fmPaint.descent - fmPaint.ascent;
        // y is the baseline, so this is the font box's center on screen; e.g. y 100, descent 5,
        // fontHeight 25 gives 100 + 5 - 12 = 93.
        int centerY = y + fmPaint.descent - fontHeight / 2;
        int drHeight = b.getBounds().bottom - b.getBounds().top;
        int transY = centerY - drHeight / 2;

        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }


    /**
     * 通过弱引用缓存drawable，避免每次绘制都重新获取
     */
    private Drawable getCachedDrawable() {
        WeakReference<Drawable> wr = mDrawableRef;
        Drawable d = null;

        if (wr != null)
            d = wr.get();

        // The weak reference may have been cleared by the collector, so the drawable is fetched
        // again and re-cached.
        if (d == null) {
            d = getDrawable();
            mDrawableRef = new WeakReference<Drawable>(d);
        }

        return d;
    }
}
