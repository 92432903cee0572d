/*
 * Model helpers built on BasePresenter: readCache and writeCache store serialized objects as files
 * named by key, fetchText does a blocking GET through HttpManager, and requestObject runs that
 * fetch through asyncSupply and delivers the parsed result or a reason to a MarkSelectListener.
 * Errors in the cache helpers are logged and swallowed, so a failing cache behaves like an empty
 * one to callers.
 */
package com.dalnotra.easyuse.base;

import com.dalnotra.easyuse.base.mark.MarkSelectListener;
import com.dalnotra.easyuse.http.HttpManager;
import com.dalnotra.easyuse.json.JsonHelper;
import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.SerializationUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;

import okhttp3.Response;

/**
 * A model: objects cached on disk under a key, GET requests parsed from JSON (fastjson), and
 * their asynchronous delivery on the main thread.
 */
public class BaseModel extends BasePresenter {

    /**
     * The object stored under key in dir, or null when there is none or it cannot be read.
     */
    public Object readCache(File dir, String key) {
        File file = new File(dir, key);
        // A missing key, or a directory at that path, reads as no cache.
        if (!file.isFile()) return null;
        try {
            return SerializationUtils.readObject(new FileInputStream(file));
        } catch (IOException | RuntimeException e) {
            LogUtils.logError(e);
            return null;
        }
    }

    public void writeCache(File dir, Object value, String key) {
        try {
            // The cast runs before the file is opened, so a value that is not Serializable throws
            // ClassCastException, is logged with the I/O errors, and leaves no file behind.
            SerializationUtils.writeObject((Serializable) value, new FileOutputStream(new File(dir, key)));
        } catch (IOException | RuntimeException e) {
            LogUtils.logError(e);
        }
    }

    /**
     * Blocking GET of url, its JSON body parsed into cls; null for an empty or unparsable body.
     */
    public <T> T fetchJson(String url, Class<T> cls) throws IOException {
        return JsonHelper.parseObject(fetchText("", url), cls);
    }

    public String fetchText(String tag, String url) throws IOException {
        try (Response response = HttpManager.newCall(tag, url).execute()) {
            // Non-2xx answers become an IOException carrying the code and url; try-with-resources
            // closes the response on every path.
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " " + url);
            return response.body().string();
        }
    }

    /**
     * onSelect(0, object) with the parsed answer, or onDeselect(-1, reason) when the request fails or
     * the answer is empty.
     */
    public <T> void requestObject(final String tag, final String url, final Class<T> cls,
                                  final MarkSelectListener<T> listener) {
        asyncSupply(new Supplier<Object>() {
            @Override
            public Object get() {
                try {
                    // An IOException is returned as the value rather than thrown, so the consumer
                    // tells failure from data by the result's type.
                    return JsonHelper.parseObject(fetchText(tag, url), cls);
                } catch (IOException e) {
                    return e;
                }
            }
        }, new Consumer<Object>() {
            @Override
            public void accept(Object result) {
                // Example: an HTTP 500 arrives as the IOException "HTTP 500" plus the url and
                // reaches onDeselect(-1, that message); a body that parses to null gives "empty
                // response " plus the url; a null message shows as "null".
                if (result == null || result instanceof Exception) {
                    listener.onDeselect(-1, result == null ? "empty response " + url : String.valueOf(((Exception) result).getMessage()));
                } else {
                    listener.onSelect(0, cls.cast(result));
                }
            }
        });
    }
}
