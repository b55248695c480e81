/*
 * Reports each payment A/B flag as enabled only when ABTestMapKt.isB says the matching
 * PaymentABTestMap key is in its B variant. The class holds no state, so the flags are looked up
 * on every call.
 */
package com.telvilia.mobile.business.ecommerce.payment.config;

import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMapKt;
import com.telvilia.mobile.payment.configuration.PaymentAbTest;

import unnamed.PaymentABTestMap;

public final class PaymentAbTestProvider implements PaymentAbTest {
    @Override
    public boolean isAddCardOcrLogEnabled() {
        return ABTestMapKt.isB(PaymentABTestMap.TC_ADD_CARD_OCR_FAIL_LOG);
    }

    @Override
    public boolean isRemovingMemberSrlEnabled() {
        return ABTestMapKt.isB(PaymentABTestMap.TC_REMOVE_MEMBER_SRL);
    }

    @Override
    public boolean isWebViewCrashLogEnabled() {
        return ABTestMapKt.isB(PaymentABTestMap.TC_WEBVIEW_CRASH_LOG);
    }
}
