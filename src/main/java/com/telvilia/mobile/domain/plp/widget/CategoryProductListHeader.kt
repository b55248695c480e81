/*
 * Declares what a category product list screen needs from its header: title bar and back button,
 * search bar, category tabs, top logo, status bar styling and a message box. It also acts as a
 * factory for category tab and sort drop-down widgets. Callers receive logo toggles through
 * OnTopLogoClickedListener and can query viewHeight.
 */
package com.telvilia.mobile.domain.plp.widget

import com.telvilia.mobile.common.dto.category.BaseCategoryVO
import com.telvilia.mobile.common.dto.category.CategoryColorSetVO
import com.telvilia.mobile.common.dto.category.CategoryTabVO
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.category.SearchBarVO
import com.telvilia.mobile.common.dto.search.filter.Filter
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.MessageBoxVO
import com.telvilia.mobile.common.dto.widget.StatusBarTheme
import com.telvilia.mobile.commonui.widget.PlpType
import com.telvilia.mobile.domain.plp.common.widget.CategoryDropDownSortCommon
import com.telvilia.mobile.domain.plp.common.widget.CategoryTabCommon

interface CategoryProductListHeader {
    /**
     * Receives the new category visibility as a boolean when the top logo is clicked.
     */
    interface OnTopLogoClickedListener {
        fun onCategoryVisibilityChanged(isCategoryVisible: Boolean)
    }

    val viewHeight: Int
    fun setSearchBar(searchBarVO: SearchBarVO?)
    fun setCategoryTabs(itemList: List<CategoryTabVO>?)
    fun setTitle(title: String?, showSearchInTitle: Boolean)
    /**
     * May return null, so callers must handle no tab being created for the given type, items and
     * colors.
     */
    fun createCategoryTab(type: String?,
                          itemList: List<CategoryTabVO>?,
                          colorSet: CategoryColorSetVO?): CategoryTabCommon?
    fun createSortDropDown(plpType: PlpType,
                           sortFilterList: List<Filter>?,
                           itemList: List<BaseCategoryVO>?,
                           itemIndex: Int,
                           title: String?): CategoryDropDownSortCommon
    fun showBackButton()
    fun hideBackButton()
    fun showTitleBar()
    fun hideTitleBar()
    fun setTitleBarBackgroundColor(color: Int)
    fun setStatusBarStyle(backgroundColor: Int, theme: StatusBarTheme?)
    fun setTopLogoImage(imageVO: ImageVO?)
    fun setBackButtonImage(backButtonImage: ImageVO)
    /**
     * Passing null removes the current listener.
     */
    fun setOnTopLogoClickedListener(listener: OnTopLogoClickedListener?)
    fun setTitleBarCategoryVO(categoryVO: CategoryVO?)
    fun setHeaderMessageBox(messageBoxVO: MessageBoxVO?)
    fun resetHeader()
    fun clearHeader()
}
