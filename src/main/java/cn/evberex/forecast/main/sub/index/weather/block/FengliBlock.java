/*
 * Displays wind direction, force, degree and speed for a forecast day and spins two windmill
 * images at a speed tied to the wind. showWind fills the texts, turns the speed into a rotation
 * period stored in duration, and then restarts both animations. Each image gets its own freshly
 * loaded animation object.
 */
package cn.evberex.forecast.main.sub.index.weather.block;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.evberex.forecast.R;
import cn.evberex.forecast.base.model.ForecastItem;

import com.dalnotra.easyuse.base.AbsViewBlock;
import com.dalnotra.easyuse.util.ConvertUtils;

public class FengliBlock extends AbsViewBlock {

    /**
     * Rotation period in milliseconds; createRotateAnimation clamps it to the range 1000 to 10000.
     */
    public int duration = 6000;

    private Animation createRotateAnimation() {
        Animation rotateAnim = AnimationUtils.loadAnimation(getContext(), R.anim.fengli_img_anim);
        LinearInterpolator mLin = new LinearInterpolator();
        rotateAnim.setInterpolator(mLin);
        // The clamp catches results of the formula that fall out of range; for example, a speed of
        // 2 gives 11000 - 600 = 10400, which is cut to 10000.
        rotateAnim.setDuration(Math.min(10000, Math.max(1000, duration)));
        return rotateAnim;
    }

    public ImageView fengcheView, smallFengcheView;

    public TextView fxView, flView, degView, fsView;

    public FengliBlock(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initData() {
    }

    public void showWind(ForecastItem forecastItem) {
        fxView.setText(forecastItem.fx);
        flView.setText(forecastItem.fl + "级");
        degView.setText(forecastItem.windDeg + "度");
        fsView.setText(forecastItem.windSpd + "公里/小时");

        // stronger wind gives a shorter rotation period
        int windSpd = ConvertUtils.parseInteger(forecastItem.windSpd);
        // Example: a speed of 10 gives 11000 - 3000 = 8000 ms per turn, and a speed of 32 gives
        // 1400 ms.
        if (windSpd >= 33) {
            duration = 1000;
        } else if (windSpd <= 1) {
            duration = 10000;
        } else {
            duration = 11000 - windSpd * 300;
        }
        startAnimations();
    }

    @Override
    public void initView() {
        fengcheView = getView(R.id.iv_fengche);
        fxView = getView(R.id.tv_fx);
        flView = getView(R.id.tv_fl);
        degView = getView(R.id.tv_deg);
        fsView = getView(R.id.tv_fs);
        smallFengcheView = getView(R.id.iv_fengche_small);
    }

    public void startAnimations() {
        // Clearing first replaces any running spin, so the new duration takes effect at once.
        fengcheView.clearAnimation();
        fengcheView.startAnimation(createRotateAnimation());
        smallFengcheView.clearAnimation();
        smallFengcheView.startAnimation(createRotateAnimation());
    }

    public void stopAnimations() {
        fengcheView.clearAnimation();
        smallFengcheView.clearAnimation();
    }
}
