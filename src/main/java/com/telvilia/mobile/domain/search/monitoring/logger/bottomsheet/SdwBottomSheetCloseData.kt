/*
 * Holds the search, product, item and vendor-item ids, source type and button type for a common
 * bottom-sheet log model.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.bottomsheet

import com.telvilia.mobile.common.logger.dto.commonbottomsheet.CommonBottomSheetLogDataModel

data class SdwBottomSheetCloseData(
    val searchId: String?,
    val q: String?,
    val productId: Long?,
    val itemId: Long?,
    val vendorItemId: Long?,
    val sourceType: String?,
    val buttonType: String?,
) : CommonBottomSheetLogDataModel
