/*
 * Wraps a quantity picker with button click logging, letting callers set the picker value and read
 * each button's logging.
 */
package com.telvilia.mobile.common.dto.checkout

import com.telvilia.front.datamodel.common.definition.rds.parts.QuantityPickerVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class WidgetQuantityPickerVO(
        val quantityPicker: QuantityPickerVO? = null,
        val removeButtonClick: LoggingVO? = null,
        val addButtonClick: LoggingVO? = null
): VO {
    fun setQuantityPickerValue(value: Int = 0): WidgetQuantityPickerVO {
        // Writes into the shared picker object, so this instance sees the new value too; a null
        // picker is skipped.
        quantityPicker?.value = value
        return copy(quantityPicker = quantityPicker)
    }

    fun getMinusButtonLogging(): Any? = removeButtonClick
    fun getPlusButtonLogging(): Any? = quantityPicker?.plusButtonLogging
}
