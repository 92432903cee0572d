// Stand-in for Umeng share's share action (not served): open() hands the link and title to
// Android's share sheet (an ACTION_SEND chooser) instead of Umeng's panel.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    /**
     * The share sheet lists every app that takes text, so the list is not used.
     */
    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void open() {
        if (listener != null) {
            listener.onStart(null);
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
        send.putExtra(Intent.EXTRA_TEXT, web.getUrl());
        activity.startActivity(Intent.createChooser(send, web.getTitle()));
        // onResult fires as soon as the chooser starts, before anything is shared, unlike Umeng,
        // which reports once sharing ends.
        if (listener != null) {
            listener.onResult(null);
        }
    }
}
