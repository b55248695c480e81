/*
 * Groups a quantity picker with separate plus, minus and delete actions and logging, for use
 * inside the add-to-cart button.
 */
package com.telvilia.mobile.common.dto.widget.dynamicview

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.parts.QuantityPickerVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * All properties are immutable and default to null, so a change needs copy, and any action may be
 * absent while the picker is present.
 */
data class DynamicAddToCartQuantityPickerVO(val plusAction: ActionVO<*>? = null,
                                            val minusAction: ActionVO<*>? = null,
                                            val deleteAction: ActionVO<*>? = null,
                                            val quantityPicker: QuantityPickerVO? = null,
                                            val logging: LoggingVO? = null) : VO
