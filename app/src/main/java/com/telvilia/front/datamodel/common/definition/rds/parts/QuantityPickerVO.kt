/*
 * Serializable settings for a quantity picker: current value, bounds, step, colours, a disabled
 * flag, and per-button logging payloads.
 */
package com.telvilia.front.datamodel.common.definition.rds.parts

import java.io.Serializable

/**
 * Defaults give a 0 to 999 range stepping by 1, starting at 0.
 */
open class QuantityPickerVO(
    var value: Int = 0,
    var minValue: Int = 0,
    var maxValue: Int = 999,
    var stepValue: Int = 1,
    var borderColor: String? = null,
    var imageTintColor: String? = null,
    var disabled: Boolean = false,
    var logging: Any? = null,
    var plusButtonLogging: Any? = null,
    var minusButtonLogging: Any? = null,
    var customMinusButtonLogging: Any? = null,
    var theme: String? = null
) : Serializable
