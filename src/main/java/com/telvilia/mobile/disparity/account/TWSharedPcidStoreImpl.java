/*
 * Pcid store for the TW region that holds no state and answers null to every pcid request.
 */
package com.telvilia.mobile.disparity.account;

import javax.inject.Inject;

public final class TWSharedPcidStoreImpl implements SharedPcidStore {
    @Inject
    public TWSharedPcidStoreImpl() {

    }

    @Override
    public String getPcid() {
        return null;
    }
}
