/*
 * Describes a list item that shows only a header and exposes its fields through the list-item and
 * styled-widget interfaces. Its view type is fixed, its group name and group type are empty, and
 * it has no event listener. Optional fields default to null or false.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.front.datamodel.common.definition.rds.misc.PaddingVO
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.StyledWidgetEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.foundation.dto.VO

data class HeaderOnlyEntity(
    val header: HeaderVO? = null,
    val logging: LoggingVO? = null,
    val divider: DividerVO? = null,
    val isFloating: Boolean = false,
    val backgroundColor: String? = null,
    val stickyHeader: Boolean = false,
    private val groupId: String? = null,
    val padding: PaddingVO? = null,
    override val style: StyleVO? = null,
) : ListItemEntity, StyledWidgetEntity, VO {
    override val commonViewType: CommonViewType
        get() = CommonViewType.HEADER_ONLY_WIDGET
    /**
     * A null groupId becomes an empty string, so callers always get a non-null value.
     */
    override fun getGroupId(): String = groupId ?: ""
    override fun getGroupName(): String = ""
    override fun getGroupType(): String = ""
    override fun getLoggingVO(): LoggingVO? = logging
    override val dividerVO: DividerVO?
        get() = divider
    /**
     * This getter always returns null, because setItemEventListener below ignores its argument.
     */
    override fun getItemEventListener(): ListItemEntity.ItemEventListener<*>? = null
    override fun setItemEventListener(listener: ListItemEntity.ItemEventListener<*>?) {}
}
