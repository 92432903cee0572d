// Stand-in for the ad engine's report sender (an ad service, not rebuilt): sends an ad's report link as a GET and hands the answer to the callback, if one is given.
package com.vallavan.lib.leto.api.banner;

import androidx.annotation.NonNull;

import com.dalnotra.easyuse.http.HttpManager;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ReportSender {

    public static void sendReport(String url, Callback callback) {
        HttpManager.newCall(ReportSender.class.getName(), url).enqueue(callback != null ? callback : new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                response.close();
            }
        });
    }
}
