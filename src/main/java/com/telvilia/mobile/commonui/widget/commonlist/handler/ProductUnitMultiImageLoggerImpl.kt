/*
 * Applies the same once-per-vendor-item-per-search-session rule as ProductMultiImageLoggerImpl,
 * but sends the event through commonBottomSheetLogger, which is required rather than optional. The
 * stored searchId and the set of logged ids persist across calls. A swipe under a different search
 * id clears the set before the check, and the new search id is stored at the end of each call.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler

import com.telvilia.mobile.common.dto.product.DisplayItemVO
import com.telvilia.mobile.common.dto.rds.ProductUnitVO
import com.telvilia.mobile.common.logger.dto.commonbottomsheet.CommonBottomSheetMultiImageSwipe
import com.telvilia.mobile.common.logger.dto.commonbottomsheet.CommonBottomSheetSchema
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.commonui.logger.CommonBottomSheetLogger
import com.telvilia.mobile.logger.SchemaModel

/**
 * Multi image logger impl for [com.telvilia.mobile.common.dto.rds.ProductUnitVO]-based products.
 * Same behavior as [ProductMultiImageLoggerImpl] but bridges via [CommonBottomSheetLogger]
 * instead of [TrackingActionHolder].
 */
class ProductUnitMultiImageLoggerImpl(
    private val commonBottomSheetLogger: CommonBottomSheetLogger
) : ProductMultiImageLogger {

    private var searchId: String? = null
    private var loggedVendorItemIds = HashSet<String>()

    /**
     * Builds the swipe schema from display item fields passed as strings, with an empty string for
     * anything missing. The arguments are positional, in the order search id, keyword, id, item
     * id, vendor item id.
     */
    private fun createSchemaModel(vo: ProductUnitVO?): SchemaModel =
        CommonBottomSheetSchema.COMMON_BOTTOM_SHEET_MULTI_IMAGE_SWIPE.buildSchemaModel(
            CommonBottomSheetMultiImageSwipe(
                vo?.data?.displayItem?.searchId ?: "",
                vo?.data?.displayItem?.searchKeywordOrKeyword ?: "",
                vo?.data?.displayItem?.id ?: "",
                vo?.data?.displayItem?.itemId ?: "",
                vo?.data?.displayItem?.vendorItemId ?: ""
            )
        )

    private fun logVendorItemOnce(vo: DisplayItemVO, productUnitVO: ProductUnitVO?) {
        val vendorItemId = vo.vendorItemIdOrEmpty
        if (loggedVendorItemIds.contains(vendorItemId)) {
            return
        }
        commonBottomSheetLogger.logSchemaModel(EventModel(createSchemaModel(productUnitVO)))
        // Recorded only after logSchemaModel returns, so if it throws, the id stays unrecorded and
        // a later swipe tries again.
        loggedVendorItemIds.add(vendorItemId)
    }

    override fun trackProductImageSwipe(productUnitVO: ProductUnitVO) {
        // Units without display data are ignored and leave the stored search id unchanged.
        val displayItemVO = productUnitVO.data?.displayItem ?: return
        when {
            searchId == null || displayItemVO.searchId == searchId ->
                logVendorItemOnce(displayItemVO, productUnitVO)
            searchId != null && displayItemVO.searchId != searchId -> {
                loggedVendorItemIds.clear()
                logVendorItemOnce(displayItemVO, productUnitVO)
            }
        }
        searchId = displayItemVO.searchId
    }
}
