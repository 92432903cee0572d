// Stand-in for the coin service's error codes (a coin service, not rebuilt): only the coin-limit code its callers test for; the refusing coin stand-in never answers it.
package com.pelnefen.game.base.bean;

public class LetoError {

    public static final String MGC_COIN_LIMIT = "coin_limit";
}
