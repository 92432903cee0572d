// Stand-in for the draralio content SDK's little-video player screen (not in the sources, not served; not rebuilt): no video comes, so nothing is opened.
package com.draralio.sdk.ui.littlevideo;

import android.content.Context;

import com.draralio.sdk.entity.MediaInfo;

import java.util.ArrayList;

public class LittleVideoActivity {

    public static void start(Context context, ArrayList<MediaInfo> list, int pg, int index, String from, String cpId) {
    }
}
