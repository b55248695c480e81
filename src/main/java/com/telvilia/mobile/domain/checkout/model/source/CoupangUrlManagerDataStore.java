/*
 * Implements the URL source by reading the home, base and support URLs from the network's URL
 * manager on every call. The result URL is built by appending a fixed path to the base URL.
 */
package com.telvilia.mobile.domain.checkout.model.source;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.network.CoupangNetwork;

public class CoupangUrlManagerDataStore implements CoupangUrlDataStore {
    private final CoupangNetwork network;

    public CoupangUrlManagerDataStore(@NonNull CoupangNetwork network) {
        this.network = network;
    }

    @Override
    public String getResultUrl() {
        // This is derived from getBaseUrl on each call, so it follows any change in the base URL;
        // a base of B gives B + "/m/result".
        return getBaseUrl() + "/m/result";
    }

    @Override
    public String getHomeUrl() {
        return network.getUrlManager().getHomeUrl();
    }

    @Override
    public String getBaseUrl() {
        return network.getUrlManager().getBaseUrl();
    }

    @Override
    public String getSupportUrl() {
        return network.getUrlManager().getSupportUrl();
    }
}
