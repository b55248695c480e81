/*
 * Contract for a paged reviewable-product list: loadReviewableProductList requests a page,
 * optionally with a user ad id and interceptors, and subscribeReviewableProductList emits
 * ReviewableProductListVO values. DefaultImpls fills in omitted arguments from a bit mask.
 */
package com.telvilia.mobile.domain.review.data.repository.reviewableproductlist;

import com.telvilia.mobile.domain.review.dto.ReviewableProductListVO;
import com.telvilia.mobile.foundation.arch.Repository;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ReviewableProductListRepository extends Repository {
    @NotNull
    Observable<ReviewableProductListVO> subscribeReviewableProductList();


    @NotNull
    Completable loadReviewableProductList(int page, @Nullable String userAdId,
                                          @Nullable List<? extends Interceptor<?>> interceptors);


    final class DefaultImpls {
        /**
         * Calls loadReviewableProductList, using 0 / null for each argument whose bit is set in the mask.
         */
        public static Completable loadReviewableProductList(ReviewableProductListRepository $this, int page,
                String userAdId, List interceptors, int mask, Object handler) {
            // A non-null handler marks a super call, which this bridge rejects with
            // UnsupportedOperationException rather than forwarding.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadReviewableProductList");
            }
            // Each bit maps to one argument in order: 1 is page, 2 is userAdId and 4 is
            // interceptors. For example mask 5 gives page 0, keeps userAdId and passes null
            // interceptors.
            return $this.loadReviewableProductList((mask & 1) != 0 ? 0 : page, (mask & 2) != 0 ? null : userAdId,
                    (mask & 4) != 0 ? null : interceptors);
        }
    }
}
