/*
 * Declares the MVP contract for the brand shop main screen. Its View is driven by the presenter to
 * show items, filters, empty or failed states and a title bar, and its Presenter receives the
 * view's load, filter, navigation and scroll events. The Presenter also extends Loggable, so any
 * implementation must supply the logging hooks alongside its MvpPresenter methods. Compared with
 * the product-list contract, this one adds onScroll and setTitleBarWithImageBrandShop to the View
 * and isKeepTheExperienceSearchBrandShopHome to the Presenter.
 */
package com.telvilia.mobile.domain.brandshop.redesign;

import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.BrandShopTitleBarVO;
import com.telvilia.mobile.common.dto.product.BrandStyleFilterVO;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.commonui.architecture.mvp.LogLifeCycle;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BrandShopMainContract {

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

        void loadListEmptyView(@Nullable List<FilterGroup> filters, @Nullable String requestUri);

        void loadFooterEmptyView(@Nullable List<FilterGroup> filters, @Nullable String requestUri);

        void onScroll(float offset);

        void setTitleBarWithImageBrandShop(@Nullable BrandShopTitleBarVO data, @Nullable final String vendorImageUrl);
    }

    /**
     * Parameterised on this contract's View, so a presenter for this screen cannot be bound to
     * another contract's view type.
     */
    interface Presenter extends MvpPresenter<BrandShopMainContract.View>, BrandShopMainContract.Loggable {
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

        /**
         * The only method in this contract that returns a value; the boolean is decided entirely
         * by the implementation.
         */
        boolean isKeepTheExperienceSearchBrandShopHome();
    }

    /**
     * Extends LogLifeCycle, so these four methods add to whatever lifecycle logging that interface
     * declares.
     */
    interface Loggable extends LogLifeCycle {
        void logSummitTTILogger();

        void logMoveToTopClick();

        void markImpressionLog(@Nullable CommonListEntity entity);

        void logItemClick(@Nullable CommonListEntity entity);
    }
}
