/*
 * Carries the search, query and item id strings for logging a bottom-sheet multi-image swipe.
 */
package com.telvilia.mobile.common.logger.dto.commonbottomsheet

data class CommonBottomSheetMultiImageSwipe(
   val searchId: String,
   val q: String,
   val productId: String,
   val itemId: String,
   val vendorItemId: String
) : CommonBottomSheetLogDataModel
