/*
 * Builds a copy of the search header filter bar that starts hidden and is filled and shown from a
 * DummyEntity's exposed filter data. init must run first, since it inflates the layout and sets
 * headerFilterView, which setData, setFloatingItem, setResultCount and getShadowLineHeight all
 * read. setData wires the result bar, filter bar, custom filter bar and address section from the
 * entity, then calls show(). captureFilterIndex is called from both setData and
 * hasPreferenceCategory and keeps filterItems and filterIndex. hasPreferenceCategory uses them to
 * tell whether a list entity sits at or after the filter entity's position.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget;

import android.view.View;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.search.FilterUtil;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.DummyEntity;
import com.telvilia.mobile.common.dto.search.FilterValueType;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.filter.listener.OnRocketFilterClickListenerHolder;
import com.telvilia.mobile.commonui.filter.listener.ViewTypeChangeClickListenerHolder;
import com.telvilia.mobile.commonui.filter.widget.CustomFilterBar;
import com.telvilia.mobile.commonui.filter.widget.SearchHeaderFilterView;
import com.telvilia.mobile.commonui.filter.widget.SearchResultBarView;
import com.telvilia.mobile.commonui.widget.floating.BaseFloatingView;
import com.telvilia.mobile.commonui.widget.header.CustomerAddressViewListenerHolder;
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public class FloatingSlidingFilterView extends BaseFloatingView implements IViewHolder<DummyEntity> {
    /**
     * Item list of the last DummyEntity passed to captureFilterIndex; it is kept when later
     * entities are not DummyEntity.
     */
    private List filterItems;
    /**
     * Position of that DummyEntity within its own filter item list, or -1 when it is not in it;
     * left unchanged when the list is empty.
     */
    private int filterIndex;
    private SearchHeaderFilterView headerFilterView;
    /**
     * Passed to the custom filter bar only inside setData, so a value set afterwards takes effect
     * on the next setData call.
     */
    private String categoryId;

    protected FloatingSlidingFilterView() {
        super(null);
    }

    /**
     * The DummyEntity is looked up in its own exposed filter item list. Example: items [a, d, b]
     * with d passed in gives filterIndex 1.
     */
    private void captureFilterIndex(CommonListEntity commonListEntity) {
        if (commonListEntity instanceof DummyEntity) {
            this.filterItems = ((DummyEntity)commonListEntity).getExposeFilterEntity().getItemList();
            if (CollectionUtil.isNotEmpty(this.filterItems)) {
                this.filterIndex = this.filterItems.indexOf(commonListEntity);
            }
        }
    }

    @Override
    public void init() {
        View.inflate(this.getContext(), R.layout.common_view_filter_floating_sliding, this);
        this.headerFilterView = findViewById(R.id.floating_search_sliding_filter_view);
        this.headerFilterView.setVisibility(View.GONE);
    }

    @Override
    public boolean hasPreferenceCategory(CommonListEntity commonListEntity) {
        // Recording first means a DummyEntity passed here compares against its own index, so it
        // returns true whenever its list is not empty.
        captureFilterIndex(commonListEntity);
        // With the example above, passing b (index 2) returns true and passing a (index 0) returns
        // false; an entity not in the list gives -1, which passes only when filterIndex is also
        // -1.
        return CollectionUtil.isNotEmpty(this.filterItems) && this.filterItems.indexOf(commonListEntity) >= this.filterIndex;
    }

    @Override
    public void adjustStyle(DummyEntity entity) {

    }

    @Override
    public int getContentHeight() {
        // Reports no content height regardless of what setData shows.
        return 0;
    }

    public int getShadowLineHeight() {
        return headerFilterView.getShadowLine().getHeight();
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public void setFloatingItem(CommonListEntity commonListEntity) {
        show();
        // The shadow line is shown only when a floating item is given; with null it is hidden
        // while the view itself is still shown.
        headerFilterView.setVisibilityShadowLine(commonListEntity == null ? GONE : VISIBLE);
    }

    public void setResultCount(int count) {
        // When the header has no result bar the count is dropped.
        if (headerFilterView.getSearchResultBar() != null) {
            headerFilterView.getSearchResultBar().setResultCount(count);
        }
    }

    @Override
    public void setData(@Nullable DummyEntity entity) {
        // A null entity, or one without exposed filter data, changes nothing, so the bar keeps its
        // previous content and visibility.
        if (entity != null && entity.getExposeFilterEntity() != null) {
            headerFilterView.setVisibility(VISIBLE);
            headerFilterView.setViewStatus(SearchHeaderFilterView.ViewStatus.NONE);

            SearchResultBarView searchResultBar = headerFilterView.getSearchResultBar();
            // The sort button and the filter bar further down share the same filter button click
            // listener from the entity.
            searchResultBar.setSortButtonClickListener(entity.getExposeFilterEntity().getOnFilterButtonClickListener());
            // The view-type, rocket loyalty and customer address listeners are set only when the
            // exposed filter entity also implements the matching holder interface; otherwise
            // whatever listener was set before stays.
            if (entity.getExposeFilterEntity() instanceof ViewTypeChangeClickListenerHolder) {
                searchResultBar.setViewTypeChangeClickListener(((ViewTypeChangeClickListenerHolder)entity.getExposeFilterEntity()).getOnViewTypeClickListener());
            }
            searchResultBar.setResultCount(entity.getExposeFilterEntity().getItemTotalCount());
            // Sort text comes from the extra filter group whose value type matches SORT_KEY.
            searchResultBar.setSortText(FilterUtil.findGroupByValueType(entity.getExposeFilterEntity().getExtraFilterList(), FilterValueType.SORT_KEY.getValueType()));
            searchResultBar.setViewToggles(entity.getViewToggle(), entity.getExposeFilterEntity().getListViewType());
            searchResultBar.setVisibility(View.VISIBLE);

            // Records this entity's position in its own filter list for later
            // hasPreferenceCategory calls.
            captureFilterIndex(entity);

            headerFilterView.setShowRocketWowDelivery(entity.isRocketWowDelivery());
            headerFilterView.setFilterBarClickListener(entity.getExposeFilterEntity().getOnFilterButtonClickListener());
            headerFilterView.setRocketDeliverFilterClickListener(entity.getExposeFilterEntity().getRocketFilterOnClickListener());
            if (entity.getExposeFilterEntity() instanceof OnRocketFilterClickListenerHolder) {
                headerFilterView.setRocketLoyaltyFilterClickListener(((OnRocketFilterClickListenerHolder)entity.getExposeFilterEntity()).getRocketLoyaltyFilterClickListener());
            }
            // The same extra filter list feeds both the header's filter list and the custom filter
            // bar below.
            headerFilterView.setFilterList(entity.getExposeFilterEntity().getExtraFilterList());

            CustomFilterBar customFilterBar = headerFilterView.getCustomFilterBar();
            // Uses whatever setCategoryId stored before this call.
            customFilterBar.setCategoryId(categoryId);
            customFilterBar.setFilterData(entity.getExposeFilterEntity().getExtraFilterList());

            headerFilterView.setCustomerAddressData(entity.getCustomerAddress());
            if (entity.getExposeFilterEntity() instanceof CustomerAddressViewListenerHolder) {
                headerFilterView.setCustomerAddressListener(((CustomerAddressViewListenerHolder)entity.getExposeFilterEntity()).getCustomerAddressViewListener());
            }

            show();
        }
    }
}
