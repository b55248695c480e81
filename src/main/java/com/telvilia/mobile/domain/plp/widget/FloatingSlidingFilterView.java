/*
 * Floating header that shows the search filter bar for a product list. The bar holds the result
 * count, sort label, view-type toggle, filter chips, rocket filters and customer address, all read
 * from the expose-filter entity of a DummyEntity. inflateLayout must run before bind or any
 * getter, because it creates searchHeaderFilterView and hides it until bind makes it visible. bind
 * and isFloatingPosition both call updateFilterItemIndex, which stores the filter entity's item
 * list and the bound model's position in it. isFloatingPosition then reports whether a list model
 * sits at or after that position.
 */
package com.telvilia.mobile.domain.plp.widget;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.search.FilterUtil;
import com.telvilia.mobile.common.domainmodel.search.FilterValueType;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.DummyEntity;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.filter.listener.OnRocketFilterClickListenerHolder;
import com.telvilia.mobile.commonui.filter.listener.ViewTypeChangeClickListenerHolder;
import com.telvilia.mobile.commonui.filter.widget.CustomFilterBar;
import com.telvilia.mobile.commonui.filter.widget.SearchHeaderFilterView;
import com.telvilia.mobile.commonui.filter.widget.SearchResultBarView;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.floating.BaseFloatingView;
import com.telvilia.mobile.commonui.widget.header.CustomerAddressViewListenerHolder;
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder;
import com.telvilia.mobile.domain.plp.common.PlpABTest;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public class FloatingSlidingFilterView extends BaseFloatingView implements IViewHolder<DummyEntity> {
    private SearchHeaderFilterView searchHeaderFilterView;
    private String categoryId;
    private List<CommonListEntity> itemList;
    /**
     * Position of the last DummyEntity seen within its own filter item list: -1 when that list
     * does not contain it, and unchanged when the list is empty.
     */
    private int filterItemIndex;
    private boolean alwaysVisibleFloatingView;

    protected FloatingSlidingFilterView() {
        super(null);
    }

    /**
     * Refreshes itemList and filterItemIndex only for DummyEntity models; any other model leaves
     * both as the last DummyEntity set them, and that is what isFloatingPosition compares against.
     */
    private void updateFilterItemIndex(CommonListEntity model) {
        if (model instanceof DummyEntity) {
            itemList = ((DummyEntity) model).getExposeFilterEntity().getItemList();
            if (CollectionUtil.isNotEmpty(itemList)) {
                filterItemIndex = itemList.indexOf(model);
            }
        }
    }

    @Override
    public void show() {
        // With the modular list off, an always-visible floating view is not shown through this
        // path; every other case defers to the base show.
        if (!PlpABTest.isModularListEnabled() && isAlwaysVisibleFloatingView()) {
            return;
        }
        super.show();
    }

    @Override
    public int getContentHeight() {
        return 0;
    }

    @Override
    public void inflateLayout() {
        RelativeLayout.inflate(getContext(), R.layout.common_view_filter_floating_sliding, this);
        searchHeaderFilterView = findViewById(R.id.floating_search_sliding_filter_view);
        // Kept hidden until bind receives a model that has an expose-filter entity.
        searchHeaderFilterView.setVisibility(GONE);
    }

    /**
     * 해당 모델이 플로팅 영역의 아템인지 판단
     */
    @Override
    public boolean isFloatingPosition(CommonListEntity model) {
        // Example: if the filter DummyEntity sits at index 3 of itemList, a model at index 5
        // returns true and one at index 1 returns false. A DummyEntity model compares its own
        // index with itself and returns true whenever the list is non-empty.
        updateFilterItemIndex(model);
        return CollectionUtil.isNotEmpty(itemList) && itemList.indexOf(model) >= filterItemIndex;
    }

    public boolean isAlwaysVisibleFloatingView() {
        return alwaysVisibleFloatingView;
    }

    public void setAlwaysVisibleFloatingView(boolean alwaysVisibleFloatingView) {
        this.alwaysVisibleFloatingView = alwaysVisibleFloatingView;
    }

    public int getShadowLineHeight() {
        // Needs inflateLayout to have run; the height is 0 until the shadow line has been laid
        // out.
        return searchHeaderFilterView.getShadowLine().getHeight();
    }

    public View getSubFoldView() {
        return searchHeaderFilterView.getSubFoldLayout();
    }

    @Override
    public void bindStyle(DummyEntity model) {

    }

    @Override
    public void bind(DummyEntity model, @Nullable ViewEventSender sender) {
        // Without a filter entity there is nothing to show, so the view keeps whatever state it
        // had.
        if (model == null || model.getExposeFilterEntity() == null) {
            return;
        }

        searchHeaderFilterView.setVisibility(VISIBLE);
        searchHeaderFilterView.setViewStatus(SearchHeaderFilterView.ViewStatus.NONE);

        SearchResultBarView searchResultBar = searchHeaderFilterView.getSearchResultBar();
        // The sort button shares the filter button listener with the filter bar set further down.
        searchResultBar.setSortButtonClickListener(model.getExposeFilterEntity().getOnFilterButtonClickListener());
        // The view-type toggle, rocket loyalty filter and address listeners are wired only when
        // the filter entity implements the matching holder interface; otherwise those setters are
        // not called.
        if (model.getExposeFilterEntity() instanceof ViewTypeChangeClickListenerHolder) {
            searchResultBar.setViewTypeChangeClickListener(((ViewTypeChangeClickListenerHolder)model.getExposeFilterEntity()).getOnViewTypeClickListener());
        }
        searchResultBar.setResultCount(model.getExposeFilterEntity().getItemTotalCount());
        // The sort label is the name of the selected entry keyed by SORT_KEY in the extra filter
        // list.
        searchResultBar.setSortText(FilterUtil.getSelectedFilterName(model.getExposeFilterEntity().getExtraFilterList(), FilterValueType.SORT_KEY.getValue()));
        searchResultBar.setViewToggle(model.getViewToggle(), model.getExposeFilterEntity().getListViewType());
        searchResultBar.setVisibility(VISIBLE);

        // Records this model's position so that later isFloatingPosition calls measure against it.
        updateFilterItemIndex(model);

        searchHeaderFilterView.setShowRocketWowDelivery(model.isRocketWowDelivery());
        searchHeaderFilterView.setFilterBarClickListener(model.getExposeFilterEntity().getOnFilterButtonClickListener());
        searchHeaderFilterView.setRocketDeliverFilterClickListener(model.getExposeFilterEntity().getRocketFilterOnClickListener());
        if (model.getExposeFilterEntity() instanceof OnRocketFilterClickListenerHolder) {
            searchHeaderFilterView.setRocketLoyaltyFilterClickListener(((OnRocketFilterClickListenerHolder)model.getExposeFilterEntity()).getRocketLoyaltyFilterClickListener());
        }
        // The same extra filter list feeds both the chip list here and the custom filter bar
        // below.
        searchHeaderFilterView.updateFilterList(model.getExposeFilterEntity().getExtraFilterList());

        CustomFilterBar customFilterBar = searchHeaderFilterView.getCustomFilterBar();
        // categoryId comes from setCategoryId, so it must be set before bind to reach the custom
        // filter bar.
        customFilterBar.setCategoryId(categoryId);
        customFilterBar.setFilterData(model.getExposeFilterEntity().getExtraFilterList());

        searchHeaderFilterView.setCustomerAddressData(model.getCustomerAddress());
        if (model.getExposeFilterEntity() instanceof CustomerAddressViewListenerHolder) {
            searchHeaderFilterView.setCustomerAddressListener(((CustomerAddressViewListenerHolder) model.getExposeFilterEntity()).getCustomerAddressViewListener());
        }

        updateFloatingView();
    }

    @Override
    public void setFloatingItem(CommonListEntity data) {
        updateFloatingView();
        // The shadow line shows only while a floating item is present; null hides it.
        searchHeaderFilterView.setVisibilityShadowLine(data == null ? View.GONE : View.VISIBLE);
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setResultCount(int resultCount) {
        // Skips the update when the header has no result bar.
        if (searchHeaderFilterView.getSearchResultBar() != null) {
            searchHeaderFilterView.getSearchResultBar().setResultCount(resultCount);
        }
    }

}
