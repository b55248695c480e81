/*
 * Holds the data for a multi-freebie banner item: a header, a content block with freebie images,
 * promotions and a description, a footer message, and top and bottom spacing. Every field defaults
 * to null, so any part may be absent. The nested types mark themselves as VO values.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO
import com.telvilia.mobile.foundation.dto.VO

data class MultiFreebieBannerItemDTO(
        val header: HeaderVO? = null,
        val content: Content? = null,
        val footer: Footer? = null,
        val style: Style? = null
) : BaseItemDTO() {
    data class Content(
            val freebieImageList: FreebieImageList? = null,
            val promotionList: PromotionList? = null,
            val promotionDescription: RdsTextViewVO? = null
    ) : VO

    data class Footer(
            val bottomMessage: RdsTextViewVO? = null
    ) : VO

    /**
     * Spacing values are bare nullable Ints, and no unit or range is enforced here.
     */
    data class Style(
            val topSpace: Int? = null,
            val bottomSpace: Int? = null
    ) : VO

    data class FreebieImageList(
            val itemSpacing: Int? = null,
            val images: List<ImageVO>? = null
    ) : VO

    /**
     * The spacing and the list are independent, so spacing may be set while the list is null or
     * empty.
     */
    data class PromotionList(
            val itemSpacing: Int? = null,
            val promotions: List<Promotion>? = null
    ) : VO

    data class Promotion(
            val title: RdsTextViewVO? = null,
            val description: RdsTextViewVO? = null
    ) : VO
}
