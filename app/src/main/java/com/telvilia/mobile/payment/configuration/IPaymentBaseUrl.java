/*
 * Gives the non-null payment and mobile API base URLs.
 */
package com.telvilia.mobile.payment.configuration;

import org.jetbrains.annotations.NotNull;

public interface IPaymentBaseUrl {

    @NotNull
    String getPaymentURL();

    @NotNull
    String getMobileAPIURL();
}
