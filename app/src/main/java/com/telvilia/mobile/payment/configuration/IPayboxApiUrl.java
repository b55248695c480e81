/*
 * Gives the three non-null endpoint URLs for checkout payload, paybox and card installment calls.
 */
package com.telvilia.mobile.payment.configuration;

import org.jetbrains.annotations.NotNull;

public interface IPayboxApiUrl {

    @NotNull
    String getGetCheckoutPayloadUrl();

    @NotNull
    String getGetPayboxUrl();

    @NotNull
    String getGetCardInstallmentsUrl();
}
