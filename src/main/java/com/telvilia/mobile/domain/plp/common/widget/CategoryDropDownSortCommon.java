/*
 * Contract for the category drop-down and sort bar. It takes a category list with a selected
 * position, reports clicks on either sub-element, and reports category changes with optional
 * drop-down data.
 */
package com.telvilia.mobile.domain.plp.common.widget;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.category.BaseCategoryVO;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.commonui.widget.PlpType;

import java.util.List;

public interface CategoryDropDownSortCommon {
    /**
     * Minus one lies outside every valid list index, so it can stand for no item.
     */
    int NONE_ITEM_INDEX = -1;

    enum SubElement {
        DROPDOWN, SORT;

        /**
         * Compares by identity, which is exact for enum constants. Each value answers true to just
         * one of the two checks.
         */
        public boolean isDropdown() {
            return this == DROPDOWN;
        }

        public boolean isSort() {
            return this == SORT;
        }
    }

    interface OnChangeListener {
        void onClicked(SubElement subElement);
    }

    interface OnCategoryListener {
        void onCategoryChanged(int position, @Nullable Object dropDownInfo);
    }

    /**
     * Can return null, so callers must check the category at a position before using it.
     */
    @Nullable
    BaseCategoryVO getItem(int position);
    void setData(@Nullable List<? extends BaseCategoryVO> categoryList, int selectedPosition, @Nullable String dropdownTitle);
    void setOnChangeListener(OnChangeListener onChangeListener);
    void setOnCategoryListener(OnCategoryListener onCategoryListener);
    void setPlpTypeWithNewFilter(PlpType plpType, List<Filter> filters);
    void isSingleColumn(boolean isSingleColumn);
    void dismissPopup();
    void notifyDataSetChanged();
    void setCategoryNavigatorVisible();
}
