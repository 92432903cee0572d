// Stand-in for Umeng share's image; the share sheet sends text only, so it is not used.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, int resId) {
    }
}
