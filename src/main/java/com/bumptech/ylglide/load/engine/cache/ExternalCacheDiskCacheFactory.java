/*
 * Builds a Glide disk LRU cache factory whose directory sits on the app's external cache dir, in a
 * named subfolder by default, with a byte size limit.
 */
package com.bumptech.ylglide.load.engine.cache;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

import java.io.File;

@Deprecated
public final class ExternalCacheDiskCacheFactory extends DiskLruCacheFactory {
    public ExternalCacheDiskCacheFactory(Context context) {
        // The defaults are the image_manager_disk_cache subfolder and 262144000 bytes, which is
        // 250 × 1024 × 1024, so 250 MiB.
        this(context, "image_manager_disk_cache", 262144000);
    }

    public ExternalCacheDiskCacheFactory(Context context, int diskCacheSizeBytes) {
        this(context, "image_manager_disk_cache", diskCacheSizeBytes);
    }

    public ExternalCacheDiskCacheFactory(final Context context, final String diskCacheName, int diskCacheSizeBytes) {
        super(new DiskLruCacheFactory.CacheDirectoryGetter() {
            @Override
            public File getCacheDirectory() {
                // The directory is found each time the getter runs. A null external dir, as when
                // shared storage is unavailable, gives null instead of any internal fallback, and
                // a null name uses the dir itself.
                File cacheDir = context.getExternalCacheDir();
                if (cacheDir == null) {
                    return null;
                }
                if (diskCacheName != null) {
                    return new File(cacheDir, diskCacheName);
                }
                return cacheDir;
            }
        }, diskCacheSizeBytes);
    }
}
