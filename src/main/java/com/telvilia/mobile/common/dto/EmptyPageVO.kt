/*
 * Holds the parts of an empty page as optional fields: an icon, a rich-text title and description,
 * a link button, padding, and two layout holders, a FlexBoxVO and a UDynamicLayoutVO. Every field
 * defaults to null, so callers set only the parts they need.
 */
package com.telvilia.mobile.common.dto

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.PaddingVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO
import com.telvilia.mobile.foundation.dto.VO

data class EmptyPageVO(
    val icon: ImageVO? = null,          // 아이콘
    val title: List<RichTextItemVO<*>>? = null,    // 제목
    val link: ButtonVO? = null,         // 이동 링크
    val description: List<RichTextItemVO<*>>? = null,   // 설명
    val flexBox: FlexBoxVO? = null,
    val sduiFlexBox: UDynamicLayoutVO? = null,
    val padding: PaddingVO? = null
): VO
