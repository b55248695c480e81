/*
 * Gets the network helper shared under the given hash, so cancelRequests reaches every request
 * made through that helper by any object built with the same hash.
 */
package com.telvilia.mobile.domain.sdp.interstellar.model;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.sdp.common.model.SdpNetworkHelper;
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager;

public class SdpInteractor {

    @NonNull
    protected final SdpNetworkHelper networkHelper;

    public SdpInteractor(final int hash) {
        networkHelper = InstanceManager.getNetworkHelper(hash);
    }

    public void cancelRequests() {
        networkHelper.cancelAll();
    }
}
