/*
 * Declares two independent load/observe pairs for a product's review list: smart filter data,
 * streamed as a list of ReviewSmartFilterVO, and review writability, streamed as ReviewWritableVO.
 * DefaultImpls lets callers omit the nullable writability arguments by passing a bitmask.
 */
package com.telvilia.mobile.domain.review.data.repository.productreviewlist;

import com.telvilia.mobile.domain.review.dto.ReviewSmartFilterVO;
import com.telvilia.mobile.domain.review.dto.ReviewWritableVO;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ProductReviewListFilterInfoRepository extends Repository {
    @NotNull
    Completable loadSmartFilterInfo(@NotNull String productId, @NotNull String productType, @NotNull String platformType);

    @NotNull
    Observable<List<ReviewSmartFilterVO>> subscribeSmartFilterInfo();

    @NotNull
    Completable loadReviewWritableFilterInfo(@NotNull String productId, @Nullable String vendorItemId, @Nullable String rsUrl);

    @NotNull
    Observable<ReviewWritableVO> subscribeReviewWritableFilterInfo();

    final class DefaultImpls {
        // Bit 2 of the mask defaults vendorItemId to null, bit 4 defaults rsUrl to null
        public static Completable loadReviewWritableFilterInfoWithDefaults(ProductReviewListFilterInfoRepository repository, String productId, String vendorItemId, String rsUrl, int defaultMask, Object superCall) {
            // A non-null superCall is rejected outright, before any defaults are applied.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadReviewWritableFilterInfo");
            }
            // No bit is checked for productId, so it is always forwarded unchanged.
            if ((defaultMask & 2) != 0) {
                vendorItemId = null;
            }
            if ((defaultMask & 4) != 0) {
                rsUrl = null;
            }
            // Example: mask 6 sets both bits, so the call becomes
            // loadReviewWritableFilterInfo(productId, null, null); mask 4 keeps vendorItemId and
            // sets only rsUrl to null.
            return repository.loadReviewWritableFilterInfo(productId, vendorItemId, rsUrl);
        }
    }
}
