/*
 * Keeps the handle bar selection state for a bundle widget and publishes a view state whenever a
 * selection resolves. bindBundle stores a DTO under its quantity, and selectHandleBar looks an
 * index up in the DTO stored for the current quantity. setQuantity writes the quantity into the
 * shared bundle items of the source page.
 */
package com.telvilia.mobile.domain.sdp.business.handlebarbundle.presentation.viewmodel

import androidx.lifecycle.LiveData
import com.telvilia.mobile.domain.sdp.dto.HandlerBarBundleDTO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleInfoVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleProductPostItemVO
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.presentation.view.widget.handlebar.viewstate.HandlerBarBundleWidgetViewState
import com.telvilia.mobile.domain.sdp.util.SingleLiveEvent
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel

class HandlerBarBundleWidgetViewModel(
    private val sharedViewModel: ProductDetailSharedViewModel?
) : AutoDisposeViewModel() {

    private var selectedIndex = 0

    private var bundleInfo: BundleInfoVO? = null

    private var dto: HandlerBarBundleDTO? = null
    private val liveEvent = SingleLiveEvent<HandlerBarBundleWidgetViewState>()
    val viewStates: LiveData<HandlerBarBundleWidgetViewState> = liveEvent

    /**
     * Holds the DTOs from bindBundle, keyed by their quantity. Only selectHandleBar reads from it.
     */
    private val dtoByQuantity = HashMap<Int, HandlerBarBundleDTO>()
    private var quantity = 1

    private var from: String = "SDP"

    /**
     * A null set is skipped, and so are null entries inside it.
     */
    private fun setItemsQuantity(quantity: Int, items: Set<BundleProductPostItemVO?>?) {
        items?.forEach {
            it?.quantity = quantity
        }
    }

    /**
     * If no DTO is stored for the current quantity, or the index is out of range, nothing changes
     * and nothing is emitted.
     */
    fun selectHandleBar(index: Int) {
        dtoByQuantity[quantity]?.handleBars?.getOrNull(index)?.let {
            selectedIndex = index
            liveEvent.value = HandlerBarBundleWidgetViewState(
                dto,
                it,
                quantity,
                index
            )
        }
    }

    fun bindBundle(dto: HandlerBarBundleDTO?) {
        this.dto = dto
        this.bundleInfo = sharedViewModel?.dataStore?.property?.itemDetail?.bundleInfo
        // The previous source is kept when the DTO or its from value is null.
        this.from = dto?.from ?: this.from
        // A missing quantity becomes 1. Example: a DTO bound with currentQuantity 3 is stored
        // under key 3. After setQuantity(2), selectHandleBar finds nothing under key 2 until a DTO
        // for that quantity is bound.
        this.quantity = dto?.currentQuantity ?: 1
        dto?.let {
            dtoByQuantity[quantity] = it
        }
        dto?.handleBars?.getOrNull(selectedIndex)?.let {
            liveEvent.value = HandlerBarBundleWidgetViewState(
                dto,
                it,
                quantity,
                selectedIndex
            )
        }
    }

    // Applies the quantity to the primary and selected items of the page the bundle was opened from
    fun setQuantity(quantity: Int) {
        this.quantity = quantity
        val bundleInfo = sharedViewModel?.dataStore?.property?.itemDetail?.bundleInfo
        // Any other source value changes only the quantity field.
        if (from == "SDP") {
            bundleInfo?.primaryItem?.quantity = quantity
            bundleInfo?.let { it ->
                setItemsQuantity(quantity, it.selectedBundleItemIds)
                setItemsQuantity(quantity, it.selectedOptionItemIds)
            }
        } else if (from == "SEEMORE") {
            bundleInfo?.primarySeeMoreItem?.quantity = quantity
            bundleInfo?.let { it ->
                setItemsQuantity(quantity, it.selectedSeemoreBundleItemIds)
                setItemsQuantity(quantity, it.selectedSeemoreOptionItemIds)
            }
        }
    }
}
