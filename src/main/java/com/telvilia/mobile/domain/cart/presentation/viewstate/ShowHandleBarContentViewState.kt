/*
 * Holds optional untyped total-amount and total-discount lists; both default to null, so either
 * can be omitted.
 */
package com.telvilia.mobile.domain.cart.presentation.viewstate

import com.telvilia.mobile.foundation.arch.ViewState

data class ShowHandleBarContentViewState(
    val totalAmount: List<*>? = null,
    val totalDiscount: List<*>? = null
) : ViewState
