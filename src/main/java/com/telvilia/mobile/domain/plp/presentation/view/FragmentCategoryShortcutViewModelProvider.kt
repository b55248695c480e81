/*
 * Hands the shortcut widget the fragment's own CategoryShortcutWithBottomSheetViewModel, so the
 * widget and the fragment share one instance instead of each holding its own.
 */
package com.telvilia.mobile.domain.plp.presentation.view

import com.telvilia.mobile.domain.plp.presentation.scopedmodule.CategoryShortcutViewModelProvider
import com.telvilia.mobile.domain.plp.presentation.viewmodels.CategoryShortcutWithBottomSheetViewModel

class FragmentCategoryShortcutViewModelProvider(
    private val fragment: ProductListFragment
) : CategoryShortcutViewModelProvider {
    override fun provideViewModel(): CategoryShortcutWithBottomSheetViewModel {
        return fragment.categoryShortcutViewModel
    }
}
