/*
 * Draws one column of a daily temperature chart: dots and degree labels for the current item's
 * high and low, plus line segments reaching toward the neighbouring days. Each segment ends at the
 * column edge, at the midpoint between this column's y and the neighbour's, so adjacent columns
 * meet into one continuous polyline. setTemperatureRange must be given the chart-wide max and min
 * before drawing, because the y mapping divides by their difference. onDraw reads the current item
 * passed to setForecastItems without a null check.
 */
package cn.evberex.forecast.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import cn.evberex.forecast.base.model.ForecastItem;

import com.dalnotra.easyuse.base.AbsCustomView;
import com.dalnotra.easyuse.util.ScreenUtils;

public class TempratureView extends AbsCustomView {

    public static final int MARGIN = 10;
    public Paint paint;
    public int highColor;
    public int lowColor;

    public int textSize;
    public float ratio = 0.3F;
    public float complementRatio = 1 - ratio;
    public int maxTemperature;
    public int minTemperature;
    public int temperatureRange;
    public int position;

    public ForecastItem currentItem;
    public ForecastItem previousItem;
    public ForecastItem nextItem;

    public TempratureView(Context context) {
        super(context);
    }

    public TempratureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TempratureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TempratureView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int getDefaultHeight() {
        return 0;
    }

    @Override
    public int getDefaultWidth() {
        return 0;
    }

    @Override
    public void init(AttributeSet attrs) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        highColor = Color.parseColor("#fedb58");
        lowColor = Color.parseColor("#89ffff");

        textSize = ScreenUtils.dp2px(getContext(), 14.0F);

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getMeasuredWidth();
        paint.reset();
        paint.setAntiAlias(true);

        // Both y positions are computed once and shared by the segments, dots and labels, so they
        // line up.
        int highY = getHighTempY(currentItem);
        int lowY = getLowTempY(currentItem);

        //画折线
        drawCurves(canvas, width, highY, lowY);

        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);

        //画圆点
        canvas.drawCircle(width / 2, highY, 6, paint);
        canvas.drawCircle(width / 2, lowY, 6, paint);

        //设置文字
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        //文字颜色
        paint.setColor(Color.WHITE);

        // The high label's baseline is 20 px above its dot. The low label's baseline is a text
        // height plus MARGIN below its dot, so the text clears the dot.
        canvas.drawText(currentItem.getPureHighTemperature() + "°", width / 2, highY - 20,
                paint);

        canvas.drawText(currentItem.getPureLowTemperature() + "°", width / 2, lowY + textSize +
                MARGIN, paint);
    }

    /**
     * Only current is required. A null previous or next simply skips that side's segments, as at
     * the first or last column.
     */
    public void setForecastItems(@Nullable ForecastItem previous, @NonNull ForecastItem
            current, @Nullable ForecastItem next, int
                                         position) {
        this.previousItem = previous;
        this.currentItem = current;
        this.nextItem = next;
        this.position = position;
        invalidate();
    }

    public void setTemperatureRange(int maxTemperature, int minTemperature) {
        this.maxTemperature = maxTemperature;
        this.minTemperature = minTemperature;
        // When max equals min the range is 0. Temperatures at or beyond the bounds take the
        // clamped branches, but a high below max or a low above min would throw
        // ArithmeticException in the integer division.
        temperatureRange = maxTemperature - minTemperature;
    }

    private void drawCurves(Canvas canvas, int width, int highY, int lowY) {
        paint.setStrokeWidth(3);
        if (previousItem != null) {

            // The left end meets the previous column halfway. Example: highY 100 and a previous
            // high at 140 put the left end at y 120, x 0, where the previous column's own right
            // segment ends.
            float previousHighY = (getHighTempY(previousItem) + highY) * 1.0F / 2;
            paint.setColor(highColor);
            canvas.drawLine(0, previousHighY, width / 2, highY, paint);

            paint.setColor(lowColor);
            float previousLowY = (getLowTempY(previousItem) + lowY) * 1.0F / 2;
            canvas.drawLine(0, previousLowY, width / 2, lowY, paint);
        }
        if (nextItem != null) {

            float nextHighY = (getHighTempY(nextItem) + highY) * 1.0F / 2;
            // The right segments end at the column's full width, the point where the next column's
            // left segments begin.
            float nextRightX = width;

            paint.setColor(highColor);
            canvas.drawLine(width / 2, highY, nextRightX, nextHighY, paint);

            paint.setColor(lowColor);
            float nextLowY = (getLowTempY(nextItem) + lowY) * 1.0F / 2;
            canvas.drawLine(width / 2, lowY, nextRightX, nextLowY, paint);
        }
    }

    /**
     * Lows use the same linear scale as highs, but clamp at the bottom instead. Example: height
     * 200, textSize 40, max 30, min 20 and low 25 give 5 * 80 / 10 + 60 = 100. A low at or below
     * 20 gives 200 - 40 - 20 = 140, the scale's bottom. A low above max is not clamped and lands
     * above the top margin.
     */
    private int getLowTempY(ForecastItem forecastItem) {
        int lowStartY;
        if (forecastItem.getPureLowTemperature() > minTemperature) {
            lowStartY = (maxTemperature - forecastItem.getPureLowTemperature()) * (getMeasuredHeight() - 2 * (textSize + 2 * MARGIN)) / temperatureRange + textSize + 2 * MARGIN;
        } else {
            lowStartY = getMeasuredHeight() - textSize - 2 * MARGIN;
        }
        return lowStartY;
    }

    /**
     * Highs and lows share one linear scale from textSize + 2 * MARGIN (maxTemperature) down to
     * height - textSize - 2 * MARGIN (minTemperature), and anything at or above maxTemperature
     * clamps to the top. For example, height 200, textSize 40, range 10 and a high 5 below max
     * give 5 * 80 / 10 + 60 = 100.
     */
    private int getHighTempY(ForecastItem forecastItem) {
        int highStartY;
        // A high below min is not clamped here, so it maps below the scale's bottom.
        if (forecastItem.getPureHighTemperature() < maxTemperature) {
            highStartY = (maxTemperature - forecastItem.getPureHighTemperature()) * (getMeasuredHeight() - 2 * (textSize + 2 * MARGIN)) / temperatureRange + textSize + 2 * MARGIN;
        } else {
            highStartY = textSize + 2 * MARGIN;
        }
        return highStartY;
    }

}
