/*
 * Declares the fluent builder contract for the checkout limit explanation screen and the link that
 * opens it; the setter returns the builder so calls chain, and the static getter reads the link
 * held in the Companion singleton.
 */
package com.telvilia.mobile.domain.checkout.common.deeplink;

import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilderInterface;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CheckoutLimitExplanationActivityRemoteIntentBuilder extends ActivityIntentBuilderInterface<CheckoutLimitExplanationActivityRemoteIntentBuilder> {
    @NotNull
    Companion INSTANCE = Companion.INSTANCE;

    @NotNull
    CheckoutLimitExplanationActivityRemoteIntentBuilder limit(@Nullable String limit);

    @NotNull
    static IntentLink getCHECKOUT_LIMIT_EXPLANATION() {
            return INSTANCE.getLimitExplanationLink();
        }

    final class Companion {
        static final Companion INSTANCE = new Companion();
        /**
         * Built once when Companion is initialized, so every getter call returns this same
         * IntentLink instance.
         */
        private static final IntentLink limitExplanationLink = new IntentLink("/checkout_limit_explanation");

        public final IntentLink getLimitExplanationLink() {
            return limitExplanationLink;
        }

    private Companion() {}
    }
}
