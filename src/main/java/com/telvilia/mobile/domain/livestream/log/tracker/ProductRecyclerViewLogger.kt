/*
 * Turns a RecyclerView's product rows into tracking events and passes each one to
 * StreamTracker.track. A click becomes a carousel-click event and a visible row becomes an
 * impression event. Each event is built from the product, the exposure settings and values read
 * from SpLiveStore, plus the current stream's details when the view model is a DataRepository. A
 * RecyclerViewTracker drives click, expose and interceptExpose, and create wraps a new logger in
 * RecyclerViewTrackerImpl. When settings.isSendOnIdle is set, two id sets kept across expose calls
 * stop a product that stays visible from being logged again on every pass.
 */
package com.telvilia.mobile.domain.livestream.log.tracker

import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView.Adapter
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.log.schema.LiveRoomProductCarouselClick
import com.telvilia.mobile.domain.livestream.log.schema.LiveRoomProductImpression
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.model.Product
import com.telvilia.mobile.domain.livestream.player.model.isFeedTypeValid
import com.telvilia.mobile.domain.livestream.store.SpLiveStore
import com.telvilia.mobile.domain.livestream.util.isTypeThree
import com.telvilia.mobile.domain.livestream.util.joinTexts
import com.telvilia.mobile.domain.livestream.vod.utils.WritePair
import com.telvilia.mobile.domain.livestream.widget.adapter.RecyclerAdapter

class ProductRecyclerViewLogger constructor(
    private val viewModel: ViewModel?,
    override val settings: ExposeSettings
) : RecyclerViewLogger {
    /**
     * Ids seen during the current expose pass; the next call to expose moves them into
     * previouslyExposedIds.
     */
    private val exposedVendorItemIds = hashSetOf<Long>()
    /**
     * Ids seen in the pass before; a product found here is not logged again. Both sets are used
     * only when isSendOnIdle is set.
     */
    private val previouslyExposedIds = hashSetOf<Long>()

    /**
     * Records the id for this pass whether or not it is new, then returns true only if the
     * previous pass did not see it. Example: a product visible in passes 1 and 2 is logged in pass
     * 1 only; if pass 3 misses it and pass 4 sees it, it is logged again in pass 4.
     */
    private fun isFirstExposure(product: Product): Boolean {
        val vendorItemId = product.vendorItemId
        return !previouslyExposedIds.contains(vendorItemId).also {
            exposedVendorItemIds.add(vendorItemId)
        }
    }

    private fun fillCarouselClick(
        builder: LiveRoomProductCarouselClick.Builder,
        vm: DataRepository
    ) {
        // Object type is 5 for short-form detail data and otherwise 2 or 3 by isFeedTypeValid;
        // while the detail data is not loaded, short form reads as false.
        val feedType = if (vm.isFeedTypeValid) 2 else 3

        builder.setObjectId(vm.currentObjectId)
        builder.setObjectType((if (vm.detailLoader.liveData.value?.isShortForm() == true) 5 else feedType).toLong())
        builder.setLiveBatchId(vm.currentObjectId)
        builder.setStreamerUserId(vm.detailLoader.liveData.value?.streamerUserId ?: "")
        builder.putExtra("fromPage", vm.sourceUrl)
        builder.putExtra("playPage", vm.streamKey)
        builder.putExtra("playWidget", vm.streamUrl)
        builder.putExtra("liveBuyboxWinnerType", vm.detailLoader.liveData.value?.liveBuyboxWinnerType ?: "")
    }

    private fun fillImpression(
        builder: LiveRoomProductImpression.Builder,
        vm: DataRepository
    ) {
        // Same object-type choice as fillCarouselClick, but the detail fields below are passed as
        // null when the detail data is missing.
        val feedType = if (vm.isFeedTypeValid) 2 else 3

        builder.setObjectId(vm.currentObjectId)
        builder.setObjectType((if (vm.detailLoader.liveData.value?.isShortForm() == true) 5 else feedType).toLong())
        builder.setFeedsId(vm.streamerName)
        builder.setLiveBatchId(vm.currentObjectId)
        builder.setLiveBatchName(vm.detailLoader.liveData.value?.title)
        builder.setLiveBatchStartTime(vm.detailLoader.liveData.value?.liveRealStartTime)
        builder.setStreamerUserId(vm.detailLoader.liveData.value?.streamerUserId)
        builder.setStreamerNickName(vm.detailLoader.liveData.value?.streamerUserName)
        builder.setIsFollowStreamer(vm.productLoader.liveData.value?.followState)
        builder.putExtra("fromPage", vm.sourceUrl)
        builder.putExtra("playPage", vm.streamKey)
        builder.putExtra("playWidget", vm.streamUrl)

        // Copies each extra of the matching event model, turning null values into empty strings;
        // nothing is added when no model is found.
        vm.findEventModel("8282", isShortLive = false, isKinsa = false)?.run {
            extra.forEach {
                builder.putExtra(it.key, it.value ?: "")
            }
        }
    }

    /**
     * Returns null for adapters other than RecyclerAdapter, for header or footer rows and for
     * items that are not products.
     */
    private fun getProductAt(
        adapter: Adapter<*>,
        position: Int,
        fromRaw: Boolean
    ): Product? {
        if (adapter is RecyclerAdapter) {
            val headerCount = adapter.headerCount()
            // items between the header and footer rows
            val displayItemCount = adapter.itemCount - headerCount - adapter.footerCount()
            // Example: 1 header, 1 footer and itemCount 12 give 10 display items; with fromRaw
            // false, position 3 maps to item 2, while position 11 maps to 10 and is rejected.
            val adapterPosition = if (fromRaw) {
                position
            } else {
                position - headerCount
            }

            if (adapterPosition >= 0 && adapterPosition < displayItemCount) {
                adapter.getItem(adapterPosition).run {
                    // A row may hold a WritePair whose second element is the product.
                    return if (this is WritePair<*, *>) {
                        second as? Product
                    } else {
                        this as? Product
                    }
                }
            }
        }

        return null
    }

    fun sendCarouselClick(product: Product) {
        with(LiveRoomProductCarouselClick.Builder()) {
            setCurProductItemId(product.itemId.toString())
            setCurProductId(product.productId.toString())
            setCurProductVendorItemId(product.vendorItemId.toString())
            setSource(SpLiveStore.source2)
            setSourceType(SpLiveStore.sourceType2)

            if (viewModel is DataRepository) {
                fillCarouselClick(this, viewModel)
                // The flag is added only for loaded, non-short-form detail data whose own feedType
                // passes isTypeThree; a null flag on the product is sent as false.
                viewModel.detailLoader.liveData.value?.apply {
                    if (isTypeThree(feedType) && !isShortForm()) {
                        putExtra("buyboxWinnerProduct", product.buyboxWinnerProduct ?: false)
                    }
                }
            }

            build()
        }.let { StreamTracker.track(it) }
    }

    override fun click(
        adapter: Adapter<*>,
        position: Int
    ) {
        getProductAt(adapter, position, true)?.let {
            sendCarouselClick(it)
        }
    }

    fun sendImpression(
        product: Product,
        reason: ExposeReason,
        fromScroll: Boolean
    ) {
        with(LiveRoomProductImpression.Builder()) {
            setItemId(product.itemId.toString())
            setProductId(product.productId.toString())
            setVendorItemId(product.vendorItemId.toString())
            setProductTitle(product.title.joinTexts())
            setProductSalePrice(product.salePrice.joinTexts())
            setProductOriginalPrice(product.originalPrice.joinTexts())
            setDiscountRate(product.discountRate.joinTexts())
            // expose passes true for IDLE, SCROLL, DRAGGING and SETTLING, so those are sent as
            // scroll and others, such as VISIBLE or HIERARCHY, as landing.
            setImpressionReason(if (fromScroll) "scroll" else "landing")

            setPageName(settings.pageName)
            setLocation(settings.widget)
            setSource(SpLiveStore.source2)
            setSourceType(SpLiveStore.sourceType2)
            setTrAid(SpLiveStore.trAid2)
            setTrCid(SpLiveStore.trCid2)

            putExtra("reason", reason.toString())

            if (viewModel is DataRepository) {
                fillImpression(this, viewModel)
            }

            build()
        }.let { StreamTracker.track(it) }
    }

    override fun expose(adapter: Adapter<*>, range: IntRange, reason: ExposeReason) {
        val finalIdle = (reason == ExposeReason.IDLE || reason == ExposeReason.SCROLL || reason == ExposeReason.DRAGGING || reason == ExposeReason.SETTLING)

        // Starts a new pass: the last pass's ids become the previous set and the current set is
        // emptied.
        if (settings.isSendOnIdle) {
            previouslyExposedIds.clear()
            if (exposedVendorItemIds.isNotEmpty()) {
                previouslyExposedIds.addAll(exposedVendorItemIds)
            }
            exposedVendorItemIds.clear()
        }

        // With isSendOnIdle off, every product in the range is logged on each call.
        range.forEach {
            getProductAt(adapter, it, false)?.let { product ->
                if (!settings.isSendOnIdle || isFirstExposure(product)) {
                    sendImpression(product, reason, finalIdle)
                }
            }
        }
    }

    /**
     * Never vetoes an exposure; a VISIBLE reason only resets both sets, so on return to the screen
     * every visible product is logged again.
     */
    override fun interceptExpose(reason: ExposeReason): Boolean {
        if (reason == ExposeReason.VISIBLE && settings.isSendOnIdle) {
            exposedVendorItemIds.clear()
            previouslyExposedIds.clear()
        }
        return false
    }

    companion object {
        fun create(
            viewModel: ViewModel?,
            widget: String
        ): RecyclerViewTracker {
            val objectId = if (viewModel is DataRepository) viewModel.currentObjectId else ""
            val logger = ProductRecyclerViewLogger(
                viewModel = viewModel,
                settings = ExposeSettings("liveRoom", widget, objectId)
            )

            return RecyclerViewTrackerImpl(logger)
        }
    }
}
