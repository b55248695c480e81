/*
 * Holds the billing and discount page results of a combined request. Both default to null, so
 * either may be absent.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.domain

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.AttributePageVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BillingPageVO

data class BundlePriceAndDiscountResponse constructor(
    val billingResponse: BillingPageVO? = null,
    val discountResponse: AttributePageVO? = null
)
