/*
 * Builds the ActivityIntentBuilder that opens CvsActivity from checkout-related arguments.
 */
package com.telvilia.mobile.domain.address.presentation.landing;

import com.telvilia.mobile.domain.address.common.CvsListActivityIntentBuilderFactory;
import com.telvilia.mobile.domain.address.common.dto.Address;
import com.telvilia.mobile.domain.address.presentation.view.CvsActivity;
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilder;

public final class CvsListActivityIntentBuilderFactoryImpl implements CvsListActivityIntentBuilderFactory {
    @Override
    public ActivityIntentBuilder getCvsIntentBuilder(Address address, String areaId, Boolean checkoutParity, String checkoutId, Boolean checkoutResetCvsFlow) {
        // The builder gets the checkout parity, checkout id and reset-flow flag through chained
        // with-calls. The chain's result is returned as an ActivityIntentBuilder, and the caller
        // finishes it into an Intent.
        return new CvsActivity.IntentBuilder()
                .withCheckoutParity(checkoutParity)
                .withCheckoutId(checkoutId)
                .withCheckoutResetCvsFlow(checkoutResetCvsFlow);
    }
}
