/*
 * Declares requestReviewAdventurer, which loads one page of review adventurer data as a single
 * ReviewAdventurerVO with an optional interceptor list. It also provides a static helper that
 * fills in that list when a caller leaves it out.
 */
package com.telvilia.mobile.domain.review.data.repository;

import com.telvilia.mobile.domain.review.dto.ReviewAdventurerVO;
import com.telvilia.mobile.foundation.arch.Repository;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ReviewAdventurerRepository extends Repository {
    @NotNull
    Single<ReviewAdventurerVO> requestReviewAdventurer(
            int reviewAdventurerPageNo,
            @Nullable List<? extends Interceptor<?>> interceptors
    );

    static final class DefaultImpls {
        /**
         * The mask i marks which arguments were left out. Bit value 2 means the list was omitted,
         * so it is replaced by null: i=2 calls requestReviewAdventurer(page, null), while i=0
         * keeps list. A non-null obj throws UnsupportedOperationException before anything else
         * runs.
         */
        public static Single requestReviewAdventurerDefault(ReviewAdventurerRepository reviewAdventurerRepository, int reviewAdventurerPageNo, List list, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: requestReviewAdventurer");
            }
            if ((i & 2) != 0) {
                list = null;
            }
            return reviewAdventurerRepository.requestReviewAdventurer(reviewAdventurerPageNo, list);
        }
    }
}
