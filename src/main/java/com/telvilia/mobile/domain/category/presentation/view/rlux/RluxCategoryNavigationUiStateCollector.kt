/*
 * Renders each UI state from the view model onto the fragment. Loading and Fail show the empty
 * view in the matching status. Success fills the title bar, tab layout, both category lists and
 * the activity's root category, then hides the empty view. Most view lookups go through the
 * fragment's nullable binding, so without a binding those steps are skipped.
 */
package com.telvilia.mobile.domain.category.presentation.view.rlux

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.widget.list.ListEmptyView
import com.telvilia.mobile.domain.category.presentation.viewmodel.RluxCategoryMenuUiState
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class RluxCategoryNavigationUiStateCollector(
    private val fragment: RluxCategoryNavigationFragment,
    private val scope: CoroutineScope
) : FlowCollector<RluxCategoryMenuUiState> {

    override suspend fun emit(value: RluxCategoryMenuUiState) {
        when (value) {
            RluxCategoryMenuUiState.Loading -> fragment.getBinding()?.emptyView?.let {
                it.setEmptyView(ListEmptyView.LoadStatus.LOADING)
                it.setVisible()
            }
            is RluxCategoryMenuUiState.Success -> {
                // An empty or null title hides the title bar instead of showing a blank one.
                value.title?.takeIf { title -> title.isNotEmpty() }?.let { title ->
                    fragment.getTitleBar()?.run {
                        setTitle(title)
                        setVisible()
                    }
                } ?: fragment.getTitleBar()?.setGone()

                value.tabList?.let { tabList ->
                    fragment.setTabList(tabList)
                    fragment.getBinding()?.tabLayout?.setVisible()
                    fragment.getBinding()?.tabLayout?.setData(tabList)
                    fragment.getBinding()?.tabLayout?.let {
                        // Tab selections are routed through ClickHookDispatcher to a listener that
                        // reloads categories for the newly chosen tab.
                        ClickHookDispatcher.addOnTabSelectedListener(
                            it,
                            RluxCategoryNavigationTabListener(fragment)
                        )
                    }
                } ?: fragment.getBinding()?.tabLayout?.setGone()

                fragment.getFirstCategoryAdapter().submitCategories(value.firstCategoryList)
                // Reads the selected first category back from the adapter's current list right
                // after submitting; null when no item is marked selected.
                fragment.setSelectedFirstCategory(fragment.getFirstCategoryAdapter().currentList.firstOrNull { it.isSelected }?.vo)
                fragment.getSubCategoryAdapter().submitList(value.subCategoryList)

                // The root category reaches the activity only when it implements
                // InCategorySearchable.
                value.rootCategory?.let {
                    (fragment.activity as? RluxCategoryNavigationFragment.InCategorySearchable)?.setCategory(it)
                }

                fragment.refreshCategoryViews()

                // The empty view is hidden last, after the title, tabs and lists have been filled.
                fragment.getBinding()?.emptyView?.setGone()
            }
            is RluxCategoryMenuUiState.Fail -> {
                fragment.getBinding()?.emptyView?.let {
                    it.setEmptyView(ListEmptyView.LoadStatus.FAIL)
                    it.setVisible()
                }
            }
        }
    }
}
