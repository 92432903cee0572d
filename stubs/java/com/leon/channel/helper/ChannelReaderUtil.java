// Stand-in for com.leon.channel's channel reader: no channel is written into this build's package, so there is none to read.
package com.leon.channel.helper;

import android.content.Context;

public class ChannelReaderUtil {

    public static String getChannel(Context context) {
        // Always null here; the library reads the channel written into the APK.
        return null;
    }
}
