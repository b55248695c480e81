/*
 * Builds the intent for the review content writing screen at
 * ReviewIntentLinkInfo.REVIEW_CONTENT_WRITE. A comment template, review target and evaluation
 * write object are stored through chained setters, and putExtras copies them into extras together
 * with reviewId.
 */
package com.telvilia.mobile.domain.review.landing.intentbuilder;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.deeplink.ReviewIntentLinkInfo;
import com.telvilia.mobile.domain.review.model.dto.ReviewCommentTemplateVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewEvaluationWriteVO;

public class ReviewContentWritingRemoteIntentBuilder {
    private ReviewContentWritingRemoteIntentBuilder() {}

    public static IntentBuilder create() {
        return new IntentBuilder(ReviewIntentLinkInfo.REVIEW_CONTENT_WRITE.getPath());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {
        private String reviewId;
        private ReviewCommentTemplateVO template;
        private ReviewConstants.ReviewTarget reviewTarget;
        private ReviewEvaluationWriteVO reviewWrite;

        IntentBuilder(@NonNull final String activityPath) {
            super(activityPath);
        }

        @Override
        protected void putExtras(@NonNull Intent intent) {
            intent.putExtra("reviewId", reviewId);
            intent.putExtra("template", template);
            intent.putExtra("reviewTarget", reviewTarget);
            intent.putExtra("review_write", reviewWrite);
        }

        public IntentBuilder setReviewTarget(ReviewConstants.ReviewTarget reviewTarget) {
            this.reviewTarget = reviewTarget;
            return this;
        }

        public IntentBuilder setTemplate(ReviewCommentTemplateVO template) {
            this.template = template;
            return this;
        }

        public IntentBuilder setReviewWrite(ReviewEvaluationWriteVO reviewWrite) {
            this.reviewWrite = reviewWrite;
            return this;
        }
    }
}
