/*
 * Defines the MVP contract for the product push list screen. The Presenter's landing, next page
 * and close-all requests match Interactor methods of the same names. Each Interactor call reports
 * back through a ViewCallback that has a success and a failure method per request. The View
 * receives loading state, toasts, Product lists and per-product subscription changes, while the
 * callbacks deliver ProductSubscribePageDto.
 */
package com.telvilia.mobile.domain.livestream.livehome.productlist;

import com.telvilia.mobile.domain.livestream.dto.ProductSubscribePageDto;
import com.telvilia.mobile.domain.livestream.player.model.Product;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ProductPushListContract {
    interface View extends MvpView {
        void showLoading(boolean loading);

        void showToast(@NotNull String msg);

        void landingSuccess(boolean showClose, @Nullable List<Product> productList);

        void setListData(@Nullable List<Product> productList);

        /**
         * Reports a state change for the single product identified by productId.
         */
        void subscribeStatusChanged(boolean isSubscribed, long productId);

        void closeAllProductPush();
    }

    interface Presenter <V extends MvpView> extends MvpPresenter<V> {
        void requestLanding();

        void requestNextPage();

        void bindItem(int position);

        void closeAllProductPush();

        /**
         * Subscribing takes a marketingId as well as the productId; unsubscribing needs only the
         * product.
         */
        void subscribeProduct(long marketingId, long productId);

        void unsubscribeProduct(long productId);
    }

    interface Interactor {
        void requestLanding(@NotNull ViewCallback callback);

        /**
         * cursor may be null; next pages are requested by cursor rather than by page number.
         */
        void requestNextPage(@Nullable String cursor, @NotNull ViewCallback callback);

        void closeAllProductPush(@NotNull ViewCallback callback);

        void cancelRequests();
    }

    /**
     * Errors arrive as untyped nullable objects rather than message strings, unlike
     * ManualPushContract.Callback.
     */
    interface ViewCallback {
        void landingSuccess(@Nullable ProductSubscribePageDto data);

        void onLandingError(@Nullable Object error);

        void onNextPageSuccess(@Nullable ProductSubscribePageDto data);

        void onNextPageFailed(@Nullable Object error);

        void onCloseAllProductPushSuccess();

        void onCloseAllProductPushFailed(@Nullable Object error);
    }
}
