/*
 * Provides a builder seeded with the adventurer path from ReviewIntentLinkInfo. The caller can
 * attach one Bundle, and the override of c writes it into the Intent under the "bundle" key.
 */
package com.telvilia.mobile.domain.review.common.deeplink;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;

public class CoupangAdventurerRemoteIntentBuilder {
    private CoupangAdventurerRemoteIntentBuilder() {
    }

    public static IntentBuilder newBuilder() {
        return new IntentBuilder(ReviewIntentLinkInfo.COUPANG_ADVENTURER.getPath());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {
        /**
         * Holds a reference to the caller's Bundle, not a copy, so changes the caller makes before
         * c runs are included.
         */
        private Bundle bundle;

        IntentBuilder(@NonNull String baseArg) {
            super(baseArg);
        }

        @Override
        protected void c(@NonNull Intent intent) {
            // Reads the field when c runs, so the last setBundle call wins; if setBundle was never
            // called, the "bundle" extra is written with a null value.
            intent.putExtra("bundle", bundle);
        }

        public IntentBuilder setBundle(Bundle bundle) {
            this.bundle = bundle;
            return this;
        }
    }
}
