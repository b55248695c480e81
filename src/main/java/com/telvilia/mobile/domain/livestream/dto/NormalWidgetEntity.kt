/*
 * Describes a plain widget section of live entities with a header, an optional recommended product
 * and a next-page URL. List code reads it through CommonListEntity and GroupBase.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.GroupBase
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.domain.livestream.player.model.Product

data class NormalWidgetEntity(
    val viewType: String?,
    val widgetType: Int?,
    val targetId: String?,
    var liveEntities: List<LiveWidgetEntity>?,
    val header: HeaderVO?,
    val recProduct: Product?,
    val nextPageUrl: String?): CommonListEntity, GroupBase{

    override val commonViewType: CommonViewType
        get() = CommonViewType.NORMAL_WIDGET
    /**
     * This widget carries no logging data.
     */
    override val loggingVO: LoggingVO?
        get() = null
    /**
     * Reads the mutable liveEntities field, so assigning a new list changes what entityList
     * returns; it may be null.
     */
    override val entityList: List<LiveWidgetEntity>?
        get() = liveEntities
    override val groupHeader: HeaderVO?
        get() = header
    /**
     * Declared as Nothing?, so groupStyle and groupFooter can only ever be null for this type.
     */
    override val groupStyle: Nothing?
        get() = null
    // A new default divider is created on every access
    override val dividerVO: DividerVO
        get() = DividerVO()
    override val groupFooter: Nothing?
        get() = null

}
