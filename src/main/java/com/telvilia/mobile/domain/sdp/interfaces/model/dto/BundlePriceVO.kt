/*
 * Describes a bundle's price display: text lists for anchor price, discount rate and final price,
 * discount badges as a plain list and in two layout forms, and the numeric final price. On every
 * read, finalPriceWrapper joins the numeric and currency values into a PriceWrapper through
 * newInstanceIfNotExist.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.dto.ImageDescriptionVO
import com.telvilia.mobile.common.dto.i18n.CurrencyVO
import com.telvilia.mobile.common.dto.i18n.PriceWrapper
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * Only finalPriceValue and productUnitFlexbox have defaults, so i18nFinalPriceValue must be
 * passed, even as null.
 */
data class BundlePriceVO(
        val anchorPrice: List<TextAttributeVO>?,
        val discountRate: List<TextAttributeVO>?,
        val finalPrice: List<TextAttributeVO>?,
        val finalPriceTitle: List<TextAttributeVO>?,
        val appliedDiscounts: List<ImageDescriptionVO>?,
        val appliedDiscountsFlexbox: FlexBoxVO?,
        val sduiAppliedDiscountsFlexbox: UDynamicLayoutVO?,
        val finalPriceValue: Int = 0,
        val i18nFinalPriceValue: CurrencyVO?,
        val productUnitFlexbox: FlexBoxVO? = null
) : VO, Serializable {
    /**
     * Declared in the body, so it stays out of the generated equals, hashCode, copy and toString;
     * a value set directly goes through newInstanceIfNotExist on the next read.
     */
    var finalPriceWrapper: PriceWrapper? = null
        get() {
            // Each read passes the stored wrapper, finalPriceValue (0 when absent) and
            // i18nFinalPriceValue to newInstanceIfNotExist and keeps the result.
            field = PriceWrapper.newInstanceIfNotExist(
                    field,
                    finalPriceValue.toLong(),
                    i18nFinalPriceValue
            )

            return (field)
        }
}
