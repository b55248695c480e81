/*
 * Declares the remote calls that fetch the filter data shown around a product's review list: the
 * smart-filter options and whether the current user may write a review. Each call returns an
 * RxJava Single, so a subscriber receives either one value or one error.
 */
package com.telvilia.mobile.domain.review.data.datasource.productreviewlist;

import com.telvilia.mobile.domain.review.dto.ReviewSmartFilterVO;
import com.telvilia.mobile.domain.review.dto.ReviewWritableVO;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 상품 리뷰 필터정보 : Smart Filter 정보 / 리뷰 작성 가능 여부
 */
public interface ProductReviewListFilterInfoRemoteDataSource extends DataSource {
    /**
     * All three ids must be non-null. The whole list arrives as the single value of the Single,
     * not as a stream of separate items.
     */
    @NotNull
    Single<List<ReviewSmartFilterVO>> loadSmartFilterInfo(@NotNull String productId,
                                                          @NotNull String categoryId,
                                                          @NotNull String jwtMemberId);

    /**
     * Only productId is required. Both orderId and vendorItemId may be passed as null.
     */
    @NotNull
    Single<ReviewWritableVO> loadReviewWritableFilterInfo(@NotNull String productId,
                                                          @Nullable String orderId,
                                                          @Nullable String vendorItemId);

}
