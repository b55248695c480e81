/*
 * Implements CategoryActionProxy by passing a category reload request straight to the fragment's
 * view model through selectCategory2, with no other work.
 */
package com.telvilia.mobile.domain.plp.presentation.view

import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.domain.plp.common.activitymodule.CategoryActionProxy

class CategorySelectionActionProxy(
    private val fragment: ProductListFragment
) : CategoryActionProxy {
    override fun reload(categoryVO: CategoryVO) {
        fragment.viewModel.selectCategory2(categoryVO)
    }
}
