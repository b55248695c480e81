/*
 * Coupon code view state holding whether a code was applied, whether it succeeded, an optional
 * message, whether to show the page and an optional list. Equality is hand-written over all five.
 */
package com.telvilia.mobile.domain.cart.presentation.viewstate

import com.telvilia.mobile.foundation.arch.ViewState

class CouponCodeViewState(
    val applied: Boolean,
    val success: Boolean,
    val message: String?,
    val showPage: Boolean,
    val list: List<*>?
) : ViewState {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CouponCodeViewState) return false

        if (applied != other.applied) return false
        if (success != other.success) return false
        if (message != other.message) return false
        if (showPage != other.showPage) return false
        if (list != other.list) return false

        return true
    }

    /**
     * Uses the same order as equals. Booleans hash to 1231 for true and 1237 for false, so
     * applied=true with success=false gives 31*1231+1237 = 39398 after two steps.
     */
    override fun hashCode(): Int {
        var result = applied.hashCode()
        result = 31 * result + success.hashCode()
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + showPage.hashCode()
        result = 31 * result + (list?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CouponCodeViewState(applied=$applied, isSuccess=$success, message=$message, showPage=$showPage, list=$list)"
    }
}
