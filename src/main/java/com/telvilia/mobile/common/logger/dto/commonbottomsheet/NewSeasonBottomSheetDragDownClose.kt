/*
 * Carries searchId and q for the drag-down close log event.
 */
package com.telvilia.mobile.common.logger.dto.commonbottomsheet

data class NewSeasonBottomSheetDragDownClose(
   val searchId: String,
   val q: String
) : CommonBottomSheetLogDataModel
