/*
 * Defines cursor-based paging of a live stream's candidate product list, along with a wider
 * callback for product control.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.interactor;

import com.telvilia.mobile.domain.livestream.player.model.ProductPage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ProductContract {
    interface GetInteractor {
        /**
         * Takes the live id, screen side, live provider and a page cursor; the reply goes to
         * GetCallback.
         */
        void getCandidateProductListV3(@NotNull String liveId, @NotNull String screenSide, @NotNull String liveProvider, @NotNull String cursor, @NotNull GetCallback callback);
        /**
         * Stops the pending product request.
         */
        void cancel();
    }
    // 상품 조회에 대한 콜백
    interface GetCallback {
        // 상품 조회 성공 콜백
        void onGetCandidateProductList(@NotNull ProductPage pageData, @NotNull String cursor);
        // 상품 조회 실패 콜백
        void onGetCandidateProductListFailure(@Nullable Object o, @NotNull String cursor);
    }
    // 상품 제어에 대한 콜백
    interface Callback extends ProductContract.GetCallback {
        /**
         * Extends the list callback, so one listener handles both paging results and explanation
         * events for a product id, shown or hidden.
         */
        void onExplainCompletely(@Nullable Object o, boolean show, long productId);
    }
}
