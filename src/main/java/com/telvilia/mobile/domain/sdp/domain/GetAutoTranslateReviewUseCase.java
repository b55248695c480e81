/*
 * Declares a SingleUseCase that takes a VoidRequest and yields a Result, whose variant Success
 * carries the boolean autoTranslateReview value.
 */
package com.telvilia.mobile.domain.sdp.domain;

import com.telvilia.mobile.foundation.arch.SingleUseCase;
import com.telvilia.mobile.foundation.arch.VoidRequest;

public interface GetAutoTranslateReviewUseCase extends SingleUseCase<VoidRequest, GetAutoTranslateReviewUseCase.Result> {
    /**
     * Outcome type of the use case; Success is the implementation defined here.
     */
    public interface Result {
      public final class Success implements Result {
        private final boolean autoTranslateReview;

        public Success(boolean autoTranslateReview) {
          this.autoTranslateReview = autoTranslateReview;
        }

        public final boolean getAutoTranslateReview() {
          return this.autoTranslateReview;
        }

        /**
         * Two Success objects are equal exactly when their flags match, and hashCode uses
         * Boolean.hashCode on the same flag, keeping the two consistent; for example, new
         * Success(true) equals another new Success(true).
         */
        @Override
        public boolean equals(Object o) {
          if (this == o) return true;
          if (!(o instanceof Success)) return false;
          Success success = (Success) o;
          return autoTranslateReview == success.autoTranslateReview;
        }

        @Override
        public int hashCode() {
          return Boolean.hashCode(autoTranslateReview);
        }

        @Override
        public String toString() {
          return "Success(autoTranslateReview=" + autoTranslateReview + ")";
        }
      }
    }
}
