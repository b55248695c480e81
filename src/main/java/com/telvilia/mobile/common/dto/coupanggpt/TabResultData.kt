/*
 * Bundles one tab's selected and unselected title rich text, a layout box and logging data; every
 * field is nullable and defaults to null.
 */
package com.telvilia.mobile.common.dto.coupanggpt

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * flexBox is marked deprecated in favour of sduiFlexBox, and nothing here stops both or neither
 * being set.
 */
data class TabResultData(
    val tabTitleSelected: List<RichTextItemVO<*>>? = null,
    val tabTitleUnselected: List<RichTextItemVO<*>>? = null,

    @Deprecated(message = "Please use sduiFlexBox")
    val flexBox: FlexBoxVO? = null,
    val sduiFlexBox: UDynamicLayoutVO? = null,
    val logging: LoggingVO? = null
) : VO
