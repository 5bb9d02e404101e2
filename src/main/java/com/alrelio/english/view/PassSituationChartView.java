/*
 * Draws a combined bar and line chart on a fixed six-line grid: percentage captions on the left,
 * count captions on the right, one bar per entry for its test count and one dot per entry for its
 * accuracy, with dots on neighbouring entries joined by segments. setMyDataList stores the
 * entries, derives the x-axis labels from their dates and requests a redraw. onDraw must keep its
 * order. drawLine computes the grid edges and bottomLineY that every later step reads, and
 * drawBottomText rebuilds the dot coordinates that drawLineChart then joins. With no entries the
 * grid shows a no-data message and no bars or dots are drawn.
 */
package com.alrelio.english.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import com.alrelio.english.R;
import com.alrelio.english.model.recite_words.Coordinate;
import com.alrelio.english.model.recite_words.PassSituationNum;
import com.alrelio.english.utils.Utils;
import com.alrelio.english.video.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:未闯关的通关情况柱状
 */
public class PassSituationChartView extends View{
    private Context context;
    /**
     * Fixed axis captions built in init. Each entry gives one left percentage caption and one
     * right count caption for the grid line with the same index, from top to bottom.
     */
    private List<PassSituationNum> list = new ArrayList<>();
    /**
     * Display width in pixels, read once in init and used as the default width when the parent
     * does not fix one.
     */
    private int screenWidth;
    private Paint textPaint;
    private Paint linePaint;//横线的画笔
    private Paint lineChartPaint;//折线图的画笔
    private int mHeight;
    private int mWidth;
    private int lineWidth;
    /**
     * Pixel x of the grid's left end. drawLine recomputes it on every draw from the measured
     * width, as it does the right end below.
     */
    private int leftLinePoint;
    private int rightLinePoint;
    private List<PassSituationNum> myDataList = new ArrayList<>();//保存外部传入的项
    /**
     * Pixel y of the lowest grid line, the zero baseline of bars and dots. drawLine sets it before
     * any other step reads it.
     */
    private int bottomLineY;
    /**
     * X-axis labels in entry order, the last five characters of each non-blank entry date. Bar i
     * is placed at label position i.
     */
    private List<String> weekDay = new ArrayList<>();
    private Paint histogramPaint;
    private Paint lineChartPointPaint;
    /**
     * Centres of the accuracy dots from the latest drawBottomText pass. Each is tagged with its
     * entry index so drawLineChart can tell neighbours apart.
     */
    private List<Coordinate> circlePointCoordinates = new ArrayList<>();

    public PassSituationChartView(Context context) {
        super(context);
        init(context,null);
    }

    public PassSituationChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);

    }

    public PassSituationChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    /**
     * Builds the fixed captions and the paints once. Sizes come from dimension resources and
     * dip2px, so they scale with screen density.
     */
    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        screenWidth = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        // Six captions, one per grid line, from the 100% line at the top to 0% at the bottom. The
        // right-hand counts run from 10 down to 0, matching the /10 bar scale in drawBottomText.
        list.add(new PassSituationNum("100%","10"));
        list.add(new PassSituationNum("80%","8"));
        list.add(new PassSituationNum("60%","6"));
        list.add(new PassSituationNum("40%","4"));
        list.add(new PassSituationNum("20%","2"));
        list.add(new PassSituationNum("0%","0"));

        //文字画笔
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(context.getResources().getColor(R.color.textAB));
        textPaint.setTextSize(context.getResources().getDimension(R.dimen.size_tiny));

        //横线画笔
        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(Utils.dip2px(context, 1));
        linePaint.setColor(context.getResources().getColor(R.color.colorDivided));

        //柱状图画笔
        histogramPaint = new Paint();
        histogramPaint.setStyle(Paint.Style.FILL);
        histogramPaint.setColor(context.getResources().getColor(R.color.colorBgBtnStartDown));

        //折线图的点画笔
        lineChartPointPaint = new Paint();
        lineChartPointPaint.setStyle(Paint.Style.FILL);
        lineChartPointPaint.setColor(context.getResources().getColor(R.color.colorAccuracy));

        //折线图画笔
        lineChartPaint = new Paint();
        lineChartPaint.setStyle(Paint.Style.STROKE);
        lineChartPaint.setStrokeWidth(Utils.dip2px(context, 2));
        lineChartPaint.setColor(context.getResources().getColor(R.color.colorAccuracy));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawLine(canvas);
        drawAccuracy(canvas);
        drawTestTimes(canvas);
        drawBottomText(canvas);
        drawLineChart(canvas);
    }

    /**
     * 连接点画曲线图
     * @param canvas
     */
    private void drawLineChart(Canvas canvas) {
        if(circlePointCoordinates.size()<=1) return;//小于两个点的话就没有线可以画
        // Only dots on adjacent entries are joined. For example, dots at entries 0, 1 and 3 (entry
        // 2 had a negative accuracy) give a segment from 0 to 1 but none from 1 to 3, so a missing
        // accuracy leaves a gap in the line.
        for (int i = 0; i < circlePointCoordinates.size()-1; i++) {
            Coordinate start = circlePointCoordinates.get(i);
            Coordinate end = circlePointCoordinates.get(i + 1);

            //判断横向的数字是否连续，不连续的话不画(后面添加的会是最新的点，所以只要判断只相差一个数字的点即可)
            if(start.getNum()+1==end.getNum()) {
                Path path = new Path();
                path.moveTo(start.getX(), start.getY());
                path.lineTo(end.getX(),end.getY());
                canvas.drawPath(path, lineChartPaint);
            }
        }
    }

    /**
     * 画底部文字
     * @param canvas
     */
    private void drawBottomText(Canvas canvas) {
        //第一个柱子到左边间隔距离
        int gap = Utils.dip2px(context, 10);
        //柱子间隔距离
        int margin = Utils.dip2px(context, 37);
        //点的半径
        int radius = Utils.dip2px(context, 3);
        // textPaint is shared, so this size is still set when the next frame draws its axis
        // captions, unless drawLine changes it first.
        textPaint.setTextSize(context.getResources().getDimension(R.dimen.size_smallest));
        // Labels start 4dp right of the grid edge and step 37dp per entry, the same pitch as the
        // bars, with the baseline 18dp below the bottom line.
        for (int i = 0; i < weekDay.size(); i++) {
            if(i==0){
                canvas.drawText(weekDay.get(i),leftLinePoint+Utils.dip2px(context,4),bottomLineY+Utils.dip2px(context,18),textPaint);
            }else {
                canvas.drawText(weekDay.get(i),leftLinePoint+Utils.dip2px(context,4)+Utils.dip2px(context,37)*i,bottomLineY+Utils.dip2px(context,18),textPaint);
            }
        }

        circlePointCoordinates.clear();//数据可能变化，所以先清空
        // With no entries there are no bars or dots, and drawLineChart then finds an empty list.
        if (myDataList.size()==0)return;

        // Loops over the label count but reads myDataList at the same index, so every entry is
        // assumed to have a non-blank date.
        for (int i = 0; i < weekDay.size(); i++) {
            Rect rect = new Rect();
            int x1,y1,x2,y2;//矩形的四个顶点

            // Bar i is 10dp wide and starts 10dp + 37dp·i from the left edge. The i == 0 branch
            // gives the same result as the general formula.
            if(i==0){
                x1 = leftLinePoint+gap;
                // testTimes is scaled so that 10 reaches the top line. bottomLineY is 148dp, so
                // the usable span is 140dp, and testTimes 5 gives y1 = 148 − 140·5/10 = 78dp,
                // halfway up. The division is integer and truncates.
                y1 = bottomLineY-(bottomLineY-Utils.dip2px(context,8))*myDataList.get(i).getTestTimes()/10;
                x2 = leftLinePoint+gap*2;
            }else {
                x1 = leftLinePoint+gap+margin*i;
                y1 =  bottomLineY-(bottomLineY-Utils.dip2px(context,8))*myDataList.get(i).getTestTimes()/10;
                x2 = x1+gap;
            }
            rect.set(x1,y1,x2,bottomLineY);
            canvas.drawRect(rect,histogramPaint);

            //画折线图的点
            if(myDataList.get(i).getAccuracy()>=0){
               canvas.drawCircle((x1+x2)/2, bottomLineY-(bottomLineY-Utils.dip2px(context,8))*myDataList.get(i).getAccuracy()/100,radius,lineChartPointPaint);
               // The same centre is recorded with index i, and drawLineChart joins these points
               // later in the same frame.
               circlePointCoordinates.add(new Coordinate((x1+x2)/2,bottomLineY-(bottomLineY-Utils.dip2px(context,8))*myDataList.get(i).getAccuracy()/100,i));
            }
        }
    }

    //画右边文字
    private void drawTestTimes(Canvas canvas) {
        int fontSize = Utils.dip2px(context,12);
        int gapSize = Utils.dip2px(context,16);
        int topSpace = Utils.dip2px(context,12);
        int left0 = Utils.dip2px(context,16);
        int left = Utils.dip2px(context,21);
        // Count captions share the grid pitch: baseline 12dp + 28dp·i sits 4dp below line i at 8dp
        // + 28dp·i. The first caption, the only two-character one, starts 5dp further left than
        // the rest.
        for (int i = 0; i < list.size(); i++) {
            if(i==0){
                canvas.drawText(list.get(i).getTestTimesTitle(),rightLinePoint+left0,fontSize+(topSpace+gapSize)*i,textPaint);

            }else {
                canvas.drawText(list.get(i).getTestTimesTitle(),rightLinePoint+left,fontSize+(topSpace+gapSize)*i,textPaint);
            }
        }

    }

    //画左边文字,精确度
    private void drawAccuracy(Canvas canvas) {
        int fontSize = Utils.dip2px(context,12);
        int topSpace = Utils.dip2px(context,12);
        int quantity = Utils.dip2px(context,16);
        int left = Utils.dip2px(context,36);
        // Percentage captions start 36dp left of the grid and use the same 12dp + 28dp·i baselines
        // as the count captions.
        for (int i = 0; i < list.size(); i++) {
            canvas.drawText(list.get(i).getAccuracyTitle(),leftLinePoint-left,topSpace+(quantity+fontSize)*i,textPaint);
        }

    }

    /**
     * 画横向的6条横线
     * @param canvas
     */
    private void drawLine(Canvas canvas) {
        //是否显示无数据
        boolean isNoData = myDataList.size() == 0;

        // The grid takes 25/36 of the view width and is centred. For example, a 360px view gives
        // lineWidth 250, a left edge at 55 and a right edge at 305.
        lineWidth = mWidth*25/36;
        leftLinePoint = (mWidth-lineWidth)/2;
        rightLinePoint = leftLinePoint+lineWidth;

        //横线间隔（28）
        int margin = Utils.dip2px(context,28);
        for (int i = 0; i < 6; i++) {
            if(i==5){
                bottomLineY = i * margin + Utils.dip2px(context, 8);
            }

            if(isNoData&&i==2){//画无数据
                // The no-data message replaces the middle of the third line. A 75dp stub stays at
                // each end, and the text starts 90dp in with its baseline 4dp below the line. This
                // larger size also stays on textPaint until drawBottomText changes it.
                textPaint.setTextSize(context.getResources().getDimension(R.dimen.size_small));
                //左边的线
                canvas.drawLine((float) leftLinePoint, (float) (margin * i + Utils.dip2px(context,8)), (float) (leftLinePoint + Utils.dip2px(context,75)), (float) (margin * i + Utils.dip2px(context,8)), linePaint);
                //右边的线
                canvas.drawLine((float) (rightLinePoint - Utils.dip2px(context,75)), (float) (margin * i + Utils.dip2px(context,8)), (float) (rightLinePoint), (float) (margin * i + Utils.dip2px(context,8)), linePaint);
                //写无数据文字
                canvas.drawText("无闯关数据",leftLinePoint+ Utils.dip2px(context,90),margin * i + Utils.dip2px(context,12),textPaint);
            }else{
                canvas.drawLine((float) leftLinePoint, (float) (margin * i + Utils.dip2px(context,8)), (float) rightLinePoint, (float) (margin * i + Utils.dip2px(context,8)), linePaint);
            }
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Uses the screen width and a 180dp height unless the parent fixes or limits them. 180dp
        // covers the 148dp grid plus date labels drawn 18dp below it.
        mWidth = measureDimension(screenWidth, widthMeasureSpec);
        mHeight = measureDimension(Utils.dip2px(context,180), heightMeasureSpec);
        setMeasuredDimension(mWidth, mHeight);
    }


    /*
     * 测量宽高时的规格
     */
    public int measureDimension(int defaultSize, int measureSpec) {
        // EXACTLY takes the parent's size, AT_MOST the smaller of the default and the limit, and
        // UNSPECIFIED the default. For example, a 1080px default under an AT_MOST 700px spec gives
        // 700.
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
     * 对外
     * @param list
     */
    public void setMyDataList(List<PassSituationNum> list){
        // Holds the caller's list itself rather than a copy. The labels below are derived only at
        // this point.
        this.myDataList = list;
        weekDay.clear();//重新设置数据时清空旧的日期
        for (int i = 0; i < list.size(); i++) {
            String date = list.get(i).getDate();
            // Blank dates are skipped. Any other date must be at least five characters long,
            // because the label is its last five characters.
            if(!StringUtils.isBlank(date)){weekDay.add(date.substring(date.length()-5,date.length()));}
        }
        // invalidate schedules onDraw, which rebuilds the dot list from the new data.
        invalidate();
    }
}
