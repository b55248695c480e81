/*
 * Holds a used-item widget's data: a header with two flex-layout header variants, the used item
 * list, their style, logging and a target section string, as a VO data value.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * All seven properties are nullable with null defaults, so UsedItemWidgetVO() builds a fully empty
 * value.
 */
data class UsedItemWidgetVO(
        val header: HeaderVO? = null,
        val headerFlexbox: FlexBoxVO? = null,
    val sduiHeaderFlexbox: UDynamicLayoutVO? = null,
        val usedItems: List<UsedItem>? = null,
        val logging: LoggingVO? = null,
        val usedItemStyle: StyleVO? = null,
        val targetSection: String? = null,
) : VO
