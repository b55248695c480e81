/*
 * Holds the buy-later popup's title, count text, item list and dismiss-delay flag; any of them may
 * be null.
 */
package com.telvilia.mobile.domain.cart.presentation.viewstate

import com.telvilia.mobile.foundation.arch.ViewState

data class UpdateBuyLaterPopupViewState(
    val titleText: List<*>?,
    val buyLaterCountText: List<*>?,
    val buyLaterItemList: List<*>?,
    val dismissDelay: Boolean?
) : ViewState
