// Stand-in for the ad engine's ad listener (an ad service, not rebuilt): what an ad tells its owner, each with the ad's platform.
package com.pelnefen.game.base.be;

public interface IAdListener {
    void onStimulateSuccess(String platform);

    void onPresent(String platform);

    void onClick(String platform);

    void onDismissed(String platform);

    void onFailed(String platform, String msg);

    void onAdLoaded(String platform, int count);
}
