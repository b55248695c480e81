package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.GroupBase
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.product.HorizontalImpressionable
import com.telvilia.mobile.common.dto.product.LabelDataVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class LinkProductGroupEntity(
    val linkProducts: List<LinkProductVO> = ArrayList(),
    val style: StyleVO? = null,
    var header: HeaderVO? = null,
    val labelData: LabelDataVO? = null,
    val footer: HeaderVO? = null,
    val viewType: String? = null,
    val logging: LoggingVO? = null
) : Serializable, ListItemEntity, GroupBase, VO, HorizontalImpressionable {
    /**
     * Declared outside the constructor, so divider is left out of equals, hashCode, toString and
     * copy.
     */
    var divider: DividerVO? = null
    @Transient
    override var itemEventListener: ItemEventListener<*>? = null
    override var numScrolledToItems: Int = 0
    override var numVisibleItems: Int = 0
    override var viewabilityLoggingItems: Set<Int>? = null
    override val groupName: String = ""
    override val groupType: String = ""
    /**
     * Starts at -1, below any item count, so even a first count of 0 differs from it.
     */
    override var lastSentNumScrolledToItems: Int = -1

    override val commonViewType: CommonViewType
        get() = CommonViewType.findCommonViewType(viewType)

    override val dividerVO: DividerVO?
        get() = divider

    /**
     * Rebuilt on every read, so each call returns new entity objects.
     */
    override val entityList: List<LinkProductEntity>
        get() = linkProducts.map {
            // The child view type is the group's type plus "_ITEM". For example, "LINK" becomes
            // "LINK_ITEM", and a null viewType becomes "null_ITEM".
            LinkProductEntity(it, "${viewType}_$CHILD_VIEW_TYPE_SUFFIX")
        }

    override val groupFooter: HeaderVO?
        get() = footer

    override val groupHeader: HeaderVO?
        get() = header

    override val groupId: String
        get() = commonViewType.name

    override val groupStyle: StyleVO?
        get() = style

    override val loggingVO: LoggingVO?
        get() = logging

    companion object {
        private const val CHILD_VIEW_TYPE_SUFFIX = "ITEM"
    }
}
