/*
 * Models whether visual-search filtering can be shown. Unavailable carries nothing, while
 * Available bundles optional filter data, an untyped shortcut-bar list and the product list data.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.imagesearch

import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.ProductListData

sealed class VisualSearchFilterViewState {
    data object Unavailable : VisualSearchFilterViewState()
    data class Available(
        val filterData: FilterData?,
        val filterShortcutBar: List<*>,
        val productData: ProductListData
    ) : VisualSearchFilterViewState()
}
