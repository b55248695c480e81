/*
 * A floating header that copies the exposed filter bar and the search result bar over a scrolling
 * list. setData binds both bars, the view toggles and the optional subcategory dropdown from one
 * ExposeFilterEntity. It also records where that entity sits in its item list.
 * hasPreferenceCategory then uses that position to tell whether a list item lies at or after the
 * exposed filter row, which decides when the floating copy applies.
 */
package com.telvilia.mobile.commonui.filter.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.domainmodel.search.FilterUtil;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.ExposeFilterEntity;
import com.telvilia.mobile.common.dto.search.FilterValueType;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.ViewToggleVO;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.filter.listener.ViewTypeChangeClickListenerHolder;
import com.telvilia.mobile.commonui.widget.floating.BaseFloatingView;
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class FloatingExposeFilterView extends BaseFloatingView implements IViewHolder<ExposeFilterEntity> {
    private FilterBarView filterBar;
    private SearchResultBarView searchResultBar;
    private int searchResultBarHeight;
    private BrandShopSubCategoryDropDownView subCategoryView;
    private ImageView shadowLine;
    private View scrollLayout;
    /**
     * Taken from the last ExposeFilterEntity seen, and used to look up item positions.
     */
    private List itemList;
    /**
     * Starts at the largest int so that no item counts as past the exposed filter until the
     * entity's index is known.
     */
    private int exposeStartIndex = Integer.MAX_VALUE;

    /**
     * Reads the entity's own item list and records the entity's index in it. Other entity types
     * leave both fields unchanged.
     */
    private void updateExposeIndex(CommonListEntity entity) {
        if (entity instanceof ExposeFilterEntity) {
            itemList = ((ExposeFilterEntity) entity).getItemList();
            if (CollectionUtil.isNotEmpty(itemList)) {
                exposeStartIndex = itemList.indexOf(entity);
            }
        }
    }

    public FloatingExposeFilterView(Context context) {
        super(context);
    }

    @Override
    public void init() {
        View.inflate(getContext(), R.layout.common_view_filter_floating_expose, this);
        subCategoryView = (BrandShopSubCategoryDropDownView) findViewById(R.id.subcategory_view);
        filterBar = (FilterBarView) findViewById(R.id.floating_search_exposed_filter_view);
        searchResultBar = (SearchResultBarView) findViewById(R.id.floating_search_result_bar);
        scrollLayout = findViewById(R.id.scroll_layout);
        shadowLine = (ImageView) findViewById(R.id.shadow_line);
        // Hides the bar's built-in divider in this floating copy.
        View divider = filterBar.findViewById(R.id.divider);
        if (divider != null) {
            divider.setVisibility(GONE);
        }
    }

    @Override
    public boolean hasPreferenceCategory(CommonListEntity commonListEntity) {
        // For example, with the exposed filter entity at index 5, an item at index 7 returns true
        // and an item at index 2 returns false. Before any expose entity is seen, the list is
        // empty and every item returns false.
        updateExposeIndex(commonListEntity);
        return CollectionUtil.isNotEmpty(itemList) && itemList.indexOf(commonListEntity) >= exposeStartIndex;
    }

    @Override
    public int getContentHeight() {
        return 0;
    }

    @Override
    public void adjustStyle(ExposeFilterEntity item) {
        // nothing
    }

    /**
     * @return Result Bar 높이
     */
    public int getSearchResultBarHeight() {
        // Measures once and caches the result. A stored 0 means the bar has not been measured yet,
        // so a bar that measures to 0 is measured again on each call.
        if (searchResultBarHeight == 0) {
            searchResultBar.measure(0, MeasureSpec.makeMeasureSpec(536870911, MeasureSpec.AT_MOST));
            searchResultBarHeight = searchResultBar.getMeasuredHeight();
        }
        return searchResultBarHeight;
    }

    @Override
    public void setFloatingItem(@Nullable CommonListEntity item) {
        // Always shows the view; the shadow line appears only when there is a floating item.
        show();
        shadowLine.setVisibility(item == null ? View.GONE : View.VISIBLE);
    }

    /**
     * 필터바, 검색 결과 바 데이터 바인딩.
     */
    @Override
    public void setData(@Nullable ExposeFilterEntity item) {

        // A null item changes nothing and keeps the previous binding.
        if (item == null) {
            return;
        }
        searchResultBar.setVisibility(View.VISIBLE);
        updateExposeIndex(item);

        filterBar.setButtonClickListener(item.getOnFilterButtonClickListener());
        filterBar.setRocketDeliverFilterClickListener(item.getRocketFilterOnClickListener());
        filterBar.setFilterList(item.getExtraFilterList());
        // The seller-store style is applied only when the entity asks for it, so otherwise the bar
        // keeps its earlier style.
        if (item.isSellerStoreCheckbox()) {
            filterBar.setSellerStoreCheckBoxStyle(item.isSellerStoreCheckboxChecked());
        }
        searchResultBar.setSortButtonClickListener(item.getOnFilterButtonClickListener());
        // The view-type listener is only set when the entity implements the holder interface.
        if (item instanceof ViewTypeChangeClickListenerHolder) {
            searchResultBar.setViewTypeChangeClickListener(((ViewTypeChangeClickListenerHolder) item).getOnViewTypeClickListener());
        }
        searchResultBar.setResultCount(item.getItemTotalCount());
        // The sort label is taken from the filter group whose value type is the sort key.
        String sortValue = FilterUtil.findGroupByValueType(item.getExtraFilterList(), FilterValueType.SORT_KEY.getValueType());
        searchResultBar.setSortText(sortValue);

        List<ViewToggleVO> viewToggleVOList = item.getViewToggle();
        // Without toggles from the entity, it offers double grid first and then the default list.
        if (CollectionUtil.isEmpty(viewToggleVOList)) {
            viewToggleVOList = new ArrayList<>();
            ViewToggleVO viewToggleVO = new ViewToggleVO();
            viewToggleVO.setType(CommonViewType.DOUBLE_GRID.value());
            viewToggleVOList.add(viewToggleVO);

            viewToggleVO = new ViewToggleVO();
            viewToggleVO.setType(CommonViewType.LIST_DEFAULT.value());
            viewToggleVOList.add(viewToggleVO);
        }
        searchResultBar.setViewToggles(viewToggleVOList, item.getListViewType());

        // The dropdown appears and gets its click listener only when the entity has a subcategory
        // group; otherwise it is hidden.
        if (item.getSubCategoryFilterGroup() != null) {
            subCategoryView.setVisibility(VISIBLE);
            subCategoryView.setData(item.getSubCategoryFilterGroup());
            ClickHookDispatcher.setOnClickListener(subCategoryView, item.getOnSubCategoryClickListener());
        } else {
            subCategoryView.setVisibility(GONE);
        }

        show();
    }
}
