/*
 * Wraps a promotion timer payload as a dynamic component item. The constructor's value and name
 * become the parent's data and type, and id and style pass straight through.
 */
package com.telvilia.mobile.common.dto.widget.dynamicview

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO
import com.telvilia.mobile.foundation.dto.VO

class BusinessPromotionTimerDynamicViewItemVO(
    id: String? = null,
    value: BusinessPromotionTimerVO? = null,
    name: String? = null,
    style: DynamicViewItemStyleVO? = null
): DynamicComponentItemVO<BusinessPromotionTimerVO>(
    id = id,
    type = name,
    data = value,
    style = style
), VO
