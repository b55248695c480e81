/*
 * Bundles buy-later popup info with untyped badge data, an optional badge order and group id, and
 * the selected item ids as one ViewState.
 */
package com.telvilia.mobile.domain.cart.presentation.viewstate

import com.telvilia.mobile.domain.cart.dto.CartBuyLaterPopupInfo
import com.telvilia.mobile.foundation.arch.ViewState

data class ShowBuyLaterPopupViewState(
    val popupInfo: CartBuyLaterPopupInfo,
    val badgeInfo: Map<*, *>,
    val badgeOrder: Array<String>?,
    val groupId: String?,
    val selectItemsId: Set<*>
) : ViewState
