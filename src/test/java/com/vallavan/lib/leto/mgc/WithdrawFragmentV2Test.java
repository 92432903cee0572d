/*
 * Opens WithdrawActivity with no signed-in user and walks the failure path: balances drawn from
 * the empty shared model, no withdraw amount offered, a single retry dialog, a withdraw button
 * that does nothing, a retry that swaps in a new dialog, and a cancel that finishes the activity.
 */
package com.vallavan.lib.leto.mgc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cn.evberex.forecast.R;

import com.dalnotra.easyuse.util.ClickUtils;
import com.pelnefen.game.base.dialog.GeneralDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WithdrawFragmentV2Test {

    @Test
    public void notSignedInThePageHasNoBalanceNorAmountsAndOffersRetryOrLeave() {
        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        // Lets the main thread's queued work finish, so the page has reacted to the refused
        // answers before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        View page = activity.findViewById(android.R.id.content);

        // the coin service refuses the balance: the page shows the empty shared balance
        assertEquals("0金币", ((TextView) page.findViewById(R.id.leto_coin)).getText().toString());
        assertEquals("0金币", ((TextView) page.findViewById(R.id.leto_today_coin)).getText().toString());
        assertEquals("0金币", ((TextView) page.findViewById(R.id.leto_history_coin)).getText().toString());
        // the amounts are refused too: none is offered, the loader is gone, a retry dialog asks
        assertEquals(View.INVISIBLE, page.findViewById(R.id.leto_withdraw_point_1).getVisibility());
        GeneralDialog retry = (GeneralDialog) ShadowDialog.getLatestDialog();
        assertTrue(retry.isShowing());
        assertEquals(activity.getString(R.string.leto_mgc_failed_get_withdraw_list), retry._msgLabel.getText().toString());
        // Only one showing dialog is allowed, so no other error dialog may stack on the retry one.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing()).count());

        // withdraw does nothing while no amounts are loaded
        ClickUtils.lastClickTime.set(0L); // clicks here come faster than the click guard lets through
        page.findViewById(R.id.leto_withdraw).performClick();
        // The latest dialog is still the retry one, so the click opened nothing new.
        assertEquals(retry, ShadowDialog.getLatestDialog());

        // retry asks again and is refused again; cancel leaves the page
        ClickUtils.lastClickTime.set(0L);
        retry._okButton.performClick();
        GeneralDialog again = (GeneralDialog) ShadowDialog.getLatestDialog();
        // Retry builds a new dialog object and dismisses the old one.
        assertNotSame(retry, again);
        assertFalse(retry.isShowing());
        // The activity stays open after retry; only cancel finishes it.
        assertFalse(activity.isFinishing());
        ClickUtils.lastClickTime.set(0L);
        again._cancelButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
