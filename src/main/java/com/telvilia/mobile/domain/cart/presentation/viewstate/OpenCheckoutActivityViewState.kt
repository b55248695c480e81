/*
 * Bundles a redirect URL, the cart item ids as one String, an optional keyword and a web-URL flag.
 */
package com.telvilia.mobile.domain.cart.presentation.viewstate

import com.telvilia.mobile.foundation.arch.ViewState

data class OpenCheckoutActivityViewState(
    val redirectUrl: String,
    val cartItemIds: String,
    val searchKeyword: String?,
    val isWebUrl: Boolean,
) : ViewState
