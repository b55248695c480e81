/*
 * Holds optional display data for a unique-sales-points block, such as texts, images, margins,
 * style, a description list and a layout, with every field defaulting to null. Its one method
 * combines layout and descriptions to choose horizontal-scroll rendering.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentStyleVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.foundation.dto.VO

data class AIUniqueSalesPointsVO(
    val description: RdsTextViewVO? = null,
    val startImage: ImageVO? = null,
    val startImageMargin: MarginVO? = null,
    val infoText: RdsTextViewVO? = null,
    val infoTextMargin: MarginVO? = null,
    val infoIcon: ImageVO? = null,
    val descriptionMargin: MarginVO? = null,
    val descriptionStyle: ComponentStyleVO? = null,
    val margin: MarginVO? = null,
    val descriptions: List<RdsTextViewVO>? = null,
    val layout: LayoutVO? = null
) : VO {
    /**
     * True only when layout exists, reports horizontal scroll, and descriptions has at least one
     * item. A null layout or a null or empty list gives false, so a horizontal layout with no
     * descriptions still returns false.
     */
    fun isHorizontalScrollLayout(): Boolean = layout?.isHorizontalScroll() == true && !descriptions.isNullOrEmpty()
}
