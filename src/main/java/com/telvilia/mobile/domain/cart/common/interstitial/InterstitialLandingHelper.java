/*
 * Contract for opening the cart interstitial page from an Activity, plus the request and result
 * codes and intent keys shared by callers. Companion repeats the same four values, so a change to
 * one copy must be made to the other. DefaultImpls lets callers omit trailing arguments by passing
 * a bit mask.
 */
package com.telvilia.mobile.domain.cart.common.interstitial;

import android.app.Activity;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface InterstitialLandingHelper {
    /**
     * Both codes are 1, but Android passes request and result codes as separate arguments, so they
     * do not clash.
     */
    int REQUEST_CODE_INTERSTITIAL = 1;
    int RESULT_CODE_INTERSTITIAL_PAGE_FAIL = 1;
    @NotNull
    String KEY_PARAMS_CART_ITEMS = "KEY_PARAMS_CART_ITEMS";
    @NotNull
    String KEY_SDP_GOTO_OTHER = "KEY_SDP_GOTO_OTHER";
    @NotNull
    Companion COMPANION = Companion.INSTANCE;

    void landing(@Nullable InterstitialLandingInfo data, @NotNull final Activity activity, final int requestCode, @Nullable final String referrer, @Nullable final Serializable cartItems, @Nullable final Boolean isDirectBuy, @Nullable final Boolean isGotoOther, final boolean useAnimation);

    boolean interstitialPageError();

    void memError();

    //region static
    final class Companion {
        public final static int REQUEST_CODE_INTERSTITIAL = 1;
        public final static int RESULT_CODE_INTERSTITIAL_PAGE_FAIL = 1;
        @NotNull
        public final static String KEY_PARAMS_CART_ITEMS = "KEY_PARAMS_CART_ITEMS";
        @NotNull
        public final static String KEY_SDP_GOTO_OTHER = "KEY_SDP_GOTO_OTHER";

        /**
         * Single shared instance behind COMPANION; the private constructor stops any other being
         * made.
         */
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }
    //endregion

    final class DefaultImpls {
        /* Calls landing, replacing the arguments flagged in mask with their default values */
        public static void landingWithDefaults(InterstitialLandingHelper helper, InterstitialLandingInfo data, Activity activity, int requestCode,
                String referrer, Serializable cartItems, Boolean isDirectBuy, Boolean isGotoOther, boolean useAnimation, int mask, Object marker) {
            // Any non-null marker is rejected with UnsupportedOperationException before landing
            // runs.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: landing");
            }
            // Each mask bit replaces one argument: 0x08 sets referrer null, 0x10 sets cartItems
            // null, 0x40 sets isGotoOther FALSE and 0x80 sets useAnimation false. All other
            // arguments pass through unchanged. Example: mask 0x48 nulls referrer and sets
            // isGotoOther to FALSE.
            helper.landing(data, activity, requestCode, (mask & 8) != 0 ? null : referrer, (mask & 0x10) != 0 ? null : cartItems, isDirectBuy,
                    (mask & 0x40) != 0 ? Boolean.FALSE : isGotoOther, (mask & 0x80) != 0 ? false : useAnimation);
        }
    }
}
