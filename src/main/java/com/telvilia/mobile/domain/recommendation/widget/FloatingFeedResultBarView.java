/*
 * A floating bar that wraps a SearchHeaderFilterView and shows only its result bar. The
 * constructor runs initView, which inflates the layout into this view, keeps the filter view and
 * hides the bar. setData then fills the result bar from an ExposeFilterEntity and shows the bar.
 */
package com.telvilia.mobile.domain.recommendation.widget;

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

        filterView = (SearchHeaderFilterView) findViewById(R.id.floating_search_sliding_filter_view);
        // The bar starts hidden, and only a setData call with non-null data makes it visible.
        setVisibility(GONE);
    }

    public void setData(ExposeFilterEntity data) {
        // This runs before the null check, so null data still shows the inner filter view while
        // the outer bar keeps its current visibility.
        filterView.setVisibility(View.VISIBLE);
        if (data == null) {
            return;
        }

        filterView.setViewStatus(SearchHeaderFilterView.ViewStatus.INIT);

        SearchResultBarView searchResultBar = filterView.getSearchResultBar();
        searchResultBar.setResultCount(data.getItemTotalCount());
        searchResultBar.setSortText(null);

        // The view-type toggle listener is wired only when the entity also implements the holder
        // interface; otherwise the result bar keeps whatever listener it had before.
        if (data instanceof ViewTypeChangeClickListenerHolder) {
            ViewTypeChangeClickListenerHolder holder = (ViewTypeChangeClickListenerHolder) data;

            searchResultBar.setViewTypeChangeClickListener(holder.getOnViewTypeClickListener());
        }

        searchResultBar.updateViewTypeToggle(data.getViewToggle(), data.getListViewType());
        searchResultBar.setVisibility(View.VISIBLE);

        // The custom filter bar is hidden so that only the result bar shows.
        filterView.getCustomFilterBar().setVisibility(View.GONE);

        setVisibility(VISIBLE);
    }

    public int getShadowLineHeight() {
        // The height is 0 until the shadow line has been laid out.
        return filterView.getShadowLine().getHeight();
    }
}
