// Stand-in for iFlytek's engine init listener.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
