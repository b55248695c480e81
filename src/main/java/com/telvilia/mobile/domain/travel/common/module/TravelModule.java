/*
 * Exposes the class objects of the travel model provider, fragment event manager and data store as
 * shared public constants.
 */
package com.telvilia.mobile.domain.travel.common.module;

public final class TravelModule {

    public static final Class<TravelModelProvider> TRAVEL_MODEL_PROVIDER = TravelModelProvider.class;
    public static final Class<TravelFragmentEventManager> TRAVEL_FRAGMENT_EVENT_MANAGER = TravelFragmentEventManager.class;
    public static final Class<TravelDataStore> TRAVEL_DATA_STORE = TravelDataStore.class;

}
