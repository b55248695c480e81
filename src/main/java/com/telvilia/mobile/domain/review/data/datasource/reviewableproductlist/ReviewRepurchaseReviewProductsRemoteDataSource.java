/*
 * Declares a load call that fetches review products for a zone and a category id. It also declares
 * a cache that can be read per category id and cleared as a whole. load returns an RxJava Single
 * holding the whole list.
 */
package com.telvilia.mobile.domain.review.data.datasource.reviewableproductlist;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.foundation.arch.DataSource;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ReviewRepurchaseReviewProductsRemoteDataSource extends DataSource {

    /**
     * All three arguments are non-null, so callers with no interceptors must pass an empty list,
     * not null.
     */
    @NotNull
    Single<List<ReviewProductVO>> load(@NotNull String zone, @NotNull String reviewCateId,
                                       @NotNull List<? extends Interceptor<?>> interceptorList);

    /**
     * Clears all cached entries, with no per-category argument.
     */
    void clearCache();

    /**
     * May return null, so callers must handle the case where nothing is stored for a category id.
     */
    @Nullable
    List<ReviewProductVO> getCachedReviewProducts(@NotNull String reviewCateId);
}
