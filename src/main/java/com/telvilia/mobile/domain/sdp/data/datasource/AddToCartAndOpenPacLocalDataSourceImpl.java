/*
 * Keeps the should-request-Pac flag in memory for the lifetime of the instance, with nothing
 * persisted.
 */
package com.telvilia.mobile.domain.sdp.data.datasource;

public final class AddToCartAndOpenPacLocalDataSourceImpl implements AddToCartAndOpenPacLocalDataSource {
    /**
     * Starts as true, so a fresh instance reports that Pac should be requested until it is set to
     * false.
     */
    private boolean shouldRequestPac = true;

    @Override
    public boolean getShouldRequestPac() {
        return this.shouldRequestPac;
    }

    @Override
    public void setShouldRequestPac(boolean shouldRequestPac) {
        this.shouldRequestPac = shouldRequestPac;
    }
}
