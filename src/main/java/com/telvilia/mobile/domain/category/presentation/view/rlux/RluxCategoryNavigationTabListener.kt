/*
 * Reacts to a newly selected tab by storing its position, clearing both category lists, requesting
 * that tab's categories and refreshing the list; reselecting or unselecting does nothing.
 */
package com.telvilia.mobile.domain.category.presentation.view.rlux

import com.google.android.material.tabs.TabLayout

class RluxCategoryNavigationTabListener(
    private val fragment: RluxCategoryNavigationFragment
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Selecting the position already stored is skipped, so no reload happens.
        if (fragment.getSelectedTabPosition() != tab.position) {
            fragment.setSelectedTabPosition(tab.position)

            fragment.getFirstCategoryAdapter().submitList(null)
            fragment.getSubCategoryAdapter().submitList(null)
            fragment.getViewModel().loadCategory(fragment.getTabList().getOrNull(fragment.getSelectedTabPosition()))
            fragment.refreshList(true)
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }
}
