/*
 * Declares the display operations a seller store page presenter drives: list content and header,
 * loading, retry and empty states, filter groups and the filter panel, and navigation, sharing,
 * item options and product detail. Presenters call these through view(), as the search and
 * sub-category presenters do when they push header updates, filter loading status or top bar
 * visibility.
 */
package com.telvilia.mobile.domain.seller.store.v2.domain;

import android.view.View;

import com.telvilia.mobile.common.domainmodel.search.FilterLoadingStatus;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.enums.SearchViewMode;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.commonui.share.ShareVO;
import com.telvilia.mobile.domain.seller.common.SellerStorePageType;
import com.telvilia.mobile.domain.seller.dto.SellerListHeaderFilterEntity;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

public interface SellerStorePageView extends MvpView {
    /**
     * Takes an Android visibility constant rather than a boolean; the presenters pass 0
     * (View.VISIBLE) and 8 (View.GONE).
     */
    void setTopBarVisibility(int visible);

    void setLoading(boolean visible);

    void refreshList();

    void showLoadingView();

    void hideLoadingView();

    void showRetryView();

    void hideRetryView();

    void setListOffset(int offset);

    void showProgressAt(int position);

    void setViewMode(SearchViewMode viewMode);

    void updateFilterGroup(String key, FilterGroupVO filterGroup);

    void setItems(List<ListItemEntity> items);

    void updateHeader(SellerListHeaderFilterEntity header);

    void setFilterGroups(List<FilterGroupVO> filterGroups);

    void showFilterPanel();

    void hideFilterPanel();

    void setFilterLoadingStatus(FilterLoadingStatus filterLoadingStatus);

    void showEmptyMessage(String message);

    void refreshHeader();

    void showToast(String message);

    void showErrorMessage(String message);

    /**
     * The sub-category presenter passes a fresh StyleVO here and then sets that same object on its
     * no-data entity, so whatever the view sets on it travels with that entity.
     */
    void applyStyle(StyleVO header);

    void setHeaderVisible(boolean show, int scrollStatus);

    void hideLoading();

    void navigateToPage(View view, SellerStorePageType type, String url, String order, String listType,
                        String keyword, String subCategoryId);

    void showItemOptions(ListItemEntity listItemEntity, View anchorView, String sellerId);

    void showShareSheet(ShareVO shareVO);

    void moveToPage(SellerStorePageType type, String title);

    void showFilterGroupsAt(int offset, List<FilterGroupVO> filterGroups);

    void showProductDetail(ProductEntity product);
}
