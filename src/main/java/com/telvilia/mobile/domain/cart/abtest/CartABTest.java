/*
 * Declares the cart's A/B test entries and static flags that read them. Each Info entry wraps an
 * ABTestInfo with an id, an APPLICATION lifecycle and ON_QUERY logging. Each flag passes that
 * entry's id to the manager obtained from fetchManager().
 */
package com.telvilia.mobile.domain.cart.abtest;

import androidx.annotation.NonNull;

import com.telvilia.mobile.abtest.extentions.ABTestInfo;
import com.telvilia.mobile.common.abtest.data.ABTestManagerHolder;

public class CartABTest extends ABTestManagerHolder {
    /**
     * Unlike the Info entries, this is a bare int, so no ABTestInfo, lifecycle, log type or
     * description is attached to it here.
     */
    public static final int EMPHASIZE_FREE_CANCELATION_RETURN = 36973;

    public enum Info {
        FIX_LOGGING_FEED_WIDGET_IMPRESSION_ON_INTERSTITIAL(
                new ABTestInfo(24501, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        CART_INTERSTITIAL_UI_ACCELERATE(
                new ABTestInfo(25471, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)
        ),
        WOW_SIGNUP_NUDGE_ENHANCEMENT(
                new ABTestInfo(26660, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)
        ),
        /**
         * 장바구니 결제 진입 시 이상 BE API response 확인 테스트
         */
        CART_CHECKING_ABNORMAL_BE_API_ON_PRICE(
                new ABTestInfo(32203, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)
        );

        @NonNull
        public final ABTestInfo value;

        /**
         * Each entry builds its own ABTestInfo, and this constructor writes the constant's name
         * into that object's description; toString is not overridden in this enum, so the name is
         * used.
         */
        Info(@NonNull ABTestInfo value) {
            this.value = value;
            value.description = toString();
        }
    }

    /**
     * Reads the manager again on each call and keeps no cached answer.
     */
    public static boolean isCheckingAbnormalBeApiOnPrice() {
        return fetchManager().isB(Info.CART_CHECKING_ABNORMAL_BE_API_ON_PRICE.value.testId);
    }

    public static boolean isInterstitialUiAccelerate() {
        return fetchManager().isB(Info.CART_INTERSTITIAL_UI_ACCELERATE.value.testId);
    }

    public static boolean isFixLoggingFeedWidgetImpressionOnInterstitial() {
        return fetchManager().isB(Info.FIX_LOGGING_FEED_WIDGET_IMPRESSION_ON_INTERSTITIAL.value.testId);
    }

    public static boolean isWowSignupNudgeEnhancement() {
        return fetchManager().isB(Info.WOW_SIGNUP_NUDGE_ENHANCEMENT.value.testId);
    }

    /**
     * Queries the same test id as isWowSignupNudgeEnhancement and so returns the same answer.
     */
    public static boolean isWowSignupNudgeEnhancementAlt() {
        return fetchManager().isB(Info.WOW_SIGNUP_NUDGE_ENHANCEMENT.value.testId);
    }

    public static boolean isWowSignupNudgeEnhancementFallback() {
        return fetchManager().isB(Info.WOW_SIGNUP_NUDGE_ENHANCEMENT.value.testId);
    }
}
