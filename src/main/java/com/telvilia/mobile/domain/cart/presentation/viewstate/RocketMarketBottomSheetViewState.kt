/*
 * Has the same single nullable CartBottomSheetDataVO field as IntendedToBuyBottomSheetViewState,
 * under a separate ViewState type.
 */
package com.telvilia.mobile.domain.cart.presentation.viewstate

import com.telvilia.mobile.domain.cart.dto.vo.CartBottomSheetDataVO
import com.telvilia.mobile.foundation.arch.ViewState

data class RocketMarketBottomSheetViewState(
    val bottomSheetData: CartBottomSheetDataVO?,
) : ViewState
