/*
 * Draws one or more data series as a smoothed curve, a polyline or grouped bars, over a y-axis
 * with value labels, optional dashed grid lines, bottom labels, per-point value text and a tip box
 * for the selected index. Construction reads styled attributes and builds the paints; callers fill
 * series and set maxValue, after which onDraw lays out the plot, draws the baseline and y-axis,
 * then hands off to drawBarChart or drawLineChart, which store each point's screen position and
 * finish with drawTip and drawLabels. The first draw with data only starts a two-phase animator
 * whose updates drive animProgress, overshootProgress and fadeAlpha and request redraws. A
 * touch-up picks the selected index (and, for bars, the series) from the stored positions, redraws
 * and notifies the listener.
 */
package com.lanlazo.shenye.utils;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import app.format.DensityUtils;
import app.format.PriceFormatter;
import com.xuexiang.xui.utils.ResUtils;
import com.lanlazo.shenye.R;

import java.util.ArrayList;
import java.util.List;

import text.BaseApi;

/**
 * 折线图
 */
public class LineChartView extends View {
    /**
     * Called from onTouchEvent on ACTION_UP only when the selection changed; for line and cubic
     * charts selectedSeriesIndex is always -1, because only the bar hit test assigns it after
     * ACTION_DOWN clears it.
     */
    public interface OnItemClickListener {
        void onItemClick(int selectedSeriesIndex, int selectedIndex);
    }
    public int pressedIndex = -1;//手指点击的底部标签索引
    public int pressedSeriesIndex = -1;
    public int selectedSeriesIndex = -1;//选中的数据组索引
    /**
     * Drives the tip box, the enlarged point and the enlarged value text; -1 means nothing is
     * selected and drawTip returns early.
     */
    public int selectedIndex = -1;//选中的底部标签索引
    /**
     * Copied from the current selection on ACTION_DOWN so ACTION_UP can tell whether the tap
     * changed anything.
     */
    public int lastSelectedSeries = -1;//上次选中的数据组索引(手指松开时，判断两次选中是不是同一个)
    /**
     * Besides the change check, drawPoint uses this index to shrink the previously selected point
     * by selectionProgress.
     */
    public int lastSelectedIndex = -1;//上次选中的底部标签索引(手指松开时，判断两次选中是不是同一个)

    /**
     * onDraw spends the first frame that has data on starting the animation and draws nothing in
     * that frame.
     */
    public boolean firstDraw = true;//第一次绘制
    public Context context;
    public Paint dataPaint;//线条画笔
    public Paint selectedPaint;//线条画笔
    public Paint pointPaint;//点的画笔
    public Paint textPaint;//文字画笔
    public Paint axisPaint;//轴的画笔
    public Paint tipPaint;//提示框画笔
    public OnItemClickListener itemClickListener;//点击监听

    /**
     * When false, onTouchEvent hands every event to the default View handling and the selection
     * never changes.
     */
    public boolean touchEnabled = false;//点击是否有效
    public boolean useAltBarLayout = false;//使用另一种柱状图布局方式

    //提示框
    public boolean showTip = false;
    /**
     * These tip defaults apply only until initAttributes, which replaces each with the layout
     * value or the same default.
     */
    public int tipBackgroundColor = Color.WHITE;
    public int tipTextColor = Color.WHITE;
    public float tipCornerRadius = ResUtils.getDimens(R.dimen.dp_2);
    public float tipTextSize = ResUtils.getDimens(R.dimen.sp_12);
    public float tipPaddingHorizontal = ResUtils.getDimens(R.dimen.dp_6);
    public float tipPaddingVertical = ResUtils.getDimens(R.dimen.dp_2);
    public float tipGap = ResUtils.getDimens(R.dimen.dp_2);
    public float arrowSize = ResUtils.getDimens(R.dimen.dp_3);
    /**
     * Set in initAttributes as tipGap + arrowSize: the distance from the data point up to the
     * bottom edge of the tip box, leaving room for the arrow.
     */
    public float tipOffset;
    /**
     * Set once in init from the tip paint's text height plus twice the vertical padding.
     */
    public float tipHeight;

    //属性start---------------
    public float labelOffset;//底部标签偏移量
    public float pointRadius;//点的半径
    public float horizontalPadding;//左右两边的距离（底部标签居中）
    public float paddingBottom;//底部距离
    public float axisGap;//坐标轴与标签的距离
    public float paddingTop;//顶部距离（标签距离顶部）
    public float pointStrokeWidth;//圆点外面的圈的宽度
    public float dataStrokeWidth;//数据线条的宽度
    public float axisStrokeWidth;//x,y轴的宽度
    public float textSize;//字体大小
    public float textStrokeWidth;//字体宽度
    /**
     * Added to the selected point's radius and also passed through spToPx as an sp increase of its
     * value text size.
     */
    public float selectedRadiusExtra;// 选中时点增大的尺寸
    public int pointColor;//点的颜色
    public int gridColor;//y轴坐标值的颜色
    public int axisColor;//轴的颜色
    public int textColor;//底部标签的颜色
    public boolean showDataUnit;//是否显示单位
    /**
     * Appended to each formatted point value when showDataUnit is true.
     */
    public String dataUnit = "\u6b21";// 数据单位
    public boolean showGrid;// 是否显示表格
    //属性end---------------

    public ChartType chartType = LineChartView.ChartType.Cubic;//图表类型

    /**
     * Lower end of the vertical scale; every y position divides by maxValue - minValue, so the two
     * must differ.
     */
    public float minValue;//y轴最小的值
    /**
     * While null, onDraw returns without drawing anything; setMaxValue fills it in.
     */
    public Float maxValue = null;// y轴最大的值
    public int unitValue;

    /**
     * Runs 0 to 1 in the first animation phase; scales x offsets from the first column and the
     * point radius.
     */
    public float animProgress = 0;//动画进度
    /**
     * Runs 0 to 1 in the second phase; interpolate uses it to lift values from the baseline to
     * their targets.
     */
    public float overshootProgress = 0;//动画第二阶段进度
    /**
     * overshootProgress times 255, used as the alpha of labels, y-axis text and grid lines so they
     * fade in during the second phase.
     */
    public int fadeAlpha = 0;
    /**
     * At 1 the previously selected point gets no extra radius and the current one gets all of
     * selectedRadiusExtra.
     */
    public float selectionProgress = 1;
    /**
     * Kept so startAnimation can end a running animation before creating another.
     */
    public ValueAnimator animator = null;

    /**
     * Id matches the integer chart-type attribute; value is the bar width in the default bar
     * layout and value2 the width when useAltBarLayout is set; both are 0 for the line types.
     */
    public static enum ChartType {
        Line(0, 0, 0), Cubic(1, 0, 0), Bar(2, ResUtils.getDimens(R.dimen.dp_7), ResUtils.getDimens(R.dimen.dp_24));

        public int Id;
        /**
         * 柱状图的宽度
         */
        public float value;
        /**
         * 另一种布局下柱状图的宽度
         */
        public float value2;

        private ChartType(int Id, float value, float value2) {
            this.Id = Id;
            this.value = value;
            this.value2 = value2;
        }


        /**
         * Any Id other than Line's 0 or Cubic's 1 maps to Bar, so 2 and also 7 give Bar.
         */
        public static ChartType getChartType(int Id) {
            if (Id == Line.getId()) {
                return Line;
            }

            if (Id == Cubic.getId()) {
                return Cubic;
            }

            return Bar;
        }

        public int getId() {
            return Id;
        }

        public float getValue() {
            return value;
        }

        public float getValue2() {
            return value2;
        }
    }

    /**
     * normalColor paints lines and unselected bars; selectedColor is used only for the bar of
     * selectedSeriesIndex at the selected index.
     */
    public class DataSeries {
        public int normalColor;
        public int selectedColor;
        public List<DataPoint> points;

    }

    /**
     * position and selectedRadius are rewritten on every draw pass; drawLabels, drawPoint and the
     * touch hit tests read the values from the latest pass.
     */
    public class DataPoint {
        public float value;
        public String label;
        public String description;
        public PointF position;
        public float selectedRadius;

        public static float getValue2(DataPoint d) {
            return d.value;
        }

        public String formatValue() {
            return PriceFormatter.formatPlain(value);
        }

        /**
         * selectedRadius is selectedRadiusExtra for the selected index and 0 otherwise; drawPoint
         * converts it as sp to enlarge the value text.
         */
        public void setPosition(PointF pt, float selectedRadius) {
            this.position = pt;
            this.selectedRadius = selectedRadius;
        }
    }

    /**
     * Point index i lines up across series; series 0 supplies the bottom labels, the horizontal
     * layout and the touch targets.
     */
    public List<DataSeries> series = new ArrayList<>();

    public LineChartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read before the paints are built because the paints take their colors and
        // sizes from those fields.
        init(context, attrs);
    }

    /**
     * The animated value runs 0 to 2: at 0.5 animProgress is 0.5 and x offsets are half drawn; at
     * 1.5 animProgress is 1, overshootProgress 0.5 and fadeAlpha (int)127.5 = 127.
     */
    private void updateAnimation(ValueAnimator va) {
        float value = (float) va.getAnimatedValue();

        if (value <= 1) {
            animProgress = value;
        } else {
            animProgress = 1;
            overshootProgress = value - 1;
            fadeAlpha = (int) (overshootProgress * 255);
        }

        invalidate();
    }

    /**
     * 开启动画
     */
    public void startAnimation() {
        if (animator != null) {
            animator.end();
        }

        // The reset comes after end(), because ending the previous animator jumps it to its final
        // value and its listener would otherwise leave the progress at the finished state.
        animProgress = overshootProgress = 0;
        fadeAlpha = 0;

        animator = new ValueAnimator();
        // One 1000 ms run over 0..2 gives two equal phases: 0..1 spreads the points horizontally,
        // 1..2 raises the values and fades in text.
        animator.setFloatValues(0, 2);
        animator.setDuration(1000);
        animator.addUpdateListener(this::updateAnimation);

        animator.start();
    }

    /**
     * 绘制柱状图
     *
     * @param canvas
     * @param pointBegin
     * @param dataHeight
     */
    public final void drawBarChart(Canvas canvas, float pointBegin, float y, float top, float unitHeight, float dataHeight) {
        // For each index the bars of all series sit side by side centred on that column; with 3
        // series of width w the group spans 3w, starts at x - 1.5w, and series j starts at x -
        // 1.5w + j*w.
        if (series.size() <= 0) {
            return;
        }

        // The index range comes from series 0; a shorter series is skipped by the bounds check
        // below and extra points in a longer one are not drawn.
        int Size = series.get(0).points.size();

        //保存提示框的值
        PointF pointFTip = new PointF();
        String description = "";
        float value = 0;

        for (int data_index = 0; data_index < Size; ++data_index) {
            //算出每个点在x轴上的坐标
            float offsetX = unitHeight * data_index;
            // x = pointBegin + unitHeight * index * animProgress, so during the first phase the
            // columns slide out from the first position.
            float x_tmp = animProgress * offsetX + pointBegin;
            float realBeginX = x_tmp - (series.size() * chartType.getValue()) / 2;
            if (useAltBarLayout) {
                realBeginX = x_tmp - (series.size() * chartType.getValue2()) / 2;
            }

            //保存点击位置底部文字x坐标
            if (selectedIndex == data_index) {
                pointFTip.x = x_tmp;
            }

            //遍历所有数据组
            for (int j = 0; j < series.size(); ++j) {
                DataSeries ds = series.get(j);
                List<DataPoint> ps = series.get(j).points;
                if (data_index < ps.size()) {
                    DataPoint dp = ps.get(data_index);

                    //算出每个矩形顶部的坐标
                    PointF pt = new PointF(animProgress * offsetX + pointBegin, interpolate(y + dataHeight * (maxValue - DataPoint.getValue2(dp)) / (maxValue - minValue), top));
                    dp.setPosition(pt, selectedIndex == data_index ? selectedRadiusExtra : 0);

                    // 如果选中，上色
                    if (selectedIndex == data_index) {
                        if (j == selectedSeriesIndex) {
                            dataPaint.setColor(ds.selectedColor);
                        } else {
                            dataPaint.setColor(ds.normalColor);
                        }

                        // Smaller y is higher on screen, so the tip takes the value and
                        // description of the tallest bar at the selected index: tops at y 120 and
                        // 80 pick the second; j == 0 seeds the comparison.
                        if (j == 0 || pointFTip.y > pt.y) {
                            value = DataPoint.getValue2(dp);
                            description = dp.description;
                            pointFTip.y = pt.y;
                        }
                    } else {
                        dataPaint.setColor(ds.normalColor);
                    }


                    //计算出每个矩形的起始位置
                    float left = realBeginX + chartType.getValue() * j;
                    if (useAltBarLayout) {
                        left = realBeginX + j * chartType.getValue2();
                    }
                    // Each bar runs from its value's y down to the baseline.
                    RectF rectF = new RectF(left, pt.y, left + chartType.getValue(), top);
                    if (useAltBarLayout)
                        rectF = new RectF(left, pt.y, left + chartType.getValue2(), top);
                    canvas.drawRect(rectF, dataPaint);
                }
            }
        }

        // Tip and labels come after the bars so they paint on top, and drawLabels reads the
        // positions stored in this pass.
        drawTip(canvas, value, pointFTip, description);
        drawLabels(canvas, pointBegin, unitHeight);
    }

    /**
     * @param canvas
     * @param pointBegin 折线图的起始点x坐标
     * @param unitHeight 标签间的间隔
     */
    public final void drawLabels(Canvas canvas, float pointBegin, float unitHeight) {
        // Labels share fadeAlpha, so they appear only during the second animation phase.
        textPaint.setColor(textColor);
        textPaint.setAlpha(fadeAlpha);
        for (int j = 0; j < series.size(); j++) {
            //点
            List<DataPoint> ds = series.get(j).points;

            //整个数据集的数据点
            for (int i = 0; i < ds.size(); i++) {

                DataPoint d = ds.get(i);

                // Draw the point
                if (pointRadius > 0) {
                    // drawPoint changes the text size for the value text, which is why the label
                    // text size is set again before each label.
                    drawPoint(canvas, i, pointBegin, unitHeight, d);
                }

                //标签，每个series只需要显示一遍即可
                if (j == 0) {
                    textPaint.setTextSize(textSize);

                    String text = d.label;
                    float labelWidth = BaseApi.getTextWidth(text, textPaint);
                    // Labels are centred on the point's current x and placed with their baseline
                    // paddingBottom above the view's bottom.
                    canvas.drawText(text, d.position.x - labelWidth / 2, getHeight() - paddingBottom, textPaint); //底部标签，居中
                }
            }
        }
    }

    /**
     * Rebuilt for each series when its first point is reached.
     */
    public Path linePath;

    /**
     * 绘制线性图
     *
     * @param canvas
     * @param pointBegin
     * @param y
     * @param top
     * @param unitHeight
     * @param dataHeight
     */
    public final void drawLineChart(Canvas canvas, float pointBegin, float y, float top, float unitHeight, float dataHeight) {

        //保存提示框的值
        float value = 0;
        String description = "";
        PointF pointFTip = new PointF();

        // Positions for a series are computed and the path is built point by point, and the path
        // is stroked when its last point is added.
        for (int j = 0; j < series.size(); j++) {
            DataSeries ds = series.get(j);
            dataPaint.setColor(ds.normalColor);

            //画线和点
            List<DataPoint> ps = series.get(j).points;

            //整个数据集的数据点
            //先算出点坐标，再画线、点
            for (int i = 0; i < ps.size(); i++) {
                //线
                DataPoint d = ps.get(i);

                // x = pointBegin + unitHeight * i * animProgress; y uses the same value-to-height
                // mapping and baseline interpolation as the bars.
                PointF pt = new PointF(pointBegin + unitHeight * i * animProgress, interpolate(y + dataHeight * (maxValue - DataPoint.getValue2(d)) / (maxValue - minValue), top));
                d.setPosition(pt, selectedIndex == i ? selectedRadiusExtra : 0);


                if (selectedIndex == i) {
                    // The tip's x follows series 0; its y and text follow whichever series is
                    // highest at that index, as in the bar chart.
                    if (j == 0)
                        pointFTip.x = pt.x;

                    if (j == 0 || pointFTip.y > pt.y) {
                        value = DataPoint.getValue2(d);
                        description = d.description;
                        pointFTip.y = pt.y;
                    }
                }

                // Lines
                if (i == 0) {
                    linePath = new Path();
                    linePath.moveTo(pt.x, pt.y);
                } else {
                    switch (chartType) {
                        case Cubic:
                            // The previous point's position was already set earlier in this same
                            // loop, since index i-1 is handled before i.
                            PointF pFPrev = ps.get(i - 1).position;

                            // draw bezier line
                            PointF next = new PointF((pt.x + pFPrev.x) / 2, (pt.y + pFPrev.y) / 2);
                            linePath.cubicTo(next.x, ps.get(i - 1).position.y,
                                    next.x, pt.y, pt.x, pt.y);
                            break;
                        case Line:
                            linePath.lineTo(pt.x, pt.y);
                            break;
                        default:
                            break;
                    }

                    // A series with a single point never reaches this branch, so it shows only its
                    // point and value text, no line.
                    if (i == ps.size() - 1) {
                        // draw line
                        dataPaint.setStyle(Paint.Style.STROKE);
                        dataPaint.setStrokeCap(Paint.Cap.ROUND);
                        canvas.drawPath(linePath, dataPaint);
                    }
                }
            }
        }

        drawTip(canvas, value, pointFTip, description);
        drawLabels(canvas, pointBegin, unitHeight);
    }

    public final void drawPoint(Canvas canvas, int index, float pointBegin, float unitHeight, DataPoint d) {
        // Selection adds extra radius: with radius 6, extra 3 and selectionProgress 1 the selected
        // point is 9 and the previously selected one stays 6; the previous index is checked first.
        float pointRadius = this.pointRadius;

        if (lastSelectedIndex == index) {
            pointRadius += selectedRadiusExtra * (1 - selectionProgress);
        } else if (selectedIndex == index) {
            pointRadius += selectedRadiusExtra * selectionProgress;
        }

        // The circle's x is the final column x, while its y is the stored, animated position; the
        // radius grows with animProgress.
        canvas.drawCircle(pointBegin + index * unitHeight, d.position.y, pointRadius * animProgress, pointPaint);

        //支持选中时文字变大
        textPaint.setTextSize(this.textSize + spToPx(d.selectedRadius));
        //绘制数据的单位
        if (showDataUnit) {
            String text = d.formatValue() + dataUnit;
            float textWidth = BaseApi.getTextWidth(text, textPaint);
            // The value text is centred above the point, clearing the point's radius by
            // labelOffset.
            canvas.drawText(text, d.position.x - textWidth / 2, d.position.y - pointRadius - labelOffset, textPaint);
        }


    }

    public final void drawTip(Canvas canvas, float value, PointF pointF, String description) {
        // Nothing is drawn unless tips are on and an index is selected.
        if (!showTip || selectedIndex < 0)
            return;

        //文字宽度
        float textLength = BaseApi.getTextWidth(PriceFormatter.format(value) + description, tipPaint);
        //框的大小
        float tipWidth = tipPaddingHorizontal * 2 + textLength;

        RectF tipRect;

        //画框和箭头
        tipPaint.setColor(tipBackgroundColor);
        // If the box would reach the right edge it goes to the left of the point: at width 400, x
        // 350 and tipWidth 80, 430 >= 400, so the box spans 270 to 350 with the arrow at its
        // bottom-right corner.
        if (pointF.x + tipWidth >= getWidth()) {
            tipRect = new RectF(pointF.x - tipWidth, pointF.y - tipOffset - tipHeight, pointF.x, pointF.y - tipOffset);
            //箭头一侧的底角不做圆角
            canvas.drawRect(tipRect.right - tipCornerRadius, tipRect.bottom - tipCornerRadius, tipRect.right, tipRect.bottom, tipPaint);

            Path arrow = new Path();
            arrow.moveTo(tipRect.right, tipRect.bottom);
            // The arrow is a triangle from that corner down arrowSize and along the bottom 1.5
            // times arrowSize.
            arrow.lineTo(tipRect.right, tipRect.bottom + arrowSize);
            arrow.lineTo(tipRect.right - arrowSize * 1.5f, tipRect.bottom);
            arrow.close();
            canvas.drawPath(arrow, tipPaint);
        } else {
            tipRect = new RectF(pointF.x, pointF.y - tipOffset - tipHeight, pointF.x + tipWidth, pointF.y - tipOffset);
            //箭头一侧的底角不做圆角
            canvas.drawRect(tipRect.left, tipRect.bottom - tipCornerRadius, tipRect.left + tipCornerRadius, tipRect.bottom, tipPaint);

            Path arrow = new Path();
            arrow.moveTo(tipRect.left, tipRect.bottom);
            arrow.lineTo(tipRect.left, tipRect.bottom + arrowSize);
            arrow.lineTo(tipRect.left + arrowSize * 1.5f, tipRect.bottom);
            arrow.close();
            canvas.drawPath(arrow, tipPaint);
        }
        //圆角矩形
        canvas.drawRoundRect(tipRect, tipCornerRadius, tipCornerRadius, tipPaint);


        tipPaint.setColor(tipTextColor);
        // The text starts after the left padding with its baseline tipPaddingVertical above the
        // box bottom.
        canvas.drawText(PriceFormatter.format(value) + description, tipRect.left + tipPaddingHorizontal, tipRect.bottom - tipPaddingVertical, tipPaint);
    }

    /**
     * Returns the live series list, so changes made through it show on the next draw.
     */
    public List<DataSeries> getLineValueDataBeans() {
        return series;
    }

    public final void drawYAxis(Canvas canvas, float pointBegin, float y, float pointEnd, float top, float dataHeight) {
        // An 8 px dash with an 8 px gap on the shared axis paint; onDraw clears the effect before
        // drawing the solid baseline.
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{8, 8}, 0);
        axisPaint.setPathEffect(dashPathEffect);


        textPaint.setColor(gridColor);
        textPaint.setAlpha(fadeAlpha);
        axisPaint.setAlpha(fadeAlpha);
        // 绘制y轴及上面的数据
        float realy;
        //根据最大值能否被5、4、3整除决定y轴的分段数
        int num = 4;

        // Segment count: divisible by 5 gives 5, else not by 4 but by 3 gives 3, otherwise 4; so
        // 100 gives 5, 12 gives 4, 9 gives 3 and 7 gives 4.
        if (maxValue % 5 == 0) {
            num = 5;
        } else if (maxValue % 4 != 0 && maxValue % 3 == 0) {
            num = 3;
        }

        for (int a = 0; a <= num; a++) {
            // Tick values run from 0 to maxValue and are truncated to int: max 7 with 4 segments
            // gives 0, 1, 3, 5 and 7.
            int maxY = (int) (maxValue * a / num);
            realy = interpolate(y + dataHeight * (maxValue - maxY) / (maxValue - minValue), top);
            //Y轴坐标值
            canvas.drawText(PriceFormatter.formatWithScale(maxY, 2, true), horizontalPadding, realy + BaseApi.getTextHeight(textPaint) * 0.5f, textPaint); //y坐标值

            //画一条表格线
            if (showGrid) {
                // No grid line at 0, since onDraw draws the solid baseline there.
                if (a > 0) {
                    canvas.drawLine(pointBegin, realy, pointEnd, realy, axisPaint);
                }
            }
        }

    }


    /**
     * 按动画进度从底部过渡到目标位置
     */
    public final float interpolate(float from, float to) {
        // At overshootProgress 0 it returns to (the baseline), at 1 it returns from (the target);
        // target 190, baseline 300 and progress 0.5 give 245.
        return to - (to - from) * (this.overshootProgress);
    }

    public final void initAttributes(AttributeSet attrs) {
        // Values are read by position in the LineChartView styleable array; each getter's second
        // argument is the default used when the layout omits that attribute.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LineChartView, 0, 0);

        //获取属性集合
        textColor = ta.getColor(27, getContext().getResources().getColor(R.color.textDefault999));
        gridColor = ta.getColor(28, 0xffb8b8b8);
        textSize = ta.getDimension(29, 0.0f);
        textStrokeWidth = ta.getFloat(20, 2);

        axisColor = ta.getColor(17, getContext().getResources().getColor(R.color.lineDefault_1));
        dataStrokeWidth = ta.getDimension(19, DensityUtils.dp2px(2));
        axisStrokeWidth = ta.getDimension(18, DensityUtils.dp2px(1));
        pointColor = ta.getColor(23, 0xffff0000);
        pointStrokeWidth = ta.getFloat(25, 3);
        pointRadius = ta.getDimension(2, 0);
        horizontalPadding = ta.getDimension(21, 0);
        paddingBottom = ta.getDimension(22, 0);
        axisGap = ta.getDimension(26, 0);
        paddingTop = ta.getDimension(12, DensityUtils.dp2px(5));
        labelOffset = ta.getDimension(24, 0);
        showDataUnit = ta.getBoolean(15, false);
        selectedRadiusExtra = ta.getFloat(0, 3);
        showGrid = ta.getBoolean(16, false);
        touchEnabled = ta.getBoolean(14, false);
        useAltBarLayout = ta.getBoolean(13, false);


        showTip = ta.getBoolean(4, false);
        tipBackgroundColor = ta.getColor(3, Color.WHITE);
        tipTextColor = ta.getColor(9, Color.WHITE);
        tipCornerRadius = ta.getDimension(8, ResUtils.getDimens(R.dimen.dp_2));
        tipTextSize = ta.getDimension(10, ResUtils.getDimens(R.dimen.sp_12));
        tipPaddingHorizontal = ta.getDimension(6, ResUtils.getDimens(R.dimen.dp_6));
        tipPaddingVertical = ta.getDimension(7, ResUtils.getDimens(R.dimen.dp_2));
        tipGap = ta.getDimension(5, ResUtils.getDimens(R.dimen.dp_2));
        arrowSize = ta.getDimension(11, ResUtils.getDimens(R.dimen.dp_3));


        // Derived only after both the gap and the arrow size are read.
        tipOffset = tipGap + arrowSize;

        // The chart type defaults to Cubic when the layout does not set it.
        int chartType = ta.getInt(1, ChartType.Cubic.Id);
        this.chartType = ChartType.getChartType(chartType);

        // The TypedArray is returned to the framework once all values are read; it must not be
        // read afterwards.
        ta.recycle();
    }

    public final void init(Context context, AttributeSet attrs) {
        this.context = context;

        initAttributes(attrs);

        // 标记画笔
        axisPaint = new Paint();
        axisPaint.setColor(axisColor);
        axisPaint.setStrokeWidth(axisStrokeWidth);

        // 网格数据画笔
        dataPaint = new Paint();
        dataPaint.setAntiAlias(true);
        dataPaint.setStrokeWidth(dataStrokeWidth);

        //选中的画笔
        selectedPaint = new Paint();
        selectedPaint.setAntiAlias(true);
        selectedPaint.setStrokeWidth(dataStrokeWidth + selectedRadiusExtra);

        pointPaint = new Paint();
        pointPaint.setStrokeWidth(pointStrokeWidth);
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setColor(pointColor);

        textPaint = new Paint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setStrokeWidth(textStrokeWidth);

        tipPaint = new Paint();
        tipPaint.setColor(tipBackgroundColor);
        tipPaint.setTextSize(tipTextSize);
        // Computed once from the tip text size, so it does not follow later changes to
        // tipTextSize.
        tipHeight = BaseApi.getTextHeight(tipPaint) + tipPaddingVertical * 2;
    }

    public final float spToPx(float sp) {
        // Non-selected points pass 0, which skips the display-metrics conversion.
        if (sp == 0)
            return 0;

        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // With no series, an empty list or no maxValue there is nothing to scale against, so
        // nothing is drawn.
        if (series == null || series.size() == 0 || maxValue == null) {
            return;
        }


        if (firstDraw) {
            firstDraw = false;
            // The animator's updates call invalidate, so the real drawing starts on the following
            // frames.
            startAnimation();
            return;
        }

        // Text height is measured at the enlarged selected size so the space kept for labels fits
        // the biggest text.
        textPaint.setTextSize(this.textSize + spToPx(selectedRadiusExtra));
        float textHeight = BaseApi.getTextHeight(textPaint);
        textPaint.setTextSize(this.textSize);
        float realBottomPadding = paddingBottom + textHeight + labelOffset;//底部间距

        // Data band height, and top is the baseline y: with height 400, paddingBottom 10, text
        // height 20, labelOffset 5 and paddingTop 15, realBottomPadding is 35, the band 320 and
        // the baseline 355.
        float heightDiff = getHeight() - realBottomPadding - textHeight - paddingBottom - paddingTop;

        //x轴的y坐标
        float top = realBottomPadding + heightDiff;

        //数据集，多个折线（解决x轴上的标签，以第一个折线的标签为基准）
        List<DataPoint> points = series.get(0).points;

        float firstPointLabelWidth = BaseApi.getTextWidth(points.get(0).label, textPaint);
        float maxValueAxisLabelWidth = BaseApi.getTextWidth(PriceFormatter.formatWithScale(maxValue, 2, true), textPaint);
        float lastPointLabelWidth = BaseApi.getTextWidth(points.get(points.size() - 1).label, textPaint);

        //底部最左边的标签
        float pointBegin = horizontalPadding + maxValueAxisLabelWidth + axisGap + firstPointLabelWidth / 2;

        //底部最右边的标签
        float heightDiff1 = getWidth() - horizontalPadding - lastPointLabelWidth / 2;

        //标签间隔
        int f = 2;
        if (points.size() == 1) {
            f = 2;
        } else {
            f = points.size() - 1;
        }
        // Columns split the span into count - 1 gaps, or 2 when there is one point: width 500,
        // padding 10, y label 30, gap 8, first and last labels 20 give columns from 58 to 480, and
        // five points are 105.5 apart.
        float unitHeight = (heightDiff1 - pointBegin) / f;

        //坐标轴的起始x坐标（将y轴也考虑进来了）
        float realBegin = horizontalPadding + maxValueAxisLabelWidth + axisGap + firstPointLabelWidth / 2 - maxValueAxisLabelWidth;

        //柱形的宽度
        float barWidth = chartType.getValue();
        if (useAltBarLayout) {
            barWidth = chartType.getValue2();
        }

        // The dashed effect left on the shared axis paint by drawYAxis in the previous frame is
        // cleared so the baseline is solid.
        axisPaint.setPathEffect(null);
        PointF begin = new PointF(realBegin, top);
        PointF end = new PointF(getWidth() - lastPointLabelWidth / 2, top);
        //底部线
        canvas.drawLine(begin.x, begin.y, end.x, end.y, axisPaint);


        // The y-axis and grid are drawn before the data so bars and lines paint over them.
        drawYAxis(canvas, realBegin, realBottomPadding, heightDiff1, top, heightDiff);

        if (chartType == ChartType.Bar) {
            drawBarChart(canvas, pointBegin, realBottomPadding, top, unitHeight, heightDiff);
        } else {
            drawLineChart(canvas, pointBegin, realBottomPadding, top, unitHeight, heightDiff);
        }


    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With touches disabled the default View handling applies.
        if (!touchEnabled) return super.onTouchEvent(event);

        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // The previous selection is remembered and the current one cleared, so a tap that
                // hits nothing leaves no selection.
                lastSelectedIndex = selectedIndex;
                lastSelectedSeries = selectedSeriesIndex;

                pressedIndex = -1;
                selectedIndex = -1;
                selectedSeriesIndex = -1;

                break;
            case MotionEvent.ACTION_UP:
                if (series.size() <= 0) {
                    return true;
                }

                // Ups with no series or outside the view's width are consumed without selecting
                // anything.
                if (event.getX() < 0 || event.getX() > getWidth()) {
                    return true;
                }

                List<DataPoint> points = series.get(0).points;


                if (chartType == ChartType.Bar) {
                    // The hit range for a group is its centre plus or minus half the group width
                    // plus 10 px: two series of width 7 centred at 100 give 83 to 117.
                    float realBeginX = (series.size() * chartType.getValue());
                    if (useAltBarLayout)
                        realBeginX = (series.size() * chartType.getValue2());

                    for (int i = 0; i < points.size(); i++) {
                        float begin = points.get(i).position.x - realBeginX / 2 - 10;
                        float end = points.get(i).position.x + realBeginX / 2 + 10;
                        if (event.getX() >= begin && event.getX() <= end) {
                            pressedIndex = 0;
                            selectedIndex = i;

                            // Within the group, series 0 covers begin to begin + 10 + w, middle
                            // series start at begin + 10 + j*w, and the last runs to the group
                            // end; in the example series 0 covers 83 to 100 and series 1 100 to
                            // 117, the first match winning.
                            for (int j = 0; j < series.size(); j++) {
                                float begin_rect = begin;
                                if (j == 0) {
                                    begin_rect = begin;
                                } else {
                                    begin_rect = begin + 10 + chartType.getValue() * j;
                                    if (useAltBarLayout) {
                                        begin_rect = begin + 10 + j * chartType.getValue2();
                                    }
                                }


                                float end_rect;
                                if (j == series.size() - 1) {
                                    end_rect = end;
                                } else {
                                    if (j == 0) {
                                        end_rect = begin_rect + 10 + chartType.getValue();
                                        if (useAltBarLayout) {
                                            end_rect = begin_rect + 10 + chartType.getValue2();
                                        }
                                    } else {
                                        end_rect = begin_rect + chartType.getValue();
                                        if (useAltBarLayout) {
                                            end_rect = begin_rect + chartType.getValue2();
                                        }
                                    }

                                }
                                if (event.getX() >= begin_rect && event.getX() <= end_rect) {
                                    selectedSeriesIndex = j;
                                    break;
                                }
                            }
                            break;
                        }
                    }
                } else {
                    //算出当前选择的点
                    for (int i = 0; i < points.size(); i++) {
                        if (i == 0 && event.getX() < points.get(i).position.x) {
                            pressedIndex = 0;
                            selectedIndex = i;

                            break;
                        } else if (i == points.size() - 1 && event.getX() > points.get(i).position.x) {
                            pressedIndex = i;
                            selectedIndex = i;

                            break;
                        } else if (event.getX() <= points.get(i).position.x) {
                            pressedIndex = i;
                            selectedIndex = i;

                            break;
                        }
                    }
                }
                // 判断本次选中的和上次选中的是不是同一个，不是的话才触发监听
                if (selectedIndex != -1 && (lastSelectedIndex != selectedIndex || lastSelectedSeries != selectedSeriesIndex)) {
                    invalidate();

                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(selectedSeriesIndex, selectedIndex);
                    }
                }
                break;
        }
        // Returning true consumes ACTION_DOWN, which is needed for the view to receive the
        // matching ACTION_UP.
        return true;
    }


    public void setCircleRadius(float radius) {
        // No redraw is requested; the radius applies on the next draw.
        pointRadius = radius;
    }

    /**
     * 设置单位
     *
     * @param dataUnit
     */
    public void setDataUnit(String dataUnit) {
        this.dataUnit = dataUnit;
    }

    /**
     * 折线的点击事件
     *
     * @param listener
     */
    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setMaxValue(float maxValue) {
        // A non-null value enables drawing, which happens on the next redraw since none is
        // requested here.
        this.maxValue = maxValue;
    }

    public void setUnitValue(int uv) {
        this.unitValue = uv;
    }

}
