/*
 * Groups the optional parts of one top badge into an immutable DTO: an image, tooltip, rich or
 * attribute text, logging, action, tag, badge and layout data. Every property defaults to null, so
 * a caller can build it by name with any subset set.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.BadgeVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TagVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ToolTip
import com.telvilia.mobile.foundation.dto.DTO

/**
 * Nothing here links the fields. The deprecated flexBox and its replacement sduiFlexBox may both
 * be set or both be null, and this class does not choose between them.
 */
data class TopBadge(
        val id: String? = null,
        val badge: ProductDetailImage? = null,
        val tooltip: ToolTip? = null,
        val richText: List<RichTextItemVO<*>>? = null,
        val badgeText: List<TextAttributeVO>? = null,
        val logging: LoggingVO? = null,
        val action: ActionInfo? = null,
        val tag: TagVO? = null,
        val rdsBadge: BadgeVO? = null,

        @Deprecated("use sduiFlexbox instead")
        val flexBox: FlexBoxVO? = null,
        val sduiFlexBox: UDynamicLayoutVO? = null
) : DTO
