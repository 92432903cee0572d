/*
 * Drives two versions of the red-pack dialog on a ContainerPage. RedPackDialog2 shows its greeting
 * and open button, and its abort button closes it, tells the listener "false 0" and sends the game
 * the close event. RedPackDialog3's open button hands over to a RedPackDialog2 video dialog. With
 * no ad to play, that dialog toasts and offers its open button again, and aborting it ends the
 * same way. exits records listener calls and page.events records what reaches the game.
 */
package com.pelnefen.game.base.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cn.evberex.forecast.R;

import com.dalnotra.easyuse.util.ClickUtils;
import com.vallavan.lib.leto.api.ContainerPage;
import com.vallavan.lib.leto.api.mgc.RedPackRequest;
import com.vallavan.lib.leto.mgc.bean.CoinDialogScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RedPackDialogTest {

    /**
     * The exact event and JSON the page should receive on abort: no success, aborted, no coin, and
     * redPackId 7 from the request.
     */
    private static final String CLOSED = "onAppRedPackClose {\"success\":false,\"abort\":true,\"add_coin\":0,\"redPackId\":7}";

    private final List<String> exits = new ArrayList<>();
    /**
     * Built when the test instance is made, so each test gets a new page with an empty events
     * list.
     */
    private final ContainerPage page = Robolectric.buildActivity(ContainerPage.class).setup().get();

    /**
     * Builds a request for 50 coins with videoRatio 3 and redPackId 7; its listener logs
     * "videoPlayed coinGot".
     */
    private RedPackRequest request() {
        RedPackRequest request = new RedPackRequest();
        request.scene = CoinDialogScene.PLAY_GAME_LOCAL;
        request.mode = RedPackRequest.Mode.SCENE_LOCAL_LIMIT;
        request.coin = 50;
        request.videoRatio = 3;
        request.redPackId = 7;
        request.listener = (videoPlayed, coinGot) -> exits.add(videoPlayed + " " + coinGot);
        return request;
    }

    /**
     * Casts the found view, so an id that is not a TextView fails the test with a cast error.
     */
    private static String text(RedPackDialog2 dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void showsItsTextsAndItsCloseTellsTheGameAndTheListener() {
        RedPackDialog2 dialog = new RedPackDialog2(page, request());
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();

        // the game has no icon: the general greeting; the result waits for a video
        assertEquals("恭喜您!", text(dialog, R.id.leto_title));
        assertEquals("获得一个现金红包", text(dialog, R.id.leto_msg));
        assertEquals("开", text(dialog, R.id.leto_open));
        // The result container is INVISIBLE, keeping its space, while the extra container is GONE.
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.leto_result_container).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.leto_extra_container).getVisibility());

        ClickUtils.lastClickTime.set(0L); // clicks here come faster than the click guard lets through
        dialog.findViewById(R.id.leto_abort).performClick();
        // One abort closes the dialog, makes one listener call and sends one event.
        assertFalse(dialog.isShowing());
        assertEquals(Collections.singletonList("false 0"), exits);
        assertEquals(Collections.singletonList(CLOSED), page.events);
    }

    @Test
    public void version3OpensIntoTheVideoDialogWhichWithNoAdShowsAgainAndCloses() {
        RedPackDialog3 dialog = new RedPackDialog3(page, request());
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();

        ClickUtils.lastClickTime.set(0L);
        dialog.openButton.performClick();
        // Advancing the clock a second lets the handoff to the video dialog complete before the
        // checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dialog.isShowing());
        // The newest dialog is the video dialog that RedPackDialog3 opened.
        RedPackDialog2 video = (RedPackDialog2) ShadowDialog.getLatestDialog();
        assertTrue(video.isShowing());

        // no ad to play: the video dialog says so and shows its open button again
        assertEquals("广告还没准备好", ShadowToast.getTextOfLatestToast());
        View open = video.findViewById(R.id.leto_open);
        assertTrue(open.isEnabled());
        // The parent of the dialog container is visible again, so the open state is back on
        // screen.
        assertEquals(View.VISIBLE, ((View) video.findViewById(R.id.leto_dialog_container).getParent()).getVisibility());
        // A missing ad does not end the red pack, so the listener has not been called.
        assertTrue(exits.isEmpty());

        ClickUtils.lastClickTime.set(0L);
        video.findViewById(R.id.leto_abort).performClick();
        assertFalse(video.isShowing());
        // Still exactly one exit and one event, so the handoff itself reported nothing.
        assertEquals(Collections.singletonList("false 0"), exits);
        assertEquals(Collections.singletonList(CLOSED), page.events);
    }
}
