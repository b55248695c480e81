/*
 * Bottom sheet view state carrying its data, a mutable success flag and an optional reload cause.
 */
package com.telvilia.mobile.domain.cart.presentation.viewstate

import com.telvilia.mobile.domain.cart.dto.vo.CartBottomSheetDataVO
import com.telvilia.mobile.foundation.arch.ViewState

data class AlmostOosBottomSheetViewState (
    val bottomSheetData: CartBottomSheetDataVO?,
    var successfulGetBottomSheetData: Boolean = false,
    val pageReloadCause: String? = null
): ViewState {
    companion object {
        /**
         * SubmitAlmostOosDataErrorHandler compares pageReloadCause with this value to decide on
         * resetting the promotion banner.
         */
        const val PAGE_RELOAD_CAUSE_SOON_TO_END_PROMOTION_BANNER = "SOON_TO_END_PROMOTION_BANNER"
    }
}
