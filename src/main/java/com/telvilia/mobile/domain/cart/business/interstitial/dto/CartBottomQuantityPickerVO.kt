/*
 * Pairs a quantity picker with add and remove click logging; every field defaults to null.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.dto

import com.telvilia.front.datamodel.common.definition.rds.parts.QuantityPickerVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class CartBottomQuantityPickerVO(
    val quantityPicker: QuantityPickerVO? = null,
    val removeButtonClick: LoggingVO? = null,
    val addButtonClick: LoggingVO? = null
) : VO {
    /**
     * Reads the picker's own minus logging, not removeButtonClick, and returns null if the picker
     * or its logging is absent.
     */
    fun getMinusButtonLogging(): Any? {
        quantityPicker?.minusButtonLogging?.let { return it }

        return null
    }

    fun getPlusButtonLogging(): Any? {
        quantityPicker?.plusButtonLogging?.let { return it }

        return null
    }
}
