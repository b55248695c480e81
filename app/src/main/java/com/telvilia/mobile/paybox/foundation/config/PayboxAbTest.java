/*
 * Three boolean feature flags an implementation supplies to the paybox code.
 */
package com.telvilia.mobile.paybox.foundation.config;

public interface PayboxAbTest {
    boolean isCardRegistrationUsabilityEnabled();

    boolean isPayboxModalTimingIssueFixed();

    boolean isInstallmentNavigationEnabled();
}
