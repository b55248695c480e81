/*
 * Handles the empty view's retry button by showing the loading state and reloading the category
 * for the selected tab.
 */
package com.telvilia.mobile.domain.category.presentation.view.rlux

import android.view.View
import com.telvilia.mobile.commonui.widget.list.ListEmptyView
import com.telvilia.mobile.domain.category.databinding.FragmentCategoryMenuRluxBinding

class RluxCategoryNavigationEmptyListener(
    private val binding: FragmentCategoryMenuRluxBinding,
    private val fragment: RluxCategoryNavigationFragment
) : ListEmptyView.OnListEmptyViewListenerAdapter() {

    override fun onRequestButtonClick(view: View) {
        binding.emptyView.setEmptyView(ListEmptyView.LoadStatus.LOADING)
        // getOrNull yields null instead of throwing when the selected position is outside the tab
        // list.
        fragment.getViewModel().loadCategory(fragment.getTabList().getOrNull(fragment.getSelectedTabPosition()))
    }
}
