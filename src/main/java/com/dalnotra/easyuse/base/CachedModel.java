/*
 * Serves a JSON object from a cache file first and from the network second, through two chained
 * asyncSupply calls. The first call reads and parses the file on a worker and delivers it on the
 * main thread. Only then does the second start: it fetches, parses and, on success, overwrites the
 * file, so the cached answer reaches the listener before the fresh one.
 */
package com.dalnotra.easyuse.base;

import com.dalnotra.easyuse.base.mark.MarkSelectListener;
import com.dalnotra.easyuse.json.JsonHelper;
import com.dalnotra.easyuse.util.AppContext2;
import com.dalnotra.easyuse.util.LogUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * requestObject with a disk copy of the last answer: the listener first gets the copy (when there
 * is one), then the network answer, so it may be called twice. A failed request with a copy shown
 * is not reported.
 */
public class CachedModel extends BaseModel {

    public <T> void requestCached(final String tag, final String url, final Class<T> cls,
                                  final MarkSelectListener<T> listener) {
        // The cache key is the hex of url.hashCode(): a hash of 255 gives cached_ff. The tag and
        // cls play no part in it.
        final File file = new File(AppContext2.getContext().getCacheDir(),
                "cached_" + Integer.toHexString(url.hashCode()));
        asyncSupply(new Supplier<T>() {
            @Override
            public T get() {
                try {
                    // No file and an unreadable file both give null, so both take the same path
                    // below as an empty cache.
                    return file.isFile() ? JsonHelper.parseObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), cls) : null;
                } catch (IOException e) {
                    LogUtils.logError(e);
                    return null;
                }
            }
        }, new Consumer<T>() {
            @Override
            public void accept(final T cached) {
                // Code 0 is used for both the cached and the fresh answer, so the listener cannot
                // tell them apart by code.
                if (cached != null) listener.onSelect(0, cached);
                // Started from the first consumer, so the fetch begins only after the cached copy
                // has been handed over.
                asyncSupply(new Supplier<Object>() {
                    @Override
                    public Object get() {
                        try {
                            String text = fetchText(tag, url);
                            T fresh = JsonHelper.parseObject(text, cls);
                            // Only text that parsed to an object is written, so a bad answer never
                            // replaces a good copy.
                            if (fresh != null) Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
                            return fresh;
                        } catch (IOException e) {
                            // The IOException is returned rather than thrown, so the Object result
                            // carries either a T or the failure.
                            return e;
                        }
                    }
                }, new Consumer<Object>() {
                    @Override
                    public void accept(Object result) {
                        // A T goes to onSelect. null or an exception is reported as a failure only
                        // when no cached copy was shown.
                        if (result != null && !(result instanceof Exception)) {
                            listener.onSelect(0, cls.cast(result));
                        } else if (cached == null) {
                            // Code -1. The reason names the url when the answer parsed to nothing,
                            // otherwise it is the exception message.
                            listener.onDeselect(-1, result == null ? "empty response " + url : String.valueOf(((Exception) result).getMessage()));
                        }
                    }
                });
            }
        });
    }
}
