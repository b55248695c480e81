/*
 * Inflates the category sort layout and hands out the dropdown-sort navigator and filter view
 * found in it. In the layout editor, where isInEditMode is true, the lookups are skipped, so both
 * getters return null there.
 */
package com.telvilia.mobile.domain.plp.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.telvilia.mobile.domain.plp.common.R;

public class CategorySortNavigator extends LinearLayout {
    private CategoryDropDownSortNavigator dropDownSortNavigator;
    private CategoryListFilterView filterView;

    public CategorySortNavigator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.inc_category_sort, this);

        // Skipping the lookups keeps editor previews from resolving the child views.
        if (isInEditMode()) {
            return;
        }

        dropDownSortNavigator = findViewById(R.id.dropdown_sort_navigator);
        filterView = findViewById(R.id.filter_view);
    }

    public CategoryDropDownSortNavigator getDropDownSortNavigator() {
        return dropDownSortNavigator;
    }

    public CategoryListFilterView getFilterView() {
        return filterView;
    }
}
