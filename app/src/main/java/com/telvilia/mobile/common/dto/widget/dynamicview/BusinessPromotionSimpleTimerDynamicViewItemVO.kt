/*
 * Wraps a simple promotion timer payload as a dynamic component item. Value maps to the parent's
 * data and name to its type, while id and style pass straight through.
 */
package com.telvilia.mobile.common.dto.widget.dynamicview

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO
import com.telvilia.mobile.foundation.dto.VO

class BusinessPromotionSimpleTimerDynamicViewItemVO(
    id: String? = null,
    value: BusinessPromotionSimpleTimerVO? = null,
    name: String? = null,
    style: DynamicViewItemStyleVO? = null
): DynamicComponentItemVO<BusinessPromotionSimpleTimerVO>(
    id = id,
    type = name,
    data = value,
    style = style
), VO
