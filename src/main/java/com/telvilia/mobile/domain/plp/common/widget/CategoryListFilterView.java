/*
 * Inflates the shared search filter header and at once hides its top filter bar, custom filter bar
 * and search result bar, leaving the sub fold view's visibility as the layout sets it. The found
 * views are held only in private fields, and no method exposes or changes them later.
 */
package com.telvilia.mobile.domain.plp.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.filter.widget.CustomFilterBar;
import com.telvilia.mobile.commonui.filter.widget.FilterBarView;
import com.telvilia.mobile.commonui.filter.widget.SearchResultBarView;

public class CategoryListFilterView extends LinearLayout {
    private FilterBarView topFilterBar;
    private CustomFilterBar customFilterBar;
    private SearchResultBarView searchResultBar;
    private LinearLayout subFoldView;

    public CategoryListFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.search_header_filter, this);

        topFilterBar = findViewById(R.id.top_filter_bar);
        customFilterBar = findViewById(R.id.custom_filter_bar);
        searchResultBar = findViewById(R.id.search_result_bar);
        subFoldView = findViewById(R.id.sub_fold_view);

        topFilterBar.setVisibility(GONE);
        customFilterBar.setVisibility(GONE);
        searchResultBar.setVisibility(GONE);
    }


}
