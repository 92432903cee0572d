/*
 * Card view with three text lines (a title, a value and a description), built from the
 * view_weather_info layout that getLayoutId supplies. bindView captures the three text views from
 * that layout, and setInfo fills all of them in one call.
 */
package cn.evberex.forecast.weatherdetail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import cn.evberex.forecast.R;

import com.dalnotra.easyuse.base.AbsCustomViewGroup;

public class WeatherInfoCardView extends AbsCustomViewGroup {

  public TextView titleView;

  public TextView valueView;

  public TextView descView;

  public WeatherInfoCardView(Context context) {
    super(context);
  }

  public WeatherInfoCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public WeatherInfoCardView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public WeatherInfoCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override
  public int getLayoutId() {
    return R.layout.view_weather_info;
  }

  @Override
  public View bindView(View rootView) {
    titleView = (TextView) findView(R.id.tv_title);
    valueView = (TextView) findView(R.id.tv_value);
    descView = (TextView) findView(R.id.tv_desc);
    return rootView;
  }

    /**
     * Relies on bindView having already run; before that, the three text view fields are still
     * null.
     */
    public void setInfo(CharSequence title, CharSequence value, CharSequence desc) {
      titleView.setText(title);
      valueView.setText(value);
      descView.setText(desc);
    }
}
