/*
 * Publishes the HomeModelProvider and HomeDataStore class objects as shared public static
 * constants.
 */
package com.telvilia.mobile.domain.home.common.module;

public class HomeModule {

    public static final Class<HomeModelProvider> HOME_MODEL_PROVIDER = HomeModelProvider.class;

    public static final Class<HomeDataStore> HOME_DATA_STORE = HomeDataStore.class;
}
