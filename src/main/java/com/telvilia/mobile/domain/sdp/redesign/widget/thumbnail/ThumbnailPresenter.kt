/*
 * Presents the product-detail thumbnail area. It holds a ProductThumbnailItemDTO, pushes its
 * medias, tooltips and image overlay to the ThumbnailViewInterface, and sends exposure and click
 * logs through ComponentLogFacade. Data set before attachView is drawn by the refresh inside
 * attachView; data set afterwards refreshes at once. registerEvent observes two BodyEvent channels
 * on the LiveDataBus and forwards scroll state to the view. Tooltips are limited across products
 * by sets of product ids stored in ProductDetailSharedPref.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.thumbnail

import androidx.lifecycle.Observer
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.redesign.dto.MediaItem
import com.telvilia.mobile.domain.sdp.redesign.dto.ProductThumbnailItemDTO
import com.telvilia.mobile.domain.sdp.redesign.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.redesign.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.redesign.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.redesign.model.ThumbnailScrollDetailModel
import com.telvilia.mobile.domain.sdp.redesign.presenter.ProductDetailMvpBasePresenter
import com.telvilia.mobile.domain.sdp.redesign.utility.ProductDetailSharedPref
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.L
import kotlin.reflect.KCallable

class ThumbnailPresenter(contextHash: Int, val productId: String?) : ProductDetailMvpBasePresenter<ThumbnailViewInterface>(contextHash) {
    companion object {
        /**
         * Serves both as the default share tooltip limit and as the eGift-count threshold below
         * which the share tooltip is removed.
         */
        const val MAX_SHARE_SHOW_COUNT: Int = 3
        const val MAX_EGIFTING_SHOWN_COUNT: Int = 3
    }

    private var thumbnailInfo: ProductThumbnailItemDTO? = null
    /**
     * Set by the first onMediaExposed call, so this presenter sends the media exposure log only
     * once, whichever media item is exposed.
     */
    private var exposureLogged: Boolean = false
    /**
     * Becomes true only after the first refresh in attachView.
     */
    private var bound = false

    fun setThumbnailInfo(thumbnailInfo: ProductThumbnailItemDTO) {
        this.thumbnailInfo = thumbnailInfo
        if (bound) {
            refresh()
        }
    }

    override fun registerEvent() {
        // Nothing is observed without a lifecycle owner, or when findBodyEventLiveData returns
        // null.
        lifecycleOwner?.let { owner ->
            findBodyEventLiveData(BodyEvent::onThumbnailsScrollScale)?.observe(owner, Observer<ThumbnailScrollDetailModel> { model ->
                if (model != null) {
                    if (model.isScrolling) {
                        getView().onScrolling(model.distance)
                    } else {
                        getView().onScrollIdle()
                    }
                }
            })
        }

        lifecycleOwner?.let { owner ->
            findBodyEventLiveData(BodyEvent::onScrolled)?.observe(owner, Observer<Int> { value ->
                value?.let {
                    getView().onScrollYChanged(value)
                }
            })
        }
    }

    // key: BodyEvent class / event name / instance index (+ context info for fragment scoped events)
    private fun <T> findBodyEventLiveData(event: KCallable<LiveDataBus.BusMutableLiveData<T>>): LiveDataBus.BusMutableLiveData<T>? {
        if (contextHash == 0) {
            L.error("EventHelper", "Invalid context hash")
            return null
        }
        // The key must match the key the event publisher builds, or the observer gets a different
        // LiveData and never fires.
        val instanceIndex = ProductDetailInstanceManager.getInstanceIndex(contextHash)
        // Example: "com.telvilia.mobile.domain.sdp.redesign.event.activity.BodyEvent/onScrolled/2"
        // for instance index 2.
        var key = BodyEvent::class.java.canonicalName + "/" + event.name + "/" + instanceIndex
        val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
        if (annotation?.scope == "SCOPE_FRAGMENT") {
            key = key + "/" + contextInfo
        }
        L.debug(
            "EventHelper",
            javaClass.simpleName + " observe " + BodyEvent::class.java.simpleName + "::" + event.name + " [" + key + "]"
        )
        // Because of type erasure, this cast checks only BusMutableLiveData and not its element
        // type T.
        @Suppress("UNCHECKED_CAST")
        return LiveDataBus.getInstance().getLiveData(key) as? LiveDataBus.BusMutableLiveData<T>
    }

    override fun attachView(view: ThumbnailViewInterface) {
        super.attachView(view)
        // refresh runs before bound is set, so a setThumbnailInfo call made before attach only
        // stores the data.
        refresh()
        bound = true
    }

    fun openImageGallery(position: Int) {
        // Returns with no gallery when the info is missing or medias is empty. Null items are
        // skipped, and small and detail URLs are added in pairs so both lists stay aligned.
        thumbnailInfo?.let{
            if (CollectionUtil.isEmpty(it.medias)) return
            val thumbnailImageList: MutableList<String> = ArrayList()
            val detailImageList: MutableList<String> = ArrayList()
            thumbnailInfo?.medias?.run {
                for (media in this) {
                    if (media == null) continue
                    thumbnailImageList.add(media.small)
                    detailImageList.add(media.detail)
                }
                getView().showImageGallery(thumbnailImageList, detailImageList, position)
            }
        }
    }


    /**
     * Each tooltip shows only if this product's id is not yet in its stored set and the set is
     * smaller than the tooltip's displayCount (default 3); the id is then added. Example: set
     * {A,B}, no displayCount → 2 < 3, product C shows the tooltip and the set becomes {A,B,C};
     * product D then gets 3 < 3 and no tooltip.
     */
    private fun showTooltips(thumbnailInfo: ProductThumbnailItemDTO?) {
        if (thumbnailInfo != null) {

            val setValue = mutableSetOf<String>()
            val eGiftingShownCount = ProductDetailSharedPref.getStringSet(
                "EGIFTING_SHOWN_PRODUCT_IDS",
                setValue
            )

            val eGiftInfo = thumbnailInfo.egiftInfo
            if (eGiftInfo != null) {
                getView().run {
                    showEGiftInfo(eGiftInfo)
                    val eGiftTooltip = eGiftInfo.tooltip
                    if (eGiftTooltip != null) {
                        if (eGiftingShownCount.size < (eGiftTooltip.displayCount ?: MAX_EGIFTING_SHOWN_COUNT)) {
                            if (!productId.isNullOrEmpty() && !eGiftingShownCount.contains(productId)) {
                                showEGiftTooltip(eGiftTooltip)
                                ProductDetailSharedPref.addToStringSet(
                                    "EGIFTING_SHOWN_PRODUCT_IDS",
                                    productId
                                )  // 이지기빙 상품별 툴팁 노출횟수
                            }
                        }
                    }
                }
            }

            val shareInfo = thumbnailInfo.shareInfo
            if (shareInfo != null) {
                // 이기프트 툴팁 노출 상품 수가 MAX_SHARE_SHOW_COUNT 미만이면 초공유 툴팁을 노출하지 않는다
                if (eGiftingShownCount.size < MAX_SHARE_SHOW_COUNT && thumbnailInfo.shareInfo.tooltip != null) {
                    // This changes the shareInfo inside thumbnailInfo, so later refreshes of the
                    // same data also see no tooltip.
                    shareInfo.tooltip = null
                }
                getView().run {
                    showShareInfo(shareInfo)
                    val shareTooltip = shareInfo.tooltip
                    if (shareTooltip != null) {
                        // Share ids are kept in a separate set, so they are limited apart from
                        // eGift ids.
                        val shownCount = ProductDetailSharedPref.getStringSet("SHARE_SHOW_PRODUCT_IDS", mutableSetOf())
                        if (shownCount.size < (shareTooltip.displayCount ?: MAX_SHARE_SHOW_COUNT)) {
                            if (!productId.isNullOrEmpty() && !shownCount.contains(productId)) {
                                showShareTooltip(shareTooltip)
                                ProductDetailSharedPref.addToStringSet("SHARE_SHOW_PRODUCT_IDS", productId)  // 상품별 초공유 툴팁 노출횟수
                            }
                        }
                    }
                }

            }
        }
    }

    fun onMediaExposed(mediaItemVO : MediaItem, isAutoPlay: Boolean) {
        if (!exposureLogged) {
            exposureLogged = true

            // isAutoPlay is written into the mandatory map before the log is sent, so the first
            // exposure carries it.
            mediaItemVO.logging?.exposureSchema?.mandatory?.let {
                it["isAutoPlay"] = isAutoPlay
            }

            ComponentLogFacade.logExposure(mediaItemVO.logging)
        }

        // 비디오 노출시 이미지 위의 텍스트를 없앤다
        getView().showImageOverlay(null)
    }

    /**
     * Each of these three callbacks sends one click log whose extraAttributes is "play", "pause"
     * or "complete".
     */
    fun  onVideoPlay(mediaItemVO : MediaItem?) {
        mediaItemVO?.logVideoStatus("play")
    }

    fun  onVideoPause(mediaItemVO : MediaItem?) {
        mediaItemVO?.logVideoStatus("pause")
    }

    fun  onVideoComplete(mediaItemVO : MediaItem?) {
        mediaItemVO?.logVideoStatus("complete")
    }

    fun logMediaClick( mediaItemVO : MediaItem?) {
        ComponentLogFacade.logClick(mediaItemVO?.logging)
    }

    fun onMediaSelected(currentIndex: Int) {
        // An index out of range or a null item does nothing. A video item leaves the overlay as it
        // is; an image item shows imageOverlayMsg again.
        thumbnailInfo?.medias?.getOrNull(currentIndex)?.let {

            // 썸네일 노출 로그 보냄
            ComponentLogFacade.logExposure(it.logging)
            ComponentLogFacade.logClick(it.logging)

            if (!it.isVideo) {
                getView().showImageOverlay(thumbnailInfo?.imageOverlayMsg)
            }
        }
    }

    /**
     * Order: medias first, then tooltips, then the overlay if the first item is an image. The
     * section exposure log is sent on every refresh, not only the first.
     */
    protected fun refresh() {
        getView().run {
            showMedias(thumbnailInfo?.medias)
            showTooltips(thumbnailInfo)

            thumbnailInfo?.medias?.getOrNull(0)?.let{
                if (!it.isVideo) {
                    getView().showImageOverlay(thumbnailInfo?.imageOverlayMsg)
                }
            }
        }
        ComponentLogFacade.logExposure(thumbnailInfo?.logging)
    }
}

/**
 * Writes the status into the mandatory map of the first click schema under "extraAttributes", then
 * logs videoStatusLogging as a click. For example, "pause" is sent as extraAttributes=pause.
 */
fun MediaItem.logVideoStatus(status: String) {

    val loggingData = videoStatusLogging?.clickSchemas
    loggingData?.get(0)?.mandatory?.put("extraAttributes", status)

    ComponentLogFacade.logClick(videoStatusLogging)
}
