/*
 * Describes a brand directory list item that carries a header, a footer, brands, a grid size and
 * logging data. The viewType string picks one of three layouts, with grid as the fallback. Action
 * mode, deal type and all group fields always return null, and the entity type is always
 * BRAND_DIRECTORY.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.dto.ActionVO
import com.telvilia.mobile.common.dto.CommonListEntityDividers
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.BrandVO
import com.telvilia.mobile.common.dto.product.EntityType
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.foundation.dto.VO

data class BrandDirectoryEntity(
    val viewType: String? = null,
    val header: HeaderVO? = null,
    val footer: HeaderVO? = null,
    val brandVOs: List<BrandVO>? = null,
    val columnCount: Int = DEFAULT_COLUMN_COUNT,
    val rowCount: Int = DEFAULT_ROW_COUNT,
    val logging: LoggingVO? = null
) : ListItemEntity, ActionVO, VO {

    /**
     * Marks the backing field transient, so field-based serialization skips the listener.
     */
    @Transient
    override var itemEventListener: ListItemEntity.ItemEventListener<*>? = null

    override fun getLoggingVO(): LoggingVO? = logging

    override fun getCommonViewType(): CommonViewType {
        // A layout is selected only when viewType exactly matches its value(). Null or any other
        // string yields BRAND_DIRECTORY_GRID.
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

    override fun getGroupType(): String? = null

    companion object {
        /**
         * These defaults apply when the payload omits the sizes, giving 2 columns by 4 rows.
         */
        private const val DEFAULT_COLUMN_COUNT = 2
        private const val DEFAULT_ROW_COUNT = 4
    }
}
