/*
 * Declares the MVP contract for the brand shop screen. View groups the display operations a
 * presenter can drive: header alpha and banner, titles and dialogs, product lists with or without
 * filters, filter bar visibility, loading and refresh indicators, scrolling and total counts.
 * Presenter adds no methods of its own. It only takes on the lifecycle-logging contract through
 * the package-private Loggable interface.
 */
package com.telvilia.mobile.domain.brandshop.redesign;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.BrandStyleFilterVO;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.BrandWishVO;
import com.telvilia.mobile.commonui.architecture.mvp.LogLifeCycle;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

public class BrandShopContract {

    /**
     * Package-private, so code outside this package reaches this contract only through Presenter.
     */
    interface Loggable extends LogLifeCycle {}

    public interface View extends MvpView {
        void setHeaderAlpha(float alpha);

        void showBanner(BannerEntity bannerEntity, BrandWishVO brandWishVO);
        void showTitle(String title);
        void showDialog(String title, String description);
        void showProducts(List<ListItemEntity> entities);
        void showProductsWithFilter(List<ListItemEntity> products, FilterGroupVO recommendTagRequestUris);
        /**
         * Here totalCount is passed as a String, while showTotalCount takes an int.
         */
        void showFilters(List<FilterGroup> filters, String totalCount);
        void setRefreshing(boolean isRefresh);
        void showMessage(String message);
        void hideProgress();
        void showEmptyView();
        void refreshList();
        void showFilterBar();
        void hideFilterBar();
        void showLoading();
        void hideLoading();
        void scrollToPosition(int pos);
        void setFilterOffset(float filterOffset);
        void showTotalCount(int totalCount);
        void showSubTitle(String title);
        void showSubFilterGroup(String totalCount, FilterGroupVO subCategoryFilterGroup);
        void showSortedFilters(List<FilterGroup> sortedFilters, String totalCount);
        void showBrandStyleFilter(BrandStyleFilterVO data);
        void showFilterGroup(String totalCount, FilterGroupVO subCategoryFilterGroup);
    }

    /**
     * Declares no methods, so a presenter is bound only to the inherited lifecycle-logging
     * contract.
     */
    public interface Presenter extends Loggable{}
}
