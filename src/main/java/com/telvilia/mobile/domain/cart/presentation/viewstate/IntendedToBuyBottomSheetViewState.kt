/*
 * Wraps nullable bottom-sheet data as a ViewState, so receivers must handle a null
 * CartBottomSheetDataVO.
 */
package com.telvilia.mobile.domain.cart.presentation.viewstate

import com.telvilia.mobile.domain.cart.dto.vo.CartBottomSheetDataVO
import com.telvilia.mobile.foundation.arch.ViewState

data class IntendedToBuyBottomSheetViewState(
    val bottomSheetData: CartBottomSheetDataVO?,
) : ViewState
