/*
 * Describes a brand directory that splits its brands into pages, each page a BrandPageEntity with
 * its own brands and logging. The pages reach the group interface through getEntityList. viewType
 * maps to a layout the same way as in BrandDirectoryEntity, falling back to grid. Group header,
 * footer, id, name, type and logging all return null, so the header and footer properties can only
 * be read directly.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.dto.ActionVO
import com.telvilia.mobile.common.dto.CommonListEntityDividers
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.EntityType
import com.telvilia.mobile.common.dto.product.GroupBase
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.foundation.dto.VO

data class BrandDirectoryPageEntity(
    val viewType: String? = null,
    val header: HeaderVO? = null,
    val footer: HeaderVO? = null,
    val columnCount: Int = DEFAULT_COLUMN_COUNT,
    val rowCount: Int = DEFAULT_ROW_COUNT,
    val brandPages: List<BrandPageEntity>? = null
) : ListItemEntity, GroupBase, ActionVO, VO {

    @Transient
    override var itemEventListener: ListItemEntity.ItemEventListener<*>? = null

    /**
     * Returns the stored list as it is, or null when the payload has no pages.
     */
    override fun getEntityList(): List<BrandPageEntity>? = brandPages

    override fun getCommonViewType(): CommonViewType {
        // Null or an unmatched viewType falls through to BRAND_DIRECTORY_GRID.
        return when (viewType) {
            CommonViewType.BRAND_DIRECTORY_LIST.value() -> {
                CommonViewType.BRAND_DIRECTORY_LIST
            }
            CommonViewType.BRAND_DIRECTORY_PAGE.value() -> {
                CommonViewType.BRAND_DIRECTORY_PAGE
            }
            else -> {
                CommonViewType.BRAND_DIRECTORY_GRID
            }
        }
    }

    override fun getDividerVO(): DividerVO = CommonListEntityDividers.divider(this)

    override fun getActionMode(): ActionVO.ActionMode? = null

    override fun getDealType(): EntityType? = null

    override fun getEntityType(): EntityType? = EntityType.BRAND_DIRECTORY

    override fun getGroupId(): String? = null

    override fun getGroupName(): String? = null

    fun getGroupStyle(): StyleVO? = null

    override fun getGroupType(): String? = null

    /**
     * Returns null even when the header property is set.
     */
    override fun getGroupHeader(): HeaderVO? = null

    override fun getGroupFooter(): HeaderVO? = null

    override fun getLoggingVO(): LoggingVO? = null

    companion object {
        private const val DEFAULT_COLUMN_COUNT = 2
        private const val DEFAULT_ROW_COUNT = 4
    }
}
