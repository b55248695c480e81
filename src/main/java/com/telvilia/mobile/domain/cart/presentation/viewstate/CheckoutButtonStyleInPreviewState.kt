/*
 * Preview view state pairing checkout button text with an enabled flag, with hand-written value
 * equality over both.
 */
package com.telvilia.mobile.domain.cart.presentation.viewstate

import com.telvilia.mobile.foundation.arch.ViewState

class CheckoutButtonStyleInPreviewState(
    val checkoutButtonText: MutableList<*>?,
    val enabled: Boolean
): ViewState {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckoutButtonStyleInPreviewState) return false

        if (checkoutButtonText != other.checkoutButtonText) return false
        // Once the texts match, the enabled comparison is the result, so both must be equal; a
        // null text equals only another null text.
        return enabled == other.enabled
    }

    override fun hashCode(): Int {
        var result = checkoutButtonText?.hashCode() ?: 0
        result = 31 * result + enabled.hashCode()
        return result
    }

    override fun toString(): String {
        return "CheckoutButtonStyleInPreviewState(checkoutButtonText=$checkoutButtonText, isEnabled=$enabled)"
    }

}
