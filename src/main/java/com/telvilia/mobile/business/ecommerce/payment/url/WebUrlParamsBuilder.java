/*
 * Key-value URL parameter builder whose constructor adds isApp=Y before callers add any other
 * parameter.
 */
package com.telvilia.mobile.business.ecommerce.payment.url;

public final class WebUrlParamsBuilder extends KeyValueUrlParamsBuilder {
    public WebUrlParamsBuilder() {
        addIsAppParam();
    }

    private final void addIsAppParam(){
        addParam("isApp", "Y");
    }

}
