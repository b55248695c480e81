/*
 * Purchase disclaimer sub-data, tagged CHECKOUT_PURCHASE_DISCLAIMER, whose title is a nullable
 * list of disclaimer lines.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData

@SubData(type = "CHECKOUT_PURCHASE_DISCLAIMER")
data class CheckoutPurchaseDisclaimerVO(
    val disclaimerTitle: List<CheckoutPurchaseDisclaimerItemVO>?,
) : Data()
