/*
 * Adapts the ImageLoadRequester builder to the RdsImageLoaderService contract. Each override
 * starts a request with load(url), tags it with a source name, applies options, and ends it with
 * into, start or preload. Latency-tracked paths first read a profile key from the view's
 * rds_image_profile_key tag and register the URL through PreloadImageUtil, so the later latency
 * callbacks get the same key and URL. buildImageOption holds the setup shared by the
 * ImageLoaderInputData-driven drawable load and by preloading. The failure handlers pass null to
 * the caller and return true.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler.product

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.telvilia.mobile.common.data.sharedpref.DeviceInfoSharedPref
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.common.tti.wrapWithGifReset
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.util.PreloadImageUtil
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageDownLoadListener
import com.telvilia.mobile.image.loader.ImageDrawableLoadListener
import com.telvilia.mobile.image.loader.ImageLoadRequester
import com.telvilia.mobile.image.loader.ImageOption
import com.telvilia.mobile.rds.extension.service.ImageLoaderInputData
import com.telvilia.mobile.rds.extension.service.RdsImageLoaderService

/**
 * Source name passed to from() on every request except those made by buildImageOption, which use
 * the input's own imageLoaderSource instead.
 */
private const val LOGGING_SOURCE_NAME = "pup"

/**
 * CommonList RDS 렌더링 시 이미지 로딩 담당
 *
 * @see RdsImageLoaderService
 */
class InjectedImageLoaderHandleService(private val imageLoadRequester: ImageLoadRequester): RdsImageLoaderService {
    // 사용하는 API 들은 lambda 로 정의.
    override fun load(
        url: String?,
        imageView: ImageView,
        shouldTrackLatency: Boolean,
        placeholderResId: Int?,
        configureOption: ((ImageOption) -> Unit)?,
        onLoadCompleted: (() -> Unit)?
    ) {
        /* 완전한 성능 로그를 위함. */
        val profileKey = imageView.getTag(R.id.rds_image_profile_key) as? String
        /* Preload 이미지 적용 trackingTag */
        if(shouldTrackLatency && CommonABTestMap.isImageMetricsRefillEnabled()) {
            // Here the preload URL tag needs both latency tracking and the image-metrics refill
            // test, whereas loadDrawable with ImageLoaderInputData tags on tracking alone.
            PreloadImageUtil.addPreloadUrlTag(imageView, url)
        }
        // Declared var because the chain further down is reassigned to it; the results of
        // placeholder and refillImageMetrics are not assigned back.
        var imageRequester = imageLoadRequester.load(url)
            .from(LOGGING_SOURCE_NAME)
        // A null placeholderResId leaves the request without a placeholder call.
        placeholderResId?.apply {
            imageRequester.placeholder(this)
        }

        if (CommonABTestMap.isImageMetricsRefillEnabled()) {
            imageRequester.refillImageMetrics(true)
        }

        // Latency tracking and loading-data notification both follow shouldTrackLatency;
        // profileKey is null when the view has no String under that tag.
        imageRequester = imageRequester.isTrackingLatency(shouldTrackLatency)
            .key(profileKey)
            .notifyWithLoadingData(shouldTrackLatency)
        // The caller's option hook runs after all built-in settings and before into().
        configureOption?.invoke(imageRequester)
        // isFirstResource and source are ignored; completion only triggers onLoadCompleted, if one
        // was given.
        imageRequester.into(imageView) { isFirstResource: Boolean, source: DataSource ->
            onLoadCompleted?.invoke()
        }
    }

    /**
     * Plain bitmap load with no size, latency tracking or placeholder; on failure the listener
     * receives null.
     */
    override fun loadBitmap(url: String?, listener: (bitmap: Bitmap?) -> Unit) {
        imageLoadRequester.load(url)
            .from(LOGGING_SOURCE_NAME)
            .failedListener { e -> onBitmapLoadFailed(listener, e) }
            .into(ImageDownLoadBitmapListener(listener))
    }

    override fun loadDrawable(
        imageView: ImageView,
        imageLoaderInputData: ImageLoaderInputData,
        listener: (Drawable?) -> Unit
    ) {
        val url: String? = imageLoaderInputData.url
        val doAnimate: Boolean = imageLoaderInputData.hasAnimation
        val shouldTrackLatency = imageLoaderInputData.shouldTrackLatency

        /* 완전한 성능 로그를 위함. */
        val profileKey = imageView.getTag(R.id.rds_image_profile_key) as? String

        /* Preload 이미지 적용 trackingTag */
        if(shouldTrackLatency) {
            PreloadImageUtil.addPreloadUrlTag(imageView, url)
        }

        // The listener passed to into() depends on tracking: animated images go to
        // wrapWithGifReset with the profile key, URL and view; still images go through the
        // LatencyManager wrapper to onDrawableLoadComplete; untracked loads use a plain
        // ImageDownLoadListener.
        buildImageOption(imageLoaderInputData)
            .refillImageMetrics(shouldTrackLatency)
            .into(imageView, if(shouldTrackLatency) {
                if (doAnimate) {
                    wrapWithGifReset(profileKey, url, imageView, true)
                } else {
                    LatencyManager.create().wrapListenerWithCallback(profileKey, url, imageView) { isFirstResource, source ->
                        onDrawableLoadComplete(imageView, listener, isFirstResource, source)
                    }
                }

            } else {
                // After the download, a GifDrawable on the view gets loop count 0 before the
                // listener receives whatever drawable the view now holds, the same steps as
                // onDrawableLoadComplete.
                object: ImageDownLoadListener {
                    override fun onDownloadCompleted(isFirstResource: Boolean, source: DataSource?) {
                        val image = (imageView.drawable as? GifDrawable)
                        image?.setLoopCount(0)
                        listener(imageView.drawable)
                    }
                }
            }
            )
        // Runs after into() has been called, adding doAnimate as the string "true" or "false"
        // under the same profile key, URL and view.
        if(shouldTrackLatency) {
            LatencyManager.create().addProfileParams(profileKey, url, imageView, mapOf("doAnimate" to doAnimate.toString()))
        }
    }

    /**
     * Uses the same options as the ImageLoaderInputData drawable load plus fixPreload, but without
     * refillImageMetrics, a view or a listener.
     */
    override fun preLoadBitmap(imageLoaderInputData: ImageLoaderInputData) {
        buildImageOption(imageLoaderInputData)
            .fixPreload().preload()
    }

    /**
     * size() is applied only when both dimensions are non-null; for example, width 300 with a null
     * height loads without any size call.
     */
    override fun loadBitmap(url: String?, width: Int?, height: Int?, shouldTrackLatency: Boolean, listener: (bitmap: Bitmap?) -> Unit) {
        imageLoadRequester.load(url).apply {
            width?.let { wValue ->
                height?.let { hValue ->
                    size(wValue, hValue)
                }
            }
        }
            .isTrackingLatency(shouldTrackLatency)
            .from(LOGGING_SOURCE_NAME)
            .failedListener { e -> onBitmapLoadFailedWithSize(listener, e) }
            .into(ImageDownLoadBitmapListener(listener))
    }

    /**
     * Loads a drawable without putting it into the view: the view, which may be null, is only
     * passed to size(). The result goes to listener from onDrawableLoaded, and null goes to it on
     * failure.
     */
    override fun loadDrawable(
        url: String?,
        imageView: ImageView?,
        configureImageOption: ((ImageOption) -> Unit)?,
        listener: (Drawable?) -> Unit
    ) {
        val requester = imageLoadRequester
            .load(url)
            .from(LOGGING_SOURCE_NAME)
            .size(imageView)
            .failedListener {
                onDrawableLoadFailed(listener, it)
            }
        configureImageOption?.invoke(requester)
        requester.start(object : ImageDrawableLoadListener {
            override fun onDrawableLoaded(resource: Drawable?) {
                listener(resource)
            }
            // No action is taken when loading starts.
            override fun onStart() {

            }
        })
    }

    /**
     * image load를 요청하기 위한 요청자 생성
     */
    private fun buildImageOption(imageLoaderInputData: ImageLoaderInputData): ImageOption {
        val url = imageLoaderInputData.url
        val shouldTrackLatency = imageLoaderInputData.shouldTrackLatency
        val doAnimate = imageLoaderInputData.hasAnimation
        val width = imageLoaderInputData.width
        val height = imageLoaderInputData.height
        // Every option built here uses the input's own source name and ties loading-data
        // notification to shouldTrackLatency.
        val imageOption = imageLoadRequester.load(url)
            .from(imageLoaderInputData.imageLoaderSource)
            .notifyWithLoadingData(shouldTrackLatency)
        // Animated inputs call doAnimate; otherwise the image is requested as a bitmap, in RGB_565
        // on low-memory devices and ARGB_8888 elsewhere, passed as the enum ordinal.
        if (doAnimate) {
            imageOption.doAnimate()
        } else {
            imageOption.asBitmap().asIs()
            imageOption.format(if (DeviceInfoSharedPref.isLowMemoryDevice()) Bitmap.Config.RGB_565.ordinal else Bitmap.Config.ARGB_8888.ordinal)
        }
        // Both width and height must be present for size() to be called.
        if(width != null && height != null) {
            imageOption.size(
                width,
                height
            )
        }

        return imageOption
    }

    private fun onBitmapLoadFailed(listener: (bitmap: Bitmap?) -> Unit, exception: Exception?): Boolean {
        listener(null)
        return true
    }

    private fun onBitmapLoadFailedWithSize(listener: (bitmap: Bitmap?) -> Unit, exception: Exception?): Boolean {
        listener(null)
        return true
    }

    private fun onDrawableLoadComplete(
        imageView: ImageView,
        listener: (Drawable?) -> Unit,
        isFirstResource: Boolean,
        source: DataSource?
    ) {
        // The drawable is read from the view rather than from the callback, so the listener gets
        // what the load placed on the view; a GIF gets loop count 0 first.
        val drawable = imageView.drawable
        val image = (drawable as? GifDrawable)
        image?.setLoopCount(0)
        listener(drawable)
    }

    private fun onDrawableLoadFailed(listener: (Drawable?) -> Unit, exception: Exception?): Boolean{
        listener(null)
        return true
    }

}
