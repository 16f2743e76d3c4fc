/*
 * Draws a line chart in one onDraw pass: grid lines with value labels from 0 to maxValue, x labels
 * spaced evenly along the bottom, then a polyline through the y values with a dot at each. setData
 * replaces all four inputs and redraws. Nothing is drawn until maxValue and averageValue are both
 * positive. Labels and points share one x step, so the i-th label sits under the i-th point.
 */
package com.landavel.sungufengji.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Line chart: one point per y value over the x labels, a y axis from 0 to maxValue with a grid
 * line and label every averageValue.
 */
public class LineGraphicView extends View {

    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Pixels per dp; every size in this view is multiplied by it.
     */
    private final float density;

    /**
     * setData stores the caller's list itself here, not a copy.
     */
    private List<Double> yList = new ArrayList<Double>();
    private List<String> xRawDatas = new ArrayList<String>();
    private float maxValue;
    private float averageValue;

    public LineGraphicView(Context context) {
        super(context);
        density = getResources().getDisplayMetrics().density;
        axisPaint.setColor(Color.LTGRAY);
        axisPaint.setStrokeWidth(density);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(11 * density);
        linePaint.setColor(Color.rgb(255, 102, 0));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        pointPaint.setColor(Color.rgb(255, 102, 0));
    }

    public void setData(ArrayList<Double> yList, ArrayList<String> xRawDatas, float maxValue, float averageValue) {
        this.yList = yList;
        this.xRawDatas = xRawDatas;
        this.maxValue = maxValue;
        this.averageValue = averageValue;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Height defaults to 220dp unless the parent's spec fixes it or caps it lower; width takes
        // what the parent offers.
        int height = resolveSize(Math.round(220 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (maxValue <= 0 || averageValue <= 0) {
            return;
        }
        // The left margin is the width of the maxValue label plus 8dp, so y labels drawn from x =
        // 2dp stay left of the grid.
        float left = textPaint.measureText(format(maxValue)) + 8 * density;
        float top = 12 * density;
        float right = getWidth() - 16 * density;
        float bottom = getHeight() - 24 * density;
        float chartHeight = bottom - top;

        // y grid and labels
        int steps = Math.round(maxValue / averageValue);
        // steps = round(maxValue / averageValue); with maxValue 100 and averageValue 25 this gives
        // lines at 0, 25, 50, 75 and 100, and 50 lands half way up chartHeight.
        for (int i = 0; i <= steps; i++) {
            float value = i * averageValue;
            float y = bottom - chartHeight * value / maxValue;
            canvas.drawLine(left, y, right, y, axisPaint);
            // Adding a third of the text size roughly centres each label on its grid line.
            canvas.drawText(format(value), 2 * density, y + textPaint.getTextSize() / 3, textPaint);
        }

        // x labels
        int columns = Math.max(xRawDatas.size(), yList.size());
        // With neither labels nor values, only the grid is drawn.
        if (columns == 0) {
            return;
        }
        // Columns is the longer of the two lists. With one column the step is 0, so everything
        // sits at the left edge; five columns over 400px fall every 100px.
        float step = columns > 1 ? (right - left) / (columns - 1) : 0;
        for (int i = 0; i < xRawDatas.size(); i++) {
            String label = xRawDatas.get(i);
            float x = left + step * i - textPaint.measureText(label) / 2;
            // Each label is centred on its x, and clamped at 0 so the first one does not start
            // off-screen.
            canvas.drawText(label, Math.max(0, x), getHeight() - 6 * density, textPaint);
        }

        // the line and its points
        path.reset();
        for (int i = 0; i < yList.size(); i++) {
            float x = left + step * i;
            // Same mapping as the grid: a value equal to maxValue reaches top, 0 reaches bottom,
            // and nothing clamps values outside that range.
            float y = bottom - chartHeight * (float) (double) yList.get(i) / maxValue;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        canvas.drawPath(path, linePaint);
        for (int i = 0; i < yList.size(); i++) {
            float x = left + step * i;
            float y = bottom - chartHeight * (float) (double) yList.get(i) / maxValue;
            canvas.drawCircle(x, y, 3 * density, pointPaint);
        }
    }

    /**
     * Whole numbers print without decimals (25.0 gives "25"); others get one decimal in the
     * default locale (12.5 gives "12.5").
     */
    private static String format(float value) {
        if (value == Math.round(value)) {
            return String.valueOf(Math.round(value));
        }
        return String.format("%.1f", value);
    }
}
