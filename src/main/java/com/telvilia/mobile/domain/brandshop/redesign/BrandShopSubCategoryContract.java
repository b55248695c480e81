/*
 * Declares the MVP contract for a brand shop sub-category screen. Its View renders lists, filters
 * and empty or failed states, and unlike the product-list contract it adds a title bar with a
 * banner through initTitleBarAndBanner. Its Presenter declares the same methods as the
 * product-list Presenter. Presenter refers to View and Loggable by their short names, which
 * resolve to the nested interfaces of this contract.
 */
package com.telvilia.mobile.domain.brandshop.redesign;

import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.BrandStyleFilterVO;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.BrandWishVO;
import com.telvilia.mobile.commonui.architecture.mvp.LogLifeCycle;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BrandShopSubCategoryContract {

    interface View extends MvpView {
        void bindView(@Nullable String landingUrl, @Nullable String title);

        void initFloatingFilterView(@Nullable final List<? extends CommonListEntity> filterNavigation, @Nullable final FilterGroupVO filterGroup);

        /**
         * The banner and the brand wish data may each be null, so implementations must render the
         * title bar with either one missing.
         */
        void initTitleBarAndBanner(@Nullable final BannerEntity banner, @Nullable final BrandWishVO brandWishVO);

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

        void loadListEmptyView(@Nullable List<FilterGroup> filters, @Nullable String requestUri);

        void loadFooterEmptyView(@Nullable List<FilterGroup> filters, @Nullable String requestUri);
    }

    /**
     * The unqualified View and Loggable resolve to this contract's nested types, because nested
     * members take precedence over same-named types from other contracts.
     */
    interface Presenter extends MvpPresenter<View>, Loggable {
        void startLoadProductList();

        void loadProductList();

        void clearFilterGroupList();

        void dispatchIntent(@Nullable CommonListEntity entity, @Nullable ExtraDTO extraDTO);

        void updateStyleFilter(@Nullable String styleFilterOption);

        void updateFilterGroup(boolean isMore);

        void clickSubCategory();

        void resetFailNextKey();

        void onListScrolled(int firstVisibleItem, int totalItemCount);

        void setPvIdToModel(@Nullable String campaignPvId);
    }

    /**
     * Extends LogLifeCycle; the Presenter inherits these methods, so any presenter for this screen
     * must implement the logging hooks too.
     */
    interface Loggable extends LogLifeCycle {
        void logSummitTTILogger();

        void logMoveToTopClick();

        void markImpressionLog(@Nullable CommonListEntity entity);

        void logItemClick(@Nullable CommonListEntity entity);
    }
}
