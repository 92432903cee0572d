// Stand-in for the host's own sign-in screen, which LetoEvents.showCustomLogin shows (the host is not rebuilt).
package com.pelnefen.game.base.listener;

import android.content.Context;

public interface ILoginCallBack {

    void show(Context context);
}
