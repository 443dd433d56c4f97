/*
 * Draws a two-series line chart that can be dragged sideways: the linecolor series comes from
 * value, the lineColorBlue series from valuePeople, and both share the X labels and a Y scale
 * whose last entry is the top value. onLayout, which setValue also forces, places the axis origin
 * xOri/yOri from the label sizes and sets the offset xInit with its limits minXInit and maxXInit.
 * onDraw paints the axes and labels, then both lines on an offscreen layer whose strip left of the
 * Y axis is erased. Dragging moves xInit, a release picks selectIndex from taps on points or
 * labels, and with isScroll a fling keeps moving xInit.
 */
package com.eldero.android.jlive.widget.linechart;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.RequiresApi;

import com.eldero.android.jlive.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChartView extends View {

    /**
     * Field initializers run after the View constructor has stored the context, so dpToPx and
     * spToPx can read display metrics here; init then overrides these defaults from XML.
     */
    private int xyLineColor = Color.parseColor("#d9d9d9");       //XY轴线颜色
    private int xylinewidth = dpToPx(1);                        //XY轴线宽度
    private int xytextcolor = Color.parseColor("#333333");       //XY文字颜色
    private int xytextsize = spToPx(12);                        //XY文字大小
    private int linecolor = Color.parseColor("#2FC25B");        //折线颜色
    /**
     * Color of the valuePeople series; unlike linecolor it has no XML attribute.
     */
    private int lineColorBlue = Color.parseColor("#1890FF");
    private int interval = dpToPx(40);                          //每个刻度之间的间隔
    private int xLineColor = Color.parseColor("#e9e9e9");        //横向虚线颜色
    private int bgcolor = Color.WHITE;                          //背景颜色
    /**
     * Controls only velocity tracking and the fling after release; dragging in onTouchEvent works
     * either way.
     */
    private boolean isScroll = false;                           //是否可以滚动

    private int width;                  //视图宽度
    private int height;                 //视图高度
    private int xOri;                   //x轴原点坐标
    private int yOri;                   //y轴原点坐标
    private float maxXInit;             //xInit最大值
    private float minXInit;             //xInit最小值
    /**
     * Point i is drawn at xInit + interval * (i - 1) + 8dp, so at the starting value interval +
     * xOri point 0 sits 8dp right of the Y axis.
     */
    private float xInit;                //刻度0的X坐标，此值变化，整个折线图相应移动

    private Rect xValueRect;                //显示时间的文字目标矩形框
    private VelocityTracker velocityTracker;                //速度测定
    private Paint xyPaint;                  //画XY轴的画笔
    private Paint linePaint;                //画折线的画笔
    private Paint xyTextPaint;              //画XY文字的画笔
    private Paint xLinePaint;              //画虚线的画笔

    /**
     * Each X label must be a key in both value and valuePeople, because the plotting code unboxes
     * those map lookups directly.
     */
    private List<String> xValue = new ArrayList<>();        //X刻度
    private List<Integer> yValue = new ArrayList<>();     //Y刻度
    private Map<String,Integer> value = new HashMap<>();            //数据
    private Map<String, Integer> valuePeople = new HashMap<>();
    /**
     * 1-based: the point at index selectIndex - 1 gets the marker and the floating box, so the
     * second point starts selected.
     */
    private int selectIndex = 1;

    public ChartView(Context context) {
        this(context, null);
    }

    public ChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init must run before initPaint so the paints pick up the values parsed from XML.
        init(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * 解析配置文件参数
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.chartView, defStyleAttr, 0);
        // getIndexCount covers only the attributes actually set in XML, so the others keep their
        // field defaults.
        int n = array.getIndexCount();

        for (int i = 0; i < n; i++) {
            int index = array.getIndex(i);
            if (index == R.styleable.chartView_xylinecolor) {
                xyLineColor = array.getColor(index, xyLineColor);
            } else if (index == R.styleable.chartView_xylinewidth) {
                xylinewidth = (int) array.getDimension(index, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, xylinewidth, getResources()
                        .getDisplayMetrics()));
            } else if (index == R.styleable.chartView_xytextcolor) {
                xytextcolor = array.getColor(index, xytextcolor);
            } else if (index == R.styleable.chartView_xytextsize) {
                xytextsize = (int) array.getDimension(index, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, xytextsize, getResources()
                        .getDisplayMetrics()));
            } else if (index == R.styleable.chartView_linecolor) {
                linecolor = array.getColor(index, linecolor);
            } else if (index == R.styleable.chartView_interval) {
                interval = (int) array.getDimension(index, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, interval, getResources()
                        .getDisplayMetrics()));
            } else if (index == R.styleable.chartView_bgcolor) {
                bgcolor = array.getColor(index, bgcolor);
            } else if (index == R.styleable.chartView_isScroll) {
                isScroll = array.getBoolean(index, isScroll);
            }
        }
        // Every value is copied into a field by this point, so the TypedArray can be handed back.
        array.recycle();
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        // The paints copy the field values once here, so later changes to those fields do not
        // reach them.
        xyPaint = new Paint();
        xyPaint.setAntiAlias(true);       //设置抗锯齿
        xyPaint.setStrokeWidth(xylinewidth);
        xyPaint.setStrokeCap(Paint.Cap.ROUND);
        xyPaint.setColor(xyLineColor);

        xyTextPaint = new Paint();
        xyTextPaint.setAntiAlias(true);       //设置抗锯齿
        xyTextPaint.setTextSize(xytextsize);
        xyTextPaint.setStrokeCap(Paint.Cap.ROUND);
        xyTextPaint.setColor(xytextcolor);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);       //设置抗锯齿
        linePaint.setStrokeWidth(xylinewidth);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setColor(linecolor);

        xLinePaint = new Paint();
        xLinePaint.setAntiAlias(true);       //设置抗锯齿
        xLinePaint.setStrokeWidth(xylinewidth);
        xLinePaint.setStrokeCap(Paint.Cap.ROUND);
        // Dashes of 10 px with 10 px gaps for the horizontal grid lines.
        xLinePaint.setPathEffect(new DashPathEffect(new float[] { 10, 10 }, 0));
        xLinePaint.setColor(xLineColor);
    }

    /**
     * 画坐标系（实线和虚线）
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void drawXY(Canvas canvas) {
        int offset = dpToPx(8);
        //画Y刻度
        float height = yOri * 0.9f / (yValue.size() - 1);
        for (int i = 0; i < yValue.size(); i++) {
            // The bottom label gets no dashed line because the solid X axis is drawn there.
            if (i != 0) {
                canvas.drawLine(xOri + offset, yOri - i * height + xylinewidth / 2, width, yOri - i * height + xylinewidth / 2, xLinePaint);
            }
            String strY = "" + yValue.get(i);
            Rect rect = getTextBounds(strY, xyTextPaint);
            // Labels are right-aligned 2dp plus the line width left of the axis, with the baseline
            // one text height below the grid line so the text hangs under it.
            canvas.drawText(strY, 0, strY.length(), xOri - xylinewidth - dpToPx(2) - rect.width(), yOri - i * height + rect.height(), xyTextPaint);
        }
        //画X轴
        canvas.drawLine(xOri + offset, yOri + xylinewidth / 2, width, yOri + xylinewidth / 2, xyPaint);
        //画X刻度
        for (int i = 0; i < xValue.size(); i++) {
            // Same X formula as the points, so each label starts at its point; labels scrolled
            // left of the Y axis are skipped.
            float textX = xInit + interval * (i - 1) + offset;
            if (textX < xOri) {
                continue;
            }
            String strX = xValue.get(i);
            // Labels longer than five characters lose their first five, so a ten-character label
            // shows its last five.
            if (strX.length() > 5) {
                strX = strX.substring(5);
            }
            Rect rect = getTextBounds(strX, xyTextPaint);
            canvas.drawText(strX, 0, strX.length(), textX, yOri + xylinewidth + dpToPx(2) + rect.height(), xyTextPaint);
        }
    }

    /**
     * 求文字矩形框
     * @param str 文字
     * @param paint 画笔
     * @return 该文字所占目标矩形框
     */
    private Rect getTextBounds(String str, Paint paint) {
        Rect rect = new Rect();
        paint.getTextBounds(str, 0, str.length(), rect);
        return rect;
    }

    /**
     * 画折线与点
     */
    private void drawBrokenLineAndPoint(Canvas canvas) {
        // With no X labels nothing is plotted, which also keeps xValue.get(0) from running on an
        // empty list.
        if (xValue.size() <= 0) {
            return;
        }
        // Lines and points go onto an offscreen layer, so the CLEAR rectangle below erases only
        // them and not the Y labels already on the view canvas.
        int layerId = canvas.saveLayer(0, 0, width, height, null, Canvas.ALL_SAVE_FLAG);       //新建图层1
        drawBrokenLine(canvas);
        drawBrokenLinePeople(canvas);
        drawBrokenPoint(canvas);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(bgcolor);
        // CLEAR wipes the strip from 0 to xOri, hiding line segments and points scrolled past the
        // Y axis.
        linePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRect(new RectF(0,0,xOri,height), linePaint);
        // The transfer mode is removed before linePaint is used again; each drawing method sets
        // its own style and color.
        linePaint.setXfermode(null);
        canvas.restoreToCount(layerId);     //显示图层1
    }

    /**
     * 画折线
     */
    private void drawBrokenLine(Canvas canvas) {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(linecolor);
        Path path = new Path();
        // A value v maps to yOri - yOri * 0.9 * v / yMax, with yMax the last yValue: yOri 300,
        // yMax 100 and v 50 give 300 - 135 = 165.
        path.moveTo(xInit + interval * (-1) + dpToPx(8), yOri - yOri * 0.9f * value.get(xValue.get(0)) / yValue.get(yValue.size() - 1));
        for (int i = 1; i < xValue.size(); i++) {
            path.lineTo(xInit + interval * (i - 1) + dpToPx(8), yOri - yOri * 0.9f * value.get(xValue.get(i)) / yValue.get(yValue.size() - 1));
        }
        canvas.drawPath(path, linePaint);
    }

    /**
     * Draws the valuePeople series with the same mapping as drawBrokenLine, in lineColorBlue.
     */
    private void drawBrokenLinePeople(Canvas canvas) {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(lineColorBlue);
        Path path = new Path();
        path.moveTo(xInit + interval * (-1) + dpToPx(8), yOri - yOri * 0.9f * valuePeople.get(xValue.get(0)) / yValue.get(yValue.size() - 1));
        for (int i = 1; i < xValue.size(); i++) {
            path.lineTo(xInit + interval * (i - 1) + dpToPx(8), yOri - yOri * 0.9f * valuePeople.get(xValue.get(i)) / yValue.get(yValue.size() - 1));
        }
        canvas.drawPath(path, linePaint);

    }

    /**
     * 画点
     */
    private void drawBrokenPoint(Canvas canvas) {
        float R = dpToPx(3);
        int offset = dpToPx(8);
        // Circles are drawn only for the selected index; the other points show only as corners of
        // the paths.
        for (int i = 0; i < xValue.size(); i++) {
            float currX = xInit + interval * (i - 1) + offset;
            float currY = yOri - yOri * 0.9f * value.get(xValue.get(i)) / yValue.get(yValue.size() - 1);
            float currYPeople = yOri - yOri * 0.9f * valuePeople.get(xValue.get(i)) / yValue.get(yValue.size() - 1);
            if (i == selectIndex - 1) {
                linePaint.setStyle(Paint.Style.FILL);
                linePaint.setColor(xytextcolor);
                // The vertical marker uses xyPaint and runs from the top of the view down to the X
                // axis.
                canvas.drawLine(currX, 0, currX, yOri, xyPaint);        //点击点的竖线

                linePaint.setColor(lineColorBlue);
                canvas.drawCircle(currX, currYPeople, R, linePaint);

                linePaint.setColor(linecolor);
                canvas.drawCircle(currX, currY, R, linePaint);

                //最后两个数据点的文本框左移，避免超出视图
                if (xValue.size() > 6 && (i == xValue.size() - 2 || i == xValue.size() - 1)) {
                    currX = currX - dpToPx(130);
                }
                //画文本框
                drawFloatTextBox(canvas, currX, yValue.size() * dpToPx(8) / 2, value.get(xValue.get(i)),xValue.get(i), valuePeople.get(xValue.get(i)));
            }
        }
    }

    /**
     * 画浮点框
     * @param canvas 画布
     * @param startX 起始X
     * @param startY 起始Y
     */
    private void drawFloatTextBox(Canvas canvas, float startX, float startY, int watchCount ,String time, int peopleCount) {
        //画矩形
        Path path = new Path();
        // The outline starts at startX on the top edge, so the stretch from startX to startX +
        // 12dp has no area; the filled shape is the 107dp by 72dp rectangle starting 12dp right of
        // startX.
        path.moveTo(startX, startY);
        path.lineTo(startX + dpToPx(12), startY);
        path.lineTo(startX + dpToPx(12) + dpToPx(107), startY);
        path.lineTo(startX + dpToPx(12) + dpToPx(107), startY + dpToPx(72));
        path.lineTo(startX + dpToPx(12), startY + dpToPx(72));
        path.lineTo(startX + dpToPx(12), startY);
        path.lineTo(startX, startY);
        // Black at alpha 0xb0, so the chart shows through the box.
        linePaint.setColor(0xb0000000);
        linePaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, linePaint);

        linePaint.setColor(Color.WHITE);
        linePaint.setTextSize(spToPx(11));
        // Positions in dp from startX/startY: label at (20, 20), the two series dots at (23, 36)
        // and (23, 50), each count text starting at x 30.
        canvas.drawText(time, startX + dpToPx(20), startY + dpToPx(20), linePaint);

        linePaint.setColor(linecolor);
        canvas.drawCircle(startX + dpToPx(23), startY + dpToPx(36), dpToPx(3), linePaint);
        linePaint.setColor(Color.WHITE);
        Rect rect = getTextBounds("观看次数：" + watchCount, linePaint);
        // The baseline is lowered by half the text height so the text sits beside its dot.
        canvas.drawText("观看次数：" + watchCount, startX + dpToPx(30), startY + dpToPx(33) + rect.height() / 2, linePaint);

        linePaint.setColor(lineColorBlue);
        canvas.drawCircle(startX + dpToPx(23), startY + dpToPx(50), dpToPx(3), linePaint);
        linePaint.setColor(Color.WHITE);
        Rect rect1 = getTextBounds("观看人数：" + peopleCount, linePaint);
        canvas.drawText("观看人数：" + peopleCount, startX + dpToPx(30), startY + dpToPx(47) + rect1.height() / 2, linePaint);
    }

    /**
     * 加载数据
     * @param value <时间，数值>
     */
    public void setValue(Map<String,Integer> value, List<String> xValue, List<Integer> yValue, Map<String, Integer> valuePeople) {
        // selectIndex is kept; if the new list is shorter than it, no point is highlighted until a
        // tap.
        this.value = value;
        this.xValue = xValue;
        this.yValue = yValue;
        this.valuePeople = valuePeople;
        // xOri, yOri and the scroll bounds are recomputed from the new data before redrawing.
        // The lists and maps are kept by reference.
        onLayout(true, getLeft(), getTop(), getRight(), getBottom());
        // Forcing onLayout also puts xInit back to maxXInit, so the chart returns to its first
        // point.
        invalidate();
    }

    /**
     * 处理用户点击事件
     */
    private void clickAction(MotionEvent event) {
        // Half-size of the square hit area around each point; this local hides the value field,
        // which is reached as this.value.
        int value = dpToPx(8);      //追求点击准确度的偏差值
        float touchX = event.getX();
        float touchY = event.getY();
        // Indices are tested in order and the first match wins; a tap on the already selected
        // index does not redraw by itself.
        for (int i = 0; i < xValue.size(); i++) {
            float currX = xInit + interval * (i - 1) + value;
            float currY = yOri - yOri * 0.9f * this.value.get(xValue.get(i)) / yValue.get(yValue.size() - 1);
            float currYPeople = yOri - yOri * 0.9f * valuePeople.get(xValue.get(i)) / yValue.get(yValue.size() - 1);
            //点击点在数据点的范围内
            if (touchX >= currX - value && touchX <= currX + value && touchY >= currY - value && touchY <= currY + value && selectIndex != i + 1) {
                selectIndex = i + 1;
                invalidate();
                return;
            }
            if (touchX >= currX - value && touchX <= currX + value && touchY >= currYPeople - value && touchY <= currYPeople + value && selectIndex != i + 1) {
                selectIndex = i + 1;
                invalidate();
                return;
            }
            //点击点在时间刻度的矩形框范围内
            Rect rect = getTextBounds(xValue.get(i), xyTextPaint);
            currX = xInit + interval * (i - 1) + value;
            currY = yOri + xylinewidth + dpToPx(2);
            // The label hit area runs from half the label width plus 8dp left of currX to its full
            // width plus 4dp right, and 8dp above and below the label.
            if (touchX >= currX - rect.width() / 2 - value && touchX <= currX + rect.width() + value / 2 && touchY >= currY - value && touchY <= currY + rect.height() + value && selectIndex != i + 1) {
                selectIndex = i + 1;
                invalidate();
                return;
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While a fling runs, touches go to the base View, so a new drag cannot fight the
        // animator.
        if (isScrolling) {          //让视图跑一会儿
            return super.onTouchEvent(event);
        }
        // Stops a scrolling parent from taking over the gesture until up or cancel releases it.
        getParent().requestDisallowInterceptTouchEvent(true);       //向父控件申请处理Touch事件
        obtainVelocityTracker(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float offsetX;
                // Dragging is off when all points fit: interval 40 with eight labels needs 320 px,
                // so with width - xOri of 370 the chart stays put.
                if (interval * xValue.size() <= width - xOri) {     //刻度数量不足，不能拖动，即x轴能完全显示在视图里
                    break;
                } else {
                    offsetX = event.getX() - startX;
                    startX = event.getX();
                    // The new offset is clamped into [minXInit, maxXInit]; moving the finger left
                    // lowers xInit and brings later points into view.
                    if (xInit + offsetX < minXInit) {
                        xInit = minXInit;
                    } else {
                        xInit = Math.min(xInit + offsetX, maxXInit);
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_UP:
                // Tap handling runs on every release, even after a drag; the fling reads the
                // velocity before the tracker is recycled, so this order matters.
                clickAction(event);
                scrollAfterActionUp();
                getParent().requestDisallowInterceptTouchEvent(false);
                recycleVelocityTracker();
                break;
            default:
                break;
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    private float startX;
    private float startY;

    /**
     * 向VelocityTracker添加MotionEvent,从而计算当前的速率
     */
    private void obtainVelocityTracker(MotionEvent event) {
        // Without a tracker getVelocity returns 0.
        if (!isScroll) {        //不能滚动就不用计算速度即可拖动折线图
            return;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * 返回手指迅速滑动后的瞬时速度
     */
    private float getVelocity() {
        if (velocityTracker != null) {
            final int referenceUnit = 1000;     //传入1000意为速度的单位是像素/秒
            velocityTracker.computeCurrentVelocity(referenceUnit);
            return velocityTracker.getXVelocity();
        } else {
            return 0.0f;
        }
    }

    private boolean isScrolling = false;

    /**
     * 在手指离开屏幕时模拟手指滑动的惯性效果，让图表动一会儿
     */
    private void scrollAfterActionUp() {
        if (!isScroll) {
            return;
        }
        final float velocity = getVelocity();       //像素/秒
        // Releases at 10000 px/s or faster travel the whole scroll range, slower ones a
        // proportional share: range 600 at 2500 px/s gives 150 px over 150 / 600 * 1000 = 250 ms.
        float targetMovement = (maxXInit - minXInit);       //最快速度时视图流动的距离
        if (Math.abs(velocity) < 10000) {
            targetMovement = ((maxXInit - minXInit)) * (Math.abs(velocity) / 10000);
        }
        ValueAnimator xAnimator = ValueAnimator.ofFloat(0, targetMovement);
        xAnimator.setDuration((long) ((targetMovement / (maxXInit - minXInit)) * 1000));
        xAnimator.setInterpolator(new DecelerateInterpolator());
        xAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private float lastAnimated = 0;

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float animated = (float)valueAnimator.getAnimatedValue();
                // Only the change since the previous frame is applied, so xInit moves by the
                // animated distance in total, stopping at minXInit or maxXInit; the velocity sign
                // picks the direction.
                float lastXInit = animated - lastAnimated;
                lastAnimated = animated;
                if (velocity < 0 && xInit > minXInit) {     //左滑
                    if ((xInit - lastXInit) <= minXInit) {
                        xInit = minXInit;
                    } else {
                        xInit -= lastXInit;
                    }
                } else if (velocity > 0 && xInit < maxXInit) {      //右滑
                    if (xInit + lastXInit >= maxXInit) {
                        xInit = maxXInit;
                    } else {
                        xInit += lastXInit;
                    }
                }
                invalidate();
            }
        });
        xAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // isScrolling makes onTouchEvent ignore touches until the animation ends or is
                // cancelled.
                isScrolling = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                isScrolling = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                isScrolling = false;
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        xAnimator.start();
    }

    /**
     * dip转pix
     */
    private int dpToPx(int dp) {
        // Rounds half away from zero: at density 2.75, 3 dp gives 8.25 + 0.5 truncated to 8, and
        // -3 dp gives -8.
        if (dp >= 0) {
            return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
        }
        return (int) (dp * getContext().getResources().getDisplayMetrics().density - 0.5f);
    }

    /**
     * sp转pix
     */
    private int spToPx(int sp) {
        if (sp >= 0) {
            // Same rounding as dpToPx, but scaledDensity also applies the user's font scale.
            return (int) (sp * getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f);
        }
        return (int) (sp * getContext().getResources().getDisplayMetrics().scaledDensity - 0.5f);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Background first, then axes and labels, then the plotted layer, whose left strip is
        // cleared after them.
        canvas.drawColor(bgcolor);
        drawXY(canvas);
        drawBrokenLineAndPoint(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Runs only when the bounds change or setValue forces it.
        if (changed) {
            width = this.getWidth();
            height = this.getHeight();
            //求Y轴刻度文字的最大宽度
            Rect rectX = getTextBounds("000", xyTextPaint);
            float maxWidth = rectX.width();
            Rect rectY;
            for (int i = 0; i < yValue.size(); i++) {
                String strY = "" + yValue.get(i);
                rectY = getTextBounds(strY, xyTextPaint);
                if (rectY.width() > maxWidth) {
                    maxWidth = rectY.width();
                }
            }
            int offset = dpToPx(2);
            int marginX = dpToPx(3);
            // xOri = 2dp + widest Y label + 2dp + line width, which leaves room for the
            // right-aligned Y labels.
            xOri = (int) (offset + maxWidth + offset + xylinewidth);
            //求X轴刻度矩形框
            float maxHeight = (xValueRect = getTextBounds("000", xyTextPaint)).height();
            for (int i = 0; i < xValue.size(); i++) {
                String strX = xValue.get(i);
                rectY = getTextBounds("" + strX, xyTextPaint);
                if (rectY.height() > maxHeight) {
                    maxHeight = rectY.height();
                }
                if (rectY.width() > xValueRect.width()) {
                    xValueRect = rectY;
                }
            }
            // Below the axis there is room for the tallest X label plus 2dp, 3dp and the line
            // width.
            yOri = (int) (height - offset - maxHeight - marginX - xylinewidth);
            // Start position, with point 0 8dp right of the Y axis; it is also the right limit
            // maxXInit.
            xInit = interval + xOri;
            // The left limit brings the last point near the right edge: width 400, xOri 30,
            // interval 40 and ten labels give 400 - 37 - 360 = 3, and the last point then sits at
            // 3 + 320 + 8dp.
            minXInit = width - (width - xOri) * 0.1f - interval * (xValue.size() - 1);
            maxXInit = xInit;
        }
        super.onLayout(changed, left, top, right, bottom);
    }
}
