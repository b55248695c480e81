/*
 * Holds two optional TwoPriceItemVO prices, wow and non-wow; it implements VO but not
 * Serializable.
 */
package com.telvilia.mobile.common.dto.product.displayitem

import com.telvilia.mobile.foundation.dto.VO

data class TwoPriceInfoVO(
        val wowPrice: TwoPriceItemVO? = null,
        val nonWowPrice: TwoPriceItemVO? = null) : VO
