/*
 * Shows a product's thumbnail media as a list item: a ViewPager inside a ConstraintLayout, with a
 * dot indicator and a similar button. initViewPager connects the pager's page events to video
 * resets, view-model calls, time-spent and exposure logging, and event dispatch. When a page is
 * selected, the raw pager position is folded onto an item index, and the adapter, indicator and
 * view model are updated. A branch per media type then pauses video, calls dispatchMediaUpdate and
 * shows or hides the similar button. Similar-product and review pages load through handlers whose
 * callbacks post to a LiveDataBus channel or to the view model.
 */
package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.ViewPager
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.logger.image.SdpImageTimeLabel
import com.telvilia.mobile.common.logger.image.SdpImageTimeSpentLogger
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.util.VideoPlayerDelegate
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewThumbnailsBinding
import com.telvilia.mobile.domain.sdp.dto.MediaType
import com.telvilia.mobile.domain.sdp.dto.ProductThumbnailEntity
import com.telvilia.mobile.domain.sdp.dto.SdpSimilarButtonVO
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStore
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStoreBinder
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.widget.AsyncAPIProvider
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import com.telvilia.mobile.rds.parts.util.setGone
import kotlin.Lazy
import kotlin.reflect.KCallable

/**
 * List-item view for the thumbnail carousel. Its fields carry state from one pager event to the
 * next: mediaType holds the last selected type, currentPosition holds the folded index, and
 * isViewCollapsed blocks similar-product loading.
 */
@CommonViewTypeInList(type = "PRODUCT_DETAIL_ITEM_THUMBNAILS")
class ProductDetailThumbnailView(context: Context) :
    ConstraintLayout(context),
    IViewHolder<ProductThumbnailEntity>,
    ContextEventHelper,
    ProductDetailScopedModuleStoreBinder,
    AsyncAPIProvider {

    /**
     * While true, neither the scroll path nor the select path asks similarReviewHandler to load
     * the similar product.
     */
    private var isViewCollapsed: Boolean = false
    private var similarButtonVO: SdpSimilarButtonVO? = null
    private var activityHash: Int = 0
    private var pageCount: Int = 0
    private var pageIndex: Int = 0
    /**
     * Media type of the previously selected page. onPageSelected compares it with KEY_HIGHLIGHT to
     * undo the highlight, and passes it as the previous type to dispatchMediaUpdate.
     */
    private var mediaType: MediaType? = null
    private var scopedModuleStore: ProductDetailScopedModuleStore? = null
    private var contextInfoText: String? = null
    private var overlayView: View? = null
    private var overlayImageView: ImageView? = null
    private var badgeView: View? = null
    private var isDataBound: Boolean = false
    private var buttonVisibilityState: ButtonVisibilityState? = null

    private val imageResponseListener: ImageResponseListener
    private val imageResponseListener2: ImageResponseListener
    private val lazyDelegate: Lazy<*>

    /**
     * Gives access to the viewPager, dotPageIndicator and similarButton children that the page
     * listener drives.
     */
    private val binding: ProductDetailViewThumbnailsBinding

    /**
     * May be null. Every pauseAndNotify call goes through a safe call, so with no delegate those
     * pauses do nothing.
     */
    private var videoPlayerDelegate: VideoPlayerDelegate? = null

    /**
     * Item index after folding with the adapter count, not the raw pager position. For example,
     * raw 5 with 4 items gives 1.
     */
    private var currentPosition: Int = 0

    /**
     * Each call adds one more page-change listener to the same pager. Calling it twice makes every
     * scroll and selection run twice.
     */
    private fun initViewPager() {
        // Posts the uri to the fragment-scoped event bus; off the main thread the value is
        // posted asynchronously and the call is reported.
        fun postSimilarProductOnScroll(view: ProductDetailThumbnailView, uri: String?) {
            if (uri == null) {
                return
            }
            val callable: KCallable<*> = BodyEvent::requestSimilarProductByFragment
            if (Looper.getMainLooper() == Looper.myLooper()) {
                // A zero contextHash leaves data null, so the safe-call assignment below posts
                // nothing. A channel that is not a BusMutableLiveData is also cast to null and
                // skipped.
                val data: MutableLiveData<String>? = if (view.contextHash == 0) {
                    L.d("EventHelper", "Invalid context hash")
                    null
                } else {
                    val instanceIndex = ProductDetailInstanceManager.getInstanceIndex(view.contextHash)
                    var key = BodyEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceIndex
                    val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                    if (annotation?.scope == "SCOPE_FRAGMENT") {
                        key = key + "/" + view.contextInfo
                    }
                    L.log(
                        "EventHelper",
                        view.javaClass.simpleName + " post " + BodyEvent::class.java.simpleName + "::" +
                            callable.name + " [" + key + "]",
                    )
                    LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<String>
                }
                // Setting value on the main thread notifies active observers synchronously, before
                // this function returns.
                data?.value = uri
            } else {
                val data: LiveDataBus.BusMutableLiveData<String>? = if (view.contextHash == 0) {
                    L.d("EventHelper", "Invalid context hash")
                    null
                } else {
                    val instanceIndex = ProductDetailInstanceManager.getInstanceIndex(view.contextHash)
                    var key = BodyEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceIndex
                    val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                    if (annotation?.scope == "SCOPE_FRAGMENT") {
                        key = key + "/" + view.contextInfo
                    }
                    L.log(
                        "EventHelper",
                        view.javaClass.simpleName + " post " + BodyEvent::class.java.simpleName + "::" +
                            callable.name + " [" + key + "]",
                    )
                    LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<String>
                }
                // postValue hands delivery to the main thread later. If several posts arrive
                // before dispatch, only the last value is delivered.
                data?.postValue(uri)
                // The report is sent on every off-main call, including when contextHash was zero
                // and nothing was posted.
                ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
            }
        }
        // Builds the same channel key and applies the same thread handling as the scroll variant.
        // It is the callback used when a page selection, not a scroll, triggers the
        // similar-product load.
        fun postSimilarProductOnSelect(view: ProductDetailThumbnailView, uri: String?) {
            if (uri == null) {
                return
            }
            val callable: KCallable<*> = BodyEvent::requestSimilarProductByFragment
            if (Looper.getMainLooper() == Looper.myLooper()) {
                val data: MutableLiveData<String>? = if (view.contextHash == 0) {
                    L.d("EventHelper", "Invalid context hash")
                    null
                } else {
                    val instanceIndex = ProductDetailInstanceManager.getInstanceIndex(view.contextHash)
                    var key = BodyEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceIndex
                    val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                    if (annotation?.scope == "SCOPE_FRAGMENT") {
                        key = key + "/" + view.contextInfo
                    }
                    L.log(
                        "EventHelper",
                        view.javaClass.simpleName + " post " + BodyEvent::class.java.simpleName + "::" +
                            callable.name + " [" + key + "]",
                    )
                    LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<String>
                }
                data?.value = uri
            } else {
                val data: LiveDataBus.BusMutableLiveData<String>? = if (view.contextHash == 0) {
                    L.d("EventHelper", "Invalid context hash")
                    null
                } else {
                    val instanceIndex = ProductDetailInstanceManager.getInstanceIndex(view.contextHash)
                    var key = BodyEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceIndex
                    val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                    if (annotation?.scope == "SCOPE_FRAGMENT") {
                        key = key + "/" + view.contextInfo
                    }
                    L.log(
                        "EventHelper",
                        view.javaClass.simpleName + " post " + BodyEvent::class.java.simpleName + "::" +
                            callable.name + " [" + key + "]",
                    )
                    LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<String>
                }
                data?.postValue(uri)
                ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
            }
        }

        // A null uri is ignored. Otherwise the selected review uri goes straight to the view
        // model, with no bus channel or thread check.
        fun postReviewSelection(view: ProductDetailThumbnailView, uri: String?) {
            if (uri == null) {
                return
            }
            viewModelOf(view).onReviewSelected(uri)
        }


        val viewPager = binding.viewPager
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // The count check keeps the modulo below from dividing by zero, and
                // positionOffsetPixels > 0 restricts the reset to an actual drag between pages.
                if (CommonABTest.isSdpImageClickShareFallbackEnabled() && pagerAdapter.count > 0 && positionOffsetPixels > 0) {
                    // Both indices wrap around. With 4 items and position 3, the current page is 3
                    // and the next page is (3 + 1) % 4 = 0.
                    val currentPageIndex = position % pagerAdapter.count
                    val nextPageIndex = (position + 1) % pagerAdapter.count
                    pagerAdapter.getMediaItem(currentPageIndex)?.let {
                        // Only videos without a visible controller are reset, on both the page
                        // being left and the page coming in.
                        if (it.isVideo && it.disableVideoController) {
                            pagerAdapter.resetVideo(currentPageIndex)
                        }
                    }
                    pagerAdapter.getMediaItem(nextPageIndex)?.let {
                        if (it.isVideo && it.disableVideoController) {
                            pagerAdapter.resetVideo(nextPageIndex)
                        }
                    }
                }
                val hasSimilarProduct = pagerAdapter.hasSimilarProduct()
                // This matches the position == count - 2 test in onPageSelected for the two-page
                // case, where count - 2 is 0. onPageScrolled fires for every scroll frame, so this
                // load can be requested repeatedly during one drag from page 0.
                if (position == 0 && pagerAdapter.count == 2 && hasSimilarProduct && !isViewCollapsed) {
                    similarReviewHandler.loadSimilarProduct(pagerAdapter.getSimilarProductItem()) { postSimilarProductOnScroll(this@ProductDetailThumbnailView, it) }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageSelected(rawPosition: Int) {
                // An empty adapter returns early, which keeps the modulo on the next line from
                // dividing by zero.
                if (pagerAdapter.count == 0) {
                    return
                }

                // Maps the raw pager position onto an item index. For example, raw 9 with 4 items
                // gives 1.
                val position = rawPosition % pagerAdapter.count

                refreshLayout()

                // mediaType still holds the type of the page being left, so this undoes a key
                // highlight before the new page is handled.
                if (mediaType == MediaType.KEY_HIGHLIGHT) {
                    pagerAdapter.onKeyHighlightDeselected()
                    invokeRefreshLayout()
                }

                // currentIndex is read before currentPosition and the adapter position change
                // below. The IMAGE_END record therefore goes to the page being left.
                val prevCurrentIndex = currentIndex
                SdpImageTimeSpentLogger.recordTime(SdpImageTimeLabel.IMAGE_END, prevCurrentIndex, System.currentTimeMillis())

                currentPosition = position
                pagerAdapter.updateCurrentPosition(position)
                binding.dotPageIndicator.setCurrentPage(position % pagerAdapter.count)
                val item = pagerAdapter.getMediaItem(position)

                // The view model learns the new index and whether the item auto-plays, even when
                // item is null.
                viewModelOf(this@ProductDetailThumbnailView)
                    .onThumbnailSelected(
                        position,
                        isVideoAutoPlayOf(item),
                    )
                if (item != null) {
                    // A media item with no type is handled as an image.
                    val selectedType = item.type ?: MediaType.IMAGE
                    when (selectedType) {
                        MediaType.IMAGE -> {
                            videoPlayerDelegate?.pauseAndNotify()
                            // The first argument is true for image, video, GIF and key-highlight
                            // pages. It is false for selling-point, review-summary and
                            // similar-product pages, which also pass a trailing true.
                            dispatchMediaUpdate(true, selectedType, mediaType)
                            if (CommonABTest.isRluxW09Enabled()) {
                                invokeDeferredUpdate()
                            }

                            binding.similarButton.show()
                        }
                        MediaType.VIDEO -> {
                            viewModelOf(this@ProductDetailThumbnailView)
                                .onVideoSelected(item, canAutoPlayOf(item))
                            dispatchMediaUpdate(true, MediaType.VIDEO, mediaType)

                            if (CommonABTest.isRluxW09Enabled()) {
                                invokeDeferredUpdate()
                            }

                            // A controller-less video hands off to onMediaItemChanged instead of
                            // showing the similar button.
                            if (item.disableVideoController) {
                                onMediaItemChanged(item)
                            } else {
                                binding.similarButton.show()
                            }
                        }
                        MediaType.GIF_IMAGE -> {
                            // With the GIF flag off, a GIF page pauses no video and sends no media
                            // update.
                            if (CommonABTestMap.isGifImageEnabled()) {
                                videoPlayerDelegate?.pauseAndNotify()
                                dispatchMediaUpdate(true, selectedType, mediaType)
                                if (CommonABTest.isRluxW09Enabled()) {
                                    invokeDeferredUpdate()
                                }
                            }
                        }
                        MediaType.SELLING_POINT -> {
                            ComponentLogFacade.sendExposureLogs(item.sellingPoint?.logging)
                            videoPlayerDelegate?.pauseAndNotify()
                            // Exposure logs are sent before playback pauses. With the W09 flag on,
                            // the similar button is removed from layout on this page.
                            dispatchMediaUpdate(false, MediaType.SELLING_POINT, mediaType, true)
                            if (CommonABTest.isRluxW09Enabled()) {
                                binding.similarButton.setGone()
                            }
                        }
                        MediaType.SIMILAR_PRODUCT -> {
                            // The media update is sent only when the similar review data asks to
                            // hide the last page's buttons. A null similarReview skips it.
                            if (similarReview?.hideLastPageButtons == true) {
                                dispatchMediaUpdate(false, MediaType.SIMILAR_PRODUCT, mediaType, true)
                            }
                            if (CommonABTest.isRluxW09Enabled()) {
                                binding.similarButton.setGone()
                            }
                            videoPlayerDelegate?.pauseAndNotify()
                        }
                        MediaType.REVIEW -> {
                            // The review loads through reviewHandler, whose callback sends the uri
                            // to the view model through postReviewSelection.
                            reviewHandler.loadReview(item) { postReviewSelection(this@ProductDetailThumbnailView, it) }
                            videoPlayerDelegate?.pauseAndNotify()
                        }
                        MediaType.REVIEW_SUMMARY -> {
                            dispatchMediaUpdate(
                                false,
                                selectedType,
                                mediaType,
                                true,
                            )
                            videoPlayerDelegate?.pauseAndNotify()
                        }
                        MediaType.KEY_HIGHLIGHT -> {
                            // Marks the highlight as selected in the adapter. On the next
                            // selection, the mediaType check above deselects it.
                            pagerAdapter.onKeyHighlightSelected()
                            ComponentLogFacade.sendExposureLogs(item.keyHighlight?.logging)
                            videoPlayerDelegate?.pauseAndNotify()
                            dispatchMediaUpdate(true)
                            applyKeyHighlightVisibility(item.keyHighlight?.buttonVisibility)
                        }
                    }

                    // Runs for every non-null item after its type branch, with a missing type
                    // again treated as IMAGE.
                    reviewHandler.onMediaTypeSelected(item.type ?: MediaType.IMAGE)
                }

                // Records the new type after the branch above has used the old mediaType. A null
                // item is recorded as IMAGE.
                setCurrentMediaType(item?.type ?: MediaType.IMAGE)

                // The load fires when the page before last is selected. With 5 items it fires at
                // position 3. It runs while the view is not collapsed and the adapter reports a
                // similar product.
                if (pagerAdapter.hasSimilarProduct() && position == pagerAdapter.count - 2 && !isViewCollapsed) {
                    similarReviewHandler.loadSimilarProduct(pagerAdapter.getSimilarProductItem()) { postSimilarProductOnSelect(this@ProductDetailThumbnailView, it) }
                }

                setScrollOffset(position)
                onMediaItemUpdated(item)

                // The new page's IMAGE_START time is recorded only when isViewVisibleEnough passes
                // for the pager with 100. Otherwise only the IMAGE_END of the previous page is
                // logged.
                if (isViewVisibleEnough(binding.viewPager, 100)) {
                    SdpImageTimeSpentLogger.recordTime(
                        SdpImageTimeLabel.IMAGE_START,
                        currentIndex,
                        System.currentTimeMillis(),
                    )
                }

                // Each selection also logs an implicit LIST_ITEM click with action "select", the
                // folded position and the view model's page logging.
                ImplicitLoggingUtil.logImplicitClick(
                    this@ProductDetailThumbnailView,
                    arrayOf("action" to "select"),
                    "LIST_ITEM",
                    position,
                    viewModelOf(this@ProductDetailThumbnailView).getPageLogging(),
                )
            }
        })
    }

}
