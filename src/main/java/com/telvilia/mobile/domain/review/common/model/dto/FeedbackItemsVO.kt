/*
 * Carries one selectable feedback item: an id, its keywords, logging data, and separate layouts to
 * show when the item is selected or unselected.
 */
package com.telvilia.mobile.domain.review.common.model.dto

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Each state has a deprecated FlexBoxVO layout and a UDynamicLayoutVO one; isSelected defaults to
 * false but can still be null.
 */
data class FeedbackItemsVO(
    val id: String? = null,
    @Deprecated(message = "Please use sduiSelectedFlexbox")
    val selectedFlexbox: FlexBoxVO? = null,
    val sduiSelectedFlexbox: UDynamicLayoutVO? = null,
    @Deprecated(message = "Please use sduiUnselectedFlexbox")
    val unselectedFlexbox: FlexBoxVO? = null,
    val sduiUnselectedFlexbox: UDynamicLayoutVO? = null,
    val isSelected: Boolean? = false,
    val keywords: List<String>? = null,
    val logging: LoggingVO? = null
) : VO
