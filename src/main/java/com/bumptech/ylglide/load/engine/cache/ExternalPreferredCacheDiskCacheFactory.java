/*
 * Builds a Glide disk LRU cache factory whose directory prefers an existing internal cache folder,
 * then a writable external one, and otherwise falls back to the internal path even if that path
 * does not exist yet. The choice is made each time the getter runs, not at construction, so it can
 * change between calls.
 */
package com.bumptech.ylglide.load.engine.cache;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

import androidx.annotation.Nullable;

import java.io.File;

public final class ExternalPreferredCacheDiskCacheFactory extends DiskLruCacheFactory {

    public ExternalPreferredCacheDiskCacheFactory(Context context) {
        // 262144000 bytes is 250 MiB; taking a long allows limits above Integer.MAX_VALUE.
        this(context, "image_manager_disk_cache", 262144000L);
    }

    public ExternalPreferredCacheDiskCacheFactory(Context context, long diskCacheSizeBytes) {
        this(context, "image_manager_disk_cache", diskCacheSizeBytes);
    }

    public ExternalPreferredCacheDiskCacheFactory(final Context context, final String diskCacheName,
                                                  long diskCacheSizeBytes) {
        super(new DiskLruCacheFactory.CacheDirectoryGetter() {
            @Nullable
            private File internalDir() {
                File internalCacheDir = context.getCacheDir();
                if (internalCacheDir == null) {
                    return null;
                }

                if (diskCacheName != null) {
                    return new File(internalCacheDir, diskCacheName);
                }
                return internalCacheDir;
            }

            @Override
            public File getCacheDirectory() {
                // The exists() check means that on a first run with no internal folder yet,
                // external storage is tried instead. Once an internal image_manager_disk_cache
                // folder exists, it is used on every later call.
                File internalCacheDir = internalDir();
                // If we're able to cache to internal storage, do so.
                if (internalCacheDir != null && internalCacheDir.exists()) {
                    return internalCacheDir;
                }

                File externalCacheDir = context.getExternalCacheDir();
                // If we can't cache to external storage, we have to fall back to internal storage.
                if (externalCacheDir == null || !externalCacheDir.canWrite()) {
                    // This can be null when the internal cache dir is null, or a path that has not
                    // been created yet.
                    return internalCacheDir;
                }

                if (diskCacheName != null) {
                    return new File(externalCacheDir, diskCacheName);
                }
                return externalCacheDir;
            }
        }, diskCacheSizeBytes);
    }
}
