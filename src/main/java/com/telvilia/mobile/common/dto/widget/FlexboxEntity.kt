/*
 * Carries one flexbox row for a common list, holding a flexbox layout, a server-driven layout,
 * style, divider and logging data. It reports the FLEX_BOX view type and passes its divider and
 * logging through the CommonListEntity getters. Every field defaults to null.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class FlexboxEntity(
    val viewType: String? = null,
    val flexBox : FlexBoxVO? = null,
    val sduiFlexBox: UDynamicLayoutVO? = null,
    val logging : LoggingVO? = null,
    val style : StyleVO? = null,
    val divider : DividerVO? = null,
) : CommonListEntity, VO {
    override fun getCommonViewType(): CommonViewType {
        return CommonViewType.FLEX_BOX
    }

    override fun getDividerVO(): DividerVO? {
        return divider
    }

    override fun getLoggingVO(): LoggingVO? {
        return logging
    }
}
