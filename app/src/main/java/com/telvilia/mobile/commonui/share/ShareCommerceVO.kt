/*
 * Carries price, discount, currency and product details for sharing a commerce item. Every field
 * is nullable with a null default. Serializable lets instances pass through Java serialization.
 */
package com.telvilia.mobile.commonui.share

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class ShareCommerceVO(val salePrice: Number? = null,
                           val originalPrice: Number? = null,
                           val discountRate: Number? = null,
                           val currencyUnit: String? = null,
                           val currencyUnitPosition: Int? = null,
                           val productName: String? = null,
                           val optionAttributes: String? = null) : VO, Serializable
