// Stand-in for the coin service's play-time reporting (a coin service, not rebuilt): start-up does nothing.
package com.vallavan.lib.leto.mgc;

import android.content.Context;

public class GamePlayManager {

    public static void init(Context context) {
    }
}
