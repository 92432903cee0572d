// Stand-in for Baidu mobads' landing-page font sizes.
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
    LARGE
}
