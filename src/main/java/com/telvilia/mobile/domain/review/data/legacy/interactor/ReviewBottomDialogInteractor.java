/*
 * Declares a cancellable loader that fetches data for a path and reports a possibly null
 * DealListVO, or a failure, through a callback.
 */
package com.telvilia.mobile.domain.review.data.legacy.interactor;

import com.telvilia.mobile.common.dto.product.DealListVO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ReviewBottomDialogInteractor {

    void cancel();

    void loadData(@NotNull final String path, @NotNull final Callback callback);

    interface Callback {
        void onDataLoaded(@Nullable final DealListVO vo);

        void onFailed();
    }
}
