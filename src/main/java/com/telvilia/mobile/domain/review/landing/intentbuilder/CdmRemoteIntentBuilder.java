/*
 * Builds the launch intent for the ReviewIntentLinkInfo.CDM path, carrying a delivery feedback
 * object and a review product as extras under feedbackInfo and reviewProduct.
 */
package com.telvilia.mobile.domain.review.landing.intentbuilder;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;
import com.telvilia.mobile.domain.review.common.deeplink.ReviewIntentLinkInfo;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.model.dto.DeliveryFeedbackVO;

public class CdmRemoteIntentBuilder {
    private CdmRemoteIntentBuilder() {}

    public static IntentBuilder create() {
        return new IntentBuilder(ReviewIntentLinkInfo.CDM.getPath());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {
        private DeliveryFeedbackVO feedbackInfo;
        private ReviewProductVO reviewProduct;

        IntentBuilder(@NonNull final String activityPath) {
            super(activityPath);
        }

        /**
         * Writes both stored fields into the given Intent; a field that was never set goes in as a
         * null extra, so the receiver sees null rather than a missing value.
         */
        @Override
        protected void putExtras(@NonNull Intent intent) {
            intent.putExtra("feedbackInfo", feedbackInfo);
            intent.putExtra("reviewProduct", reviewProduct);
        }

        public IntentBuilder setFeedbackInfo(DeliveryFeedbackVO feedbackInfo) {
            this.feedbackInfo = feedbackInfo;
            return this;
        }
    }
}
