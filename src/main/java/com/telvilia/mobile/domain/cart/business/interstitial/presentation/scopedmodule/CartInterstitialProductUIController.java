/*
 * UI event contract for cart interstitial product rows. Each method reports one user action on a
 * possibly null product entity together with the row's int viewType. The string constants name
 * those events. They are declared twice, on the interface and on its Companion, with identical
 * values, so changing one spelling means changing both.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.scopedmodule;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.module.di.ScopedModule;
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialProductEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CartInterstitialProductUIController extends ScopedModule.UIController {

    /**
     * Event keys use two naming styles: the add and remove keys start with cart_reminder_, the
     * other three with event_, and code matching on them must use the exact text.
     */
    @NotNull
    String EVENT_ADD_TO_CART = "cart_reminder_add_to_cart";
    @NotNull
    String EVENT_GO_TO_SDP = "event_go_to_sdp";
    @NotNull
    String EVENT_REMINDER_BETTER_BUNDLE = "event_reminder_better_bundle";
    @NotNull
    String EVENT_REMINDER_ORIGINAL_BUNDLE = "event_reminder_original_bundle";
    @NotNull
    String EVENT_REMOVE_FROM_CART = "cart_reminder_remove_from_cart";
    /**
     * Shared Companion singleton exposed through the interface, so the same constants can be read
     * by either route.
     */
    @NotNull
    Companion COMPANION = Companion.instance;

    void eventAddToCart(@Nullable CartInterstitialProductEntity cartInterstitialProductEntity,
                        int viewType);

    void eventDecreaseProductQuantity(@Nullable CartInterstitialProductEntity cartInterstitialProductEntity,
                                      int viewType);

    void eventGotoSdp(@Nullable CartInterstitialProductEntity cartInterstitialProductEntity,
                      int viewType);

    void eventIncreaseProductQuantity(@Nullable CartInterstitialProductEntity cartInterstitialProductEntity,
                                      int viewType);

    /**
     * Quick view takes a CommonListEntity, unlike every other event here, which takes a
     * CartInterstitialProductEntity.
     */
    void eventOpenQuickView(@Nullable CommonListEntity commonListEntity,
                            int viewType);

    void eventReminderBetterBundle(@Nullable CartInterstitialProductEntity cartInterstitialProductEntity,
                                   int viewType);

    void eventReminderOriginalBundle(@Nullable CartInterstitialProductEntity cartInterstitialProductEntity,
                                     int viewType);

    void eventRemoveFromCart(@Nullable CartInterstitialProductEntity cartInterstitialProductEntity,
                             int viewType);

    public final class Companion {
        @NotNull
        public final static String EVENT_ADD_TO_CART = "cart_reminder_add_to_cart";
        @NotNull
        public final static String EVENT_GO_TO_SDP = "event_go_to_sdp";
        @NotNull
        public final static String EVENT_REMINDER_BETTER_BUNDLE = "event_reminder_better_bundle";
        @NotNull
        public final static String EVENT_REMINDER_ORIGINAL_BUNDLE = "event_reminder_original_bundle";
        @NotNull
        public final static String EVENT_REMOVE_FROM_CART = "cart_reminder_remove_from_cart";
        /**
         * Eagerly created single instance; the private constructor prevents any other from being
         * made.
         */
        static final Companion instance = new Companion();

        private Companion() {}
    }
}
