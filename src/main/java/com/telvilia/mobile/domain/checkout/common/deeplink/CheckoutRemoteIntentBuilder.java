/*
 * Declares the fluent builder contract for opening checkout, with one setter per launch option and
 * the link the screen answers to. Each setter is declared to return CheckoutRemoteIntentBuilder,
 * so options can be chained in any order. The checkout link lives in the nested Companion
 * singleton and is reached through the static getCHECKOUT. RepaymentRemoteIntentBuilder extends
 * this contract and adds its own link.
 */
package com.telvilia.mobile.domain.checkout.common.deeplink;

import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;
import com.telvilia.mobile.domain.checkout.common.dto.CheckoutLandingDTO;
import com.telvilia.mobile.domain.checkout.common.dto.CheckoutLandingPostDataDTO;
import com.telvilia.mobile.domain.checkout.common.dto.OrderMappingLogging;
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilderInterface;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CheckoutRemoteIntentBuilder extends ActivityIntentBuilderInterface<CheckoutRemoteIntentBuilder> {
    @NotNull
    Companion INSTANCE = Companion.INSTANCE;

    @NotNull
    static IntentLink getCHECKOUT() {
        return INSTANCE.getCheckoutLink();
    }

    @NotNull
    CheckoutRemoteIntentBuilder setCheckoutLandingDTO(@Nullable CheckoutLandingDTO checkoutLandingDTO);

    @NotNull
    CheckoutRemoteIntentBuilder setFromNativeCart(boolean fromNativeCart);

    @NotNull
    CheckoutRemoteIntentBuilder setCartInterstitialOrderMapping(@Nullable OrderMappingLogging cartInterstitialOrderMapping);

    @NotNull
    CheckoutRemoteIntentBuilder setSearchKeyword(@NotNull String searchKeyword);

    @NotNull
    CheckoutRemoteIntentBuilder setEventData(@Nullable String eventData);

    @NotNull
    CheckoutRemoteIntentBuilder setPostData(@Nullable CheckoutLandingPostDataDTO postData);

    @NotNull
    CheckoutRemoteIntentBuilder setType(@NotNull String type);

    @NotNull
    CheckoutRemoteIntentBuilder setSubscribable(boolean subscribable);

    @NotNull
    CheckoutRemoteIntentBuilder setIsWebUrl(boolean isWebUrl);

    @NotNull
    CheckoutRemoteIntentBuilder setAtTitle(@NotNull String atTitle);

    @NotNull
    CheckoutRemoteIntentBuilder setTitleBarStyle(@Nullable String titleBarStyle);

    @NotNull
    CheckoutRemoteIntentBuilder setWebUrl(@NotNull String webUrl);

    @NotNull
    CheckoutRemoteIntentBuilder setRequestVendorItemsString(@NotNull String requestVendorItemsString);

    @NotNull
    CheckoutRemoteIntentBuilder setUserDefinedAttributeString(@NotNull String userDefinedAttributeString);

    @NotNull
    CheckoutRemoteIntentBuilder setClearWebviewHistory(boolean clearWebviewHistory);

    @NotNull
    CheckoutRemoteIntentBuilder setIsOrganicLaunch(boolean isOrganicLaunch);

    @NotNull
    CheckoutRemoteIntentBuilder setAccessType(@NotNull String accessType);

    @NotNull
    CheckoutRemoteIntentBuilder setRedirectUrl(@NotNull String redirectUrl);

    @NotNull
    CheckoutRemoteIntentBuilder setRedirectPage(@NotNull String redirectPage);

    @NotNull
    CheckoutRemoteIntentBuilder setIsSchemaUrl(boolean isSchemaUrl);

    /**
     * Takes a boxed Boolean, unlike the primitive boolean setters around it, so null is accepted
     * as a third value distinct from true and false.
     */
    @NotNull
    CheckoutRemoteIntentBuilder setGoHomeAfterPurchase(@Nullable Boolean goHomeAfterPurchase);

    @NotNull
    CheckoutRemoteIntentBuilder setGiftEntry(@Nullable String giftEntry);

    @NotNull
    CheckoutRemoteIntentBuilder setPostParams(@Nullable String postParams);

    @NotNull
    CheckoutRemoteIntentBuilder setReferrer(@Nullable String referrer);

    /**
     * Declared with the concrete HashMap type, so a Map of another kind must be copied into a
     * HashMap before it can be passed.
     */
    @NotNull
    CheckoutRemoteIntentBuilder setExtraHeaders(@Nullable HashMap<String, String> extraHeaders);

    final class Companion {
        static final Companion INSTANCE = new Companion();
        /**
         * Created once during Companion initialization; getCheckoutLink and getCHECKOUT both
         * return this same instance.
         */
        private static final IntentLink checkoutLink = new IntentLink("/checkout");

        public final IntentLink getCheckoutLink() {
            return checkoutLink;
        }

    private Companion() {}
    }
}
