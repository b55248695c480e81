/*
 * Floating result bar that shows a search-result summary strip. It inflates a shared filter layout
 * into itself and stays GONE until setData receives a non-null entity. setData then fills the
 * result count and view toggles, attaches a view-type listener when the entity offers one, hides
 * the custom filter bar and shows the bar.
 */
package com.telvilia.mobile.domain.plp.presentation.view.recommendation.widget;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.telvilia.mobile.common.dto.product.ExposeFilterEntity;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.filter.listener.ViewTypeChangeClickListenerHolder;
import com.telvilia.mobile.commonui.filter.widget.SearchHeaderFilterView;
import com.telvilia.mobile.commonui.filter.widget.SearchResultBarView;

public class FloatingFeedResultBarView extends RelativeLayout {
    private SearchHeaderFilterView filterView;

    public FloatingFeedResultBarView(Context context) {
        super(context);
        initView();
    }

    /**
     * Called from the constructor. The bar starts GONE so it takes no space until setData supplies
     * data.
     */
    public void initView() {
        View.inflate(getContext(), R.layout.common_view_filter_floating_sliding, this);
        this.filterView = findViewById(R.id.floating_search_sliding_filter_view);
        setVisibility(View.GONE);
    }

    /**
     * Reads the measured height, so it returns 0 before layout has run.
     */
    public int getShadowLineHeight() {
        return filterView.getShadowLine().getHeight();
    }

    public void setData(ExposeFilterEntity data) {
        // The inner filter view turns visible even for null data. The bar itself keeps its prior
        // visibility, which is GONE right after initView.
        filterView.setVisibility(View.VISIBLE);
        if (data != null) {
            filterView.setViewStatus(SearchHeaderFilterView.ViewStatus.INIT);

            SearchResultBarView resultBarView = filterView.getSearchResultBar();
            resultBarView.setResultCount(data.getItemTotalCount());
            resultBarView.setSortText(null);
            // The listener is set only when the entity carries one; otherwise any listener set
            // earlier on the result bar stays in place.
            if(data instanceof ViewTypeChangeClickListenerHolder) {
                resultBarView.setViewTypeChangeClickListener(((ViewTypeChangeClickListenerHolder) data).getOnViewTypeClickListener());
            }
            resultBarView.setViewToggles(data.getViewToggle(), data.getListViewType());
            resultBarView.setVisibility(View.VISIBLE);

            filterView.getCustomFilterBar().setVisibility(View.GONE);
            setVisibility(View.VISIBLE);
        }
    }

}
