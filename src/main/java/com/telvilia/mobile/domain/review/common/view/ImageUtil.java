/*
 * Loads images into ImageView instances through the shared ImageLoader, each request attaching a
 * LatencyManager listener built from the same path and view. The helpers differ only in scaling
 * (fit-center or center-crop) and in whether the path also serves as the cache key. The Uri
 * variant converts the Uri to a string and uses the cache-key helper.
 */
package com.telvilia.mobile.domain.review.common.view;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

public class ImageUtil {

    /**
     * Private so the class is used only through its static methods.
     */
    private ImageUtil() {

    }

    public static void loadImage(@NonNull Context context, @NonNull String imagePath, @NonNull ImageView iv) {
        ImageLoader.getInstance().load(imagePath).fitCenter().intoWithListener(iv, LatencyManager.getInstance().createImageListener(imagePath, iv));
    }

    /**
     * use it when you need crop
     */
    public static void loadCenterCropImage(@NonNull Context context, @NonNull String imagePath, @NonNull ImageView iv) {
        ImageLoader.getInstance().load(imagePath).centerCrop().intoWithListener(iv, LatencyManager.getInstance().createImageListener(imagePath, iv));
    }

    public static void loadImageUri(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView iv) {
        loadImageWithCacheKey(context, uri.toString(), iv);
    }

    /**
     * Empty paths are skipped and the view is left unchanged. Otherwise the path string is also
     * the cache key, so loading the same Uri string again uses the same cache entry.
     */
    public static void loadImageWithCacheKey(@NonNull Context context, @NonNull String imagePath, @NonNull ImageView iv) {
        if (StringUtil.isNotEmpty(imagePath)) {
            ImageLoader.getInstance().load(imagePath).cacheKey(imagePath).fitCenter().intoWithListener(iv, LatencyManager.getInstance().createImageListener(imagePath, iv));
        }
    }

}
