/*
 * Declares the remote source contract that loads one review quest value object for a product,
 * delivered as a single RxJava Single emission or error.
 */
package com.telvilia.mobile.domain.review.data.datasource.reviewquest;

import com.telvilia.mobile.domain.review.dto.ReviewProfileQuestVO;
import com.telvilia.mobile.foundation.arch.DataSource;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ReviewQuestRemoteDataSource extends DataSource {

    /**
     * Only productId is required non-null by the annotations; callers may pass null for questType
     * and for the interceptor list.
     */
    @NotNull
    Single<ReviewProfileQuestVO> loadReviewQuest(@NotNull String productId, boolean isEditMode, @Nullable Integer questType, @Nullable List<? extends Interceptor<?>> interceptor);
}
