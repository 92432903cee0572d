// Stand-in for the ad engine's feed ad model (an ad service, not rebuilt): the texts and art a feed ad offers.
package com.pelnefen.game.base.be;

import android.graphics.Bitmap;

public interface FeedAdModel {
    Bitmap getAdLogo();

    String getTitle();

    String getDescription();

    String getButtonText();

    String getImageUrl();

    int getInteractionType();

    int getAppSize();

    int getAppScore();

    int getAppCommentNum();
}
