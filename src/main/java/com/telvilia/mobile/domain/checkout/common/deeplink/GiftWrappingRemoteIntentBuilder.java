/*
 * Declares the fluent builder contract for the gift wrapping screen and the link that opens it.
 * All seven setters accept null, with the flags as boxed Boolean, and each returns the builder so
 * calls chain; getGIFT_WRAPPING reads the link from the Companion singleton.
 */
package com.telvilia.mobile.domain.checkout.common.deeplink;

import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;
import com.telvilia.mobile.domain.checkout.common.dto.CheckoutLandingDTO;
import com.telvilia.mobile.domain.checkout.common.dto.GiftWrappingLandingDTO;
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilderInterface;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GiftWrappingRemoteIntentBuilder extends ActivityIntentBuilderInterface<GiftWrappingRemoteIntentBuilder> {
    @NotNull
    Companion INSTANCE = Companion.INSTANCE;

    @NotNull
    GiftWrappingRemoteIntentBuilder setGiftWrappingLandingDTO(@Nullable GiftWrappingLandingDTO giftWrappingLandingDTO);

    /**
     * Boxed Boolean where CheckoutRemoteIntentBuilder takes a primitive, so null is accepted here
     * as a third state.
     */
    @NotNull
    GiftWrappingRemoteIntentBuilder setFromNativeCart(@Nullable Boolean fromNativeCart);

    @NotNull
    GiftWrappingRemoteIntentBuilder setIsWebUrl(@Nullable Boolean isWebUrl);

    @NotNull
    GiftWrappingRemoteIntentBuilder setPostParams(@Nullable String postParams);

    @NotNull
    GiftWrappingRemoteIntentBuilder setAtTitle(@Nullable String atTitle);

    @NotNull
    GiftWrappingRemoteIntentBuilder setWebUrl(@Nullable String webUrl);

    /**
     * Takes the same CheckoutLandingDTO type as CheckoutRemoteIntentBuilder, so one object can be
     * handed to either builder.
     */
    @NotNull
    GiftWrappingRemoteIntentBuilder setCheckoutLandingDTO(@Nullable CheckoutLandingDTO checkoutLandingDTO);

    @NotNull
    static IntentLink getGIFT_WRAPPING() {
            return INSTANCE.getGiftWrappingLink();
        }

    final class Companion {
        static final Companion INSTANCE = new Companion();
        private static final IntentLink giftWrappingLink = new IntentLink("/gift_wrapping");

        public final IntentLink getGiftWrappingLink() {
            return giftWrappingLink;
        }

    private Companion() {}
    }
}
