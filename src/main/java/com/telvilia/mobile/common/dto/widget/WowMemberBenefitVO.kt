/*
 * Groups a member benefit's title, icon, content items and layout hints into one serializable
 * value. Contents defaults to an empty list, and the other fields default to null or false.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class WowMemberBenefitVO(
    val linebreakForGrid: Boolean = false,
    val title: List<TextAttributeVO>? = null,
    val titleIcon: ImageVO? = null,
    val contents: List<WowMemberBenefitContentVO> = mutableListOf(),
    val flexBox: FlexBoxVO? = null,
    val wowBenefitList: String? = null,
    val topLabel: List<RichTextItemVO<*>>? = null
) : Serializable, VO
