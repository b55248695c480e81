/*
 * Configures the shared image loader at startup and hooks it into memory trimming. create calls
 * initImageLoader. That method initializes ImageLoaderConfig with the application, a new
 * SharedPrefsCdnUriProvider and a LatencyManager, and turns debug off. It installs a large image
 * tracker when the AB test allows it. Finally it registers a callback that forwards each trim
 * level to ImageLoader.trimMemory.
 */
package com.telvilia.mobile.startup.initializer.independent

import android.app.Application
import android.content.Context
import androidx.annotation.MainThread
import com.telvilia.mobile.business.ecommerce.image.SharedPrefsCdnUriProvider
import com.telvilia.mobile.common.logger.image.LargeImageTrackerImpl
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.foundation.cache.TrimMemoryManager
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.image.loader.ImageLoaderConfig
import com.telvilia.mobile.startup.initializer.IndependentInitializer

/**
 * 이미지 로더를 설정하고 초기화한다.
 */
class ImageLoaderInitializer : IndependentInitializer() {

    /**
     * Called from the TrimMemoryManager callback, passing the reported level through unchanged.
     */
    @MainThread
    private fun trimImageMemory(level: Int) {
        ImageLoader.trimMemory(level)
    }

    @MainThread
    fun initImageLoader(context: Context) {
        ImageLoaderConfig.init(context as Application, SharedPrefsCdnUriProvider(),LatencyManager.create())

        ImageLoaderConfig.setDebugEnabled(false)
        // Checked once, at startup. If the AB test value changes later, the tracker is not added
        // or removed here.
        if (CommonABTestMap.isLargeImageTrackingEnabled()) {
            ImageLoaderConfig.setLargeImageTracker(LargeImageTrackerImpl())
        }

        // 이미지 로더 trimMemory 콜백 등록
        TrimMemoryManager.getInstance().addTrimMemoryCallback { level ->
            trimImageMemory(level)
        }
    }

    override fun create(context: Context) {
        initImageLoader(context)
    }
}
