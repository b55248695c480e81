/*
 * Holds string keys for extra data entries, named for an add-address flag, store id, lat and long
 * pin, and zipcode.
 */
package com.telvilia.mobile.business.ecommerce.logging;

import org.jetbrains.annotations.NotNull;

public final class ExtraDataKey {

    @NotNull
    public static final ExtraDataKey INSTANCE = new ExtraDataKey();

    @NotNull
    public static final String IS_ADD_ADDRESS = "isaddAddress";
    @NotNull
    public static final String STORE_ID = "storeId";
    @NotNull
    public static final String LAT_PIN = "lat_pin";
    @NotNull
    public static final String LONG_PIN = "long_pin";
    @NotNull
    public static final String ZIPCODE = "zipcode";

    /**
     * Private so no further instances can be created.
     */
    private ExtraDataKey() {}
}
