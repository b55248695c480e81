/*
 * Describes one benefit entry for a common list: rich-text title, total and comment, several
 * images, a button, a flex box benefit list, a margin and two exposure strategies, all nullable.
 * As a CommonListEntity it reports a view type chosen from its viewType string and hands back its
 * logging value. It is a plain class, so no data-class equality or copy is generated.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyVO

class WowCardBenefitEntity(
    val title: List<RichTextItemVO<*>>? = null,
    val image: ImageVO? = null,
    val benefitImage: ImageVO? = null,
    val totalBenefit: List<RichTextItemVO<*>>? = null,
    val comment: List<RichTextItemVO<*>>? = null,
    val button: ButtonVO? = null,
    val logging: LoggingVO? = null,
    val viewType: String? = null,
    val benefitList: FlexBoxVO? = null,
    val arrowImage: ImageVO? = null,
    val margin: MarginVO? = null,
    val singleExposureStrategy: ExposureStrategyVO? = null,
    val cumulativeExposureStrategy: ExposureStrategyVO? = null
) : CommonListEntity {
    /**
     * Only an exact match with the banner type's value() selects the banner. Any other string,
     * including null or a differently cased one, falls back to the nudge type; for example,
     * viewType = null yields WOW_CARD_BENEFIT_NUDGE.
     */
    override fun getCommonViewType(): CommonViewType =
        if (viewType == CommonViewType.WOW_CARD_BENEFIT_BANNER.value()) CommonViewType.WOW_CARD_BENEFIT_BANNER
        else CommonViewType.WOW_CARD_BENEFIT_NUDGE

    /**
     * Returns the constructor's logging field as is, so it is null when none was passed.
     */
    override fun getLoggingVO(): LoggingVO? = logging
}
