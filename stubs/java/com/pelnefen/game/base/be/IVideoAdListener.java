// Stand-in for the ad engine's video ad listener (an ad service, not rebuilt): the ad listener plus the video's own steps.
package com.pelnefen.game.base.be;

public interface IVideoAdListener extends IAdListener {
    void onVideoStart(String platform);

    void onVideoPause(String platform);

    void onVideoComplete(String platform);

    void onVideoCache(String platform);
}
