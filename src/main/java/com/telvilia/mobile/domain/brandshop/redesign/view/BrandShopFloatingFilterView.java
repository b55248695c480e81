/*
 * A floating collapsible bar that holds the brand shop sub-category drop-down. getResource names
 * the layout, and initViews finds the drop-down inside it. setSubCategoryData then either fills
 * and shows the drop-down with a click listener or hides it.
 */
package com.telvilia.mobile.domain.brandshop.redesign.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.commonui.filter.widget.BrandShopSubCategoryDropDownView;
import com.telvilia.mobile.commonui.widget.scrollcontrol.FloatingCollapsibleView;
import com.telvilia.mobile.domain.brandshop.R;

public class BrandShopFloatingFilterView extends FloatingCollapsibleView {

    /**
     * Stays null until initViews runs, so setSubCategoryData must not be called before then.
     */
    private BrandShopSubCategoryDropDownView subCategoryView;

    public BrandShopFloatingFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandShopFloatingFilterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initViews() {
        super.initViews();
        // super.initViews runs first, so the lookup happens after the base class has done its own
        // view setup.
        subCategoryView = findViewById(R.id.view_subcategory);
    }

    @Override
    public int getResource() {
        return R.layout.brandshop_view_float_filter_shortcut;
    }

    /**
     * A null group only hides the drop-down. It does not clear a listener set by an earlier call,
     * so that listener stays attached.
     */
    public void setSubCategoryData(FilterGroupVO filterGroup, View.OnClickListener onClickListener) {
        if(filterGroup != null) {
            subCategoryView.setVisibility(View.VISIBLE);
            subCategoryView.setData(filterGroup);
            ClickHookDispatcher.setOnClickListener(subCategoryView, onClickListener);
        } else {
            subCategoryView.setVisibility(View.GONE);
        }
    }

}
