/*
 * A brand shop floating filter shortcut bar that extends the shared floating filter view with its
 * own layout and an optional sub-category drop-down. getResource supplies the brand-specific
 * layout, initView looks up the drop-down in it, and setSubCategoryFilter shows, fills or hides
 * that drop-down.
 */
package com.telvilia.mobile.domain.brandshop.redesign.view;

import android.content.Context;
import android.util.AttributeSet;

import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.commonui.filter.widget.BrandShopSubCategoryDropDownView;
import com.telvilia.mobile.commonui.filter.widget.FloatingFilterShortcutView;
import com.telvilia.mobile.domain.brandshop.R;

public class FloatingBrandFilterShortcutView extends FloatingFilterShortcutView {

    private BrandShopSubCategoryDropDownView subCategoryView;

    public FloatingBrandFilterShortcutView(Context context) {
        super(context);
    }

    public FloatingBrandFilterShortcutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingBrandFilterShortcutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getResource() {
        return R.layout.float_brand_filter_shortcut_view;
    }

    @Override
    public void initView() {
        super.initView();
        // subCategoryView is assigned only here, so calling setSubCategoryFilter before initView
        // would use a null view.
        subCategoryView = findViewById(R.id.view_subcategory);
    }

    /**
     * A null filter group hides the drop-down. A non-null group makes it visible, fills it with
     * the group's data and sends its clicks to the given listener. Hiding leaves the earlier data
     * and listener in place.
     */
    public void setSubCategoryFilter(FilterGroupVO filterGroup, OnClickListener onClickListener) {
        if (filterGroup != null) {
            this.subCategoryView.setVisibility(VISIBLE);
            subCategoryView.setData(filterGroup);
            subCategoryView.setOnClickListener(onClickListener);
        } else {
            this.subCategoryView.setVisibility(GONE);
        }
    }
}
