// Stand-in for Tencent GDT's download-confirm policy constants.
package com.qq.e.ads.cfg;

public enum DownAPPConfirmPolicy {
    Default
}
