/*
 * Holds one store carousel widget from the feed: a header, optional image and fill tabs, a
 * divider, a dynamic template payload, feed metadata, style and logging. It takes part in the
 * shared list, recommendation-feed and styled-widget contracts. Its list view type is fixed to one
 * carousel kind, whatever viewType string it carries.
 */
package com.telvilia.mobile.domain.advertising.coumall.dto

import com.telvilia.front.datamodel.common.definition.rds.units.FillTabVO
import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO
import com.telvilia.front.datamodel.common.definition.rds.units.ImageTabVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.StyledWidgetEntity
import com.telvilia.mobile.common.dto.home.FeedItemMetadata
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.plp.RecommendationFeedItemEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity
import com.telvilia.mobile.foundation.dto.VO

data class StoreWidgetEntity(
    var viewType: String?,
    var header: HeaderVO,
    var imageTab: ImageTabVO?,
    var fillTab: FillTabVO?,
    var divider: DividerVO?,
    var data: DynamicTemplateEntity?,
    override val metadata: FeedItemMetadata?,
    override val style: StyleVO?,
    val logging: LoggingVO? = null
) : CommonListEntity, RecommendationFeedItemEntity, StyledWidgetEntity, VO {
    /**
     * Logging defaults to null, so callers of getLoggingVO must handle a missing value.
     */
    override fun getLoggingVO(): LoggingVO? = logging

    override val commonViewType: CommonViewType
        get() = CommonViewType.DYNAMIC_GW_COUMALL_CAROUSEL
}
