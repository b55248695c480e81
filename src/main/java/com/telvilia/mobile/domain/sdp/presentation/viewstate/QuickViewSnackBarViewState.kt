/*
 * Snack bar state holding an optional message and action label, with value equality written out by
 * hand.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewstate

import com.telvilia.mobile.foundation.arch.ViewState

class QuickViewSnackBarViewState(
    val message: String?,
    val action: String?,
) : ViewState {

    override fun toString(): String {
        return "QuickViewSnackBarViewState(message=$message, action=$action)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuickViewSnackBarViewState) return false

        if (message != other.message) return false
        if (action != other.action) return false

        return true
    }

    /**
     * Null fields hash as 0, so two nulls give 0, and only action set gives its own hash.
     */
    override fun hashCode(): Int {
        var result = message?.hashCode() ?: 0
        result = 31 * result + (action?.hashCode() ?: 0)
        return result
    }
}
