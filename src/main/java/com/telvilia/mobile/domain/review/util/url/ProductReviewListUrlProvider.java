/*
 * Declares the contract for building product review list, rating summary, survey summary, filter
 * and review search URLs. The list and search endpoints each come as a pair: one getter for the
 * base URL and one for its query parameters as key-value entries. The annotations mark only the
 * rating and survey summary URLs as possibly null.
 */
package com.telvilia.mobile.domain.review.util.url;

import com.telvilia.mobile.domain.review.dto.ReviewListParamV2;
import com.telvilia.mobile.domain.review.dto.ReviewSearchParamV2;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ProductReviewListUrlProvider {
    @NotNull
    String getReviewListUrl();

    @NotNull
    List<Map.Entry<String, String>> getReviewListUrlParam(@NotNull final ReviewListParamV2 param);

    /**
     * A null result is allowed here, so callers must handle a missing summary URL; vendorId and
     * vendorItemId are optional.
     */
    @Nullable
    String getRatingSummaryUrl(@NotNull final String productId,
                               @Nullable final String vendorId,
                               @Nullable final String vendorItemId);

    @Nullable
    String getSurveySummaryUrl(@NotNull final String productId,
                               @Nullable final String vendorId,
                               @Nullable final String vendorItemId);

    @NotNull
    String getSmartFilterUrl(@NotNull final String productId,
                             @NotNull final String rejectedResourceUrl,
                             @NotNull final String true_);

    @NotNull
    String getWritableFilterUrl(@NotNull final String productId,
                                @Nullable final String categoryId,
                                @Nullable final String roleCode);

    @NotNull
    String getSearchReviewListUrl(@NotNull final ReviewSearchParamV2 param);

    @NotNull
    List<Map.Entry<String, String>> getSearchReviewListUrlParam(@NotNull final ReviewSearchParamV2 param);
}
