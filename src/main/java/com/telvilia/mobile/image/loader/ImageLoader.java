/*
 * Static entry point holding one process-wide ImageLoader that wraps a LoaderModule. init must run
 * before trimMemory or newRequester, which read sInstance directly. The requesterFrom methods
 * build requesters from an Activity, Context or Fragment without touching sInstance.
 */
package com.telvilia.mobile.image.loader;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

public class ImageLoader {

    static ImageLoader sInstance;
    final LoaderModule loaderModule;

    ImageLoader(LoaderModule loader) {
        loaderModule = loader;
    }

    /**
     * Each call replaces the previous instance.
     */
    public static void init(GlideLoaderModuleKt loader) {
        sInstance = new ImageLoader(loader);
    }

    public static void trimMemory(int level) {
        // Throws NullPointerException if init has not run yet.
        sInstance.loaderModule.trimMemory(level);
    }

    public static ImageLoadRequester newRequester() {
        return new ImageLoadRequesterImpl(sInstance.loaderModule);
    }

    public static ImageLoadRequester requesterFromActivity(Activity activity) {
        return new ImageLoadRequesterImpl(activity);
    }

    public static ImageLoadRequester requesterFromContext(Context context) {
        return new ImageLoadRequesterImpl(context);
    }

    public static ImageLoadRequester requesterFromFragment(Fragment fragment) {
        return new ImageLoadRequesterImpl(fragment);
    }
}
