/*
 * Draws a sun-path chart: a baseline, a dashed half-circle for the day, a gold arc over the share
 * of the day already passed, sunrise and sunset times under the arc ends, a caption, and
 * optionally a sun bitmap at the current position. setTimes parses "H:mm" strings into minutes
 * since midnight and samples the clock once, so the sun moves only when setTimes is called again.
 * setShowSun toggles the bitmap, and both setters trigger a redraw.
 */
package cn.evberex.forecast.base.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.RequiresApi;

import cn.evberex.forecast.R;

import com.dalnotra.easyuse.base.AbsCustomView;
import com.dalnotra.easyuse.util.ScreenUtils;
import com.dalnotra.easyuse.util.ConvertUtils;
import com.dalnotra.easyuse.util.LogUtils;

import java.util.Calendar;

public class SunriseView extends AbsCustomView {

    public static final String TAG = "SunriseView";
    /**
     * The current position is kept as this value times the elapsed fraction. Dividing by it again
     * in onDraw recovers the plain fraction for the degree sweep.
     */
    public static final float PI_VALUE = 3.14F;
    public Paint paint;
    public RectF arcRect;

    public SunriseView(Context context) {
        super(context);
    }

    public SunriseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SunriseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = 21)
    public SunriseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public String sunriseTime = "", sunsetTime = "";
    public int sunriseMinutes, sunsetMinutes;
    public int grayColor;
    public PathEffect dashEffect = new DashPathEffect(new float[]{5f,
            10f}, 0);
    public int textSize;
    public int textPadding;
    public int sunColor;
    public Bitmap sunBitmap;
    public boolean showSun = true;
    public int currentMinutes;

    @Override
    public void init(AttributeSet attrs) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);

        arcRect = new RectF();

        grayColor = Color.parseColor("#dddddd");
        sunColor = Color.parseColor("#f8c53c");

        textSize = ScreenUtils.dp2px(getContext(), 12.0F);

        textPadding = ScreenUtils.dp2px(getContext(), 6.0F);

        sunBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_small_sun);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getMeasuredWidth();
        // bottomHeight leaves room at the bottom for one line of time text plus padding, and the
        // same figure serves as the arc's radius r.
        int bottomHeight = getMeasuredHeight() - textSize - textPadding;
        int r = bottomHeight;

        // Centers the arc horizontally. Example: width 400 and r 150 give arcInitX 50, so the arc
        // spans 50 to 350.
        int arcInitX = (width - 2 * r) / 2;

        arcRect.left = arcInitX;
        // The box top is pushed down by half the bitmap height plus 10, so the sun drawn at the
        // peak stays inside the view. With a bottom of 2 * r, the oval ends up shorter than it is
        // wide.
        arcRect.top = sunBitmap.getHeight() / 2 + 10;
        arcRect.right = width - arcInitX;
        arcRect.bottom = 2 * r;

        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);

        // The solid white baseline is drawn 16 px below bottomHeight, before the dash effect is
        // applied.
        canvas.drawLine(0, bottomHeight + 16, width, bottomHeight + 16, paint);

        paint.setStrokeWidth(3);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setPathEffect(dashEffect);
        // A start of 180 and a sweep of 180 cover the upper half of the oval, from left to right.
        canvas.drawArc(arcRect, 180, 180, false, paint);


        paint.setStrokeWidth(4);
        // The elapsed fraction of daylight is clamped to [0, 1]. Example: sunrise 360, sunset 1080
        // and now 720 give 0.5, a value near 1.57 here, and a 90-degree gold sweep. Equal sunrise
        // and sunset make this a float division by zero, which clamps to 0 or 1 unless the
        // numerator is also 0, giving NaN.
        float angel = PI_VALUE * Math.max(0F, Math.min(1F, (currentMinutes - sunriseMinutes) * 1.0F
                / (sunsetMinutes - sunriseMinutes)));
        paint.setColor(sunColor);
        canvas.drawArc(arcRect, 180, 180 * angel / PI_VALUE, false, paint);

        paint.reset();
        paint.setAntiAlias(true);

        paint.setColor(grayColor);

        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
        // Both time labels are centered under the arc's ends, and their baselines fall in the
        // strip reserved below bottomHeight.
        canvas.drawText(sunriseTime, arcInitX, bottomHeight + textPadding + textSize, paint);
        canvas.drawText(sunsetTime, width - arcInitX, bottomHeight + textSize + textPadding, paint);

        // The caption sits one text height above bottomHeight, inside the arc.
        canvas.drawText("日出日落", width / 2, bottomHeight - textSize, paint);

        if (showSun) {
            // Before sunrise the sun stays at the arc's left end, at height bottomHeight, which
            // equals r.
            float x = arcInitX, y = bottomHeight;
            if (currentMinutes >= sunriseMinutes) {
                if (currentMinutes <= sunsetMinutes) {
                    // The sun sits on a circle of radius r centered at (arcInitX + r, r). At the
                    // midday example x is about arcInitX + r and y about 0, the top. arcRect.top
                    // is added when drawing.
                    x = (float) (arcInitX + r * (1 - Math.cos(angel)));
                    y = (float) (r * (1 - Math.sin(angel)));
                } else {
                    // After sunset the sun rests at the right end, at the same height r as the
                    // pre-sunrise position.
                    x = arcInitX + 2 * r;
                    y = r;
                }
            }
            // The bitmap is centered on the computed point, which is shifted down by the arc's top
            // offset.
            canvas.drawBitmap(sunBitmap, x - sunBitmap.getWidth() / 2, y - sunBitmap.getHeight() /
                    2 + arcRect.top, paint);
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
     * Each time needs a colon. Example: "06:30" gives 6 * 60 + 30 = 390. Any parse failure is
     * caught and logged, leaving the display strings updated but the minute fields holding their
     * previous values. The redraw runs either way.
     */
    public void setTimes(String sunriseT, String sunsetT) {
        this.sunriseTime = sunriseT;
        this.sunsetTime = sunsetT;
        try {
            String[] splits = sunriseTime.split(":");
            String[] endSplits = sunsetTime.split(":");
            sunriseMinutes = ConvertUtils.parseInteger(splits[0]).intValue() * 60 + ConvertUtils.parseInteger(splits[1]).intValue();
            sunsetMinutes = ConvertUtils.parseInteger(endSplits[0]).intValue() * 60 + ConvertUtils.parseInteger(endSplits[1]).intValue();
            Calendar calendar = Calendar.getInstance();

            // The current time comes from the default-locale Calendar and is read only here, not
            // on every draw.
            currentMinutes = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);

        } catch (Exception e) {
            LogUtils.logException(e);
        }
        invalidate();
    }

    public void setShowSun(boolean show) {
        this.showSun = show;
        invalidate();
    }
}
