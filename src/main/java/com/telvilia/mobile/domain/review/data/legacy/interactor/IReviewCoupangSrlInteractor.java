/*
 * Declares a callback-based lookup that takes an optional base URL and delivers either a result
 * value object or a bare failure signal, plus a way to cancel it.
 */
package com.telvilia.mobile.domain.review.data.legacy.interactor;

import com.telvilia.mobile.domain.review.dto.CoupangSrlVO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IReviewCoupangSrlInteractor {
    void getCoupangSrl(@Nullable String baseUrl, @NotNull ReviewCoupangSrlCallback callback);

    void cancel();

    interface ReviewCoupangSrlCallback {
        void onGetCoupangSrlSuccess(@NotNull CoupangSrlVO coupangSrlVO);

        void onGetCoupangSrlFail();
    }
}
