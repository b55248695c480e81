/*
 * Wraps a multiple-images payload as a dynamic component item. The constructor's value and name
 * become the parent's data and type, and style passes straight through.
 */
package com.telvilia.mobile.common.dto.widget.dynamicview

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO
import com.telvilia.mobile.foundation.dto.VO

class BusinessMultipleItemImagesDynamicViewItemVO(
    id: String? = null,
    value: BusinessMultipleItemImagesVO? = null,
    name: String? = null,
    style: DynamicViewItemStyleVO? = null
): DynamicComponentItemVO<BusinessMultipleItemImagesVO>(
    id = id,
    type = name,
    data = value,
    style = style
), VO
