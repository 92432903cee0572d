/*
 * A withdraw badge that shows only the money value and keeps its content container rocking with a
 * repeating shake. bindViews runs on first attach: it finds the container and money text, puts the
 * withdraw click handler on the container and starts the shake. The base view intercepts all
 * touches, so click() is overridden to forward taps to the container that holds the listener.
 * Dragging and docking keep the base behavior.
 */
package com.vallavan.lib.leto.api.mgc;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallavan.lib.leto.mgc.model.MGCSharedModel;
import com.vallavan.lib.leto.widget.ClickGuard;
import com.pelnefen.game.base.util.MResource;

public class WithdrawIconViewStyle2 extends BaseWithdrawIconView {
    public TextView moneyText;
    public View container;

    public WithdrawIconViewStyle2(@NonNull Context context) {
        super(context);
    }

    public WithdrawIconViewStyle2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WithdrawIconViewStyle2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindViews() {
        Context context = getContext();
        // Both ids must exist among the child views, since the container is used immediately and
        // moneyText is used in updateCoinDisplay.
        container = findViewById(MResource.getIdByName(context, "R.id.leto_content"));
        moneyText = (TextView)findViewById(MResource.getIdByName(context, "R.id.leto_money"));
        container.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                openWithdraw();
                return true;
            }
        });
        // Swings up to 6 degrees in a 3000 ms cycle that repeats indefinitely.
        startShake(container, 6, 3000, true);
    }

    @Override
    public int getPixelHeight() {
        // A fixed raw pixel value that is not scaled by density, unlike Style1's dp conversion.
        return 156;
    }

    @Override
    public void click() {
        // Needed because the click listener is on the container, which never receives touches
        // directly while the base intercepts them.
        container.performClick();
    }

    @Override
    public void updateCoinDisplay() {
        moneyText.setText(String.format(
                "%.02f元",
                (float)MGCSharedModel.myCoin / (float)MGCSharedModel.coinRmbRatio));
    }

    /**
     * Returns without animating for a null view. Keyframe times are fractions of the duration, so
     * at 3000 ms the view swings to −6, +6, −6 and +6 degrees around 100, 300, 500 and 700 ms. It
     * is back at 0 by about 800 ms and rests there for the rest of the cycle.
     */
    private void startShake(View viewShake, float shakeDegree, long duration, boolean isLoop) {
        if (viewShake == null) {
            return;
        }
        PropertyValuesHolder pvh = null;
        Keyframe frameNone = Keyframe.ofFloat(0f, 0f);

        Keyframe frame1 = Keyframe.ofFloat(0.033f, -shakeDegree);
        Keyframe frame2 = Keyframe.ofFloat(0.1f, shakeDegree);
        Keyframe frame3 = Keyframe.ofFloat(0.167f, -shakeDegree);
        Keyframe frame4 = Keyframe.ofFloat(0.233f, shakeDegree);
        Keyframe frame5 = Keyframe.ofFloat(0.267f, 0f);
        Keyframe frame6 = Keyframe.ofFloat(1f, 0f);
        // Animates View.ROTATION, which turns the view about its pivot.
        pvh = PropertyValuesHolder.ofKeyframe(View.ROTATION, frameNone, frame1, frame2, frame3, frame4, frame5, frame6);

        ObjectAnimator oa = ObjectAnimator.ofPropertyValuesHolder(viewShake, pvh);
        oa.setDuration(duration);
        if (isLoop) {
            oa.setRepeatCount(ObjectAnimator.INFINITE);//设置动画重复次数
            // RESTART begins each cycle again from the zero keyframe, so the swing-then-rest
            // pattern repeats.
            oa.setRepeatMode(ObjectAnimator.RESTART);//动画重复模式
        }
        oa.start();
    }
}
