/*
 * Shows an info dialog with no buttons but with its close view made visible, clicks that view, and
 * checks that the dialog is dismissed and the click listener is called once with the
 * negative-button code.
 */
package com.vallavan.lib.leto.mgc.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MGCInfoDialogTest {

    @Test
    public void withNoButtonsTheCloseViewClosesItAndTellsTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> heard = new ArrayList<>();
        // The lambda records only the `which` code, so the assertion below sees each listener call
        // as one list entry.
        MGCInfoDialog dialog = new MGCInfoDialog(activity, "提示", "info", false, (d, which) -> heard.add(which));
        dialog.setCloseVisibility(true);
        dialog.show();

        // The test reaches the close view through the field directly, since it sits in the
        // dialog's own package.
        dialog._closeView.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(List.of(DialogInterface.BUTTON_NEGATIVE), heard);
    }
}
