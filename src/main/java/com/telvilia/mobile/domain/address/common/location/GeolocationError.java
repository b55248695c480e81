/*
 * Lists the three ways a location request can fail, passed to LocationCallback.onError; getEntries
 * returns the constants built once from values().
 */
package com.telvilia.mobile.domain.address.common.location;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum GeolocationError {

    PERMISSION_DENIED,

    POSITION_UNAVAILABLE,

    TIMEOUT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<GeolocationError> getEntries() {
        return $ENTRIES;
    }
}
