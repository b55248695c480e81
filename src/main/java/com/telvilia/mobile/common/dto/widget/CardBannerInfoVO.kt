/*
 * Holds one card banner's nullable parts: text runs, images, link, end button, logging, exposure
 * strategy, header and two flexbox layout lists, each defaulting to null so callers set only what
 * applies.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * As a data class, equality, hashCode and copy cover all thirteen constructor fields, the
 * deprecated flexboxList included.
 */
data class CardBannerInfoVO(
    val viewType: String? = null,
    val title: List<TextAttributeVO>? = null,
    val subTitle: List<TextAttributeVO>? = null,
    val bannerImage: ImageVO? = null,
    val link: LinkVO? = null,
    val subTitleImage: ImageVO? = null,
    val content: List<TextAttributeVO>? = null,
    val endButton: ContainerButtonVO? = null,
    val logging: LoggingVO? = null,
    val exposureStrategy: ExposureStrategyVO? = null,
    val header : HeaderVO? = null,

    @Deprecated("use sduiFlexboxList instead")
    val flexboxList: List<FlexBoxVO>? = null,

    val sduiFlexboxList: List<UDynamicLayoutVO>? = null
) : VO {
    /**
     * Each constant equals its own name; nothing in this class checks viewType against them.
     */
    companion object {
        const val CARD_CONTENT_BANNER_VIEW = "CARD_CONTENT_BANNER_VIEW"
        const val CARD_CIRCLE_BUTTON_VIEW = "CARD_CIRCLE_BUTTON_VIEW"
        const val CARD_TEXT_LINK_VIEW = "CARD_TEXT_LINK_VIEW"
    }
}
