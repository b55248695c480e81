/*
 * Reports a nullable CartBuyLaterDTO and a nullable group id with two flags, needReload and
 * moveBackItems, as one ViewState.
 */
package com.telvilia.mobile.domain.cart.presentation.viewstate

import com.telvilia.mobile.domain.cart.dto.vo.CartBuyLaterDTO
import com.telvilia.mobile.foundation.arch.ViewState

data class SendBuyLaterResultViewState(
    val buyLaterDTO: CartBuyLaterDTO?,
    val groupId: String?,
    val needReload: Boolean,
    val moveBackItems: Boolean,
) : ViewState
