/*
 * Carries an optional carrot banner value, a flag that forces the banner hidden, and a delay.
 */
package com.telvilia.mobile.domain.cart.presentation.viewstate

import com.telvilia.mobile.domain.cart.dto.vo.CartCarrotBannerVO
import com.telvilia.mobile.foundation.arch.ViewState

data class UpdateCarrotBannerNudgeViewState(
    val cartCarrotBannerVO: CartCarrotBannerVO?,
    val forceHide: Boolean,
    val delay: Long
) : ViewState
