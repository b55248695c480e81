/*
 * Holds one live-widget group: header, footer, divider, style, logging and subscription data, plus
 * the child entities shown inside it. The group and list interfaces read it through getters that
 * only forward to these fields. Each of header, style, divider, footer and logging therefore has
 * one backing value, and changing a field changes what the interfaces report.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.StyledWidgetEntity
import com.telvilia.mobile.common.dto.home.FeedItemMetadata
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.plp.RecommendationFeedItemEntity
import com.telvilia.mobile.common.dto.product.GroupBase
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO

class LiveWidgetGroupEntity : CommonListEntity, GroupBase, RecommendationFeedItemEntity, StyledWidgetEntity, VO {

    var footer: HeaderVO? = null
    var header : HeaderVO? = null
    var viewType : String? = null
    var dataType : String? = null
    var logging : LoggingVO? = null
    var divider : DividerVO? = null
    override var style: StyleVO? = null
    override var metadata: FeedItemMetadata? = null
    /**
     * Fixed for this class, whatever viewType or dataType hold.
     */
    override val commonViewType: CommonViewType
        get() = CommonViewType.LIVE_WIDGET_GROUP
    override val loggingVO: LoggingVO?
        get() = logging
    /**
     * Marked as a JVM transient field, so field-based serializers skip it. It starts as an empty
     * list and must be set in code before entityList returns any children.
     */
    @Transient
    var liveEntities: List<CommonListEntity> =  listOf()
    override val entityList: List<CommonListEntity>
        get() = liveEntities
    override val groupHeader: HeaderVO?
        get() = header
    override val groupStyle: StyleVO?
        get() = style
    override val dividerVO: DividerVO?
        get() = divider
    override val groupFooter: HeaderVO?
        get() = footer

    var liveSubscribe: WidgetSubscribeVO? = null
}
