// Stand-in for the ad engine's extended ad (an ad service, not rebuilt): only the button style its views take.
package com.vallavan.lib.leto.api.adext;

public class ExtendedAd {

    public static class ButtonStyle {
        public String buttonColor;
    }
}
