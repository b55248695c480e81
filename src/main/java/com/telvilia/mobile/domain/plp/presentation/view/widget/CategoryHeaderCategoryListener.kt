/*
 * Passes category tab events from CategoryTabCommon to a CategoryHeaderViewImpl and its presenter.
 * Both paths of onCategoryChanged first reset the custom filter group, clear the search bar state
 * and notify categoryTabChangeListener. After that, a view that is not first-depth-only calls
 * selectFirstDepthTab. A first-depth-only view calls changeFirstDepthTab and, if search bar
 * display mode is set, logs a top search impression.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget

import com.telvilia.mobile.commonui.gnb.titlebar.view.subscribe.OnCategoryTabChangeListener
import com.telvilia.mobile.domain.plp.common.widget.CategoryTabCommon
import com.telvilia.mobile.domain.plp.presentation.viewmodels.CategoryHeaderPresenter

class CategoryHeaderCategoryListener(
    private val firstDepthOnly: Boolean,
    private val categoryHeaderView: CategoryHeaderViewImpl
) : CategoryTabCommon.OnCategoryListener {

    override fun onCategoryChanged(position: Int) {
        if (!firstDepthOnly) {
            categoryHeaderView.resetFilterGroup(categoryHeaderView.binding.customFilterLayout)
            categoryHeaderView.clearSearchBarState()

            categoryHeaderView.categoryTabChangeListener?.onChanged()
            (categoryHeaderView.presenter as CategoryHeaderPresenter).selectFirstDepthTab(position)
            return
        }

        categoryHeaderView.resetFilterGroup(categoryHeaderView.binding.customFilterLayout)
        categoryHeaderView.clearSearchBarState()

        categoryHeaderView.categoryTabChangeListener?.onChanged()

        (categoryHeaderView.presenter as CategoryHeaderPresenter).changeFirstDepthTab(position)
        if (categoryHeaderView.isSearchBarDisplayModeSet()) {
            (categoryHeaderView.presenter as CategoryHeaderPresenter).logImpressionTopGnbSearch()
        }
    }

    override fun onSubCategoryChanged(position: Int) {
        (categoryHeaderView.presenter as CategoryHeaderPresenter).selectSecondDepthTab(position)
    }
}
