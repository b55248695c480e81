/*
 * Declares the fluent builder contract for the purchase screen and its link. It repeats a subset
 * of CheckoutRemoteIntentBuilder's options under the same setter names, each returning
 * PurchaseRemoteIntentBuilder so calls chain. getPURCHASE reads the link from the Companion
 * singleton.
 */
package com.telvilia.mobile.domain.checkout.common.deeplink;

import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilderInterface;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PurchaseRemoteIntentBuilder extends ActivityIntentBuilderInterface<PurchaseRemoteIntentBuilder> {
    @NotNull
    Companion INSTANCE = Companion.INSTANCE;

    @NotNull
    PurchaseRemoteIntentBuilder setSearchKeyword(@Nullable String searchKeyword);

    @NotNull
    PurchaseRemoteIntentBuilder setGiftEntry(@Nullable String giftEntry);

    @NotNull
    PurchaseRemoteIntentBuilder setType(@NotNull String type);

    @NotNull
    PurchaseRemoteIntentBuilder setSubscribable(boolean subscribable);

    @NotNull
    PurchaseRemoteIntentBuilder setIsWebUrl(boolean isWebUrl);

    @NotNull
    PurchaseRemoteIntentBuilder setAtTitle(@NotNull String atTitle);

    @NotNull
    PurchaseRemoteIntentBuilder setWebUrl(@Nullable String webUrl);

    @NotNull
    PurchaseRemoteIntentBuilder setPostParams(@Nullable String postParams);

    @NotNull
    PurchaseRemoteIntentBuilder setClearWebviewHistory(boolean clearWebviewHistory);

    @NotNull
    PurchaseRemoteIntentBuilder setAccessType(@NotNull String accessType);

    @NotNull
    static IntentLink getPURCHASE() {
        return INSTANCE.getPurchaseLink();
    }

    /**
     * Primitive boolean, matching CheckoutRemoteIntentBuilder rather than the boxed form in
     * GiftWrappingRemoteIntentBuilder.
     */
    @NotNull
    PurchaseRemoteIntentBuilder setFromNativeCart(boolean fromNativeCart);

    final class Companion {
        static final Companion INSTANCE = new Companion();
        private static final IntentLink purchaseLink = new IntentLink("/purchase");

        public final IntentLink getPurchaseLink() {
            return purchaseLink;
        }

    private Companion() {}
    }
}
