/*
 * Wraps a BusinessDeliveryTimerVO as a dynamic view item. It passes only id, data and key to
 * DynamicComponentItemVO.
 */
package com.telvilia.mobile.common.dto.widget.dynamicview

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.mobile.foundation.dto.VO

class BusinessDeliveryTimerDynamicViewItemVO(
        id: String? = null,
        data: BusinessDeliveryTimerVO? = null,
        key: String? = null)
    : DynamicComponentItemVO<BusinessDeliveryTimerVO>(id, data, key), VO
