/*
 * Contract for closing the mini SDP on an Activity, deciding by vendor item id and recording the
 * id and a purchase.
 */
package com.telvilia.mobile.domain.advertising.minisdp;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;

public interface MiniSdpHandler {
    boolean shouldClose(long vendorItemId);
    void closeMiniSdp(@NotNull Activity activity);
    void setVendorItemId(long vendorItemId);
    void setPurchased();
}
