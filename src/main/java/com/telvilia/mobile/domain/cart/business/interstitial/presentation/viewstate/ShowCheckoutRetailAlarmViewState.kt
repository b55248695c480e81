/*
 * Immutable state that pairs cart validation data with popup data, and both are non-null, so it
 * cannot be built without either one.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.viewstate

import com.telvilia.mobile.domain.cart.dto.vo.CartRDSPopupVO
import com.telvilia.mobile.domain.cart.dto.vo.ValidateCartVO
import com.telvilia.mobile.foundation.arch.ViewState

data class ShowCheckoutRetailAlarmViewState(
    val validateData: ValidateCartVO,
    val popupData: CartRDSPopupVO
) : ViewState
