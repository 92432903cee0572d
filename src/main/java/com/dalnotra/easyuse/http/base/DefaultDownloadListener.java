/*
 * Implements DownloadListener with three empty callbacks, so subclasses override only the download
 * events they care about.
 */
package com.dalnotra.easyuse.http.base;

import java.io.File;

public class DefaultDownloadListener implements DownloadListener {
    @Override
    public void onStart(String url) {

    }

    @Override
    public void onProgress(String url, long progress, long total) {

    }

    @Override
    public void onComplete(String url, File file) {

    }
}
