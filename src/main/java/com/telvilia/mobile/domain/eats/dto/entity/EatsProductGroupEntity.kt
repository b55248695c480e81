/*
 * Carries one feed group: its header, footer, style, logging, metadata and view type strings, plus
 * a list of child entities. It exposes these through the getters of the list, group and
 * recommendation interfaces it implements.
 */
package com.telvilia.mobile.domain.eats.dto.entity

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.home.FeedItemMetadata
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.plp.RecommendationFeedItemEntity
import com.telvilia.mobile.common.dto.product.GroupBase
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

class EatsProductGroupEntity : Serializable, CommonListEntity, GroupBase, RecommendationFeedItemEntity, VO {
    override var metadata: FeedItemMetadata? = null

    /**
     * Marked transient, so Java serialization and Gson's default reflection both skip it;
     * EatsEntityParser fills it by hand after reading the JSON.
     */
    @Transient
    var storeEntities: List<out CommonListEntity>? = null
    var viewType: String? = null
    var dataType: String? = null
    var logging: LoggingVO? = null
    var header: HeaderVO? = null
    var footer: HeaderVO? = null
    var storeViewCount = 0
    var style: StyleVO? = null

    /**
     * Resolved from the raw viewType string on every read rather than cached, so changing viewType
     * changes the result.
     */
    override val commonViewType: CommonViewType
        get() = CommonViewType.findCommonViewType(viewType)

    override val entityList: List<CommonListEntity>
        get() = storeEntities as? List<CommonListEntity> ?: ArrayList()

    override val groupFooter: HeaderVO?
        get() = footer

    override val groupHeader: HeaderVO?
        get() = header

    override val groupStyle: StyleVO?
        get() = style

    override val loggingVO: LoggingVO?
        get() = logging
}
