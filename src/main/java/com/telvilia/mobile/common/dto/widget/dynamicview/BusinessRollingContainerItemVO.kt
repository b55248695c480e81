/*
 * Wraps a rolling container's timing settings as a dynamic component item. Id, value and name go
 * to the parent positionally, so they must match its parameter order.
 */
package com.telvilia.mobile.common.dto.widget.dynamicview

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.mobile.foundation.dto.VO

class BusinessRollingContainerItemVO(
    id: String? = null,
    value: BusinessRollingContainerVO? = null,
    name: String? = null
) : DynamicComponentItemVO<BusinessRollingContainerItemVO.BusinessRollingContainerVO>(id, value, name), VO {

    /**
     * Holds optional delay and duration values, both null by default.
     */
    data class BusinessRollingContainerVO(
        val delay: Long? = null,
        val duration: Long? = null
    ) : VO
}
