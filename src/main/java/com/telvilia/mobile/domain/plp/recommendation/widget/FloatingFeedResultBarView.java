/*
 * Floating result bar that shows the item count and list view toggle from an ExposeFilterEntity.
 * Construction inflates its layout and hides the bar. setData then shows the inner filter view
 * and, for a non-null model, resets it, fills the result bar and reveals the whole bar.
 */
package com.telvilia.mobile.domain.plp.recommendation.widget;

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

    public void initView() {
        inflate(getContext(), R.layout.common_view_filter_floating_sliding, this);
        filterView = findViewById(R.id.floating_search_sliding_filter_view);
        // Hidden until setData receives a non-null model.
        setVisibility(GONE);
    }

    public int getShadowLineHeight() {
        // Before layout has run, the shadow line's height is still zero.
        return filterView.getShadowLine().getHeight();
    }

    public void setData(ExposeFilterEntity model) {
        // This runs even for a null model, but then the outer bar keeps its current visibility.
        filterView.setVisibility(View.VISIBLE);
        if (model != null) {
            filterView.setViewStatus(SearchHeaderFilterView.ViewStatus.INIT);
            SearchResultBarView searchResultBar = filterView.getSearchResultBar();
            searchResultBar.setResultCount(model.getItemTotalCount());
            searchResultBar.setSortText(null);

            // A listener is attached only when the model itself provides one; otherwise no
            // listener is set here.
            if(model instanceof ViewTypeChangeClickListenerHolder) {
                searchResultBar.setViewTypeChangeClickListener(((ViewTypeChangeClickListenerHolder)model).getOnViewTypeClickListener());
            }
            searchResultBar.bindViewToggle(model.getViewToggle(), model.getListViewType());
            searchResultBar.setVisibility(View.VISIBLE);
            filterView.getCustomFilterBar().setVisibility(View.GONE);
            setVisibility(View.VISIBLE);
        }
    }
}
