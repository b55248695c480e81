/*
 * Describes a card-benefit item: rich-text title and subtitle, a styled list of benefit cards,
 * separate collapse and expand controls, and a bottom view for the expanded state.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.widget.StyleVO

/**
 * Every field has a default, so an instance can be built empty: hasBuyButton is false unless set,
 * and the rest are null.
 */
data class CardBenefitItemDTO(
        val title: List<RichTextItemVO<*>>? = null,
        val subTitle: List<RichTextItemVO<*>>? = null,

        val collapseImageButton: ImageButtonInfo? = null,
        val expandImageButton: ImageButtonInfo? = null,
        val collapseButton: CardBenefitToggleButtonVO? = null,
        val expandButton: CardBenefitToggleButtonVO? = null,
        val listStyle: StyleVO? = null,
        val cardBenefitList: List<CardBenefitCardInfo>? = null,
        val hasBuyButton: Boolean = false,
        val expandBottomView: CardBenefitBottomFlexboxVO? = null
) : BaseItemDTO()
