/*
 * Declares the checkout A/B tests and turns each one into a static yes/no check. Every Info
 * constant wraps an ABTestInfo that holds a test id, a lifecycle and a log type. Each check passes
 * that id to the manager returned by fetchManager(), which is inherited from ABTestManagerHolder.
 * Most checks are true only for group B. One also accepts group C, and one accepts group B of
 * either of two tests. Nothing is cached here, so every call asks the manager again.
 */
package com.telvilia.mobile.domain.checkout.abtest;

import androidx.annotation.NonNull;

import com.telvilia.mobile.abtest.extentions.ABTestInfo;
import com.telvilia.mobile.common.abtest.data.ABTestManagerHolder;

public class CheckoutABTest extends ABTestManagerHolder {

    /**
     * The number in each ABTestInfo is the id passed to the manager, so changing it points a check
     * at a different test.
     */
    public enum Info {

        CHECKOUT_302_LANDING(new ABTestInfo(26958, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),

        CHECKOUT_CHECKING_POSITION_SECTION_DATA_MATCH(new ABTestInfo(32864, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        /**
         * This entry and the next are the only ones with the NON_APPLICATION lifecycle, and the
         * next is the only one with the SEVER_SIDE log type.
         */
        CHECKOUT_MVVM_PAYBOX(new ABTestInfo(32214, ABTestInfo.LifeCycle.NON_APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        CHECKOUT_1_CLICK_WOW_SIGNUP_PURCHASE(new ABTestInfo(39806, ABTestInfo.LifeCycle.NON_APPLICATION, ABTestInfo.LogType.SEVER_SIDE)),

        CHECKOUT_FIX_PEQA_116466_RECYCLE_ISSUE(new ABTestInfo(98591, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),

        CHECKOUT_UI_IMPROVE_PURCHASE_CTA(new ABTestInfo(86271, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),

        CHECKOUT_UI_IMPROVE_PURCHASE_CTA_TW(new ABTestInfo(86614, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),

        CHECKOUT_BUGFIX_REMOVE_DISCLAIMER_FROM_CTA(new ABTestInfo(93244, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),

        CHECKOUT_NUDGE_FLOATING_CTA(new ABTestInfo(93317, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),

        CHECKOUT_UPDATE_VIA_PAYBOX_CHANGE(new ABTestInfo(98727, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),

        CHECKOUT_FIX_WOW_CARD_NOT_REFRESH(new ABTestInfo(98902, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),

        ;

        @NonNull
        public final ABTestInfo value;

        /**
         * Writes the constant's name into the wrapped info's description, because the enum does
         * not override toString(), so renaming a constant also changes that label.
         */
        Info(@NonNull ABTestInfo value) {
            this.value = value;
            this.value.description = this.toString();
        }

    }

    public static boolean isCheckingPositionSectionDataMatch() {
        return fetchManager().isB(Info.CHECKOUT_CHECKING_POSITION_SECTION_DATA_MATCH.value.testId);
    }

    public static boolean isRemoveDisclaimerFromCta() {
        return fetchManager().isB(Info.CHECKOUT_BUGFIX_REMOVE_DISCLAIMER_FROM_CTA.value.testId);
    }

    public static boolean is302Landing() {
        return fetchManager().isB(Info.CHECKOUT_302_LANDING.value.testId);
    }

    public static boolean isPeqaRecycleIssueFixed() {
        return fetchManager().isB(Info.CHECKOUT_FIX_PEQA_116466_RECYCLE_ISSUE.value.testId);
    }

    public static boolean isWowCardRefreshFixed() {
        return fetchManager().isB(Info.CHECKOUT_FIX_WOW_CARD_NOT_REFRESH.value.testId);
    }

    /**
     * True for group B or group C; because || stops at the first true result, the isC query runs
     * only when isB returns false.
     */
    public  static boolean isOneClickWowSignupPurchase() {
        return fetchManager().isB(Info.CHECKOUT_1_CLICK_WOW_SIGNUP_PURCHASE.value.testId) || fetchManager().isC(Info.CHECKOUT_1_CLICK_WOW_SIGNUP_PURCHASE.value.testId);
    }

    public static boolean isMvvmPayBox() {
        return fetchManager().isB(Info.CHECKOUT_MVVM_PAYBOX.value.testId);
    }

    /**
     * True when either of the two CTA tests places the user in group B; the second test is queried
     * only if the first returns false.
     */
    public static boolean isUiImprovePurchaseCta() {
        return fetchManager().isB(Info.CHECKOUT_UI_IMPROVE_PURCHASE_CTA.value.testId) || fetchManager().isB(Info.CHECKOUT_UI_IMPROVE_PURCHASE_CTA_TW.value.testId);
    }

    public static boolean isUpdateViaPayBoxChange() {
        return fetchManager().isB(Info.CHECKOUT_UPDATE_VIA_PAYBOX_CHANGE.value.testId);
    }


    public class ABTestAnnotation {
    }

}
