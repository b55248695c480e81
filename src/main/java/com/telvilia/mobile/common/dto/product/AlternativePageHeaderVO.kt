/*
 * Holds an optional original product, shortcut filters, a scroll-shadow flag and a divider type.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar
import com.telvilia.mobile.common.dto.widget.DividerType
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every field has a default, so the no-argument form has no filters and no shadow.
 */
data class AlternativePageHeaderVO(
    val originalProductInfo: ProductVitaminEntity? = null,
    val shortcutFilters: List<FilterShortcutBar> = mutableListOf(),
    val enableShadowWhenScrolling: Boolean = false,
    val dividerType: DividerType? = null,
) : VO
