/*
 * Process-wide settings for image loading: the CDN URL provider, the listener wrapper, a debug
 * flag and an optional large-image tracker. init stores them in sInstance and then initialises
 * ImageLoader with a Glide-backed module built from the context, so one call sets up both
 * singletons. Each later init replaces both.
 */
package com.telvilia.mobile.image.loader;

import android.content.Context;

import com.telvilia.mobile.image.logging.LargeImageTracker;
import com.telvilia.mobile.image.util.URLHelper;

public class ImageLoaderConfig {
    static ImageLoaderConfig sInstance;

    final CdnUriProvider cdnUriProvider;
    final DownLoadListenerWrapper downLoadListenerWrapper;
    /**
     * Off until setDebugEnabled turns it on; largeImageTracker stays null until
     * setLargeImageTracker is called.
     */
    boolean debugEnabled = false;
    LargeImageTracker largeImageTracker;

    ImageLoaderConfig(CdnUriProvider provider, DownLoadListenerWrapper listener) {
        cdnUriProvider = provider;
        downLoadListenerWrapper = listener;
    }

    static ImageLoaderConfig getInstance() {
        return sInstance;
    }

    boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static void init(Context context, CdnUriProvider provider, DownLoadListenerWrapper listener) {
        sInstance = new ImageLoaderConfig(provider, listener);
        ImageLoader.init(new GlideLoaderModuleKt(new ContextHolder(context), new URLHelper()));
    }

    /**
     * Both static setters write through sInstance, so they must follow init or they throw
     * NullPointerException.
     */
    public static void setDebugEnabled(boolean enabled) {
        sInstance.debugEnabled = enabled;
    }

    public static void setLargeImageTracker(LargeImageTracker lit) {
        sInstance.largeImageTracker = lit;
    }
}
