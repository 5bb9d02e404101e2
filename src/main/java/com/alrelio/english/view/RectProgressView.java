/*
 * Draws a two-segment horizontal progress bar. A light rounded track fills the full width; on top
 * of it comes a blue run for progress and a light purple run after it for secondProgress, both
 * measured in percent of the width. setProgress stores the two values and requests a redraw.
 * onDraw picks one of three layouts depending on which values are positive. Each coloured run
 * starts with a round left cap and gets a round right cap only when it reaches exactly 100.
 */
package com.alrelio.english.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RectProgressView extends View {

    Paint paint;
    private int mWidth;
    private int mHeight;
    private RectF rectF;
    /**
     * Percent of the width for the blue run. onDraw raises positive values below 5 to 5 and writes
     * the raised value back here.
     */
    int progress;
    /**
     * SRC_IN keeps a drawn pixel only where the destination already has alpha.
     */
    private PorterDuffXfermode porterDuffXfermode;
    int secondProgress;

    public RectProgressView(Context context) {
        super(context);
        initPaint();
    }

    public RectProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }


    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        rectF = new RectF();

        porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = measureDimension(200, widthMeasureSpec);
        mHeight = measureDimension(10, heightMeasureSpec);
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackGroundBar(canvas);
        if (progress > 0 && secondProgress > 0) {
            if (progress < 5) {
                progress = 5;
            }
            if (secondProgress < 5) {
                secondProgress = 5;
            }

            paint.setXfermode(null);
            paint.setColor(Color.parseColor("#4585F5"));
            // The left cap is a circle mHeight wide. It is swept 270 degrees clockwise from the
            // bottom to the right, which fills all of the circle except the lower-right quarter;
            // the rectangle then overlaps it from mHeight/2.
            rectF.set(0, 0, mHeight, mHeight);
            canvas.drawArc(rectF, 90, 270, true, paint);
            paint.setXfermode(porterDuffXfermode);

            // With mWidth 200, mHeight 10, progress 30 and secondProgress 20, blue spans x 5 to 60
            // and purple spans 60 to 50*200/100-5 = 95. Integer division truncates, so progress 33
            // ends at 66.
            rectF.set(mHeight / 2, 0, progress * mWidth / 100, mHeight);
            canvas.drawRect(rectF, paint);

            paint.setColor(Color.parseColor("#E1CFFC"));
            rectF.set(progress * mWidth / 100, 0, (progress + secondProgress) * mWidth / 100 - mHeight / 2, mHeight);
            canvas.drawRect(rectF, paint);

            // The right cap is a half circle swept from the top through the right. It is drawn
            // only when the two values sum to exactly 100; the purple rectangle stops mHeight/2
            // short of that end.
            if (progress + secondProgress == 100) {
                paint.setXfermode(null);
                paint.setColor(Color.parseColor("#E1CFFC"));
                rectF.set(mWidth - mHeight, 0, mWidth, mHeight);
                canvas.drawArc(rectF, 270, 180, true, paint);
            }
        } else if (progress > 0) {
            if (progress < 5) {
                progress = 5;
            }

            paint.setXfermode(null);
            paint.setColor(Color.parseColor("#4585F5"));
            rectF.set(0, 0, mHeight, mHeight);
            canvas.drawArc(rectF, 90, 270, true, paint);
            paint.setXfermode(porterDuffXfermode);

            rectF.set(mHeight / 2, 0, progress * mWidth / 100 - mHeight / 2, mHeight);
            canvas.drawRect(rectF, paint);

            if (progress == 100) {
                paint.setXfermode(null);
                paint.setColor(Color.parseColor("#4585F5"));
                rectF.set(mWidth - mHeight, 0, mWidth, mHeight);
                canvas.drawArc(rectF, 270, 180, true, paint);
            }
        } else if (secondProgress > 0) {
            if (secondProgress < 5) {
                secondProgress = 5;
            }

            paint.setXfermode(null);
            paint.setColor(Color.parseColor("#E1CFFC"));
            rectF.set(0, 0, mHeight, mHeight);
            canvas.drawArc(rectF, 90, 270, true, paint);
            paint.setXfermode(porterDuffXfermode);

            // Reached only when progress is 0 or below. With progress 0 the purple run starts at
            // mHeight/2, just after its own left cap.
            rectF.set(progress * mWidth / 100 + mHeight / 2, 0, (progress + secondProgress) * mWidth / 100 - mHeight / 2, mHeight);
            canvas.drawRect(rectF, paint);

            if (secondProgress == 100) {
                paint.setXfermode(null);
                paint.setColor(Color.parseColor("#E1CFFC"));
                rectF.set(mWidth - mHeight, 0, mWidth, mHeight);
                canvas.drawArc(rectF, 270, 180, true, paint);
            }
        }
        canvas.save();
    }


    /**
     * Paints the track as a pill whose corner radius is half the height, for example 5 for a
     * 10-pixel bar.
     */
    private void drawBackGroundBar(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#ECF2FE"));
        RectF rectF = new RectF(0, 0, mWidth, mHeight);
        canvas.drawRoundRect(rectF, mHeight / 2, mHeight / 2, paint);
    }

    public void setProgress(int progress, int secondProgress) {
        this.progress = progress;
        this.secondProgress = secondProgress;
        // invalidate only schedules onDraw, so several calls before the next frame draw only the
        // last pair.
        invalidate();

    }

    public int measureDimension(int defaultSize, int measureSpec) {
        int result = defaultSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            // Unconstrained specs keep the defaults of 200 by 10. AT_MOST caps the default by the
            // parent's limit: a wrap_content width under a 150-pixel limit gives min(200, 150) =
            // 150.
            result = Math.min(result, specSize);
        }
        return result;
    }
}
