/*
 * Holds the six back click fields that SDW_BOTTOM_SHEET_BACK_CLICK copies into
 * SdwBottomSheetBackClick unchanged.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.bottomsheet

import com.telvilia.mobile.common.logger.dto.commonbottomsheet.CommonBottomSheetLogDataModel

data class SdwBottomSheetBackClickData(
    val searchId: String?,
    val q: String?,
    val productId: Long?,
    val itemId: Long?,
    val vendorItemId: Long?,
    val sourceType: String?,
) : CommonBottomSheetLogDataModel
