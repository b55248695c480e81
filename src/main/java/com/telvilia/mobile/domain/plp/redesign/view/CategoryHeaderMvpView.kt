/*
 * Adds MvpView to CategoryHeaderView so a presenter can push tab lists with their tab type and
 * color set, link lists and search bar data into the header.
 */
package com.telvilia.mobile.domain.plp.redesign.view

import com.telvilia.mobile.common.dto.category.CategoryColorSetVO
import com.telvilia.mobile.common.dto.category.CategoryTabVO
import com.telvilia.mobile.common.dto.category.SearchBarVO
import com.telvilia.mobile.foundation.mvp.MvpView

interface CategoryHeaderMvpView: MvpView, CategoryHeaderView {
    fun updateCategoryTabs(categoryTabType: String?, categoryLinks: List<CategoryTabVO>?, colorSet: CategoryColorSetVO?)
    fun updateCategoryLinks(categoryLinks: List<CategoryTabVO>?)
    fun setSearchBar(searchBarVO: SearchBarVO?)
}
