/*
 * Describes a banner list entry built from a flexbox component, with optional pitch id, exposure
 * strategy, link, dividers and logging, reported under the THREE_COMPONENT_BANNER view type.
 */
package com.telvilia.mobile.domain.search.common.dto

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyVO
import com.telvilia.mobile.foundation.dto.VO

data class ThreeComponentBannerEntity(
    val pitchId: String? = null,
    val component: FlexBoxVO? = null,
    val exposureStrategy: ExposureStrategyVO? = null,
    val url: String? = null,
    val divider: Divider? = null,
    val logging: LoggingVO? = null
) : CommonListEntity {
    override fun getCommonViewType(): CommonViewType = CommonViewType.THREE_COMPONENT_BANNER

    override fun getLoggingVO(): LoggingVO? = logging

    /**
     * The top and bottom divider values are kept as raw strings, and either may be null.
     */
    data class Divider(val top: String? = null, val bottom: String? = null) : VO
}
