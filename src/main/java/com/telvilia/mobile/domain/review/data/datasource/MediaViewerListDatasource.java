/*
 * Data source contract that loads review media for a viewer as a Single of ReviewSummaryWithUrlVO.
 * One call carries the whole filter state: the offset, sort, keyword, product and vendor item ids,
 * rating case, a time window given both as Long timestamps and as strings, review types, a
 * preference Theme, a metered-media flag, keyword type, tag and interceptors.
 */
package com.telvilia.mobile.domain.review.data.datasource;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryWithUrlVO;
import com.telvilia.mobile.foundation.arch.DataSource;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.platform.rds.theme.Theme;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MediaViewerListDatasource extends DataSource {

    /**
     * offset and hasMeteredMedia are primitives, so they always carry a value. Every other filter
     * is nullable, and only the interceptor list is declared not null.
     */
    @NotNull
    Single<ReviewSummaryWithUrlVO> loadMediaViewerList(int offset,
                                                       @Nullable String sort,
                                                       @Nullable String keyword,
                                                       @Nullable String productId,
                                                       @Nullable String vendorItemId,
                                                       @Nullable String povRatingThreeCase,
                                                       @Nullable Long startTimestamp,
                                                       @Nullable Long endTimestamp,
                                                       @Nullable String selectedUserReviewTypes,
                                                       @Nullable String startDateStr,
                                                       @Nullable String endDateStr,
                                                       @Nullable Theme selectedReviewPreference,
                                                       boolean hasMeteredMedia,
                                                       @Nullable String selectedKeywordType,
                                                       @Nullable String selectedTag,
                                                       @NotNull List<? extends Interceptor<?>> maybeInterceptors);
}
