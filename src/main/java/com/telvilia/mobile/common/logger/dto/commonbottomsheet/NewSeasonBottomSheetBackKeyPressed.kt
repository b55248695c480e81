/*
 * Carries searchId and q for the back-key-press bottom-sheet log event.
 */
package com.telvilia.mobile.common.logger.dto.commonbottomsheet

data class NewSeasonBottomSheetBackKeyPressed(
   val searchId: String,
   val q: String
) : CommonBottomSheetLogDataModel
