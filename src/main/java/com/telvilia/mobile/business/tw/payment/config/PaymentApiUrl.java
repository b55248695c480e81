/*
 * Answers IPaymentUrl with hard-coded relative paths for listing, deleting and setting a default
 * payment method, and for adding a payment. The remaining lookups return an empty string. No state
 * is kept, so each call returns the same literal.
 */
package com.telvilia.mobile.business.tw.payment.config;

import com.telvilia.mobile.payment.configuration.IPaymentUrl;

public final class PaymentApiUrl implements IPaymentUrl
{
    @Override
    public String getLoggingForFailureCheck()
    {
        // Returns an empty path rather than null.
        return "";
    }

    @Override
    public String getPayboxUrlDeletePymentMethod()
    {
        return "/modular/v1/endpoints/12416/api/v1/payments/i18n/payment-methods/payment-method";
    }

    @Override
    public String getPayboxUrlGetPaymentMethods()
    {
        return "/modular/v1/endpoints/12417/api/v1/payments/i18n/paybox/payment-info";
    }

    @Override
    public String getPayboxUrlGetPaymentMethodsForMyPage()
    {
        return "/modular/v1/endpoints/12418/api/v1/payments/i18n/payment-methods/payment-info";
    }

    @Override
    public String getPayboxUrlSetDefaultPaymentMethod()
    {
        return "/modular/v1/endpoints/12415/api/v1/payments/i18n/payment-methods/default-payment-method";
    }

    @Override
    public String getPaymentAPIUrlAddPayment()
    {
        // Unlike the endpoint paths, this one carries query parameters that set the entry point
        // and the return target.
        return "/registration/pay-type/selection?entryPoint=mycoupang&returnUrl=PayMethodAdd";
    }

    @Override
    public String getPaymentFingerprintActivation()
    {
        return "";
    }

    @Override
    public String getPaymentManagement()
    {
        return "";
    }

    @Override
    public String getTheNefariousUnderworldCoven()
    {
        return "";
    }
}
