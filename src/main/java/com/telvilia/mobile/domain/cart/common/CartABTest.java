/*
 * Declares the cart's A/B tests as enum constants, each wrapping an ABTestInfo with a test id,
 * life cycle and log type. Static checks ask the inherited manager which variant applies to a test
 * id.
 */
package com.telvilia.mobile.domain.cart.common;

import com.telvilia.mobile.common.abtest.ABTestInfo;
import com.telvilia.mobile.common.abtest.ABTestManagerHolder;

public class CartABTest extends ABTestManagerHolder {
    public enum Info {
        CART_REQUEST_WISH_TAB(new ABTestInfo(9373, ABTestInfo.LifeCycle.NON_APPLICATION, ABTestInfo.LogType.SEVER_SIDE)),
        COUPON_ELIGIBLE_VFP(new ABTestInfo(15837, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        CART_MULTIPLE_IMAGE_IN_SPANNABLE_STRING(new ABTestInfo(16833, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY));

        public final ABTestInfo abTestInfo;

        /**
         * Sets the info's key to the constant's name, so each ABTestInfo is keyed by its enum
         * name.
         */
        Info(ABTestInfo abTestInfo) {
            this.abTestInfo = abTestInfo;
            this.abTestInfo.key = toString();
        }
    }

    public static boolean isCouponEligibleVfpEnabled() {
        return getManager().isVariantB(Info.COUPON_ELIGIBLE_VFP.abTestInfo.testId);
    }

    public static boolean isCartMultipleImageInSpannableStringEnabled() {
        return getManager().isVariantB(Info.CART_MULTIPLE_IMAGE_IN_SPANNABLE_STRING.abTestInfo.testId);
    }

    /**
     * True for variants B, C or D of the wish tab test; isWishTabRequestAvailable below is true
     * only for C or D.
     */
    public static boolean isWishTabRequestEnabled() {
        return getManager().isVariantB(Info.CART_REQUEST_WISH_TAB.abTestInfo.testId)
                || getManager().isVariantC(Info.CART_REQUEST_WISH_TAB.abTestInfo.testId)
                || getManager().isVariantD(Info.CART_REQUEST_WISH_TAB.abTestInfo.testId);
    }

    public static boolean isWishTabRequestAvailable() {
        return getManager().isVariantC(Info.CART_REQUEST_WISH_TAB.abTestInfo.testId)
                || getManager().isVariantD(Info.CART_REQUEST_WISH_TAB.abTestInfo.testId);
    }
}
