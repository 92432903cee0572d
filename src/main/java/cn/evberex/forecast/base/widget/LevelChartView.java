/*
 * Draws an air-quality gauge: a grey 300-degree ring, overlaid by an arc in fillInfo's color
 * proportional to its value on a 0–500 scale, with a title, the scale ends, the label and the
 * value. init converts all sizes from dp. setFillInfo stores the reading and redraws, and until it
 * is called only the grey ring is drawn. All geometry comes from the measured height, so the ring
 * hugs the left edge whatever the width.
 */
package cn.evberex.forecast.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import cn.evberex.forecast.R;
import cn.evberex.forecast.base.model.air.AirLevelInfo;

import com.dalnotra.easyuse.base.AbsCustomView;
import com.dalnotra.easyuse.util.ScreenUtils;

public class LevelChartView extends AbsCustomView {
    public static final String TAG = "LevelChartView";

    public int arcBackgroundColor;
    public RectF arcRect;
    public int textColor;
    public Paint paint;
    public int topMargin;
    public int strokeWidth;
    public int textSpacing;
    public int titleTextSize;
    public int valueTextSize;
    public int scaleTextSize;

    public AirLevelInfo fillInfo;

    public LevelChartView(Context context) {
        super(context);
    }

    public LevelChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LevelChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = 21)
    public LevelChartView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void init(AttributeSet attrs) {
        paint = new Paint();
        topMargin = ScreenUtils.dp2px(getContext(), 30.0F);
        textColor = getResources().getColor(R.color.base_text_color_white);
        arcBackgroundColor = getResources().getColor(R.color.air_level_arc_bg);
        arcRect = new RectF();
        strokeWidth = ScreenUtils.dp2px(getContext(), 6.0F);
        textSpacing = ScreenUtils.dp2px(getContext(), 10.0F);
        titleTextSize = ScreenUtils.dp2px(getContext(), 14.0F);
        scaleTextSize = ScreenUtils.dp2px(getContext(), 12.0F);
        valueTextSize = ScreenUtils.dp2px(getContext(), 20.0F);
    }

    @Override
    public void onDraw(Canvas canvas) {

        paint.reset();
        paint.setAntiAlias(true);
        int measureHeight = getMeasuredHeight();
        // The radius fills the height left after a top margin above and the same margin below.
        // Example: height 300 px and topMargin 90 px give (300 - 180) / 2 = 60.
        int radius = (measureHeight - topMargin * 2) / 2;
        // The arc box starts one stroke width from the left, so the ring's center x is radius +
        // strokeWidth, the same x used for all centered text below.
        arcRect.left = strokeWidth;
        arcRect.top = topMargin;
        arcRect.right = strokeWidth + radius * 2;
        arcRect.bottom = topMargin + 2 * radius;

        paint.setColor(arcBackgroundColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);

        // Android angles run clockwise from three o'clock, so the ring starts at 120 degrees
        // (lower left) and ends at 420 degrees (lower right), leaving a 60-degree gap at the
        // bottom.
        canvas.drawArc(arcRect, 120, 300, false, paint);

        if (fillInfo != null) {
            paint.setColor(fillInfo.color);
            int threshold = 500;
            int value = fillInfo.value;
            // Integer math maps value onto the 300-degree sweep. Example: value 150 gives 300 *
            // 150 / 500 = 90 degrees, and any value of 500 or more fills the whole ring.
            int angle = value < threshold ? (300 * value) / threshold : 300;

            canvas.drawArc(arcRect, 120, angle, false, paint);

            // reset drops the stroke style, cap and width set for the arcs, so the text that
            // follows is drawn filled. Anti-aliasing then has to be switched back on.
            paint.reset();
            paint.setAntiAlias(true);

            paint.setColor(arcBackgroundColor);

            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(titleTextSize);
            // The title baseline sits a fixed 2 * textSpacing from the top, horizontally centered
            // over the ring.
            canvas.drawText("污染指数", radius + strokeWidth, 2 * textSpacing,
                    paint);


            // Scale labels sit one stroke plus one spacing below the ring box. "0" is placed at a
            // quarter of the ring's width and the threshold at three quarters.
            float drawY = arcRect.bottom + strokeWidth + textSpacing;
            canvas.drawText("0", radius / 2 + strokeWidth, drawY, paint);

            canvas.drawText("" + threshold, 1.5f * radius + strokeWidth, drawY,
                    paint);

            paint.setColor(textColor);
            paint.setTextSize(scaleTextSize);
            // The label is drawn just above the ring's center and, after the larger text size is
            // set, the numeric value just below it.
            canvas.drawText(fillInfo.label, radius + strokeWidth, topMargin
                    + radius - textSpacing, paint);

            paint.setTextSize(valueTextSize);
            canvas.drawText(fillInfo.value + "", radius + strokeWidth, topMargin +
                    strokeWidth + radius + textSpacing, paint);
        }
    }

    @Override
    public int getDefaultHeight() {
        return 0;
    }

    @Override
    public int getDefaultWidth() {
        return 0;
    }

    /**
     * invalidate schedules a redraw so the new reading shows without any further call.
     */
    public void setFillInfo(@NonNull AirLevelInfo fillInfo) {
        this.fillInfo = fillInfo;
        invalidate();
    }
}
