/*
 * Entry point that binds one LoaderModule and turns each load or preload call into a fresh
 * ImageLoadBaseOptionKt built on that module. The Context, Activity and Fragment constructors each
 * wrap their argument in the matching holder and a GlideLoaderModuleKt, so the Glide lifecycle
 * scope follows the kind of object given.
 */
package com.telvilia.mobile.image.loader

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment

/**
 * Implementation of ImageLoadRequester.
 * Provides the starting point for creating ImageOption objects.
 */
class ImageLoadRequesterImpl : ImageLoadRequester {
    /**
     * Shared by every option this requester creates, and none of these methods replaces it.
     */
    private var loaderModule: LoaderModule
    
    // Constructor for Context
    constructor(context: Context) : this(GlideLoaderModuleKt(ContextHolder(context)))
    
    // Constructor for Activity
    constructor(activity: Activity) : this(GlideLoaderModuleKt(ActivityHolder(activity)))
    
    // Constructor for Fragment
    constructor(fragment: Fragment) : this(GlideLoaderModuleKt(FragmentHolder(fragment)))
    
    // Constructor for LoaderModule
    constructor(loaderModule: LoaderModule) {
        this.loaderModule = loaderModule
    }
    
    override fun load(resourceId: Int): ImageLoadBaseOptionKt {
        return ImageLoadBaseOptionKt(resourceId, loaderModule)
    }
    
    /**
     * Uses the two-argument option constructor, so CDN rewriting runs with bCdnUrl set to false.
     */
    override fun load(url: String?): ImageLoadBaseOptionKt {
        return ImageLoadBaseOptionKt(url, loaderModule)
    }
    
    override fun load(url: String?, useCdnIfKnown: Boolean): ImageLoadBaseOptionKt {
        return ImageLoadBaseOptionKt(url, useCdnIfKnown, loaderModule)
    }
    
    /**
     * Only builds a sized option; nothing is loaded until the caller invokes preload or a terminal
     * method on it.
     */
    override fun preload(url: String, width: Int, height: Int, useCdnIfKnown: Boolean): ImageLoadBaseOptionKt {
        return ImageLoadBaseOptionKt(url, width, height, useCdnIfKnown, loaderModule)
    }
}
