/*
 * Holds a dynamic component item whose content is a nested value object carrying two timing
 * values, child layouts, logging and an action; the outer class only forwards id, content and key
 * to DynamicComponentItemVO.
 */
package com.telvilia.mobile.common.dto.widget.dynamicview

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

class BusinessRollingFlexBoxViewItemVO(
    id: String? = null,
    content: BusinessRollingFlexBoxVO? = null,
    key: String? = null
) : DynamicComponentItemVO<BusinessRollingFlexBoxViewItemVO.BusinessRollingFlexBoxVO?>(
    id,
    content,
    key
), VO {
    /**
     * Every field defaults to null, so any of them may be absent; children is marked deprecated in
     * favour of sduiChildren, yet both lists can be set together.
     */
    data class BusinessRollingFlexBoxVO(
        val delay: Long? = null,
        val duration: Long? = null,

        /** @deprecated useSduiChildren */
        @Deprecated("useSduiChildren")
        val children: List<FlexBoxVO>? = null,

        val sduiChildren: List<UDynamicLayoutVO>? = null,
        val logging: LoggingVO? = null,
        val action: ActionVO<*>? = null
    ) : VO
}
