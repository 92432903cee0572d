// Stand-in for the Fox ad SDK's ad size constants.
package com.bravavik.android.view.base;

public enum FoxSize {
    LANDER_TMBr
}
