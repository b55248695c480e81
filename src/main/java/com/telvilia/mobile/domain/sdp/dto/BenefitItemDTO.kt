/*
 * Data holders for a benefit item: a top-level DTO with an optional title, a flat benefit list,
 * grouped benefits, a highlighted benefit, a banner and a promotion nudge, plus nested types for
 * groups and the nudge. The classes only carry values and add no methods beyond those Kotlin
 * generates for data classes.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.misc.BackgroundVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyVO
import com.telvilia.mobile.foundation.dto.DTO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every property has a default, so an instance can be built from any subset of fields.
 */
data class BenefitItemDTO(
    val title: BenefitItemInfo? = null,
    val benefitList: List<BenefitItemInfo>? = null,
    val benefitsGroupsList: List<BenefitGroup>? = null,
    val highlightedBenefit: HighlightedBenefitVO? = null,
    val wowCardBanner: WowCardBannerFlexBoxDTO? = null,
    val hideDivider: Boolean = false,
    val wowCardPromotion: WowCardPromotionNudgeDTO? = null,
) : BaseItemDTO() {

    /**
     * Layout comes in two forms, a FlexBoxVO and a UDynamicLayoutVO, and nothing here chooses
     * between them.
     */
    data class BenefitGroup(
        val label: List<RichTextItemVO<*>>? = null,
        val benefitList: List<BenefitItemInfo>? = null,
        val benefitFlexBox: FlexBoxVO? = null,
        val sduiBenefitFlexBox: UDynamicLayoutVO? = null,
        val hideDivider: Boolean = false,
        val id: String? = ""
    ) : DTO

    data class WowCardPromotionNudgeDTO(
        val contentInfo: ContentInfo? = null,
        val contentFlexBox: FlexBoxVO? = null,
        val exposureStrategy: ExposureStrategyVO? = null,
        val showBottomDivider: Boolean = false,
        val logging: LoggingVO? = null,
    ) : VO

    /**
     * logging is typed Any here, unlike the LoggingVO in the nudge, so its shape isn't fixed by
     * the type.
     */
    data class ContentInfo(
        val titleFlexBox: FlexBoxVO? = null,
        val leftPriceFlexBox: FlexBoxVO? = null,
        val rightPriceFlexBox: FlexBoxVO? = null,
        val bubbleFlexBox: FlexBoxVO? = null,
        val background: BackgroundVO? = null,
        val action: ActionVO<*>? = null,
        val logging: Any? = null,
    ) : VO

}
