/*
 * A compound view that shows a style-filter button and the selected filters, and opens
 * BrandStyleFilterDialog for choosing a style. setData must supply filter data first, because
 * button taps are ignored while it is null. A change from the dialog goes to the external listener
 * and then redraws the selected-filter layout. The same listener is also given to that layout
 * directly.
 */
package com.telvilia.mobile.domain.brandshop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.telvilia.mobile.common.domainmodel.search.FilterUtil;
import com.telvilia.mobile.common.dto.product.BrandStyleFilterVO;
import com.telvilia.mobile.domain.brandshop.R;
import com.telvilia.mobile.foundation.util.CollectionUtil;

public class BrandStyleFilterButtonLayout extends FrameLayout {
    private BrandStyleFilterVO filterData;
    private BrandStyleSelectedFilterLayout selectedFilterLayout;
    private BrandStyleFilterDialog.OnStyleFilterChangeListener styleFilterListener;

    public BrandStyleFilterButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both constructors inflate here, so selectedFilterLayout is assigned before any setter
        // uses it.
        initView();
    }

    public BrandStyleFilterButtonLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.inc_brand_style_filter, this);
        selectedFilterLayout = (BrandStyleSelectedFilterLayout) findViewById(R.id.selected_style_filter);
        View filterButton = findViewById(R.id.style_filter_button);

        // The button is looked up defensively; without it the dialog can never be opened.
        if (filterButton != null) {
            filterButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (filterData != null) {
                        showFilterDialog();
                    }
                }
            });
        }
    }

    public void setData(BrandStyleFilterVO data) {
        this.filterData = data;
        // The data must be non-null here. Filter state is initialised only when the style list has
        // entries, so an empty list leaves it untouched.
        if(CollectionUtil.isNotEmpty(data.getStyleFilters())){
            FilterUtil.initFilterState(data.getStyleFilters());
        }
    }

    public void setOnStyleFilterChangeListener(BrandStyleFilterDialog.OnStyleFilterChangeListener listener) {
        this.styleFilterListener = listener;
        selectedFilterLayout.setOnStyleFilterChangeListener(listener);
    }

    private void showFilterDialog() {
        BrandStyleFilterDialog.show(getContext(), filterData,
                new BrandStyleFilterDialog.OnStyleFilterChangeListener() {
                    @Override
                    public void onStyleFilterChange(String styleId) {
                        // The external listener is optional, and the selected-filter layout is
                        // refreshed from the same filterData object either way.
                        if (styleFilterListener != null) {
                            styleFilterListener.onStyleFilterChange(styleId);
                        }
                        selectedFilterLayout.setBrandStyleFilter(filterData);
                    }
                });
    }
}
