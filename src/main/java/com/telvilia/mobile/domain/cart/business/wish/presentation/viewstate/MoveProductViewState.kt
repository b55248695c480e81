/*
 * View state for moving to a URL with a map of parameters.
 */
package com.telvilia.mobile.domain.cart.business.wish.presentation.viewstate

import com.telvilia.mobile.foundation.arch.ViewState

class MoveProductViewState(
    val url: String,
    val paramMap: Map<*, *>) : ViewState
