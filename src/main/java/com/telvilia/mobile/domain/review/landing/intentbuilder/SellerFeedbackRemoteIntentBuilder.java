/*
 * Builds the intent for the seller feedback screen at ReviewIntentLinkInfo.SELLER_FEEDBACK. A
 * retail delivery feedback, a third-party feedback info and a review product are set through
 * chained setters, and putExtras writes all three as extras.
 */
package com.telvilia.mobile.domain.review.landing.intentbuilder;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;
import com.telvilia.mobile.domain.review.common.deeplink.ReviewIntentLinkInfo;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.model.dto.DeliveryFeedbackVO;
import com.telvilia.mobile.domain.review.model.dto.ThirdPartyFeedbackInfoVO;

public class SellerFeedbackRemoteIntentBuilder {
    private SellerFeedbackRemoteIntentBuilder() {}

    public static IntentBuilder create() {
        return new IntentBuilder(ReviewIntentLinkInfo.SELLER_FEEDBACK.getPath());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {
        /**
         * The retail and third-party feedback fields are separate; a caller may set either or
         * both, and any unset one is written as a null extra.
         */
        private DeliveryFeedbackVO retailFeedbackInfo;
        private ThirdPartyFeedbackInfoVO thirdPartyFeedbackInfo;
        private ReviewProductVO reviewProduct;

        IntentBuilder(@NonNull String activityPath) {
            super(activityPath);
        }

        @Override
        protected void putExtras(@NonNull Intent intent) {
            // Each key is a fixed string the receiving screen must read back exactly, and the last
            // value set before launch is the one written.
            intent.putExtra("retailFeedbackInfo", retailFeedbackInfo);
            intent.putExtra("thirdPartyFeedbackInfo", thirdPartyFeedbackInfo);
            intent.putExtra("reviewProduct", reviewProduct);
        }

        public IntentBuilder setReviewProduct(ReviewProductVO reviewProduct) {
            this.reviewProduct = reviewProduct;
            return this;
        }

        public IntentBuilder setRetailFeedbackInfo(@NonNull DeliveryFeedbackVO retailFeedbackInfo) {
            this.retailFeedbackInfo = retailFeedbackInfo;
            return this;
        }

        public IntentBuilder setThirdPartyFeedbackInfo(@NonNull ThirdPartyFeedbackInfoVO thirdPartyFeedbackInfo) {
            this.thirdPartyFeedbackInfo = thirdPartyFeedbackInfo;
            return this;
        }

    }
}
