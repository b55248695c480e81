/*
 * Provides a header that shows nothing, for screens that must satisfy the header contract without
 * a visible header. Every setter ignores its input, the height is 0 and createCategoryTab returns
 * null. setupDropDownSort returns a do-nothing dropdown, so callers can configure the result
 * without null checks. The logo listener is stored but never read in this class, so no logo
 * callback fires.
 */
package com.telvilia.mobile.domain.plp.widget

import androidx.annotation.ColorInt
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

class DummyCategoryHeaderView : CategoryProductListHeader {

    private var topLogoClickedListener: CategoryProductListHeader.OnTopLogoClickedListener? = null

    override fun setOnTopLogoClickedListener(topLogoClickedListener: CategoryProductListHeader.OnTopLogoClickedListener?) {
        this.topLogoClickedListener = topLogoClickedListener
    }

    override fun clearHeader() {
    }

    /**
     * A height of 0 means callers that offset content by the header height add nothing.
     */
    override fun getViewHeight(): Int {
        return 0
    }

    override fun setTitle(title: String?, showSearchInTitle: Boolean) {
    }

    override fun setStatusBarStyle(@ColorInt color: Int, theme: StatusBarTheme?) {
    }

    override fun setupDropDownSort(
        plpType: PlpType,
        sortFilterList: List<Filter>?,
        itemList: List<BaseCategoryVO>?,
        itemIndex: Int,
        title: String?
    ): CategoryDropDownSortCommon {
        // Returns a fresh instance on each call; any configuration applied to it is discarded.
        return DummyDropDown()
    }

    override fun hideTitleBar() {
    }


    override fun setCategoryTabs(itemList: List<CategoryTabVO>?) {
    }

    override fun resetHeader() {
    }

    override fun createCategoryTab(
        type: String?,
        itemList: List<CategoryTabVO>?,
        categoryColorSetVO: CategoryColorSetVO?
    ): CategoryTabCommon? {
        // Matches what the real header returns for an unknown type code, so callers already handle
        // a missing tab.
        return null
    }

    override fun showTitleBar() {
    }

    override fun hideBackButton() {
    }

    override fun setBackButtonImage(backButtonImage: ImageVO) {
    }

    override fun showBackButton() {
    }

    override fun setHeaderMessageBox(messageBox: MessageBoxVO?) {
    }

    override fun setSearchBar(searchBarVO: SearchBarVO?) {
    }

    override fun setTitleBarBackgroundColor(@ColorInt color: Int) {
    }

    override fun setTitleBarCategoryVO(categoryVO: CategoryVO?) {
    }

    override fun setTopLogoImage(logoImage: ImageVO?) {
    }

}
