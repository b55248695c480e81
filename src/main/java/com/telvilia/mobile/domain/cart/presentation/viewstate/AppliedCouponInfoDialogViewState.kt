/*
 * Dialog view state for applied coupon info, with value equality written by hand over all four
 * properties rather than by a data class.
 */
package com.telvilia.mobile.domain.cart.presentation.viewstate

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.arch.ViewState

class AppliedCouponInfoDialogViewState : ViewState {
    /**
     * Both lateinit lists must be assigned before equals, hashCode or toString reads them, since
     * reading an unassigned lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var contents: MutableList<*>
    lateinit var dividerPosition: MutableList<Int>
    var logging: LoggingVO? = null
    var closeLogging: LoggingVO? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppliedCouponInfoDialogViewState) return false

        if (contents != other.contents) return false
        if (dividerPosition != other.dividerPosition) return false
        if (logging != other.logging) return false
        if (closeLogging != other.closeLogging) return false

        return true
    }

    /**
     * Folds the same four properties that equals compares using the 31 multiplier, with 0 for a
     * null logging, so equal states hash alike.
     */
    override fun hashCode(): Int {
        var result = contents.hashCode()
        result = 31 * result + dividerPosition.hashCode()
        result = 31 * result + (logging?.hashCode() ?: 0)
        result = 31 * result + (closeLogging?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AppliedCouponInfoDialogViewState(contents=$contents, dividerPosition=$dividerPosition, logging=$logging, closeLogging=$closeLogging)"
    }

}
