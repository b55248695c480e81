/*
 * Defines the brand-shop wish list MVP pair. The Presenter takes load, paging, removal, count and
 * logging requests. The View renders deal lists, the brand count layout, and empty, fail and error
 * states.
 */
package com.telvilia.mobile.domain.wish.interfaces;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.domain.wish.common.dto.BrandShopEntity;
import com.telvilia.mobile.foundation.mvp.MvpView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BrandShopWishListContract {

    interface View extends MvpView {

        /**
         * hasAd travels with the list, so the view gets both in one call.
         */
        void loadModel(@NotNull DealListVO vo, boolean hasAd);

        void notifyDataSetChanged();

        void displayDeleteErrorMessage();

        void displayErrorMessage(@NotNull String message);

        void showItemListEmptyView();

        void loadView();

        void loadFailView();

        void hideWishBrandCountLayout();

        void showWishBrandCountLayout();

        void updateWishBrandCount(int brandCount);

        void onWishCountRequestFinish();

        /**
         * Takes the same BrandShopEntity type that Presenter.removeWishBrand and removeItem use,
         * so one entity can pass between the two sides.
         */
        void showWishBrandShopDelete(@NotNull BrandShopEntity entity);

        void removeItem(@NotNull BrandShopEntity entity);

        void moveToTop();
    }

    interface Presenter {

        void setNextPageKey(@Nullable String key);

        void requestWishBrandCount();

        void loadContents();

        /**
         * Price filter bounds are plain ints, and no range or ordering rule is expressed here.
         */
        void loadNextContents(int filterMinPrice, int filterMaxPrice);

        void removeWishBrand(@NotNull BrandShopEntity entity, int questionMarkType, int zoomLevel);

        void logImpression(int position);

        void logView();

        /**
         * Unlike setNextPageKey, this carries a questionMarkType, the same int that
         * removeWishBrand also takes.
         */
        void updateNextPageInfo(int questionMarkType, @Nullable String nextPageInfo);

        void logMoveToTop(@NotNull String label);

        void logBrandShopWishBrandAddClick(@NotNull String label);

        void logBrandShopWishPopularBrandClick(@NotNull String label);

        void onDestroy();
    }
}
