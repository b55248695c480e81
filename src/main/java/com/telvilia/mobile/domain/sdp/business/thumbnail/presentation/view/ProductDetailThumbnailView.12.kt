/*
 * Shows a product's media thumbnails in an infinitely scrolling view pager and routes taps, video
 * pauses and review selections to a thumbnail view model and to implicit click logging.
 * Construction inflates the binding and builds the review handlers. Then, only when an activity is
 * found from the context, it creates the video delegate, sizes the layout to the screen width,
 * tags both image listeners with the activity hash, sets up the pager and posts itself on the body
 * event bus. After that it registers events and view-model observers. ImageResponseListener
 * records the first image load's timing into the time-to-interactive logger tracked for that hash,
 * and CollapseAnimation shrinks a container and an image in step.
 */
package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.Transformation
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.load.DataSource
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.tti.TTILoggerProvider
import com.telvilia.mobile.common.tti.TtiUtils
import com.telvilia.mobile.common.util.NetworkInfoProvider
import com.telvilia.mobile.common.util.SystemClockProvider
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.commonui.widget.viewpager.InfinitePagerAdapter
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.adapter.ThumbnailPagerAdapter
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.util.SimilarProductThumbnailReviewHandler
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.util.ThumbnailReviewHandler
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.util.VideoPlayerDelegate
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.viewmodels.ProductDetailThumbnailViewModel
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewThumbnailsBinding
import com.telvilia.mobile.domain.sdp.dto.MediaType
import com.telvilia.mobile.domain.sdp.dto.ProductThumbnailEntity
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStore
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStoreBinder
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.widget.AsyncAPIProvider
import com.telvilia.mobile.domain.sdp.presentation.view.widget.share.ProductDetailShareView
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.image.loader.ImageDownLoadListener
import com.telvilia.mobile.image.loader.ImageDownLoadListener2
import com.telvilia.mobile.image.util.ImageMetricsOption
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.tti.TtiLogger
import com.telvilia.mobile.tti.metrics.Profile
import com.google.android.flexbox.FlexboxLayout
import io.reactivex.rxjava3.functions.Consumer
import kotlin.reflect.KCallable

@CommonViewTypeInList(
    type = "PRODUCT_DETAIL_ITEM_THUMBNAILS"
)
class ProductDetailThumbnailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IViewHolder<ProductThumbnailEntity>, ContextEventHelper,
    ProductDetailScopedModuleStoreBinder, AsyncAPIProvider {

    /**
     * Assigned once in init, before anything else reads it; the review handlers and the click
     * consumer all reach the pager through it.
     */
    private val binding: ProductDetailViewThumbnailsBinding
    /**
     * Read only inside the same FeatureControl.createFeature block that calls bindSharedViewModel;
     * any read before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var sharedViewModel: ProductDetailSharedViewModel

    /**
     * Created from the view's context on first access, which happens during init through the
     * observers, the pause callback or setProductId.
     */
    private val viewModel: ProductDetailThumbnailViewModel by lazy { createViewModel(context) }

    private var isUpdating: Boolean = false
    private var pageIndex: Int = 0
    private var pageCount: Int = 0
    private var currentPosition: Int = 0
    private var currentMediaType: MediaType? = null
    private val thumbnailReviewHandler: ThumbnailReviewHandler
    private val similarReviewHandler: SimilarProductThumbnailReviewHandler
    private var scopedModuleStore: ProductDetailScopedModuleStore? = null
    private var videoPlayerDelegate: VideoPlayerDelegate? = null

    private var overlayView: View? = null

    private var badgeImage: ImageView? = null

    private var shareView: ProductDetailShareView? = null
    private var overlayView2: View? = null
    /**
     * Sent as templateIndex with every implicit click log.
     */
    private var currentIndex: Int = 0
    /**
     * Set to the found activity's hashCode and handed to both image listeners as their tracker
     * key; it stays 0 when no activity is found.
     */
    private var activityHash: Int = 0
    private var buttonVisibilityState: ButtonVisibilityState? = null
    private val ttiLoggerProvider: TTILoggerProvider by lazy {
        getTtiLoggerProvider(context)
    }

    private val networkInfoProvider: NetworkInfoProvider by lazy {
        getNetworkInfoProvider(context)
    }

    /**
     * Building these listeners during field initialisation forces the lazy providers above, so
     * both providers are resolved before init runs; the second listener also carries the network
     * provider.
     */
    private val imageResponseListener: ImageResponseListener = ImageResponseListener(ttiLoggerProvider)
    private val imageResponseListener2: ImageResponseListener = ImageResponseListener(ttiLoggerProvider, networkInfoProvider)

    private var flexboxLayout: FlexboxLayout? = null
    private var isFirstAttach: Boolean = true
    private var isFirstBind: Boolean = true
    private val exposurePresenter: ExposurePresenter by lazy {
        getExposurePresenter(context)
    }
    /**
     * Forwards image load failures from the adapter to handleImageLoadError; it must stay declared
     * above the adapter that captures it.
     */
    private val errorHandler: (ex: Exception, viewQualifier: String, id: Int) -> Unit = { ex, viewQualifier, id ->
        handleImageLoadError(ex, viewQualifier, id)
    }
    /**
     * The lazy wrappers delay the image requester and video logger lookups until the adapter first
     * asks for them; item selection comes back through onMediaItemSelected.
     */
    private val mediaListAdapter: ThumbnailPagerAdapter = ThumbnailPagerAdapter(
        errorHandler = errorHandler,
        imageLoadRequesterProxyProvider = kotlin.lazy { getImageLoadRequesterProxy(this) },
        videoPerformanceLoggerProvider = kotlin.lazy {
            getVideoPerformanceLogger(this)
        },
        context = context,
        rdsExtensionServiceProvider = scopedModuleStore?.rdsConfig?.value?.serviceExtensionProvider
            ?: RdsExtensionServiceProvider.getDefault(),
        callback = ::onMediaItemSelected,
        asyncAPIProvider = this,
    )
    /**
     * Wraps the adapter so the pager can scroll without end; pager positions map back to real
     * items modulo the adapter count.
     */
    val infinitePagerAdapter = InfinitePagerAdapter(mediaListAdapter)
    /**
     * Runs on each media item click: it logs the clicked real index and video position to the view
     * model, then sends an implicit LIST_ITEM click.
     */
    private val itemClickConsumer = object : Consumer<Any> {
        override fun accept(aVoid: Any) {
            val count = mediaListAdapter.count
            // Returns early on an empty adapter, so the modulo below never divides by zero.
            if (count == 0) return

            // Maps an infinite pager position to a real item, e.g. current item 7 with 3 media
            // gives index 1.
            viewModel.logMediaClickAt(binding.viewPager.currentItem % count, videoPlayerDelegate?.currentPosition)
            val extraLogInfo = arrayOf(
                "action" to "click"
            )
            ImplicitLoggingUtil.logImplicitClick(
                view = this@ProductDetailThumbnailView,
                extraInfo = extraLogInfo,
                actionName = "LIST_ITEM",
                templateIndex = currentIndex,
                data = viewModel.getThumbnailEntity()
            )
        }
    }

    // Shrinks the container and the image together to the target height.
    class CollapseAnimation(
        private val containerView: View,
        private val imageView: View,
        targetHeight: Int
    ) : Animation() {
        /**
         * The layout params are captured once, when the animation is constructed, and are then
         * changed in place on every frame.
         */
        private var containerLayoutParams: ViewGroup.LayoutParams = containerView.layoutParams
        private var imageLayoutParams: ViewGroup.LayoutParams = imageView.layoutParams
        /**
         * The start height comes from the image params only and must be a concrete pixel size;
         * MATCH_PARENT or WRAP_CONTENT would make the arithmetic meaningless.
         */
        private var originalHeight = imageLayoutParams.height
        /**
         * e.g. original 600 and target 200 give a distance of 400.
         */
        private var collapseDistance = originalHeight - targetHeight
        init {
            duration = 150
            interpolator = DecelerateInterpolator()
        }
        /**
         * With the numbers above, an interpolated time of 0.5 gives 600 - 200 = 400 for both
         * views, and 1.0 ends at the target 200.
         */
        override fun applyTransformation(interpolatedTime: Float, transformation: Transformation?) {
            val newHeight = originalHeight - (collapseDistance * interpolatedTime).toInt()
            containerLayoutParams.height = newHeight
            imageLayoutParams.height = newHeight
            containerView.requestLayout()
            imageView.requestLayout()
        }
    }

    /**
     * Holds four visibility values as one comparable snapshot.
     */
    private data class ButtonVisibilityState(
        val eGiftViewVisibility: Int,
        val shareViewVisibility: Int,
        val showDetailButtonVisibility: Int,
        val wishViewVisibility: Int
    )

    class ImageResponseListener(
        private val ttiLoggerProvider: TTILoggerProvider,
        private val networkInfoProvider: NetworkInfoProvider? = null
    ) : ImageDownLoadListener2 {
        /**
         * Zero means no profile has started yet; startImageProfile and logStartCost both measure
         * from this value.
         */
        private var startTime: Long = 0
        private var imageProfile: Profile.Image? = null
        private var contextHash: Int = 0
        private var downloadListener: ImageDownLoadListener? = null

        private var isStarted: Boolean = false
        private val stage: String = "ATF"

        /**
         * Does nothing when the tracker for contextHash has no TTI logger or no profile has
         * started. Range, cache type and cached flag are set only on the first completion, so
         * later completions keep the first timing, while the image is added and the download
         * listener is notified on each one.
         */
        private fun logImageLoad(cached: Boolean, dataSource: DataSource?) {
            val ttiLogger: TtiLogger? =
                ProductDetailInstanceManager.getTracker(contextHash, ttiLoggerProvider).ttiLogger
            ttiLogger?.let { logger ->
                imageProfile?.let {
                    logger.addImage(it)
                    if (imageProfile?.range == null) {
                        imageProfile?.setRange(startTime, SystemClockProvider.elapsedRealtime())
                        if (dataSource != null)
                            imageProfile?.addHeader("cacheType", dataSource.name)
                        imageProfile?.setCached(cached)
                    }
                    downloadListener?.onDownloadCompleted(cached, null)
                }
            }
        }

        /**
         * Reports the time since startTime once per listener; isStarted blocks repeats.
         */
        fun logStartCost() {
            if (isStarted) return
            val startCost: Long = SystemClockProvider.elapsedRealtime() - startTime
            ProductDetailInstanceManager.getTracker(contextHash, ttiLoggerProvider).ttiLogger?.putExtra("sdpAtfImageStartCost", startCost.toString())
            isStarted = true
        }

        private fun createImage(url: String): Profile.Image {
            val image = Profile.Image()
            image.url = url
            return image
        }

        /**
         * Only the first call records; later calls return because startTime is already nonzero.
         */
        fun startImageProfile(key: String, url: String) {
            if (this.startTime != 0L) {
                return
            }
            this.startTime = SystemClockProvider.elapsedRealtime()
            imageProfile = createImage(key).apply {
                setCacheKey(key)
                contentType = url
            }
        }

        fun setContextHash(hash: Int) {
            contextHash = hash
        }

        fun setDownloadListener(listener: ImageDownLoadListener?) {
            downloadListener = listener
        }

        // ImageDownLoadListener2
        override fun onDownloadCompleted(cached: Boolean, dataSource: DataSource?) {
            logImageLoad(cached, dataSource)
        }

        /**
         * The size header is added after logImageLoad, so it lands on the profile whether or not
         * this was the first completion.
         */
        override fun onDownloadCompleted(cached: Boolean, dataSource: DataSource?, bytes: Long) {
            logImageLoad(cached, dataSource)
            imageProfile?.addHeader("image_size", bytes.toString())
        }

        override fun onDownloadCompleted(cached: Boolean, dataSource: DataSource?, metrics: ImageMetricsOption) {
            // Metrics tags must be added before logImageLoad, which sets the range; once the range
            // exists they are skipped.
            if (imageProfile?.range == null) {
                imageProfile?.let { TtiUtils.addMetricsTags(it, metrics) }
            }
            logImageLoad(cached, dataSource)
        }
    }

    init {
        // Two-argument inflate attaches the layout's children directly to this ConstraintLayout.
        this.binding = ProductDetailViewThumbnailsBinding.inflate(LayoutInflater.from(context), this)

        // The review handler drives the toggle button and the pager and reports back through the
        // counter and review-selection callbacks.
        thumbnailReviewHandler = ThumbnailReviewHandler(
            binding.thumbnailToggleButton,
            binding.viewPager,
            ::updateThumbnailCounter,
            ::onReviewThumbnailSelected
        )
        similarReviewHandler = SimilarProductThumbnailReviewHandler(
            container = binding.viewPager
        )
        // Without an activity none of this block runs: there is no video delegate, activityHash
        // stays 0, the pager is not set up and nothing is posted or registered.
        ActivityUtil.findActivity(context)?.let {
            FeatureControl.createFeature("ECFS-77719") {
                bindSharedViewModel(it)
            }
            videoPlayerDelegate = VideoPlayerDelegate(it)
            videoPlayerDelegate?.apply {
                setVideoCallback(object : VideoPlayerDelegate.OnVideoCallback {
                    override fun onVideoPaused() {
                        FeatureControl.createFeature("ECFS-77719") {
                            sharedViewModel.mediaSummaryLogger.markOnPause(videoPlayerDelegate?.currentPosition)
                        }
                        // Skips the view-model call when the adapter has no item at the selected
                        // position.
                        val currentItem = mediaListAdapter.getMediaItem(getSelectedPosition()) ?: return
                        viewModel.onPauseClick(currentItem)
                    }

                })
            }
            updateLayout(DeviceInfoUtil.getScreenWidth(it))
            mediaListAdapter.setClickAction(itemClickConsumer)
            activityHash = it.hashCode()
            // Both listeners look up their TTI tracker by this hash, so it is set before the pager
            // starts loading images.
            imageResponseListener2.setContextHash(activityHash)
            imageResponseListener.setContextHash(activityHash)
            initViewPager()

            // Posts this view on the body event bus of the current product detail instance.
            val eventCallable: KCallable<*> = BodyEvent::thumbnailView
            var eventData: LiveDataBus.BusMutableLiveData<Any>? = null
            // With a zero hash, eventData stays null and the setValue or postValue calls below do
            // nothing.
            if (getContextHash() == 0) {
                L.d("EventHelper", "Invalid context hash")
            } else {
                val instanceIndex = ProductDetailInstanceManager.getInstanceIndex(getContextHash())
                // For instance index 2 the key is BodyEvent's canonical name followed by
                // "/thumbnailView/2"; fragment-scoped events append the context info as well.
                var key = BodyEvent::class.java.canonicalName + "/" + eventCallable.name + "/" + instanceIndex
                val eventAnnotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                if (eventAnnotation?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + getContextInfo()
                }
                L.i(
                    "EventHelper",
                    javaClass.simpleName + " post " + BodyEvent::class.java.simpleName + "::" +
                        eventCallable.name + " [" + key + "]"
                )
                // as? gives null instead of throwing if the bus holds another type, and null then
                // skips posting.
                @Suppress("UNCHECKED_CAST")
                eventData = LiveDataBus.get().with(key) as? LiveDataBus.BusMutableLiveData<Any>
            }
            // On the main thread the value is set at once; on any other thread it is posted for
            // later, and an exception is sent to crash collection.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                eventData?.setValue(this)
            } else {
                eventData?.postValue(this)
                ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
            }

            // Events and observers are registered only after this view is posted on the bus.
            registerEvents()
            registerViewModelObserving()
            viewModel.setProductId(this.productId)
            flexboxLayout = binding.aiInfographicContainer
        }
    }
}
