/*
 * Defines the product detail lookup for a product PID and the callback that receives the option
 * data or the failure.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.interactor;

import com.telvilia.mobile.domain.livestream.player.model.PidOptionDto;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PidContract {

    interface Interactor {
        /**
         * Stops the current lookup.
         */
        void cancel();
        /**
         * Takes the variant id, state parameters, price key, live id and item count; the result
         * goes to the callback.
         */
        void queryProductDetail(long variantId, @NotNull List<Long> stateParams, long priceKey, @NotNull String liveId, int itemCount, @NotNull PidContract.Callback callback);
    }

    /**
     * Success carries a PidOptionDto; failure comes through queryProductOptionsFailed with an
     * error that may be null.
     */
    interface Callback {
        // PID 조회 성공 콜백
        void queryProductDetailSuccess(@NotNull PidOptionDto pidOptionDto);

        // 옵션 조회 실패 콜백
        void queryProductOptionsFailed(@Nullable Object o);
    }
}
