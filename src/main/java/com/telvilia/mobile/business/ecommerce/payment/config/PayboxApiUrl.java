/*
 * Supplies three fixed relative endpoint paths for Paybox: the pay box fetch, the checkout payload
 * and the card installments.
 */
package com.telvilia.mobile.business.ecommerce.payment.config;

import com.telvilia.mobile.payment.configuration.IPayboxApiUrl;

public final class PayboxApiUrl implements IPayboxApiUrl {
    /**
     * The paths start with a slash and carry no host, so they have to be joined to a base URL
     * before a request.
     */
    private final String payboxUrl = "/modular/v1/endpoints/12792/api/pay-box/get";
    private final String checkoutPayloadUrl = "/modular/v1/endpoints/12800/api/v1/pay-box/checkout/payload";
    private final String cardInstallmentsUrl = "/modular/v1/endpoints/12799/api/v1/pay-box/get-card-installment";

    @Override
    public String getGetCardInstallmentsUrl() {
        return this.cardInstallmentsUrl;
    }

    @Override
    public String getGetCheckoutPayloadUrl() {
        return this.checkoutPayloadUrl;
    }

    @Override
    public String getGetPayboxUrl() {
        return this.payboxUrl;
    }
}
