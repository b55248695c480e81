/*
 * Lets the category shortcut widget drive the product list fragment. A reload marks the fragment
 * as loaded and then changes the view model's category, a bottom sheet request shows one of two
 * sheet variants, and scroll and section-name events are relayed to the fragment and its view
 * model.
 */
package com.telvilia.mobile.domain.plp.presentation.view

import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.domain.plp.presentation.scopedmodule.CategoryShortcutActionProxy
import com.telvilia.mobile.domain.plp.presentation.view.widget.customheaderfilter.adapter.CategoryShortcutBottomSheet
import com.telvilia.mobile.domain.plp.presentation.view.widget.customheaderfilter.adapter.CategoryShortcutBottomSheetV2

class FragmentCategoryShortcutActionProxy(
    private val fragment: ProductListFragment
) : CategoryShortcutActionProxy {
    override fun reload(categoryVO: CategoryVO) {
        fragment.setLoadedFlag(true)
        fragment.viewModel.changeCategory(categoryVO)
    }

    override fun openBottomSheet(useIconBannerOnCategory: Boolean) {
        // The flag chooses the V2 sheet; each variant is shown under its own tag, and nothing is
        // shown when the fragment has no activity.
        if (useIconBannerOnCategory) {
            fragment.activity?.supportFragmentManager?.let { fm ->
                CategoryShortcutBottomSheetV2.newInstance().show(fm, "CategoryShortcutBottomSheetV2")
            }
        } else {
            fragment.activity?.supportFragmentManager?.let { fm ->
                CategoryShortcutBottomSheet.newInstance().show(fm, "CategoryShortcutBottomSheet")
            }
        }
    }

    override fun onBsrScrollToSection(
        position: Int,
        verticalOffset: Int
    ) {
        // Position and offset are passed through unchanged to the fragment's scroll handler.
        fragment.onListScrolled2(position, verticalOffset)
    }

    override fun updateSectionName(sectionName: String?) {
        fragment.viewModel.updateCategorySectionName(sectionName)
    }
}
