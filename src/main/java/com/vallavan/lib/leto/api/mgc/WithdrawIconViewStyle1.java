/*
 * A withdraw badge that shows the coin count, its money value and a round-clipped avatar, and
 * opens the withdraw flow when tapped. It gives the drag and dock setters empty bodies, so those
 * inherited flags stay false and every touch can end only as a click. bindViews finds the child
 * views by resource name on first attach, and updateCoinDisplay reads the shared coin balance and
 * ratio.
 */
package com.vallavan.lib.leto.api.mgc;

import android.content.Context;
import android.graphics.Outline;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnotra.easyuse.image.ImageLoader;
import com.dalnotra.easyuse.util.ScreenUtils;
import com.vallavan.lib.leto.mgc.model.MGCSharedModel;
import com.vallavan.lib.leto.widget.ClickGuard;
import com.pelnefen.game.base.bean.LoginResultBean;
import com.pelnefen.game.base.login.LoginManager;
import com.pelnefen.game.base.util.MResource;

public class WithdrawIconViewStyle1 extends BaseWithdrawIconView {
    public TextView moneyText;
    public TextView coinText;
    public ImageView avatar;

    public WithdrawIconViewStyle1(Context context) {
        super(context);
    }

    public WithdrawIconViewStyle1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WithdrawIconViewStyle1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setDockable(boolean value) { }

    @Override
    public void setDraggable(boolean value) { }

    @Override
    public void bindViews() {
        Context context = getContext();
        // These ids must exist among the child views: avatar is used right after this, and both
        // texts are used in updateCoinDisplay.
        coinText = (TextView)findViewById(MResource.getIdByName(context, "R.id.leto_coin"));
        moneyText = (TextView)findViewById(MResource.getIdByName(context, "R.id.leto_money"));
        avatar = (ImageView)findViewById(MResource.getIdByName(context, "R.id.leto_avatar"));
        if (Build.VERSION.SDK_INT > 21) {
            avatar.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // A corner radius of half the width makes a circle for a square avatar, for
                    // example radius 20 for 40×40.
                    outline.setRoundRect(0,0, view.getWidth(), view.getHeight(), view.getWidth() / 2);
                }
            });
            avatar.setClipToOutline(true);
        }

        LoginResultBean loginResultBean = LoginManager.getUserLoginInfo(context);
        // The portrait is loaded only when login info exists and its URL is non-empty. Otherwise
        // the avatar keeps whatever the layout gave it.
        if (loginResultBean != null && !TextUtils.isEmpty(loginResultBean.getPortrait())) {
            ImageLoader.load(loginResultBean.getPortrait(), avatar);
        }

        // Set on this view itself, which the base click() triggers through performClick when a tap
        // is recognized.
        setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                openWithdraw();
                return true;
            }
        });
    }

    @Override
    public int getPixelHeight() {
        // 52 dp converted to pixels for the current display.
        return ScreenUtils.dp2px(getContext(), 52);
    }

    @Override
    public void updateCoinDisplay() {
        coinText.setText(String.valueOf(MGCSharedModel.myCoin));
        // The money value is coins divided by coinRmbRatio, shown to two decimals, so 12345 coins
        // at a ratio of 10000 shows "1.23元". Float division means a ratio of 0 prints Infinity or
        // NaN rather than throwing.
        moneyText.setText(String.format(
                "%.02f元",
                (float)MGCSharedModel.myCoin / (float)MGCSharedModel.coinRmbRatio));
    }
}
