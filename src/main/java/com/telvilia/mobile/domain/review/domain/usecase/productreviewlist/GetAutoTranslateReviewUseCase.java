/*
 * Declares a single-result use case with no request data whose answer is a Result. The only Result
 * type here, Success, carries whether auto-translation of reviews is on.
 */
package com.telvilia.mobile.domain.review.domain.usecase.productreviewlist;

import com.telvilia.mobile.foundation.arch.SingleUseCase;
import com.telvilia.mobile.foundation.arch.VoidRequest;

public interface GetAutoTranslateReviewUseCase extends
        SingleUseCase<VoidRequest, GetAutoTranslateReviewUseCase.Result> {
    /**
     * Result declares no methods, so callers must check for a concrete type such as Success before
     * reading any value.
     */
    interface Result {
        final class Success implements Result {
            private final boolean autoTranslateReview;

            public Success(boolean autoTranslateReview) {
                this.autoTranslateReview = autoTranslateReview;
            }

            public final boolean getAutoTranslateReview() {
                return autoTranslateReview;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                // Success is final, so this instanceof check matches only Success objects, and
                // equality then rests on the single flag.
                if (!(o instanceof Result.Success)) {
                    return false;
                }
                Result.Success success = (Result.Success) o;
                return autoTranslateReview == success.autoTranslateReview;
            }

            @Override
            public int hashCode() {
                // Boolean.hashCode gives 1231 for true and 1237 for false, which stays consistent
                // with equals comparing only the flag.
                return Boolean.hashCode(autoTranslateReview);
            }

            @Override
            public String toString() {
                return "Success(autoTranslateReview=" + autoTranslateReview + ")";
            }
        }
    }
}
