/*
 * Holds the click fields read by SDW_BOTTOM_SHEET_CLICK. There, a null target id becomes 0L and a
 * null isOriginal becomes false, while the other fields are passed unchanged.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.bottomsheet

import com.telvilia.mobile.common.logger.dto.commonbottomsheet.CommonBottomSheetLogDataModel

data class SdwBottomSheetClickData(
    val searchId: String?,
    val q: String?,
    val sourceType: String?,
    val productId: Long?,
    val itemId: Long?,
    val vendorItemId: Long?,
    val targetProductId: Long?,
    val targetItemId: Long?,
    val targetVendorItemId: Long?,
    val rank: Long?,
    val isOriginal: Boolean?
) : CommonBottomSheetLogDataModel
