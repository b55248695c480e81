/*
 * Sends a multi-image swipe schema event through the optional tracking action at most once per
 * vendor item id within one search session. searchId and loggedVendorItemIds carry state across
 * calls. trackProductImageSwipe compares the incoming search id with the stored one and clears the
 * id set when it changes. logVendorItemOnce then checks and records the id.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler

import com.telvilia.mobile.common.dto.product.DisplayItemVO
import com.telvilia.mobile.common.dto.rds.ProductUnitVO
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.common.logger.internal.schema.SrpMultiImageSwipe
import com.telvilia.mobile.logger.SchemaModel

/**
 * [ProductMultiImageLogger] implementation.
 *
 * Tracks which vendorItemIds have had their SRP_MULTI_IMAGE_SWIPE logged per SRP session,
 * preventing duplicate schema submissions while allowing logging for distinct items.
 */
class ProductMultiImageLoggerImpl(
    private val trackingAction: TrackingActionHolder.TrackingAction?
) : ProductMultiImageLogger {

    private var searchId: String? = null
    private var loggedVendorItemIds = HashSet<String>()

    /**
     * Missing display data gives an empty search id and keyword and null numeric ids.
     */
    private fun createSchemaModel(vo: ProductUnitVO?): SchemaModel {
        val displayItemVO = vo?.data?.displayItem
        return SrpMultiImageSwipe.Builder(
            displayItemVO?.searchId ?: "",
            displayItemVO?.searchKeywordOrKeyword ?: "",
            displayItemVO?.vendorItemId?.toLong(),
            displayItemVO?.itemId?.toLong(),
            displayItemVO?.id?.toLong()
        ).build()
    }

    private fun logVendorItemOnce(vo: DisplayItemVO, productUnitVO: ProductUnitVO?) {
        val vendorItemId = vo.vendorItemIdOrEmpty
        if (loggedVendorItemIds.contains(vendorItemId)) {
            return
        }
        trackingAction?.onHandleLogWithEventModel(EventModel(createSchemaModel(productUnitVO)))
        // The id is recorded after the send attempt, even when trackingAction is null, so that
        // item is not sent again in this session.
        loggedVendorItemIds.add(vendorItemId)
    }

    override fun trackProductImageSwipe(productUnitVO: ProductUnitVO) {
        val displayItemVO = productUnitVO.data?.displayItem ?: return

        // Example: with stored search A, swipes of items 1, 1 and 2 under A send two events. A
        // later swipe of item 1 under B clears the set and sends it again.
        when {
            // Same SRP session → log once per distinct vendorItemId
            searchId == null || displayItemVO.searchId == searchId ->
                logVendorItemOnce(displayItemVO, productUnitVO)
            // New SRP session (searchId changed) → reset and log
            searchId != null && displayItemVO.searchId != searchId -> {
                loggedVendorItemIds.clear()
                logVendorItemOnce(displayItemVO, productUnitVO)
            }
        }

        // Stored after logging so that the next call compares against this swipe's search id.
        searchId = displayItemVO.searchId
    }
}
