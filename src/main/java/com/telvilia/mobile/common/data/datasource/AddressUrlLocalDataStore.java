/*
 * Reads the address-store URL from the request URIs kept in network shared preferences, looking it
 * up again on each call.
 */
package com.telvilia.mobile.common.data.datasource;

import com.telvilia.mobile.common.network.data.sharedpref.NetworkSharedPreference;

public final class AddressUrlLocalDataStore implements AddressUrlDataStore {

    private NetworkSharedPreference networkSharedPreference;

    @Override
    public String getAddressStoreUrl() {
        return networkSharedPreference.getRequestUris().getAddressStore();
    }
}
