/*
 * Contract for fetching review gallery pages; each method returns a Single, so one call yields one
 * page result or one error. The two product methods take the same identifying and filter
 * arguments, with the image one adding quantity and avgRating, while the seller method is keyed
 * only by vendorItemId, page and sortType and returns ReviewImageListVO without ad data.
 */
package com.telvilia.mobile.domain.review.data.repository;

import com.telvilia.mobile.domain.review.dto.ReviewImageListVO;
import com.telvilia.mobile.domain.review.dto.ReviewImageListWithAdVO;
import com.telvilia.mobile.domain.review.dto.ReviewVideoListWithAdVO;
import com.telvilia.mobile.foundation.arch.Repository;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.platform.rds.theme.Theme;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ReviewGalleryRepository extends Repository {
    /**
     * Every argument except interceptors, page and isPost is nullable; page and isPost are
     * primitives and so always carry a value.
     */
    @NotNull
    Single<ReviewImageListWithAdVO> loadReviewAttachedImageList(
            @Nullable String productId,
            @Nullable String itemId,
            int page,
            @Nullable String columnTag,
            @Nullable String sortType,
            @Nullable Theme theme,
            boolean isPost,
            @Nullable String brandId,
            @Nullable String vendorId,
            @Nullable String quantity,
            @Nullable String avgRating,
            @NotNull List<? extends Interceptor<?>> interceptors
    );

    @NotNull
    Single<ReviewVideoListWithAdVO> loadReviewAttachedVideoList(
            @Nullable String productId,
            @Nullable String itemId,
            int page,
            @Nullable String columnTag,
            @Nullable String sortType,
            @Nullable Theme theme,
            boolean isPost,
            @Nullable String brandId,
            @Nullable String vendorId,
            @NotNull List<? extends Interceptor<?>> interceptors
    );

    @NotNull
    Single<ReviewImageListVO> loadSellerReviewAttachedImageList(
            @Nullable String vendorItemId,
            int page,
            @Nullable String sortType,
            @NotNull List<? extends Interceptor<?>> interceptors
    );
}
