/*
 * Draws a small filled pill in one colour: a rectangle whose corners are rounded by half its
 * height. The colour comes from the first attribute of its styleable when the view is created from
 * XML, or from a colour resource when it is created in code. setPointColor replaces the colour and
 * redraws. Its measured size defaults to 14dp by 6dp and otherwise follows the parent's
 * constraints.
 */
package com.alrelio.english.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.alrelio.english.R;
import com.alrelio.english.utils.Utils;

/**
 * Description:单个闯关页面点view
 */
public class ProficiencyItemView extends View{

    private int mHeight;
    private int mWidth;
    private Context context;
    private Paint paint;
    private RectF rectF;
    private int pointColor;

    public ProficiencyItemView(Context context) {
        super(context);
        init(context,null);
    }

    public ProficiencyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public ProficiencyItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        if(attrs!=null){
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProficiencyItemView);
            // Index 0 is the styleable's first attribute. If it is absent, the default 0 is a
            // fully transparent colour, so nothing visible is drawn.
            pointColor = typedArray.getColor(0, 0);
            typedArray.recycle();
        }else {
            pointColor = context.getResources().getColor(R.color.colorBgBtnStartDown);
        }
        paint = new Paint();
        // The paint and rect are created once and reused on every draw.
        rectF = new RectF();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = measureDimension(Utils.dip2px(context,14), widthMeasureSpec);
        mHeight = measureDimension(Utils.dip2px(context,6), heightMeasureSpec);
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(pointColor);
        paint.setStyle(Paint.Style.FILL);
        rectF.set(0, 0, mWidth, mHeight);
        // A radius of half the height makes both ends semicircles, for example a 3dp radius at the
        // 6dp default height across a 14dp width. Integer division rounds an odd height down.
        canvas.drawRoundRect(rectF, mHeight/2, mHeight/2, paint);
    }

    /*
             * 测量宽高时的规格
             */
    public int measureDimension(int defaultSize, int measureSpec) {
        // EXACTLY uses the parent's size, AT_MOST caps the 14dp or 6dp default at the parent's
        // limit, and UNSPECIFIED keeps the default.
        int result = defaultSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize =  MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(defaultSize, specSize);
        } else {
            result = defaultSize;
        }
        return result;
    }

    /**
     * 对外设置颜色
     * @param pointColor
     */
    public void setPointColor(int pointColor) {
        this.pointColor = pointColor;
        invalidate();
    }
}
