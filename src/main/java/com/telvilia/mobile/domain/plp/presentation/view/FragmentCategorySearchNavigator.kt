/*
 * Opens search home for a category through the fragment's global dispatcher, passing the
 * fragment's context, which is null while the fragment is not attached.
 */
package com.telvilia.mobile.domain.plp.presentation.view

import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.domain.plp.common.activitymodule.CategorySearchNavigator

class FragmentCategorySearchNavigator(
    private val fragment: ProductListFragment
) : CategorySearchNavigator {
    override fun moveToSearch(category: CategoryVO) {
        fragment.globalDispatcher.moveToSearchHome2(fragment.context, category)
    }
}
