/*
 * Declares the contract for loading one page of the media viewer list as a single
 * ReviewSummaryWithUrlVO. Only curPage, onlyDefaultImage and the interceptor list are required.
 * Product, bit mask, media type, sort property and direction, the fromDate to toDate range, the
 * three tags, theme, rating and missing tag are nullable filters, and the implementation decides
 * how to handle them.
 */
package com.telvilia.mobile.domain.review.data.repository;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryWithUrlVO;
import com.telvilia.mobile.foundation.arch.Repository;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.platform.rds.theme.Theme;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MediaViewerListRepository extends Repository {
    @NotNull
    Single<ReviewSummaryWithUrlVO> loadMediaViewerList(
            int curPage,
            @Nullable String productId,
            @Nullable String bitMask,
            @Nullable String mediaType,
            @Nullable String sortProperty,
            @Nullable String sortDirection,
            @Nullable Long fromDate,
            @Nullable Long toDate,
            @Nullable String tag1,
            @Nullable String tag2,
            @Nullable String tag3,
            @Nullable Theme theme,
            boolean onlyDefaultImage,
            @Nullable String rating,
            @Nullable String missingTag,
            @NotNull List<? extends Interceptor<?>> interceptors
    );
}
