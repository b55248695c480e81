package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.foundation.dto.VO

/**
 * RadioButton widget
 */

data class RadioButtonInfo(
    val id: String? = null,
    val title: List<RichTextItemVO<*>>? = null,
    val description: FlexBoxVO? = null,
    val sduiDescription: UDynamicLayoutVO? = null,
    val isSelected: Boolean? = null,
    val logging: EventModel? = null
) : VO
