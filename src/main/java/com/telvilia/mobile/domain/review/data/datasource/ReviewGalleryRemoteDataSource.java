/*
 * Declares the remote calls behind the review gallery: a product's image list with ads, its video
 * list with ads, and a seller's image list. Each returns an RxJava Single, and each takes a
 * caller-supplied list of network interceptors. Paging is driven by a page number together with a
 * cursor or key from the previous response.
 */
package com.telvilia.mobile.domain.review.data.datasource;

import com.telvilia.mobile.domain.review.dto.ReviewImageListVO;
import com.telvilia.mobile.domain.review.dto.ReviewImageListWithAdVO;
import com.telvilia.mobile.domain.review.dto.ReviewVideoListWithAdVO;
import com.telvilia.mobile.foundation.arch.DataSource;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.platform.rds.theme.Theme;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ReviewGalleryRemoteDataSource extends DataSource {

    /**
     * Loads attached review images for a product or vendor item. The int page is paired with
     * nextCursorId, which may be null on a first request. sort, filter, theme and the join,
     * interest and search identifiers are all optional. hasAd is a primitive flag and is always
     * sent as true or false.
     */
    @NotNull Single<ReviewImageListWithAdVO> loadReviewAttachedImageListWithAd(
            @Nullable String productId,
            @Nullable String vendorItemId,
            int page,
            @Nullable String sort,
            @Nullable String filter,
            @Nullable Theme theme,
            boolean hasAd,
            @Nullable String nextCursorId,
            @Nullable String interestedType,
            @Nullable String joinType,
            @Nullable String searchId,
            @NotNull List<? extends Interceptor<?>> interceptors
    );

    /**
     * Same paging shape as the image call: page plus a nullable nextCursorId. It drops the
     * interest, join and search ids and adds an optional fakeReviewSummary string.
     */
    @NotNull Single<ReviewVideoListWithAdVO> loadReviewVideoList(
            @Nullable String productId,
            @Nullable String vendorItemId,
            int page,
            @Nullable String sort,
            @Nullable String filter,
            @Nullable Theme theme,
            boolean hasAd,
            @Nullable String nextCursorId,
            @Nullable String fakeReviewSummary,
            @NotNull List<? extends Interceptor<?>> interceptors
    );

    /**
     * Seller-scoped image list; it pages with page plus a nullable nextPageKey. The interceptor
     * list is non-null but may be empty.
     */
    @NotNull Single<ReviewImageListVO> loadSellerReviewAttachedImageList(
            @Nullable String sellerId,
            int page,
            @Nullable String nextPageKey,
            @NotNull List<? extends Interceptor<?>> interceptors
    );

}
