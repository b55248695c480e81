/*
 * Reads and writes a single store id string, which is never null.
 */
package com.telvilia.mobile.business.ecommerce.logging;

import org.jetbrains.annotations.NotNull;

public interface StoreInfoDataStore {

    @NotNull
    String getStoreId();

    void setStoreId(@NotNull String value);
}
