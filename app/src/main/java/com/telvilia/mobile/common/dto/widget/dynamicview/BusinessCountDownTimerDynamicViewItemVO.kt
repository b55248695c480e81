/*
 * Wraps a BusinessCountDownTimerVO as the data of a dynamic view item.
 */
package com.telvilia.mobile.common.dto.widget.dynamicview

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Passes id, data, key and style to DynamicComponentItemVO. It takes no exposure or layout
 * arguments and is not marked Serializable.
 */
class BusinessCountDownTimerDynamicViewItemVO(
        id: String? = null,
        data: BusinessCountDownTimerVO? = null,
        key: String? = null,
        style: DynamicViewItemStyleVO? = null)
    : DynamicComponentItemVO<BusinessCountDownTimerVO>(id, data, key, style), VO
