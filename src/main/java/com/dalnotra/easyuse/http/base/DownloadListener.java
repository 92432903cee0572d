/*
 * Receives download events keyed by URL: start, current-of-total progress, and the finished file.
 */
package com.dalnotra.easyuse.http.base;

import java.io.File;

public interface DownloadListener {
    void onStart(String url);

    void onProgress(String url, long current, long total);

    void onComplete(String url, File file);
}
