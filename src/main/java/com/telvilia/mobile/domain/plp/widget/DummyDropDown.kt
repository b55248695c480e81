/*
 * Acts as a sort dropdown in which every method returns Unit and does nothing, letting callers run
 * the full sort setup sequence against a header that has no view.
 */
package com.telvilia.mobile.domain.plp.widget

import com.telvilia.mobile.common.dto.category.BaseCategoryVO
import com.telvilia.mobile.common.dto.search.filter.Filter
import com.telvilia.mobile.commonui.widget.PlpType
import com.telvilia.mobile.domain.plp.common.widget.CategoryDropDownSortCommon

class DummyDropDown: CategoryDropDownSortCommon {
    override fun setSortFilters(plpType: PlpType?, sortFilterList: List<Filter>?) = Unit
    override fun setSingleColumnEnabled(singleColumnEnable: Boolean) = Unit
    override fun setItems(itemList: List<BaseCategoryVO>?, itemIndex: Int, title: String?) = Unit
    /**
     * Listeners passed here are dropped, so no category or change callback ever fires.
     */
    override fun setOnCategoryListener(categoryListener: CategoryDropDownSortCommon.OnCategoryListener?) = Unit
    override fun setOnChangeListener(onChangeListener: CategoryDropDownSortCommon.OnChangeListener?) = Unit
    override fun applySort() = Unit
    override fun finishSort() = Unit
}
