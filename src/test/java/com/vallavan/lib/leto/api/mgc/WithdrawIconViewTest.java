/*
 * Builds a WithdrawIconViewStyle1 by hand in a bare activity, adding coin, money and avatar
 * children under the ids the badge looks up, and checks what it shows and where a tap leads.
 * Static settings in MGCSharedModel and LetoEvents steer the tap's target and live across tests,
 * so tearDown puts them back. Balance updates arrive as UserCoinUpdatedEvent posts on the default
 * EventBus.
 */
package com.vallavan.lib.leto.api.mgc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evberex.forecast.R;

import com.dalnotra.easyuse.util.ClickUtils;
import com.pelnefen.game.base.event.UserCoinUpdatedEvent;
import com.vallavan.lib.leto.LetoEvents;
import com.vallavan.lib.leto.mgc.ExchangeActivity;
import com.vallavan.lib.leto.mgc.WithdrawActivity;
import com.vallavan.lib.leto.mgc.model.MGCSharedModel;
import com.vallavan.lib.leto.mgc.thirdparty.WithdrawRequest;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WithdrawIconViewTest {

    @After
    public void tearDown() {
        // Reset to 0, false and null, the values this test relies on at its start, since static
        // state would otherwise carry into later tests in the same JVM.
        MGCSharedModel.coinExchageType = 0;
        MGCSharedModel.thirdpartyWithdraw = false;
        LetoEvents.setThirdpartyWithdraw(null);
    }

    private static TextView text(Context context, int id) {
        TextView view = new TextView(context);
        view.setId(id);
        // Each text starts as "--" so a check can tell whether the badge wrote to it.
        view.setText("--");
        return view;
    }

    private static void tap(WithdrawIconViewStyle1 badge) {
        ClickUtils.lastClickTime.set(0L); // clicks here come faster than the click guard lets through
        // Down and up at the same time and point 5,5 make a tap inside the laid-out badge, which
        // turns into a click.
        long now = SystemClock.uptimeMillis();
        badge.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        badge.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    @Test
    public void notSignedInTheBadgeShowsNoBalanceAndATapOpensWithdraw() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WithdrawIconViewStyle1 badge = new WithdrawIconViewStyle1(activity);
        TextView coin = text(activity, R.id.leto_coin);
        badge.addView(coin);
        badge.addView(text(activity, R.id.leto_money));
        ImageView avatar = new ImageView(activity);
        avatar.setId(R.id.leto_avatar);
        badge.addView(avatar);
        activity.setContentView(badge);
        // Runs the main thread's queued work from attaching and setup before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // the balance request is refused and no one is signed in: texts and avatar stay as given
        assertEquals("--", coin.getText().toString());
        assertNull(avatar.getDrawable());
        // a balance update redraws from the shared model, which holds no coins
        EventBus.getDefault().post(new UserCoinUpdatedEvent());
        // The shared model's coin count of zero replaces the placeholder as "0".
        assertEquals("0", coin.getText().toString());

        tap(badge);
        // getNextStartedActivity removes the intent it returns, so each check sees only the launch
        // from the latest tap.
        assertEquals(WithdrawActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // With coinExchageType 2 the tap goes to ExchangeActivity; with 0 it went to
        // WithdrawActivity.
        MGCSharedModel.coinExchageType = 2;
        tap(badge);
        assertEquals(ExchangeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // a host's own withdraw hook gets the request instead of the withdraw screen
        MGCSharedModel.coinExchageType = 0;
        MGCSharedModel.thirdpartyWithdraw = true;
        List<WithdrawRequest> requests = new ArrayList<>();
        LetoEvents.setThirdpartyWithdraw((context, request) -> requests.add(request));
        tap(badge);
        assertEquals(1, requests.size());
        // The request carries the badge's activity as its context.
        assertSame(activity, requests.get(0).context);
        // Null proves the hook replaced the screen launch rather than adding to it.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // once off screen the badge no longer follows balance updates
        activity.setContentView(new TextView(activity));
        // Reset so the next check can tell whether the update rewrote the text.
        coin.setText("--");
        EventBus.getDefault().post(new UserCoinUpdatedEvent());
        assertEquals("--", coin.getText().toString());
    }
}
