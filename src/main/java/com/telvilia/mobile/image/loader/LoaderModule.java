/*
 * Backend contract the image loader drives: download into a view, preload, return a cached file or
 * a decoded Bitmap, and trim or clear caches. The two preload overloads take either a whole
 * ImageOption or a raw target with size and optional cache key. The nested DefaultImpls holds
 * static helpers that supply the default for the omitted key argument before calling the instance
 * method.
 */
package com.telvilia.mobile.image.loader;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LoaderModule {
    void preload(@NotNull ImageOption option);

    @Nullable
    File getCacheFile(@NotNull String target, @Nullable Integer width, @Nullable Integer height, @Nullable String key);

    @Nullable
    Bitmap getBitmap(@NotNull String target, int width, int height, @Nullable String key);

    void trimMemory(int level);

    void download(@Nullable ImageView imageView, @NotNull ImageOption option);

    void clearDiskCache();

    void clear();

    void preload(@NotNull String target, int width, int height, @Nullable String key);

    /**
     * Each helper reads DEFAULT_MASK as one bit per parameter, with bit value 8 standing for key,
     * the fourth parameter. A non-null handler makes it throw UnsupportedOperationException.
     */
    final class DefaultImpls {
        public static File getCacheFile(LoaderModule loaderModule, String target, Integer width, Integer height, String key, int DEFAULT_MASK, Object handler) {
            if (handler != null)
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCacheFile");
            // Example: mask 8 with key "a" passes null; mask 0 keeps "a"; other bits are ignored,
            // so target, width and height are passed as given.
            if ((DEFAULT_MASK & 8) != 0)
                key = null;
            return loaderModule.getCacheFile(target, width, height, key);
        }

        public static Bitmap getBitmap(LoaderModule loaderModule, String target, int width, int height, String key, int DEFAULT_MASK, Object handler) {
            if (handler != null)
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getBitmap");
            if ((DEFAULT_MASK & 8) != 0)
                key = null;
            return loaderModule.getBitmap(target, width, height, key);
        }

        public static void preload(LoaderModule loaderModule, String target, int width, int height, String key, int DEFAULT_MASK, Object handler) {
            if (handler != null)
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: preload");
            if ((DEFAULT_MASK & 8) != 0)
                key = null;
            loaderModule.preload(target, width, height, key);
        }
    }
}
