/*
 * Holds the three pay-box API paths as fixed relative strings, set once in the constructor. Each
 * getter returns one of them unchanged. The paths start with a slash and carry no host, so they
 * must be joined to a base URL to form a full address.
 */
package com.telvilia.mobile.business.tw.payment.config;

import com.telvilia.mobile.payment.configuration.IPayboxApiUrl;

public final class PayboxApiUrl implements IPayboxApiUrl
{
    private final String payboxUrl;
    private final String checkoutPayloadUrl;
    private final String cardInstallmentsUrl;



    public PayboxApiUrl()
    {
        super();
        this.payboxUrl = "/modular/v1/endpoints/12916/api/ui/pay-box/get";
        this.checkoutPayloadUrl = "/modular/v1/endpoints/12918/api/ui/pay-box/checkout/payload";
        this.cardInstallmentsUrl = "/modular/v1/endpoints/12917/api/ui/pay-box/get-card-installment";
    }

    @Override
    public String getGetCardInstallmentsUrl()
    {
        return this.cardInstallmentsUrl;
    }

    @Override
    public String getGetCheckoutPayloadUrl()
    {
        return this.checkoutPayloadUrl;
    }

    @Override
    public String getGetPayboxUrl()
    {
        return this.payboxUrl;
    }
}
