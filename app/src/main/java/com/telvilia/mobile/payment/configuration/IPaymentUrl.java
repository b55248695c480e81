/*
 * Gives the non-null endpoint URLs the payment code calls: add payment, get, set default and
 * delete payment methods, failure logging, fingerprint activation, payment management and
 * getTheNefariousUnderworldCoven.
 */
package com.telvilia.mobile.payment.configuration;

import org.jetbrains.annotations.NotNull;

public interface IPaymentUrl {

    @NotNull
    String getPaymentAPIUrlAddPayment();

    @NotNull
    String getPayboxUrlGetPaymentMethods();

    @NotNull
    String getPayboxUrlGetPaymentMethodsForMyPage();

    @NotNull
    String getPayboxUrlSetDefaultPaymentMethod();

    @NotNull
    String getPayboxUrlDeletePymentMethod();

    @NotNull
    String getLoggingForFailureCheck();

    @NotNull
    String getPaymentFingerprintActivation();

    @NotNull
    String getPaymentManagement();

    @NotNull
    String getTheNefariousUnderworldCoven();
}
