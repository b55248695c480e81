/*
 * Checkout sub-data model marked by SubData with a type string, holding an optional background,
 * flex box layout, SDUI widget and nudge type.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every property defaults to null, so an instance can be built empty. It extends Data and also
 * implements VO.
 */
@SubData(type = "CHECKOUT_SECTION_WOW_CARD_REGISTER")
data class PayBoxWowCardBanner(
    val background: GradientBackground? = null,
    val widgetFlexBox: FlexBoxVO? = null,
    val sduiContent: UWidgetVO? = null,
    val wowCardNudgeType: WowCardNudgeType? = null,
) : Data(), VO
