/*
 * Enumerates one source, CART_INTERSTITIAL, whose integer code starts at 1. setRequestCode can
 * overwrite it at runtime, and because enum constants are shared, every later reader sees the
 * change.
 */
package com.telvilia.mobile.domain.sdp.interfaces.deeplink;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SdpRequestSource {
    CART_INTERSTITIAL(1);

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    private int requestCode;

    SdpRequestSource(int i) {
        this.requestCode = i;
    }

    public final int getRequestCode() {
        return this.requestCode;
    }

    public final void setRequestCode(int i) {
        this.requestCode = i;
    }

    @NotNull
    public static EnumEntries<SdpRequestSource> getEntries() {
        return ENTRIES;
    }
}
