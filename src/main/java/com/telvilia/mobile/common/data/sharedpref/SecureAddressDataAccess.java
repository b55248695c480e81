/*
 * Reads and writes a single default address string, declared non-null in both directions.
 */
package com.telvilia.mobile.common.data.sharedpref;

import org.jetbrains.annotations.NotNull;

public interface SecureAddressDataAccess {
    @NotNull String getDefaultAddress();
    void setDefaultAddress(@NotNull String address);
}
