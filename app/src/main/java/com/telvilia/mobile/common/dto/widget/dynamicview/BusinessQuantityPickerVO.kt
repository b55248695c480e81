/*
 * Adds optional background and text colours, both null by default, to the quantity picker model.
 */
package com.telvilia.mobile.common.dto.widget.dynamicview

import com.telvilia.front.datamodel.common.definition.rds.parts.QuantityPickerVO
import com.telvilia.mobile.foundation.dto.VO

data class BusinessQuantityPickerVO(
    val backgroundColor: String? = null,
    val textColor: String? = null
): QuantityPickerVO(), VO
