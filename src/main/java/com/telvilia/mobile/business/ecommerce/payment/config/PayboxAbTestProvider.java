/*
 * Answers the Paybox A/B test questions by delegating each flag to the matching PaymentABTestMap
 * companion method. The class keeps no state of its own, so every call goes back to that map.
 */
package com.telvilia.mobile.business.ecommerce.payment.config;

import com.telvilia.mobile.paybox.foundation.config.PayboxAbTest;

import unnamed.PaymentABTestMap;

public final class PayboxAbTestProvider implements PayboxAbTest {
    @Override
    public boolean isCardRegistrationUsabilityEnabled() {
        return PaymentABTestMap.Companion.isCardRegistrationUsabilityEnabled();
    }

    @Override
    public boolean isInstallmentNavigationEnabled() {
        return PaymentABTestMap.Companion.isInstallmentNavigationEnabled();
    }

    @Override
    public boolean isPayboxModalTimingIssueFixed() {
        return PaymentABTestMap.Companion.isPayboxModalTimingIssueFixed();
    }
}
