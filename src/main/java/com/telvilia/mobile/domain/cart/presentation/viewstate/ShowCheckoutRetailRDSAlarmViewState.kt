/*
 * Holds one nullable ValidateCartVO as a ViewState; equals, hashCode and copy all derive from that
 * field alone.
 */
package com.telvilia.mobile.domain.cart.presentation.viewstate

import com.telvilia.mobile.domain.cart.dto.vo.ValidateCartVO
import com.telvilia.mobile.foundation.arch.ViewState

data class ShowCheckoutRetailRDSAlarmViewState(
    val validateData: ValidateCartVO?
) : ViewState
