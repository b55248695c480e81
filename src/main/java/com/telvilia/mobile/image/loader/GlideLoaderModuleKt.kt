/*
 * Loads, preloads and fetches images through Glide for URL or resource-id options, and reports
 * each request to an optional performance collector and a recent-URL tracker. Option objects pass
 * through the apply helpers to build RequestOptions, then createRequestBuilder, applyTransition
 * and applyThumbnail build the RequestBuilder that gets those options last. download then chooses
 * a view target, a listener target or a plain submit. An ImageMetricsOption object, when created,
 * is shared between the request options and the request listener, so fields set on it after the
 * builder exists still reach the request. The synchronous getters block on Glide futures and turn
 * any exception into null.
 */
package com.telvilia.mobile.image.loader

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.util.Log
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.Option
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.telvilia.mobile.image.R
import com.telvilia.mobile.image.config.ImageABTest
import com.telvilia.mobile.image.logging.BitmapDimensionsExtractor
import com.telvilia.mobile.image.logging.DrawableDimensionsExtractor
import com.telvilia.mobile.image.logging.ImageLoadPerformanceCollector
import com.telvilia.mobile.image.logging.ResourceDimensions
import com.telvilia.mobile.image.logging.ResourceDimensionsExtractor
import com.telvilia.mobile.image.target.CustomDrawableTarget
import com.telvilia.mobile.image.util.ImageMetricsOption
import com.telvilia.mobile.image.util.URLHelper
import java.io.File
import java.util.concurrent.CancellationException

/**
 * Both preload and download metrics are keyed by the same memory option, and metricsEnabled forces
 * a metrics object in download even when the option does not ask for loading data.
 */
class GlideLoaderModuleKt(
    private val contextHolder: GlideContextHolder,
    private val urlHelper: URLHelper = URLHelper(),
    private val performanceCollector: ImageLoadPerformanceCollector? = null,
    private val metricsEnabled: Boolean = false
) : LoaderModule {

    constructor(contextHolder: GlideContextHolder, urlHelper: URLHelper) : this(contextHolder, urlHelper, null)

    /**
     * Resolved once on first access and reused; preload(url, ...), getBitmap and applyThumbnail
     * call contextHolder.getRequestManager() directly instead.
     */
    val requestManager: RequestManager by lazy(LazyThreadSafetyMode.NONE) {
        contextHolder.getRequestManager()
    }

    /**
     * Fire-and-forget: the future from submit is never awaited, so the result only lands in
     * Glide's caches; DATA keeps the original source bytes on disk.
     */
    override fun preload(url: String, width: Int, height: Int, from: String?) {
        performanceCollector?.start(url, from)
        loadUrlWithManager(contextHolder.getRequestManager(), url)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
            .listener(ImageRequestListener(url, performanceCollector, DrawableDimensionsExtractor::extract, getContextClassName()))
            .submit(width, height)
        trackUrl(url)
    }

    /**
     * Options that are not ImageLoadBaseOptionKt are ignored without any callback.
     */
    override fun preload(option: ImageOption) {
        if (option !is ImageLoadBaseOptionKt) return
        val baseOption = option
        trackOptionSource(baseOption)
        performanceCollector?.start(baseOption.getUrl(), baseOption.getFrom())

        var options = RequestOptions()
        options = options.diskCacheStrategy(DiskCacheStrategy.DATA)
        options = applyOverrideSize(baseOption, null, options)
        options = applyTransformation(baseOption, options)
        options = applyPlaceholder(baseOption, options)
        options = applyDecodeFormat(baseOption, options)
        options = applyPriority(baseOption, options)

        // Unlike download, metrics here exist only when the option asks for loading data;
        // metricsEnabled is not consulted.
        val metricsOption = if (baseOption.isNotifyWithLoadingData()) ImageMetricsOption() else null
        if (metricsOption != null) {
            if (baseOption.isFixPreload()) {
                // With fix-preload the metrics object is also cached against the option, so a
                // later load of the same option can look it up.
                PreloadImageMetricsOptionCache.cacheImageMetricsOption(baseOption, metricsOption)
            }
            options = options.set(Option.memory<ImageMetricsOption>("COUPANG_KEY_OPTION_IMAGE"), metricsOption)
        }

        var builder = createRequestBuilder(baseOption, metricsOption)
        builder = applyTransition(builder, baseOption)
        builder = applyThumbnail(builder, baseOption)
        builder = builder.apply(options)

        // Runs after the builder has the options applied, which still works because metricsOption
        // is the same object already stored in options. Example: width 300 and height 200 give
        // "300x200".
        if (baseOption.isRequestSizeInImageMetrics() && metricsOption != null) {
            metricsOption.imageMetaDataCache = "${baseOption.getWidth()}x${baseOption.getHeight()}"
        }

        // preload() with no size loads at the original size; otherwise the requested size is used,
        // and a non-fix-preload option is submitted instead.
        if (baseOption.isFixPreload()) {
            if (baseOption.isForceOriginalSize()) {
                builder.preload()
            } else {
                builder.preload(baseOption.getWidth(), baseOption.getHeight())
            }
        } else {
            builder.submit(baseOption.getWidth(), baseOption.getHeight())
        }
    }

    override fun clear() {
    }

    override fun trimMemory(level: Int) {
        // Memory trimming happens only for the plain context holder; activity and fragment holders
        // are skipped.
        if (contextHolder is ContextHolder) {
            Glide.get(contextHolder.getOriginalContext()).onTrimMemory(level)
        }
    }

    override fun clearDiskCache() {
        // Does nothing when no context is available; Glide requires clearDiskCache to run off the
        // main thread.
        val context = contextHolder.getContext() ?: return
        Glide.get(context).clearDiskCache()
    }

    /**
     * Blocks the calling thread on get() until the bitmap is decoded; any failure, including
     * cancellation, is routed to reportError and yields null.
     */
    override fun getBitmap(url: String, width: Int, height: Int, from: String?): Bitmap? {
        return try {
            trackUrl(url)
            performanceCollector?.start(url, from)
            loadUrl(contextHolder.getRequestManager().asBitmap(), url)
                .listener(ImageRequestListener(url, performanceCollector, BitmapDimensionsExtractor::extract, getContextClassName()))
                .submit(width, height)
                .get()
        } catch (e: Exception) {
            reportError(e, url)
            null
        }
    }

    override fun getCacheFile(url: String, width: Int?, height: Int?, from: String?): File? {
        trackUrl(url)
        performanceCollector?.start(url, from)
        // The reported dimensions use the file length plus the requested width and height, which
        // may be null.
        val extractor = ResourceDimensionsExtractor<File> { file ->
            createResourceDimensions(width, height, file)
        }
        // onlyRetrieveFromCache makes the load fail instead of hitting the network when the file
        // is not cached; that failure surfaces from get() and returns null.
        val builder = loadUrl(requestManager.asFile(), url)
            .onlyRetrieveFromCache(true)
            .listener(ImageRequestListener(url, performanceCollector, extractor::extract, getContextClassName()))

        // A size is used only when both values are given; otherwise submit() requests the original
        // size.
        val future = if (width != null && height != null) {
            builder.submit(width, height)
        } else {
            builder.submit()
        }
        return try {
            future.get()
        } catch (e: Exception) {
            reportError(e, url)
            null
        }
    }

    fun isHttpUrl(url: String): Boolean {
        return url.uppercase().startsWith("HTTP")
    }

    fun trackUrl(url: String?): Unit? {
        // Returns null when the config or its tracker is absent, otherwise the tracker's result.
        return ImageLoaderConfig.getInstance()?.largeImageTracker?.trackRecentUrl(url)
    }

    fun trackOptionSource(option: ImageLoadBaseOptionKt) {
        // An option with both a resource id and a URL is tracked twice, for example "resId: 42"
        // and then the URL.
        if (option.getResourceId() > 0) {
            ImageLoaderConfig.getInstance()?.largeImageTracker?.trackRecentUrl("resId: ${option.getResourceId()}")
        }
        if (option.getUrl() != null) {
            ImageLoaderConfig.getInstance()?.largeImageTracker?.trackRecentUrl(option.getUrl())
        }
    }

    // HTTP URLs go through GlideCDNExtractedUrl when the A/B test enables it
    private fun <T> loadUrl(builder: RequestBuilder<T>, url: String?): RequestBuilder<T> {
        // Null, empty, non-HTTP URLs, or a disabled test pass the raw string to Glide unchanged.
        return if (!url.isNullOrEmpty() && isHttpUrl(url) && ImageABTest.INSTANCE.isCacheUrlExtractCdnEnabled(contextHolder.getContext())) {
            builder.load(GlideCDNExtractedUrl(url))
        } else {
            builder.load(url)
        }
    }

    /**
     * Same decision as loadUrl, but starts from the manager and so always produces a Drawable
     * request.
     */
    private fun loadUrlWithManager(manager: RequestManager, url: String?): RequestBuilder<Drawable> {
        return if (!url.isNullOrEmpty() && isHttpUrl(url) && ImageABTest.INSTANCE.isCacheUrlExtractCdnEnabled(contextHolder.getContext())) {
            manager.load(GlideCDNExtractedUrl(url))
        } else {
            manager.load(url)
        }
    }

    /**
     * A positive resource id wins over any URL. The bitmap flag chooses asBitmap or the default
     * Drawable request, and the matching dimensions extractor is attached in the listener.
     */
    fun createRequestBuilder(option: ImageLoadBaseOptionKt, metricsOption: ImageMetricsOption?): RequestBuilder<*> {
        var builder: RequestBuilder<*>
        if (option.getResourceId() > 0) {
            if (option.isBitmap()) {
                builder = requestManager.asBitmap()
                builder = addRequestListener(builder, option, metricsOption, BitmapDimensionsExtractor::extract)
                builder = builder.load(option.getResourceId())
            } else {
                builder = requestManager.load(option.getResourceId())
                builder = addRequestListener(builder, option, metricsOption, DrawableDimensionsExtractor::extract)
            }
        } else {
            if (option.isBitmap()) {
                builder = requestManager.asBitmap()
                builder = addRequestListener(builder, option, metricsOption, BitmapDimensionsExtractor::extract)
                builder = loadUrl(builder, option.getUrl())
            } else {
                builder = loadUrlWithManager(requestManager, option.getUrl())
                builder = addRequestListener(builder, option, metricsOption, DrawableDimensionsExtractor::extract)
            }
        }
        return builder
    }

    /**
     * Unlike preload, the disk strategy depends on whether a URL is present, and the view
     * influences the size override.
     */
    override fun download(view: ImageView?, option: ImageOption) {
        if (option !is ImageLoadBaseOptionKt) return
        val baseOption = option
        trackOptionSource(baseOption)

        var options = RequestOptions()
        options = applyDiskCacheStrategy(baseOption, options)
        options = applyOverrideSize(baseOption, view, options)
        options = applyTransformation(baseOption, options)
        options = applyPlaceholder(baseOption, options)
        options = applyDecodeFormat(baseOption, options)
        options = applyPriority(baseOption, options)

        var metricsOption: ImageMetricsOption? = null
        // requestStartMillis and the size string are recorded only when loading data is requested;
        // a metrics object created only because metricsEnabled is set stays otherwise empty.
        if (metricsEnabled || baseOption.isNotifyWithLoadingData()) {
            metricsOption = ImageMetricsOption()
            if (baseOption.isNotifyWithLoadingData()) {
                metricsOption.requestStartMillis = SystemClock.elapsedRealtime()
                if (baseOption.isRequestSizeInImageMetrics()) {
                    metricsOption.imageMetaDataCache = "${baseOption.getWidth()}x${baseOption.getHeight()}"
                }
            }
            options = options.set(Option.memory<ImageMetricsOption>("COUPANG_KEY_OPTION_IMAGE"), metricsOption)
        }

        val requestBuilder: RequestBuilder<*> = createRequestBuilder(baseOption, metricsOption)
        val transitionBuilder = applyTransition(requestBuilder, baseOption)
        val thumbnailBuilder = applyThumbnail(transitionBuilder, baseOption)
        var targetBuilder = thumbnailBuilder.apply(options)

        // Timing starts after the whole builder is assembled, just before the target is attached.
        performanceCollector?.start(baseOption.getUrl(), baseOption.getFrom())

        // The branch on isBitmap must agree with createRequestBuilder, which used the same flag to
        // choose asBitmap, so the unchecked casts to a Bitmap builder hold.
        if (baseOption.isBitmap()) {
            if (view != null) {
                val finalMetricsOption = metricsOption
                (targetBuilder as RequestBuilder<Bitmap>).into(object : CustomViewTarget<ImageView, Bitmap>(view) {
                    // A null placeholder leaves the current image in place when the request is
                    // cleared.
                    override fun onResourceCleared(placeholder: Drawable?) {
                        placeholder?.let { view.setImageDrawable(it) }
                    }
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        view.setImageBitmap(resource)
                        // The sequence-aware callback is used only when a positive sequence number
                        // has been set and the listener supports it; otherwise the plain callback
                        // fires if a listener exists.
                        if (finalMetricsOption != null && finalMetricsOption.sequenceNumber > 0 && baseOption.getBitmapListener() is ImageDownLoadBitmapListener2) {
                            (baseOption.getBitmapListener() as ImageDownLoadBitmapListener2).onDownloadCompleted(resource, finalMetricsOption.sequenceNumber)
                        } else baseOption.getBitmapListener()?.onDownloadCompleted(resource)
                        performanceCollector?.onSuccess(baseOption.getUrl(), BitmapDimensionsExtractor.extract(resource), null, finalMetricsOption?.sequenceNumber)
                    }
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        errorDrawable?.let { view.setImageDrawable(it) }
                        performanceCollector?.onError(baseOption.getUrl())
                    }
                })
            } else if (baseOption.getBitmapListener() != null) {
                val finalMetricsOption = metricsOption
                (targetBuilder as RequestBuilder<Bitmap>).into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        if (finalMetricsOption != null && finalMetricsOption.sequenceNumber > 0 && baseOption.getBitmapListener() is ImageDownLoadBitmapListener2) {
                            (baseOption.getBitmapListener() as ImageDownLoadBitmapListener2).onDownloadCompleted(resource, finalMetricsOption.sequenceNumber)
                        } else baseOption.getBitmapListener()?.onDownloadCompleted(resource)
                        performanceCollector?.onSuccess(baseOption.getUrl(), BitmapDimensionsExtractor.extract(resource), null, finalMetricsOption?.sequenceNumber)
                    }
                    override fun onLoadFailed(errorDrawable: Drawable?) { performanceCollector?.onError(baseOption.getUrl()) }
                    // A cleared listener target is reported as canceled, whereas the view target
                    // above reports nothing on clear.
                    override fun onLoadCleared(placeholder: Drawable?) { performanceCollector?.onCanceled(baseOption.getUrl()) }
                })
            } else {
                // With neither a view nor a listener the image is loaded only to warm the caches
                // and the result is discarded.
                targetBuilder.submit(baseOption.getWidth(), baseOption.getHeight())
            }
        } else {
            if (view != null) {
                // Drawable loads into a view use Glide's own ImageView target, so success and
                // failure reach the collector only through the request listener.
                targetBuilder.into(view)
            } else if (baseOption.getDrawableListener() != null) {
                // CustomDrawableTarget receives the metrics object and collector so it can report
                // the drawable result itself.
                val target = CustomDrawableTarget(baseOption.getUrl(), baseOption.getDrawableListener(), metricsOption, performanceCollector)
                (targetBuilder as? RequestBuilder<Drawable>)?.into(target)
            } else {
                targetBuilder.submit(baseOption.getWidth(), baseOption.getHeight())
            }
        }
    }

    /**
     * Logs only in debug mode. A cancellation counts as canceled rather than as an error, so
     * aborted futures do not inflate failure counts.
     */
    private fun reportError(e: Exception, url: String) {
        if (ImageLoaderConfig.getInstance().debugEnabled) Log.w(TAG, e)
        if (e is CancellationException) performanceCollector?.onCanceled(url)
        else performanceCollector?.onError(url)
    }

    /**
     * The listener carries the option's download and failed listeners, the shared metrics object
     * and the refill flag. It is installed on the given builder, which is then returned.
     */
    private fun <T : Any> addRequestListener(
        builder: RequestBuilder<T>,
        option: ImageLoadBaseOptionKt,
        metricsOption: ImageMetricsOption?,
        dimensionsExtractor: (T) -> ResourceDimensions
    ): RequestBuilder<T> {
        builder.listener(ImageRequestListener(
            option.getUrl(),
            ImageLoaderListeners(option.getDownloadListener(), option.getFailedListener()),
            metricsOption,
            option.isNotifyWithLoadingData(),
            performanceCollector,
            dimensionsExtractor,
            getContextClassName(),
            option.isRefillImageMetrics()
        ))
        return builder
    }

    /**
     * The when has no else branch, so it must cover every holder kind; the class name of the
     * underlying context, activity or fragment is attached to each listener.
     */
    fun getContextClassName(): String {
        return when (contextHolder) {
            is ContextHolder -> contextHolder.getOriginalContext().javaClass.name
            is ActivityHolder -> contextHolder.getActivity().javaClass.name
            is FragmentHolder -> contextHolder.getFragment().javaClass.name
        }
    }

    fun applyDiskCacheStrategy(option: ImageLoadBaseOptionKt, options: RequestOptions): RequestOptions {
        // A request without a URL (a resource id) is not disk cached; URL loads cache the source
        // data.
        return if (option.getUrl().isNullOrEmpty()) {
            options.diskCacheStrategy(DiskCacheStrategy.NONE)
        } else {
            options.diskCacheStrategy(DiskCacheStrategy.DATA)
        }
    }

    fun applyPriority(option: ImageLoadBaseOptionKt, options: RequestOptions): RequestOptions {
        return options.priority(option.getPriority())
    }

    /**
     * Checked in order: an explicit size needs both sides positive. Otherwise && binds tighter
     * than ||, so original size applies when force-original is set, or when there is no view and
     * original size is allowed. Example: 200x0 with no view and allow-original gives
     * SIZE_ORIGINAL; 200x100 wins even with force-original.
     */
    fun applyOverrideSize(option: ImageLoadBaseOptionKt, view: ImageView?, options: RequestOptions): RequestOptions {
        return when {
            option.getWidth() > 0 && option.getHeight() > 0 -> options.override(option.getWidth(), option.getHeight())
            view == null && option.isAllowOriginalSize() || option.isForceOriginalSize() -> options.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            view != null -> applySizeOverride(view, options)
            else -> options
        }
    }

    /**
     * Only when both sides are WRAP_CONTENT is the original size requested; missing layout params
     * give null and leave the options unchanged so the target measures the view.
     */
    private fun applySizeOverride(view: ImageView, options: RequestOptions): RequestOptions {
        val width = view.layoutParams?.width
        val height = view.layoutParams?.height
        return if (width == ViewGroup.LayoutParams.WRAP_CONTENT && height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            options.override(Target.SIZE_ORIGINAL)
        } else {
            options
        }
    }

    fun applyPlaceholder(option: ImageLoadBaseOptionKt, options: RequestOptions): RequestOptions {
        var result = options
        // Zero or negative ids mean no placeholder.
        if (option.getPlaceholder() > 0) result = result.placeholder(option.getPlaceholder())
        return result
    }

    fun applyDecodeFormat(option: ImageLoadBaseOptionKt, options: RequestOptions): RequestOptions {
        return when (option.getDecodeFormat()) {
            ImageLoadBaseOptionKt.DecodeFormat.ARGB_8888 -> options.format(DecodeFormat.PREFER_ARGB_8888)
            ImageLoadBaseOptionKt.DecodeFormat.RGB_565 -> options.format(DecodeFormat.PREFER_RGB_565)
            // NONE leaves Glide's default decode format.
            ImageLoadBaseOptionKt.DecodeFormat.NONE -> options
        }
    }

    fun applyTransformation(option: ImageLoadBaseOptionKt, options: RequestOptions): RequestOptions {
        return when (option.getTransformation()) {
            ImageLoadBaseOptionKt.Transformation.DONT_TRANSFORM -> options.dontTransform()
            ImageLoadBaseOptionKt.Transformation.TRANSFORM_CENTER_CROP -> options.centerCrop()
            ImageLoadBaseOptionKt.Transformation.TRANSFORM_FIT_CENTER -> options.fitCenter()
        }
    }

    /**
     * GenericTransitionOptions.with(Int) takes a view animation resource id; a positive
     * getAnimationDuration() is used as that id, otherwise R.anim.anim_image_fadein. Without
     * animation, dontAnimate suppresses Glide's default transition.
     */
    fun <T> applyTransition(builder: RequestBuilder<T>, option: ImageLoadBaseOptionKt): RequestBuilder<T> {
        var result = builder
        if (option.isAnimate()) {
            result = result.transition(GenericTransitionOptions.with<T>(
                if (option.getAnimationDuration() > 0) option.getAnimationDuration() else R.anim.anim_image_fadein
            ))
        } else {
            result = result.dontAnimate()
        }
        return result
    }

    fun <T> applyThumbnail(builder: RequestBuilder<T>, option: ImageLoadBaseOptionKt): RequestBuilder<T> {
        var result = builder
        // The thumbnail is a separate request that gets none of the main request's options or
        // listeners.
        if (!option.getThumbnailUrl().isNullOrEmpty()) {
            val manager = contextHolder.getRequestManager()
            var tOptions: RequestOptions = RequestOptions()
            // Local file thumbnails keep Glide's default disk strategy; remote ones cache source
            // data.
            if (!URLHelper.isLocalFileUrl(option.getThumbnailUrl())) {
                tOptions = tOptions.diskCacheStrategy(DiskCacheStrategy.DATA)
            }
            // The thumbnail is resized only when both thumbnail sides are positive.
            if (option.getThumbnailWidth() > 0 && option.getThumbnailHeight() > 0) {
                tOptions = tOptions.override(option.getThumbnailWidth(), option.getThumbnailHeight())
            }

            // The thumbnail type follows the same bitmap flag as the main builder, which makes the
            // cast to RequestBuilder<T> match.
            if (option.isBitmap()) {
                var thumbnailRequest: RequestBuilder<Bitmap> = manager.asBitmap()
                thumbnailRequest = loadUrl(thumbnailRequest, option.getThumbnailUrl())
                result = builder.thumbnail(thumbnailRequest.apply(tOptions) as RequestBuilder<T>)
            } else {
                val thumbnailRequest: RequestBuilder<Drawable> = loadUrlWithManager(manager, option.getThumbnailUrl())
                result = builder.thumbnail(thumbnailRequest.apply(tOptions) as RequestBuilder<T>)
            }
        }
        return result
    }

    companion object {
        private val TAG = GlideLoaderModuleKt::class.java.simpleName

        /**
         * The size comes from File.length in bytes; width and height are the caller's requested
         * values, not measured from the file.
         */
        private fun createResourceDimensions(width: Int?, height: Int?, file: File): ResourceDimensions {
            return ResourceDimensions(file.length(), width, height)
        }
    }
}
