/*
 * Formats a price for display as two text attributes using the currency of a fixed region.
 */
package com.telvilia.mobile.common.i18n.currency

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.i18n.currency.internal.CurrencyBehaviorImpl
import com.telvilia.mobile.i18n.region.Region

internal class ECommerceCurrencyBehaviorImpl(private val region: Region) : CurrencyBehaviorImpl(region) {
    override fun getRegion(): Region {
        return region
    }

    /**
     * Mutates both passed attributes in place and returns those same objects, price first and unit
     * second.
     */
    fun formatPriceAttributes(
            price: Double,
            priceUnit: String?,
            priceTextAttr: TextAttributeVO,
            priceUnitTextAttr: TextAttributeVO): List<TextAttributeVO> {
        val priceTextAttrs: MutableList<TextAttributeVO> = ArrayList()
        priceTextAttr.text = formatDecimalAmountByPattern(price)
        // A null or empty unit falls back to the region currency's unit text. Any other string,
        // even whitespace, is used as given.
        priceUnitTextAttr.text = (if (priceUnit == null || priceUnit.isEmpty()) getRegion().currency.unitText else priceUnit)
        priceTextAttrs.add(priceTextAttr)
        priceTextAttrs.add(priceUnitTextAttr)
        return priceTextAttrs
    }
}
