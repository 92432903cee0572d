/*
 * Shows a full-screen guide overlay on a transparent window, slides four of its labelled views
 * sideways in an endless back-and-forth loop, and closes when its root view is tapped.
 */
package cn.evberex.forecast.main.sub.index.weather.dlg;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;

import cn.evberex.forecast.R;

import com.dalnotra.easyuse.app.BuiAlertDialog;
import com.dalnotra.easyuse.util.ScreenUtils;

public class GuideDlg extends BuiAlertDialog {

    public GuideDlg(Context context) {
        super(context, R.layout.dlg_guide_user);
        Window window = getWindow();
        // Colour 0 is fully transparent, so only the layout's own content covers the screen.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    private void startTranslateAnimation(View view) {
        // Shifts the view from 0 to 30dp (converted to device pixels) along the x axis only; the
        // ValueAnimator constants share their values with Animation.INFINITE and
        // Animation.REVERSE, so the view slides out over one second and back again, forever.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, ScreenUtils.dp2px(getContext(), 30), 0, 0);
        translateAnimation.setDuration(1000);
        translateAnimation.setRepeatCount(ValueAnimator.INFINITE);
        translateAnimation.setRepeatMode(ValueAnimator.REVERSE);
        view.startAnimation(translateAnimation);
    }

    @Override
    public void initViews(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        startTranslateAnimation(view.findViewById(R.id.tv_address));
        startTranslateAnimation(view.findViewById(R.id.tv_real));
        startTranslateAnimation(view.findViewById(R.id.tv_air));
        startTranslateAnimation(view.findViewById(R.id.tv_today));
    }
}
