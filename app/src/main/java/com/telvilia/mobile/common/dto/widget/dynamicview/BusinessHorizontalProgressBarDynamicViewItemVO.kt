/*
 * Wraps a horizontal progress bar payload as a dynamic component item. The constructor's value and
 * name become the parent's data and type.
 */
package com.telvilia.mobile.common.dto.widget.dynamicview

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.mobile.foundation.dto.VO

class BusinessHorizontalProgressBarDynamicViewItemVO(
    id: String? = null,
    value: BusinessHorizontalProgressBarVO? = null,
    name: String? = null
): DynamicComponentItemVO<BusinessHorizontalProgressBarVO>(
    id = id,
    data = value,
    type = name
), VO
