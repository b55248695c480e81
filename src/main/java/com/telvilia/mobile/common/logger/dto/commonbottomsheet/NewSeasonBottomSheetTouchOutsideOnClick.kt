/*
 * Carries searchId and q for the tap-outside-sheet log event.
 */
package com.telvilia.mobile.common.logger.dto.commonbottomsheet

data class NewSeasonBottomSheetTouchOutsideOnClick(
   val searchId: String,
   val q: String
) : CommonBottomSheetLogDataModel
