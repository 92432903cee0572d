// Stand-in for the game platform's native hook (hidden native code, not decoded): it loads and decodes nothing.
package com.pelnefen.game.base.so;

import android.content.Context;

public class SdkNative {

    public static void soInit(Context context) {
    }
}
