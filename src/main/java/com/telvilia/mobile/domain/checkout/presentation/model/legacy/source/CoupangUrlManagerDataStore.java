/*
 * Reads each URL from the network object's URL holder on every call, with nothing cached here. The
 * subscription result address is built from the subscription purchase URL.
 */
package com.telvilia.mobile.domain.checkout.presentation.model.legacy.source;

import com.telvilia.mobile.common.network.CoupangNetwork;

public class CoupangUrlManagerDataStore implements CoupangUrlDataStore {

    private final CoupangNetwork network;

    public CoupangUrlManagerDataStore(CoupangNetwork network) {
        this.network = network;
    }

    @Override
    public String getMobileWebUrl() {
        return network.getCoupangUrl().getMobileWebUrl();
    }

    @Override
    public String getPurchaseUrl() {
        return network.getCoupangUrl().getPurchaseUrl();
    }

    @Override
    public String getSubscriptionPurchaseUrl() {
        return network.getCoupangUrl().getSubscriptionPurchaseUrl();
    }

    @Override
    public String getSubscriptionPurchaseUrlWithOrderResult() {
        // A base of "/sub" gives "/sub/m/result", and a null base gives "null/m/result".
        return getSubscriptionPurchaseUrl() + "/m/result";
    }

}
