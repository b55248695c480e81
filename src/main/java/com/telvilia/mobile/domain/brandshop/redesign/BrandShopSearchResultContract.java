/*
 * Declares the MVP contract for brand shop search results: a View driven by the presenter, a
 * Presenter driven by view events, and a Loggable the Presenter inherits. It differs from the
 * product-list contract in three ways. Its empty-list state is loadSearchEmptyResult, which takes
 * the search keyword instead of filters and a URI. The View gains setSearchOptionForTitleBar and
 * updateKeywordBoxView. The Presenter drops startLoadProductList and adds searchEvent and
 * isKeepTheExperienceSearchBrandShopSearch.
 */
package com.telvilia.mobile.domain.brandshop.redesign;

import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.BrandStyleFilterVO;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.SearchOption;
import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.commonui.architecture.mvp.LogLifeCycle;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BrandShopSearchResultContract {

    interface View extends MvpView {
        void bindView(@Nullable String landingUrl, @Nullable String title);

        void initFloatingFilterView(@Nullable final List<? extends CommonListEntity> filterNavigation, @Nullable final FilterGroupVO filterGroup);

        void showBrandStyleFilterView(@Nullable final BrandStyleFilterVO brandStyleFilterVO);

        void showSubCategoryFilterHeaderView(@Nullable final String url, @Nullable final FilterGroupVO filterGroup);

        void showSubCategoryDialog(@Nullable final String pageKey, @Nullable final FilterGroupVO filterGroup);

        void showToast(@Nullable String message);

        void showItemList(@NotNull List<? extends CommonListEntity> list);

        void updateListPosition(int position);

        void updateItemList();

        void resetScroll();

        void updateStatusView(float offset);

        void loadFooterFailView();

        void loadListFailView();

        /**
         * Only the keyword is passed for this empty state, whereas the footer empty state below
         * still receives filters and a request URI.
         */
        void loadSearchEmptyResult(@Nullable String searchKeyword);

        void loadFooterEmptyView(@Nullable List<FilterGroup> filters, @Nullable String requestUri);

        /**
         * Takes the same SearchOption type that BrandShopIntentData carries, so that value can be
         * handed to the title bar without conversion.
         */
        void setSearchOptionForTitleBar(@Nullable SearchOption searchOption);

        void updateKeywordBoxView(@Nullable String searchKeyword);
    }

    /**
     * loadProductList is the only load entry point declared here; this Presenter has no
     * startLoadProductList.
     */
    interface Presenter extends MvpPresenter<BrandShopSearchResultContract.View>, BrandShopSearchResultContract.Loggable {

        void loadProductList();

        void clearFilterGroupList();

        void dispatchIntent(@Nullable CommonListEntity entity, @Nullable ExtraDTO extraDTO);

        void updateStyleFilter(@Nullable String styleFilterOption);

        void updateFilterGroup(boolean isMore);

        void clickSubCategory();

        void resetFailNextKey();

        void onListScrolled(int firstVisibleItem, int totalItemCount);

        void setPvIdToModel(@Nullable String campaignPvId);

        /**
         * The keyword may be null; how null or blank input is handled is left to the
         * implementation.
         */
        void searchEvent(@Nullable String searchKeyword);

        boolean isKeepTheExperienceSearchBrandShopSearch();
    }

    /**
     * Extends LogLifeCycle; these four methods reach every Presenter implementation through
     * inheritance.
     */
    interface Loggable extends LogLifeCycle {
        void logSummitTTILogger();

        void logMoveToTopClick();

        void markImpressionLog(@Nullable CommonListEntity entity);

        void logItemClick(@Nullable CommonListEntity entity);
    }
}
