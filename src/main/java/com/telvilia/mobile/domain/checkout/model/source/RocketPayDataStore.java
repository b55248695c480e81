/*
 * Provides payment parameters by asking the RocketpayWrapper for its headers, using the context
 * given at construction.
 */
package com.telvilia.mobile.domain.checkout.model.source;

import android.content.Context;

import com.telvilia.mobile.domain.rocketpay.common.module.RocketpayWrapper;

import java.util.Map;

public class RocketPayDataStore implements PayDataStore {
    private final Context context;
    private final RocketpayWrapper rocketpayWrapper;

    public RocketPayDataStore(Context context, RocketpayWrapper rocketpayWrapper){
        this.context = context;
        this.rocketpayWrapper = rocketpayWrapper;
    }
    @Override
    public Map<String, String> getPayParams() {
        // Each call fetches the map afresh from the wrapper; nothing is cached here.
        return rocketpayWrapper.getHeaders(context);
    }
}
