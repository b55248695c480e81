/*
 * Maps each payment kind to its lowercase wire string.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

enum class PaymentType(val value: String) {

    CARD("card"),
    ACCOUNT("account"),
    COUPAY_MONEY("coupaymoney");

    companion object {
        /**
         * The match is exact and case-sensitive, so an unknown string returns null.
         */
        fun find(value: String): PaymentType? = entries.find { it.value == value }
    }
}
