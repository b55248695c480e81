/*
 * Wraps a list of coupon entities as one styled list item and maps its constructor fields onto the
 * group, header, footer, style and logging members its interfaces require. The viewType string
 * resolves the common view type, whose name also serves as the group id. Scroll and visibility
 * counters are kept as mutable state for impression logging.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.StyledWidgetEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.GroupBase
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.product.HorizontalImpressionable
import com.telvilia.mobile.common.dto.rds.HeaderSection
import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.implicitlogging.ImplicitLogData
import java.io.Serializable

data class CouponProductGroupEntity(
    val productEntities: MutableList<CouponInfoEntity> = ArrayList(),
    override val style: StyleVO? = null,
    var header: HeaderVO? = null,
    var headerSection: HeaderSection<com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO>? = null,
    val footer: HeaderVO? = null,
    val viewType: String? = null,
    val dataType: String? = null,
    val logging: LoggingVO? = null,
    val implicitLog: ImplicitLogData? = null
) : Serializable, ListItemEntity, GroupBase, VO, HorizontalImpressionable, StyledWidgetEntity {
    /**
     * Recomputed from viewType on each read, so groups resolving to the same view type share an
     * id.
     */
    override val groupId: String
        get() = commonViewType.name

    override val commonViewType: CommonViewType
        get() = CommonViewType.findCommonViewType(viewType)

    /**
     * Returns productEntities itself, so edits through either name show in both.
     */
    override val entityList: MutableList<CouponInfoEntity>
        get() = productEntities

    override val groupFooter: HeaderVO?
        get() = footer

    override val groupHeader: HeaderVO?
        get() = header
    override val groupStyle: StyleVO?
        get() = style
    override val loggingVO: LoggingVO?
        get() = logging

    /**
     * Declared outside the constructor, so data-class equals, copy and toString ignore it.
     */
    var divider: DividerVO? = null

    override val dividerVO: DividerVO?
        get() = divider

    override var numVisibleItems = 0
    override var numScrolledToItems = 0
    /**
     * Starts at -1, below the initial numScrolledToItems of 0, so the two differ before anything
     * is recorded as sent.
     */
    override var lastSentNumScrolledToItems = -1
    override var viewabilityLoggingItems: Set<Int>? = null

    @Transient
    override var itemEventListener: ListItemEntity.ItemEventListener<*>? = null

    override val groupName: String = ""

    override val groupType: String = ""

    override fun provideImplicitLog(): ImplicitLogData? {
        return implicitLog
    }
}
