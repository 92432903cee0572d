/*
 * Fetches the image through HttpManager's shared client with an async call. It decodes the bytes
 * on OkHttp's callback thread and posts only the finished Bitmap to the main thread. Failures of
 * any kind are logged or ignored, and the view keeps whatever it showed before.
 */
package com.dalnotra.easyuse.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dalnotra.easyuse.http.HttpManager;
import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.TaskUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Loads a network image into an ImageView: fetched and decoded off the main thread, set on it.
 */
public class ImageLoader {

    public static void load(String url, final ImageView imageView) {
        // An empty url or a null view does nothing.
        if (TextUtils.isEmpty(url) || imageView == null) return;
        // Every image call carries this class's name as its tag, so cancelByTag with that name
        // cancels all image loads.
        HttpManager.newCall(ImageLoader.class.getName(), url).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                LogUtils.logError(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // try-with-resources closes the response, and with it the body stream, on every
                // path.
                try (Response r = response) {
                    // A non-success status, or bytes that do not decode, give null, and nothing is
                    // set.
                    final Bitmap bitmap = r.isSuccessful() ? BitmapFactory.decodeStream(r.body().byteStream()) : null;
                    if (bitmap == null) return;
                    TaskUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            imageView.setImageBitmap(bitmap);
                        }
                    });
                }
            }
        });
    }
}
