/*
 * Collects the settings for one image request and then hands itself to a LoaderModule for
 * download, preload or cache lookup. The settings include the source (URL or resource id), size,
 * thumbnail, transformation, decode format, animation, priority and listeners, and they are set
 * through chainable setters that return the same instance. The constructors resolve the source:
 * direct URLs are kept, and other non-empty strings go through the configured CDN provider. The
 * terminal calls (into, start, preload, getCacheFile, get) store listeners and pass either this
 * object or its URL to loaderModule, which reads the settings back through the getters. Exceptions
 * from the module are caught and logged, so these calls return nothing or null instead of
 * throwing. Because all state is mutable fields on this object, settings must be applied before
 * the terminal call that uses them.
 */
package com.telvilia.mobile.image.loader

import android.graphics.Bitmap
import android.util.Log
import android.webkit.URLUtil
import android.widget.ImageView
import com.bumptech.glide.Priority
import com.telvilia.mobile.image.util.URLHelper
import java.io.File

/**
 * Base implementation of ImageOption and BitmapOption in Kotlin.
 * Handles image loading configuration and execution.
 */
open class ImageLoadBaseOptionKt : ImageOption, BitmapOption {
    /**
     * Assigned by every constructor; every terminal call goes through it.
     */
    private var loaderModule: LoaderModule
    /**
     * -1 means no resource id; only the resource constructor sets another value.
     */
    private var resourceId = -1
    /**
     * Set by key() and read only when latency tracking wraps the download listener.
     */
    private var cacheKey: String? = null
    
    /**
     * -1 marks a value that no setter or constructor has set; nothing here checks other values for
     * range.
     */
    private var placeholder = -1
    private var thumbnailUrl: String? = null
    private var width = -1
    private var height = -1
    private var thumbnailWidth = -1
    private var thumbnailHeight = -1
    private var animationDuration = -1
    
    private var transformation = Transformation.DONT_TRANSFORM
    private var decodeFormat = DecodeFormat.NONE
    private var url: String? = null
    private var targetView: ImageView? = null
    private var forceOriginalSize = false
    private var allowOriginalSize = false
    private var animate = false
    private var bitmap = false
    private var asIsRequested: Boolean = false

    private var downloadListener: ImageDownLoadListener? = null
    private var bitmapListener: ImageDownLoadBitmapListener? = null
    private var failedListener: ImageDownLoadFailedListener? = null
    private var drawableListener: ImageDrawableLoadListener? = null

    private var priority = Priority.NORMAL
    private var from: String? = null
    /**
     * Read only by into(ImageView?, ImageDownLoadListener?), where it causes the listener to be
     * wrapped.
     */
    private var trackingLatency = false
    private var notifyWithLoadingData = false
    private var requestSizeInImageMetrics = false
    private var fixPreload = false

    private var refillImageMetrics = false

    constructor(url: String?, loaderModule: LoaderModule) : this(url, false, loaderModule)
    
    // Resource ID constructor
    constructor(resourceId: Int, loaderModule: LoaderModule) {
        this.resourceId = resourceId
        this.loaderModule = loaderModule
    }
    
    // URL constructor
    constructor(url: String?, bCdnUrl: Boolean, loaderModule: LoaderModule) {
        // Direct URLs are stored unchanged; otherwise a null or empty string leaves url null, and
        // any other string is rewritten by the CDN provider with bCdnUrl passed through.
        if (URLHelper.isDirectUrl(url)) {
            this.url = url
        } else if (!url.isNullOrEmpty()) {
            this.url = ImageLoaderConfig.getInstance().cdnUriProvider.getCdnUrl(url, bCdnUrl)
        }
        this.loaderModule = loaderModule
    }

    // CDN URL with size constructor
    constructor(
        preloadUrl: String?,
        width: Int,
        height: Int,
        bCdnUrl: Boolean,
        loaderModule: LoaderModule
    ) : this(preloadUrl, bCdnUrl, loaderModule) {
        // Runs after URL resolution and has the same effect as calling size(width, height).
        this.width = width
        this.height = height
    }

    // Getters
    fun getUrl(): String? = this.url
    fun getResourceId(): Int = this.resourceId
    fun getPriority(): Priority = this.priority
    fun getDecodeFormat(): DecodeFormat = this.decodeFormat
    fun getTransformation(): Transformation = this.transformation
    fun getWidth(): Int = this.width
    fun getHeight(): Int = this.height
    fun getPlaceholder(): Int = this.placeholder
    fun isAnimate(): Boolean = this.animate
    fun isForceOriginalSize(): Boolean = this.forceOriginalSize
    fun isAllowOriginalSize(): Boolean = this.allowOriginalSize
    fun getAnimationDuration(): Int = this.animationDuration
    fun getFrom(): String? = this.from
    fun isBitmap(): Boolean = this.bitmap
    fun isFixPreload(): Boolean = this.fixPreload

    fun isRequestSizeInImageMetrics(): Boolean = this.requestSizeInImageMetrics
    fun isNotifyWithLoadingData(): Boolean = this.notifyWithLoadingData

    fun isRefillImageMetrics(): Boolean = this.refillImageMetrics
    
    // ImageOption implementation
    override fun allowOriginalSize(allowOriginalSize: Boolean): ImageLoadBaseOptionKt {
        this.allowOriginalSize = allowOriginalSize
        return this
    }

    override fun fixPreload(): ImageLoadBaseOptionKt {
        this.fixPreload = true
        return this
    }

    override fun includeRequestSizeInImageMetrics(): ImageLoadBaseOptionKt {
        this.requestSizeInImageMetrics = true
        return this
    }

    override fun isTrackingLatency(trackLatency: Boolean): ImageLoadBaseOptionKt {
        this.trackingLatency = trackLatency
        return this
    }

    /**
     * Returns this object itself, which is why the bitmap into methods can cast the result back to
     * ImageLoadBaseOptionKt.
     */
    override fun asBitmap(): BitmapOption {
        this.bitmap = true
        return this
    }
    
    override fun asIs(): BitmapOption {
        this.asIsRequested = true
        return this
    }

    override fun centerCrop(): ImageLoadBaseOptionKt {
        this.transformation = Transformation.TRANSFORM_CENTER_CROP
        return this
    }

    override fun fitCenter(): ImageLoadBaseOptionKt {
        this.transformation = Transformation.TRANSFORM_FIT_CENTER
        return this
    }
    
    override fun doAnimate(): ImageLoadBaseOptionKt {
        this.animate = true
        return this
    }
    
    /**
     * Turns animation on and stores the duration in one step; dontAnimate later clears the flag
     * but leaves the stored duration.
     */
    override fun doAnimate(duration: Int): ImageLoadBaseOptionKt {
        this.animate = true
        this.animationDuration = duration
        return this
    }

    override fun dontAnimate(): ImageLoadBaseOptionKt {
        this.animate = false
        return this
    }

    override fun dontTransform(): ImageLoadBaseOptionKt {
        this.transformation = Transformation.DONT_TRANSFORM
        return this
    }

    override fun forceOriginalSize(forceOriginalSize: Boolean): ImageLoadBaseOptionKt {
        this.forceOriginalSize = forceOriginalSize
        return this
    }
    
    override fun thumbnailSize(width: Int, height: Int): ImageLoadBaseOptionKt {
        this.thumbnailWidth = width
        this.thumbnailHeight = height
        return this
    }
    
    /**
     * File URLs are kept as they are; other non-empty strings become CDN URLs only when the main
     * url is non-empty, and otherwise thumbnailUrl keeps its previous value. For example, on an
     * option built from a resource id, url is null, so a non-file thumbnail string is ignored.
     */
    override fun thumbnailUrl(thUrl: String?, bCdnUrl: Boolean): ImageLoadBaseOptionKt {
        if (!thUrl.isNullOrEmpty()) {
            if (URLUtil.isFileUrl(thUrl)) {
                this.thumbnailUrl = thUrl
            } else if (url != null && (url?.isNotEmpty() == true)) {
                this.thumbnailUrl = ImageLoaderConfig.getInstance()
                    .cdnUriProvider.getCdnUrl(thUrl, bCdnUrl)
            }
        }
        return this
    }

    /**
     * Uses bCdnUrl = false.
     */
    override fun thumbnailUrl(thUrl: String?): ImageOption {
        return thumbnailUrl(thUrl, false)
    }

    override fun priority(priority: Priority?): ImageLoadBaseOptionKt {
        // A null priority falls back to NORMAL instead of being stored.
        this.priority = priority ?: Priority.NORMAL
        return this
    }

    override fun format(bitDepth: Int): ImageLoadBaseOptionKt {
        this.decodeFormat = bitDepthToDecodeFormat(bitDepth)
        return this
    }

    override fun placeholder(holder: Int): ImageLoadBaseOptionKt {
        this.placeholder = holder
        return this
    }

    override fun size(width: Int, height: Int): ImageLoadBaseOptionKt {
        this.width = width
        this.height = height
        return this
    }

    /**
     * Stores only the view and not width or height; the bitmap into calls and the start calls pass
     * this view as the download target.
     */
    override fun size(view: ImageView?): ImageLoadBaseOptionKt {
        this.targetView = view
        return this
    }

    override fun notifyWithLoadingData(notifyWithLoadingData: Boolean): ImageLoadBaseOptionKt {
        this.notifyWithLoadingData = notifyWithLoadingData
        return this
    }

    override fun from(from: String?): ImageLoadBaseOptionKt {
        this.from = from
        return this
    }

    override fun refillImageMetrics(refillImageMetrics: Boolean): ImageLoadBaseOptionKt {
        this.refillImageMetrics = refillImageMetrics
        return this
    }
    
    /**
     * Maps 3 to RGB_565 and 5 to ARGB_8888, the same numbers as the enum values; any other depth,
     * such as 8, gives NONE.
     */
    fun bitDepthToDecodeFormat(bitDepth: Int): DecodeFormat {
        return when (bitDepth) {
            3 -> DecodeFormat.RGB_565      // RGB:5-6-5
            5 -> DecodeFormat.ARGB_8888    // ARGB_8888:8-8-8-8
            else -> DecodeFormat.NONE      // default
        }
    }
    
    /**
     * Start download without bitmap
     */
    override fun into(target: ImageView?) {
        into(target, null)
    }
    
    /**
     * Start download without bitmap with listener
     */
    override fun into(target: ImageView?, listener: ImageDownLoadListener?) {
        // The raw listener is stored first so that it is used when tracking is off. When tracking
        // is on, the wrapper receives cacheKey and url, so key() must be called before into for
        // the key to reach it.
        this.downloadListener = listener

        if (trackingLatency) {
            this.downloadListener =
                ImageLoaderConfig.getInstance().downLoadListenerWrapper.wrapListener(cacheKey, url, target, listener)
        }

        // Passes the explicit target argument and ignores any view stored by size(view).
        startDownload(target, this)
    }

    /**
     * Start download with bitmap and download listener
     */
    override fun into(listener: ImageDownLoadBitmapListener?, downloadListener: ImageDownLoadListener?) {
        this.bitmapListener = listener
        this.downloadListener = downloadListener
        
        // asBitmap sets the bitmap flag before the download starts; the cast holds because
        // asBitmap returns this.
        val bitmapOption = asBitmap()
        startDownload(this.targetView, bitmapOption as ImageLoadBaseOptionKt)
    }
    
    /**
     * Start download with bitmap
     */
    override fun into(listener: ImageDownLoadBitmapListener?) {
        // Leaves downloadListener unchanged, so a listener set earlier through downloadListener()
        // stays in effect.
        this.bitmapListener = listener
        
        val bitmapOption = asBitmap()
        startDownload(this.targetView, bitmapOption as ImageLoadBaseOptionKt)
    }
    
    /**
     * Start download with drawable listener
     */
    override fun start(listener: ImageDrawableLoadListener?) {
        this.drawableListener = listener
        
        // Clears the bitmap flag, so an earlier asBitmap() does not carry over into a drawable
        // load.
        this.bitmap = false
        
        startDownload(this.targetView, this)
    }
    
    /**
     * Same as start(listener) but also replaces the download listener, with null clearing it.
     */
    override fun start(
        drawableListener: ImageDrawableLoadListener?,
        downloadListener: ImageDownLoadListener?
    ) {
        this.drawableListener = drawableListener
        this.downloadListener = downloadListener
        
        this.bitmap = false
        
        startDownload(this.targetView, this)
    }
    
    /**
     * Preload image
     */
    override fun preload(width: Int, height: Int) {
        // Passes only the url string and the given size, not this option, so settings such as
        // priority or transformation are not sent with it.
        try {
            this.url?.let {
                loaderModule.preload(it, width, height, null)
            }
        } catch (e: Exception) {
            if (ImageLoaderConfig.getInstance().isDebugEnabled()) {
                Log.w(javaClass.simpleName, e)
            }
        }
    }
    
    /**
     * Unlike preload(width, height), this passes the whole option, so its stored size and other
     * settings reach the module.
     */
    override fun preload() {
        try {
            if (this.url != null) {
                loaderModule.preload(this)
            }
        } catch (e: Exception) {
            if (ImageLoaderConfig.getInstance().isDebugEnabled()) {
                Log.w(javaClass.simpleName, e)
            }
        }
    }

    /**
     * Get cached file
     */
    override fun getCacheFile(width: Int?, height: Int?): File? {
        // Returns null both when url is null and when the module throws; the exception is logged
        // only when debug is enabled.
        try {
            if (this.url != null) {
                return loaderModule.getCacheFile(this.url!!, width, height, null)
            }
        } catch (e: Exception) {
            if (ImageLoaderConfig.getInstance().isDebugEnabled()) {
                Log.w(javaClass.simpleName, e)
            }
        }
        return null
    }
    
    /**
     * Get bitmap of the given size
     */
    override operator fun get(width: Int, height: Int): Bitmap? {
        // Declared as an operator, so callers can write option[width, height]; a null url or a
        // module exception gives null.
        try {
            if (this.url != null) {
                return loaderModule.getBitmap(this.url!!, width, height, null)
            }
        } catch (e: Exception) {
            if (ImageLoaderConfig.getInstance().isDebugEnabled()) {
                Log.w(javaClass.simpleName, e)
            }
        }
        return null
    }

    /**
     * Set cache key
     */
    override fun key(key: String?): ImageLoadBaseOptionKt {
        this.cacheKey = key
        return this
    }

    /**
     * Starts image download with appropriate module
     */
    fun startDownload(target: ImageView?, option: ImageLoadBaseOptionKt) {
        // Unlike the other module calls, this logs failures without checking the debug flag, and
        // no listener is called from here when the module throws.
        try {
            loaderModule.download(target, option)
        } catch (e: Exception) {
            Log.w(javaClass.simpleName, e)
        }
    }

    // Listener methods
    fun getDownloadListener(): ImageDownLoadListener? = downloadListener
    fun getBitmapListener(): ImageDownLoadBitmapListener? = bitmapListener
    fun setBitmapListener(listener: ImageDownLoadBitmapListener?) { this.bitmapListener = listener }
    fun getDrawableListener(): ImageDrawableLoadListener? = drawableListener
    fun getFailedListener(): ImageDownLoadFailedListener? = failedListener

    fun getThumbnailUrl(): String? = thumbnailUrl

    fun getThumbnailWidth(): Int = thumbnailWidth
    fun getThumbnailHeight(): Int = thumbnailHeight

    /**
     * Can also be changed by the into and start calls that take a download listener, since they
     * overwrite this field.
     */
    override fun downloadListener(downloadListener: ImageDownLoadListener?): ImageLoadBaseOptionKt {
        this.downloadListener = downloadListener
        return this
    }

    /**
     * Stored for the loader module to read through getFailedListener; nothing in this class calls
     * it.
     */
    override fun failedListener(failedListener: ImageDownLoadFailedListener?): ImageLoadBaseOptionKt {
        this.failedListener = failedListener
        return this
    }

    /**
     * Enum for decoder format
     */
    enum class DecodeFormat(val value: Int) {
        /**
         * The numbers match the bit depths accepted by bitDepthToDecodeFormat.
         */
        NONE(0),
        RGB_565(3),
        ARGB_8888(5)
    }
    
    /**
     * Enum for image transformation
     */
    enum class Transformation(val value: Int) {
        /**
         * DONT_TRANSFORM is the default and is what dontTransform() restores.
         */
        DONT_TRANSFORM(-1),
        TRANSFORM_CENTER_CROP(0),
        TRANSFORM_FIT_CENTER(1)
    }
}
