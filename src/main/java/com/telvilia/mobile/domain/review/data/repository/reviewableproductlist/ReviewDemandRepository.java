/*
 * Contract for demand reviews: loadDemandReviews starts a load, optionally through an interceptor,
 * and subscribeDemandReviews emits ReviewableProductListVO values. DefaultImpls lets callers omit
 * the interceptor through a bit mask.
 */
package com.telvilia.mobile.domain.review.data.repository.reviewableproductlist;

import com.telvilia.mobile.domain.review.dto.ReviewableProductListVO;
import com.telvilia.mobile.foundation.arch.Repository;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ReviewDemandRepository extends Repository {
    @NotNull
    Observable<ReviewableProductListVO> subscribeDemandReviews();

    @NotNull
    Completable loadDemandReviews(@Nullable Interceptor<Object> interceptor);


    final class DefaultImpls {
        /**
         * Calls loadDemandReviews, using null for the interceptor when bit 1 of the mask is set.
         */
        public static Completable loadDemandReviews(ReviewDemandRepository $this, Interceptor interceptor, int mask,
                Object handler) {
            // A non-null handler marks a super call, which this bridge does not serve, so it
            // throws UnsupportedOperationException instead of calling through.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadDemandReviews");
            }
            // Only bit 1 is checked: mask 1 sends null even when an interceptor was given, while
            // mask 0 or 2 forwards it.
            return $this.loadDemandReviews((mask & 1) != 0 ? null : interceptor);
        }
    }
}
