/*
 * Warms the image loader ahead of display. Most requests go through the injected lazy requester,
 * which is not obtained until the first preload, and carry the preloader source tag and
 * loading-data notification. preLoad instead uses a newly created requester from ImageLoader and
 * applies none of those options. The SDUI method also records its image in the shared
 * ImagePreloaderManager, which it clears first so that only the latest entry is held.
 */
package com.telvilia.mobile.business.ecommerce.view

import android.content.Context

import com.telvilia.mobile.business.ecommerce.image.PreloadImageInfo
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.commonui.widget.commonlist.handler.ImagePreloaderManager
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.InjectedImageLoaderHandleService
import com.telvilia.mobile.commonui.widget.util.PreloadImageUtil
import com.telvilia.mobile.image.loader.BitmapOption
import com.telvilia.mobile.image.loader.ImageLoadRequester
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.service.ImageLoaderInputData

import dagger.Lazy

class ImagePreLoaderImpl(private val context: Context,
private val lazyImageLoadRequester: Lazy<ImageLoadRequester>,
private val imagePreloaderManager: ImagePreloaderManager) : ImagePreLoader {

    override fun loadBitmap(url: String?, width: Int, height: Int) {
        buildBitmapOption(url, width, height)
                .preload()
    }

    /**
     * Identical to loadBitmap except that fitCenter scaling is added before the request is issued.
     */
    override fun loadFitCenterBitmap(url: String?, width: Int, height: Int) {
        buildBitmapOption(url, width, height)
                .fitCenter()
                .preload()
    }

    /**
     * The two bitmap loads share this chain, which always sets the source tag, target size and
     * loading-data notification. fixPreload is added only when the A/B flag is on, and the flag is
     * read on each call.
     */
    private fun buildBitmapOption(url: String?, width: Int, height: Int): BitmapOption {
        return lazyImageLoadRequester.get().load(url)
                .from(SOURCE_IMAGE_PRELOADER)
                .size(width, height)
                .notifyWithLoadingData(true)
                .apply {
                    if (CommonABTestMap.isFixPreloadEnabled()) {
                        fixPreload()
                    }
                }
    }

    /**
     * Bypasses the injected requester, so this request gets no source tag, notification or
     * fixPreload.
     */
    override fun preLoad(url: String?, width: Int, height: Int) {
        ImageLoader.newRequester().load(url).preload(width, height)
    }

    /**
     * Null images are ignored. Banners use the animated proxy and C1 images the bitmap proxy, both
     * built on the same lazily obtained requester.
     */
    override fun preloadBanner(imageVO: ImageVO?) {
        imageVO?.let { PreloadImageUtil.buildAnimatedProxy(context, lazyImageLoadRequester.get(), it, SOURCE_IMAGE_PRELOADER).preload() }
    }

    override fun preloadC1Image(imageVO: ImageVO?) {
        imageVO?.let { PreloadImageUtil.buildBitmapProxy(context, lazyImageLoadRequester.get(), it, SOURCE_IMAGE_PRELOADER).preload() }
    }

    override fun preloadCategoryIcon(url: String) {
        // GIFs are skipped by a case-sensitive suffix check. Other icons load as static bitmaps at
        // original size with animation off, and fixPreload is applied here without the A/B flag
        // check used in buildBitmapOption.
        if (url.endsWith(".gif")) return

        lazyImageLoadRequester.get().load(url)
                .asBitmap()
                .from(SOURCE_IMAGE_PRELOADER)
                .notifyWithLoadingData(true)
                .dontAnimate()
                .forceOriginalSize(true)
                .fixPreload()
                .preload()
    }

    override fun preloadSduiC1Image(preloadImageInfo: PreloadImageInfo?) {
        preloadImageInfo?.let { imageInfo ->
            val imageLoaderHandleService = InjectedImageLoaderHandleService(lazyImageLoadRequester.get())
            // The animated flag falls back to false when the image or its gif flag is absent, and
            // the size comes from the forced pixel dimensions.
            imageLoaderHandleService.preLoadBitmap(ImageLoaderInputData(
                    imageInfo.image?.url,
                    imageInfo.forceWidthPx,
                    imageInfo.forceHeightPx,
                isAnimated = imageInfo.image?.isGif ?: false,
                notifyWidthLoadingData = true,
                ttiTrackingKey = imageInfo.image?.ttiTrackingKey,
                source = SOURCE_IMAGE_PRELOADER
            ))

            /**
             * clear for only caching one img.
             */
            imagePreloaderManager.clear()
            // Stores this image's tracking key, URL and forced size, so a later call replaces the
            // entry; missing image fields are passed on as nulls.
            imagePreloaderManager.put(imageInfo.image?.ttiTrackingKey,
                                        imageInfo.image?.url,
                                        imageInfo.forceWidthPx,
                                        imageInfo.forceHeightPx)

        }
    }

    companion object {
        const val SOURCE_IMAGE_PRELOADER = "ImagePreloader"
    }
}
