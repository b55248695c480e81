/*
 * Brand banner list item that carries flex layouts, images, an action and logging, and always
 * reports the BRAND_BANNER view type. Calling toggleViewType stores the chosen type and also
 * writes its string form into currentViewType. toggleableViewType hands that stored type back only
 * while currentViewType still equals that string. It falls back to LIST before any toggle or after
 * currentViewType is changed another way.
 */
package com.telvilia.mobile.common.dto.search

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.UpdatableItem
import com.telvilia.mobile.common.dto.ViewToggleable
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType

data class BrandBannerEntity(
    val content: FlexBoxVO?,
    val gridContent: FlexBoxVO?,
    val backgroundImage: ImageVO?,
    val innerTopImage: ImageVO?,
    val innerBottomImage: ImageVO?,
    val gridMinHeight: Int?,
    val action: ActionVO<*>?,
    val logging: LoggingVO?,
    var currentViewType: String?
) : CommonListEntity, ViewToggleable, UpdatableItem {
    override fun getLoggingVO(): LoggingVO? = logging
    override fun getCommonViewType(): CommonViewType = CommonViewType.BRAND_BANNER
    /**
     * Always false, so no other item is ever matched as the same banner.
     */
    override fun isItemSameWith(item: CommonListEntity?): Boolean = false
    /**
     * Data-class equality covers the constructor properties, including currentViewType, but not
     * the private toggled field.
     */
    override fun isContentSameWith(item: CommonListEntity?): Boolean = equals(item)

    /**
     * Null until the first toggleViewType call; kept outside the constructor, so equals and copy
     * ignore it.
     */
    private var toggleableViewType: CommonViewType? = null
    override fun toggleViewType(newViewType: CommonViewType) {
        toggleableViewType = newViewType
        currentViewType = newViewType.toString()
    }

    // Falls back to LIST unless the last toggled type is still the current one
    override fun toggleableViewType(): CommonViewType = when (currentViewType) {
        // Before any toggle this field is null, so the elvis still yields LIST.
        toggleableViewType.toString() -> toggleableViewType ?: CommonViewType.LIST
        else -> CommonViewType.LIST
    }

    companion object {
        const val MIN_GRID_HEIGHT = 370
    }
}
