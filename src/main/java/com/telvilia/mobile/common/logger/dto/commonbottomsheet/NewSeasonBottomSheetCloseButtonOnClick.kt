/*
 * Carries searchId and q for the close-button click log event.
 */
package com.telvilia.mobile.common.logger.dto.commonbottomsheet

data class NewSeasonBottomSheetCloseButtonOnClick(
   val searchId: String,
   val q: String
) : CommonBottomSheetLogDataModel
