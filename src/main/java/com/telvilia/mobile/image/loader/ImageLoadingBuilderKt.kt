/*
 * Starts image loads. Each constructor fixes the LoaderModule, and every from method wraps its
 * source together with that module in a new ImageLoadBaseOptionKt. The Context, Activity and
 * Fragment constructors wrap their argument in the matching holder for a GlideLoaderModuleKt,
 * while the first constructor accepts any module directly. The overrides return
 * ImageLoadBaseOptionKt rather than ImageOption.
 */
package com.telvilia.mobile.image.loader

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment

/**
 * Class : ImageLoadingBuilderKt
 */
class ImageLoadingBuilderKt : ImageLoadStart {
    /**
     * Set once by whichever constructor runs, and shared by every option this builder creates.
     */
    private var loaderModule: LoaderModule

    constructor(loaderModule: LoaderModule) {
        this.loaderModule = loaderModule
    }

    constructor(context: Context) {
        loaderModule = GlideLoaderModuleKt(ContextHolder(context))
    }

    constructor(activity: Activity) {
        loaderModule = GlideLoaderModuleKt(ActivityHolder(activity))
    }

    constructor(fragment: Fragment) {
        loaderModule = GlideLoaderModuleKt(FragmentHolder(fragment))
    }

    override fun fromResource(resId: Int): ImageLoadBaseOptionKt {
        return ImageLoadBaseOptionKt(resId, loaderModule)
    }

    override fun fromUrl(url: String?): ImageLoadBaseOptionKt {
        return ImageLoadBaseOptionKt(url, loaderModule)
    }

    override fun fromUrlQuality(url: String?, isHighQuality: Boolean): ImageLoadBaseOptionKt {
        return ImageLoadBaseOptionKt(url, isHighQuality, loaderModule)
    }

    override fun fromUrlSized(url: String, width: Int, height: Int, isHighQuality: Boolean): ImageLoadBaseOptionKt {
        return ImageLoadBaseOptionKt(url, width, height, isHighQuality, loaderModule);
    }
}
