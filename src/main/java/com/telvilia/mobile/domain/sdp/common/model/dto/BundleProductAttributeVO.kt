/*
 * Pairs a bundle's option attribute pages with its billing page; either may be null.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.foundation.dto.VO

data class BundleProductAttributeVO(
    val optionPages: List<AttributePageVO>?,
    val billingPage: BillingPageVO?,
) : VO
