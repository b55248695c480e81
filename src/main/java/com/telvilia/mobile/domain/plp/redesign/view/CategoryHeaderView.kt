/*
 * Declares what a category header offers its host: binding category data, title, message box and a
 * sort/filter drop-down. Through CategoryTabCallback the header reports tab, back, home,
 * visibility and search bar events back to the host.
 */
package com.telvilia.mobile.domain.plp.redesign.view

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor
import com.telvilia.mobile.common.dto.category.BaseCategoryVO
import com.telvilia.mobile.common.dto.category.CategoryTabVO
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.search.filter.Filter
import com.telvilia.mobile.common.dto.widget.MessageBoxVO
import com.telvilia.mobile.commonui.widget.PlpType
import com.telvilia.mobile.domain.plp.common.widget.CategoryDropDownSortCommon

interface CategoryHeaderView {
    fun refreshCategoryHeader()
    fun setLatencyInteractor(latencyInteractor: LatencyTrackerInteractor)
    fun setMessageBox(messageBoxVO: MessageBoxVO?)
    /**
     * The callback passed here is the one that receives the header's events for the bound
     * category.
     */
    fun bindCategoryHeader(categoryVO: CategoryVO?, callback: CategoryTabCallback)
    fun clearCategoryTabs()
    val selectedIndex: Int
    fun setCategoryTitle(title: String?, categoryVO: CategoryVO?)
    fun showSortFilterDropDown(
        plpType: PlpType, sortFilterList: List<Filter>?,
        itemList: List<BaseCategoryVO>?, itemIndex: Int,
        title: String?, onChangeListener: CategoryDropDownSortCommon.OnChangeListener,
        onCategoryListener: CategoryDropDownSortCommon.OnCategoryListener
    )

    /**
     * Implemented by the host; tab arguments are nullable only in onTabSelectedGoHome and
     * onSearchBarCategoryUpdated.
     */
    interface CategoryTabCallback {
        fun onSubCategoryShown(selectedTab: CategoryTabVO, showSubCategoryOnSearchBar: Boolean)
        fun onBackPressed()
        fun onTabSelectedGoHome(selectedTab: CategoryTabVO?, needGoBackHomeCategory: Boolean)
        fun onTabReselected(selectedTab: CategoryTabVO)
        fun onHomeCategoryClicked()
        fun onCategoryVisibilityChanged(isCategoryVisible: Boolean)
        // isInitialLoading separates the update made on first load from later ones.
        fun onSearchBarCategoryUpdated(selectedTab: CategoryTabVO?, searchBarCategory: CategoryVO?, isInitialLoading: Boolean)
        fun onCategoryRefreshed()
    }
}
