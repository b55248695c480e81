/*
 * Wraps a QatcQuantityPickerVO as a dynamic component item. The constructor passes id, the picker,
 * type and style to DynamicComponentItemVO, and the picker goes in as the parent's second
 * argument.
 */
package com.telvilia.mobile.common.dto.widget.dynamicview

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO
import com.telvilia.mobile.foundation.dto.VO

class QatcQuantityPickerItemVO(
    id: String? = null,
    quantityPicker: QatcQuantityPickerVO? = null,
    type: String? = null,
    style: DynamicViewItemStyleVO? = null
) : DynamicComponentItemVO<QatcQuantityPickerVO>(
    id, quantityPicker, type, style
), VO
