/*
 * Holds an optional promotion banner with visible and animated flags; all default to null or
 * false, and as a plain class it has no generated equals.
 */
package com.telvilia.mobile.domain.cart.presentation.viewstate

import com.telvilia.mobile.domain.cart.dto.vo.CartPromotionBannerVO
import com.telvilia.mobile.foundation.arch.ViewState

class UpdateCartPromotionBannerViewState(
    val cartPromotionBannerVO: CartPromotionBannerVO? = null,

    val visible: Boolean = false,

    val animated: Boolean = false
) : ViewState
