/*
 * Holds the data that the cart's checkout button and price summary area are drawn from, as a
 * ViewState. Equality, hashing and string form are written by hand and cover all sixteen
 * constructor properties in the same order. Two states are equal only when every property is
 * equal: lists are compared by their own equals, which for standard lists goes element by element,
 * and a null field equals only another null.
 */
package com.telvilia.mobile.domain.cart.presentation.viewstate

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.foundation.arch.ViewState

/**
 * Every property is a val, but the list properties are MutableList, so changing a list's contents
 * after construction changes what equals and hashCode return.
 */
class CheckoutButtonInfoViewState(
    val checkoutButtonText: MutableList<*>?,
    val totalOrderPriceHandleBar: MutableList<*>?,
    val totalCouponDiscountPriceHandleBar: MutableList<*>?,
    val totalPriceWithoutDiscountHandleBar: MutableList<*>?,
    val selectAllCheckBoxText: MutableList<*>?,
    val priceAreaFlexBox: FlexBoxVO?,
    val checkoutButtonRichText: MutableList<*>?,
    val priceAreaRichText: MutableList<*>?,
    val enabled: Boolean,
    val summaryAreaPadding: MarginVO?,
    val summaryAreaLogging: LoggingVO?,
    val priceAreaRollingFlexBox: MutableList<FlexBoxVO>?,
    val sduiPriceAreaRollingFlexBox: MutableList<*>?,
    val priceAreaRollingLogging: LoggingVO?,
    val checkoutButtonList: MutableList<*>?,
    val hidePurchaseAreaDivider: Boolean
): ViewState {

    /**
     * Checks identity first, then rejects anything not of this type, then compares properties one
     * by one and returns false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckoutButtonInfoViewState) return false

        if (checkoutButtonText != other.checkoutButtonText) return false
        if (totalOrderPriceHandleBar != other.totalOrderPriceHandleBar) return false
        if (totalCouponDiscountPriceHandleBar != other.totalCouponDiscountPriceHandleBar) return false
        if (totalPriceWithoutDiscountHandleBar != other.totalPriceWithoutDiscountHandleBar) return false
        if (selectAllCheckBoxText != other.selectAllCheckBoxText) return false
        if (priceAreaFlexBox != other.priceAreaFlexBox) return false
        if (checkoutButtonRichText != other.checkoutButtonRichText) return false
        if (priceAreaRichText != other.priceAreaRichText) return false
        // enabled and hidePurchaseAreaDivider are non-null Booleans, so they compare directly
        // without null handling.
        if (enabled != other.enabled) return false
        if (summaryAreaPadding != other.summaryAreaPadding) return false
        if (summaryAreaLogging != other.summaryAreaLogging) return false
        if (priceAreaRollingFlexBox != other.priceAreaRollingFlexBox) return false
        if (sduiPriceAreaRollingFlexBox != other.sduiPriceAreaRollingFlexBox) return false
        if (priceAreaRollingLogging != other.priceAreaRollingLogging) return false
        if (checkoutButtonList != other.checkoutButtonList) return false
        if (hidePurchaseAreaDivider != other.hidePurchaseAreaDivider) return false

        return true
    }

    /**
     * Folds each property as result = 31 * result + h, with 0 for null, in the order equals checks
     * them. With only enabled true, the first eight null steps leave 0 and enabled makes it 1231.
     * Each later step multiplies by 31, and Int arithmetic wraps silently on overflow.
     */
    override fun hashCode(): Int {
        var result = checkoutButtonText?.hashCode() ?: 0
        result = 31 * result + (totalOrderPriceHandleBar?.hashCode() ?: 0)
        result = 31 * result + (totalCouponDiscountPriceHandleBar?.hashCode() ?: 0)
        result = 31 * result + (totalPriceWithoutDiscountHandleBar?.hashCode() ?: 0)
        result = 31 * result + (selectAllCheckBoxText?.hashCode() ?: 0)
        result = 31 * result + (priceAreaFlexBox?.hashCode() ?: 0)
        result = 31 * result + (checkoutButtonRichText?.hashCode() ?: 0)
        result = 31 * result + (priceAreaRichText?.hashCode() ?: 0)
        result = 31 * result + enabled.hashCode()
        result = 31 * result + (summaryAreaPadding?.hashCode() ?: 0)
        result = 31 * result + (summaryAreaLogging?.hashCode() ?: 0)
        result = 31 * result + (priceAreaRollingFlexBox?.hashCode() ?: 0)
        result = 31 * result + (sduiPriceAreaRollingFlexBox?.hashCode() ?: 0)
        result = 31 * result + (priceAreaRollingLogging?.hashCode() ?: 0)
        result = 31 * result + (checkoutButtonList?.hashCode() ?: 0)
        result = 31 * result + hidePurchaseAreaDivider.hashCode()
        return result
    }

    /**
     * enabled is printed under the label isEnabled, so the text differs from the property name.
     */
    override fun toString(): String {
        return "CheckoutButtonInfoViewState(checkoutButtonText=$checkoutButtonText, totalOrderPriceHandleBar=$totalOrderPriceHandleBar, totalCouponDiscountPriceHandleBar=$totalCouponDiscountPriceHandleBar, totalPriceWithoutDiscountHandleBar=$totalPriceWithoutDiscountHandleBar, selectAllCheckBoxText=$selectAllCheckBoxText, priceAreaFlexBox=$priceAreaFlexBox, checkoutButtonRichText=$checkoutButtonRichText, priceAreaRichText=$priceAreaRichText, isEnabled=$enabled, summaryAreaPadding=$summaryAreaPadding, summaryAreaLogging=$summaryAreaLogging, priceAreaRollingFlexBox=$priceAreaRollingFlexBox, sduiPriceAreaRollingFlexBox=$sduiPriceAreaRollingFlexBox, priceAreaRollingLogging=$priceAreaRollingLogging, checkoutButtonList=$checkoutButtonList, hidePurchaseAreaDivider=$hidePurchaseAreaDivider)"
    }


}
