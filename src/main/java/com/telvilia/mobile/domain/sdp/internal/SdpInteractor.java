/*
 * Looks up the network helper for an instance id once, at construction, and forwards refresh
 * requests to it.
 */
package com.telvilia.mobile.domain.sdp.internal;

import com.telvilia.mobile.domain.sdp.common.model.SdpNetworkHelper;
import com.telvilia.mobile.domain.sdp.util.instance.InstanceManager;

public class SdpInteractor {

    protected final SdpNetworkHelper networkHelper;

    public SdpInteractor(int instanceId) {
        this.networkHelper = InstanceManager.getNetworkHelper(instanceId);
    }

    public void refresh() {
        networkHelper.refresh();
    }
}
