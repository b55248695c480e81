/*
 * Shortcut filter entity that holds category data, style and a sticky type, and reports a fixed
 * view type with no logging data.
 */
package com.telvilia.mobile.domain.plp.common.dto

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.StyleVO

/**
 * Sticky behaviour is handed to a new delegate for each instance. That delegate is not part of the
 * generated equals.
 */
data class CategoryShortcutFilterWithBottomSheetEntity(
    val categoryVO: CategoryVO? = null,
    val style: StyleVO? = null,
    val selectedTabColor: String? = null,
    val stickyType: StickyType? = null
) : CommonListEntity, CommonListEntityStickyable by CommonListEntityStickyableDelegate() {
    /**
     * FIXED and FOLDABLE are the only sticky types. stickyType defaults to null.
     */
    enum class StickyType {
        FIXED, FOLDABLE
    }

    override fun getCommonViewType(): CommonViewType {
        return CommonViewType.CATEGORY_SHORTCUT_FILTER_WITH_BOTTOM_SHEET
    }

    override fun getLoggingVO(): LoggingVO? {
        return null
    }
}
