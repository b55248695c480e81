/*
 * Carries repayment landing data and turns it into a landing URL plus a parameter map. The nested
 * Builder starts every field at a default, and its setters return the same Builder so calls can be
 * chained before build(). params() assembles the map, and toCheckoutLandingDTO() pairs that map
 * with landingUrl.
 */
package com.telvilia.mobile.domain.checkout.common.dto

import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class RepaymentLandingDTO(
    val landingUrl: String,
    val orderId: Long,
    val referrerPage: String,
    var payStatus: String?,
    var checkoutId: Long,
    var sourcePage: String? = ""
) : VO, Serializable {
    /**
     * Fields left unset stay as empty strings and zero; only sourcePage can be set to null.
     */
    class Builder {
        private var landingUrl = ""
        private var orderId: Long = 0
        private var referrerPage = ""
        private var payStatus = ""
        private var checkoutId: Long = 0
        private var sourcePage: String? = ""

        fun setLandingUrl(landingUrl: String): Builder {
            this.landingUrl = landingUrl
            return this
        }

        fun setOrderId(orderId: Long): Builder {
            this.orderId = orderId
            return this
        }

        fun setReferrerPage(referrerPage: String): Builder {
            this.referrerPage = referrerPage
            return this
        }

        fun setPayStatus2(payStatus: String): Builder {
            this.payStatus = payStatus
            return this
        }

        fun setCheckoutId2(checkoutId: Long): Builder {
            this.checkoutId = checkoutId
            return this
        }

        fun setSourcePage2(sourcePage: String?): Builder {
            this.sourcePage = sourcePage
            return this
        }

        fun build(): RepaymentLandingDTO {
            return RepaymentLandingDTO(
                landingUrl, orderId, referrerPage,
                payStatus, checkoutId, sourcePage
            )
        }
    }

    fun params(): Map<String, Any> {
        val paramMap = mutableMapOf<String, Any>()
        paramMap["orderId"] = orderId
        paramMap["referrerPage"] = referrerPage

        val status = payStatus
        // A null or empty payStatus adds no key to the map.
        if (!status.isNullOrEmpty()) {
            paramMap["payStatus"] = status
        }
        // A checkoutId of zero or below, such as the builder's default of 0, adds no key; a value
        // of 42 adds checkoutId=42.
        if (checkoutId > 0) {
            paramMap["checkoutId"] = checkoutId
        }
        // The sourcePage key is always present, and a null value is written as an empty string.
        paramMap["sourcePage"] = sourcePage?:""
        return paramMap
    }

    /**
     * Reuses landingUrl and the params() map, so the resulting keys follow the rules in params().
     */
    fun toCheckoutLandingDTO(): CheckoutLandingDTO {
        return CheckoutLandingDTO(
            landingUrl,
            params()
        )
    }
}
