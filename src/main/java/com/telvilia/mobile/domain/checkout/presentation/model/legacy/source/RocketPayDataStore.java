/*
 * Supplies extra request headers by asking the payment wrapper for them with the stored Android
 * context, on every call.
 */
package com.telvilia.mobile.domain.checkout.presentation.model.legacy.source;

import android.content.Context;

import com.telvilia.mobile.payment.common.module.RocketpayWrapper;

import java.util.Map;

public class RocketPayDataStore implements PayDataStore {

    private final Context context;
    private final RocketpayWrapper rocketpayWrapper;

    public RocketPayDataStore(Context context, RocketpayWrapper rocketpayWrapper) {
        this.context = context;
        this.rocketpayWrapper = rocketpayWrapper;
    }

    @Override
    public Map getExtraHeader() {
        return rocketpayWrapper.getHeader(context);
    }
}
