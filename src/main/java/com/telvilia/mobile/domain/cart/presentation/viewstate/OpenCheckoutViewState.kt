/*
 * Holds a landing URL and an optional, possibly null, string-to-string post data map.
 */
package com.telvilia.mobile.domain.cart.presentation.viewstate

import com.telvilia.mobile.foundation.arch.ViewState

data class OpenCheckoutViewState(
    val landingUrl: String,
    val postData: Map<String, String>?,
) : ViewState
