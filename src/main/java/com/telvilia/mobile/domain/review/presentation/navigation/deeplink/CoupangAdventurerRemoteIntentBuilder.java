/*
 * Builds the intent for its review deep link target and can carry one optional Bundle under the
 * "bundle" key. Call setBundle on the builder returned by newBuilder before the intent is
 * configured, because configureIntent reads the field at that point.
 */
package com.telvilia.mobile.domain.review.presentation.navigation.deeplink;

import android.content.Intent;
import android.os.Bundle;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;

public class CoupangAdventurerRemoteIntentBuilder {
    public static IntentBuilder newBuilder() {
        return new IntentBuilder(ReviewIntentLinkInfo.COUPANG_ADVENTURER.getDeepLink());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {
        private Bundle bundle;

        IntentBuilder(String path) {
            super(path);
        }

        @Override
        protected void configureIntent(Intent intent) {
            // If setBundle was never called, the extra is still written but holds a null value.
            intent.putExtra("bundle", bundle);
        }

        public IntentBuilder setBundle(Bundle bundle) {
            this.bundle = bundle;
            return this;
        }
    }
}
