/*
 * Declares a chainable builder for the intent that opens the cart reminder screen, with the key
 * strings for its extras. Every setter takes a nullable value and returns the builder, so any
 * subset can be set in any order. Companion repeats all nine keys with the same values for access
 * through COMPANION, so both copies must change together.
 */
package com.telvilia.mobile.domain.cart.common.deeplink;

import com.telvilia.mobile.domain.checkout.common.dto.CheckoutLandingDTO;
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilderInterface;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CartReminderActivityRemoteIntentBuilder extends ActivityIntentBuilderInterface<CartReminderActivityRemoteIntentBuilder> {
    @NotNull
    String KEY_CHECKOUT_LANDING_DTO = "checkoutLandingDTO";

    @NotNull
    String KEY_EXTRA_PAYLOAD = "extraPayload";

    @NotNull
    String KEY_SELECT_ITEM_CONTEXT = "selectItemContext";

    @NotNull
    String KEY_ENABLE_FREE_INSTALLMENT_OPTION = "enableFreeInstallmentOption";

    @NotNull
    String KEY_GIFT_WRAPPING_SELECTED = "giftWrappingSelected";

    /**
     * Its value is its own upper-case constant name, unlike the camelCase values of the other
     * keys, so readers must use exactly "KEY_SELECT_EXTRA_PARAM".
     */
    @NotNull
    String KEY_SELECT_EXTRA_PARAM = "KEY_SELECT_EXTRA_PARAM";

    @NotNull
    String KEY_SHOW_BUTTON_LOADING = "showButtonLoading";

    @NotNull
    String KEY_URL = "url";

    @NotNull
    String KEY_VALID_ITEM_WITHOUT_REMINDER_URL = "validItemWithoutReminderUrl";

    @NotNull
    Companion COMPANION = Companion.INSTANCE;

    @NotNull
    CartReminderActivityRemoteIntentBuilder url(@Nullable String url);

    @NotNull
    CartReminderActivityRemoteIntentBuilder validItemWithoutReminderUrl(@Nullable String validItemWithoutReminderUrl);

    @NotNull
    CartReminderActivityRemoteIntentBuilder setExtraPayload(@Nullable String payload);

    /**
     * A boxed Boolean, so null is a third state besides true and false; the same holds for
     * giftWrappingSelected and showButtonLoading.
     */
    @NotNull
    CartReminderActivityRemoteIntentBuilder enableFreeInstallmentOption(@Nullable Boolean enableFreeInstallmentOption);

    /**
     * Takes JSON as a raw string; nothing here parses or checks it.
     */
    @NotNull
    CartReminderActivityRemoteIntentBuilder selectItemContext(@Nullable String json);

    @NotNull
    CartReminderActivityRemoteIntentBuilder setCheckoutLandingDTO(@Nullable CheckoutLandingDTO checkoutLandingDTO);

    @NotNull
    CartReminderActivityRemoteIntentBuilder giftWrappingSelected(@Nullable Boolean giftWrappingSelected);

    @NotNull
    CartReminderActivityRemoteIntentBuilder showButtonLoading(@Nullable Boolean showLoading);

    /**
     * Any Serializable is accepted, so every object it references must also be serializable for
     * Java serialization to succeed.
     */
    @NotNull
    CartReminderActivityRemoteIntentBuilder extraParam(@Nullable Serializable param);

    final class Companion {
        @NotNull
        public static final String KEY_EXTRA_PAYLOAD = "extraPayload";

        @NotNull
        public static final String KEY_SELECT_ITEM_CONTEXT = "selectItemContext";

        @NotNull
        public static final String KEY_ENABLE_FREE_INSTALLMENT_OPTION = "enableFreeInstallmentOption";

        @NotNull
        public static final String KEY_URL = "url";

        @NotNull
        public static final String KEY_VALID_ITEM_WITHOUT_REMINDER_URL = "validItemWithoutReminderUrl";

        @NotNull
        public static final String KEY_CHECKOUT_LANDING_DTO = "checkoutLandingDTO";

        @NotNull
        public static final String KEY_GIFT_WRAPPING_SELECTED = "giftWrappingSelected";

        @NotNull
        public static final String KEY_SHOW_BUTTON_LOADING = "showButtonLoading";

        @NotNull
        public static final String KEY_SELECT_EXTRA_PARAM = "KEY_SELECT_EXTRA_PARAM";

        /**
         * Single instance behind the private constructor; COMPANION above refers to it.
         */
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }

}
