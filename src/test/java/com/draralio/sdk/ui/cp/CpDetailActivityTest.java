/*
 * Opens the provider detail page the way callers do, through CpDetailActivity.start. The activity
 * is then built from the intent captured on the launching activity, so its extras are the real
 * ones. After the main looper idles, the page should show the provider's name, mark itself as user
 * content and hold no items, with loading finished. The load-more footer should sit inside the
 * list showing the no-more-content text, and the follow button should be hidden.
 */
package com.draralio.sdk.ui.cp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.draralio.sdk.entity.Provider;
import com.draralio.sdk.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CpDetailActivityTest {

    @Test
    public void opensForItsProviderAndShowsThatNoContentCame() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CpDetailActivity.start(from, new Provider("cp-1", "天气播报", null), 0);
        Intent intent = shadowOf(from).getNextStartedActivity();
        CpDetailActivity activity = Robolectric.buildActivity(CpDetailActivity.class, intent).setup().get();
        // Idling runs work the page posted on creation, so the state read below is final.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("天气播报", ((TextView) activity.findViewById(R.id.nick_name)).getText().toString());
        assertTrue(activity.isUgc);
        assertTrue(activity.list.isEmpty());
        assertFalse(activity.isLoading);
        // The footer's parent is the RecyclerView itself.
        assertSame(activity.recyclerView, activity.mLoadMoreView.getParent());
        assertEquals(View.VISIBLE, activity.mLoadMoreView.getVisibility());
        assertEquals(activity.getString(R.string.yl_no_more_content), activity.mLoadMoreView.getText().toString());
        assertEquals(View.GONE, activity.followTv.getVisibility());
    }
}
