/*
 * Compound view that inflates its layout into itself and shows, as its title, the name of the
 * selected filter in a filter group. setData uses the group's selected filter, or marks the first
 * filter selected when none is. It hides the whole view when the group is null or has no filters.
 */
package com.telvilia.mobile.commonui.filter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.domainmodel.search.FilterUtil;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.foundation.util.CollectionUtil;

public class BrandShopSubCategoryDropDownView extends LinearLayout {
    private TextView categoryText;

    public BrandShopSubCategoryDropDownView(Context context) {
        super(context);
        this.initViews();
    }

    public BrandShopSubCategoryDropDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViews();
    }

    private void initViews() {
        View rootView = View.inflate(this.getContext(), R.layout.common_view_brand_shop_subcategory_drop_down, this);
        this.categoryText = (TextView)rootView.findViewById(R.id.category_text);
    }

    public void setData(FilterGroupVO filterGroup) {
        if(filterGroup != null && !CollectionUtil.isEmpty(filterGroup.getFilters())) {
            FilterVO selectedFilter = FilterUtil.findSelectedFilter(filterGroup.getFilters());
            if(selectedFilter == null) {
                // Falls back to index 0 and sets that filter's selected flag. This changes the
                // filter object held in the group's own list, so the group now reports it as
                // selected.
                selectedFilter = (FilterVO)filterGroup.getFilters().get(0);
                selectedFilter.setSelected(true);
            }

            this.setTitle(selectedFilter.getName());
        } else {
            this.setVisibility(GONE);
        }

    }

    public void setTitle(String title) {
        this.categoryText.setText(title);
    }
}
