/*
 * Injects six dependencies into a TravelListSearchInputFragment by writing its package-private
 * fields directly. injectMembers takes one value from each provider and hands it to the matching
 * static setter, in a fixed order. Each setter writes a single field, so it can also be called on
 * its own to set that one dependency.
 */
package com.telvilia.mobile.domain.travel.input.view;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.domain.travel.common.module.TravelDataStore;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEventManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TravelListSearchInputFragment_MembersInjector implements MembersInjector<TravelListSearchInputFragment> {
    /**
     * Supplies the fragment's network dependency. Like the other providers here, it is read once
     * on each injectMembers call.
     */
    private Provider<CoupangNetwork> coupangNetworkProvider;

    private Provider<SchemeHandler> schemeHandlerProvider;

    private Provider<TravelDataStore> travelDataStoreProvider;

    private Provider<DeviceUser> deviceUserProvider;

    private Provider<ResourceWrapper> resourceWrapperProvider;

    private Provider<TravelFragmentEventManager> travelFragmentEventManagerProvider;

    /**
     * Calls get() on every provider on each injection, so one fragment receives whatever value
     * each binding yields at that moment.
     */
    @Override
    public void injectMembers(TravelListSearchInputFragment instance) {
        // The setters do not depend on each other, so this order has no effect on the result.
        setCoupangNetwork(instance, coupangNetworkProvider.get());
        setSchemeHandler(instance, schemeHandlerProvider.get());
        setTravelDataStore(instance, travelDataStoreProvider.get());
        setDeviceUser(instance, deviceUserProvider.get());
        setResourceWrapper(instance, resourceWrapperProvider.get());
        setTravelFragmentEventManager(instance, travelFragmentEventManagerProvider.get());
    }

    public static void setCoupangNetwork(TravelListSearchInputFragment instance,
                                         CoupangNetwork coupangNetwork) {
        instance.coupangNetwork = coupangNetwork;
    }

    public static void setSchemeHandler(TravelListSearchInputFragment instance,
                                        SchemeHandler schemeHandler) {
        instance.schemeHandler = schemeHandler;
    }

    /**
     * The setter name differs from the field it writes: the value lands in instance.dataStore.
     */
    public static void setTravelDataStore(TravelListSearchInputFragment instance,
                                          TravelDataStore travelDataStore) {
        instance.dataStore = travelDataStore;
    }

    public static void setDeviceUser(TravelListSearchInputFragment instance, DeviceUser deviceUser) {
        instance.deviceUser = deviceUser;
    }

    public static void setResourceWrapper(TravelListSearchInputFragment instance,
                                          ResourceWrapper resourceWrapper) {
        instance.resourceWrapper = resourceWrapper;
    }

    /**
     * The value lands in instance.eventManager, not in a field named after the setter.
     */
    public static void setTravelFragmentEventManager(TravelListSearchInputFragment instance,
                                                     TravelFragmentEventManager travelFragmentEventManager) {
        instance.eventManager = travelFragmentEventManager;
    }
}
