/*
 * Dagger members injector for `TravelCalendarBaseDialogFragment`. `injectMembers` takes a value
 * from each provider and writes it straight into the fragment's `network` and `deviceUser` fields,
 * network first. The static methods set one field each and need no injector instance.
 */
package com.telvilia.mobile.domain.travel.widget.calendar;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class TravelCalendarBaseDialogFragment_MembersInjector implements MembersInjector<TravelCalendarBaseDialogFragment> {
    private final Provider<CoupangNetwork> coupangNetworkProvider;

    private final Provider<DeviceUser> deviceUserProvider;

    public TravelCalendarBaseDialogFragment_MembersInjector(Provider<CoupangNetwork> coupangNetworkProvider,
            Provider<DeviceUser> deviceUserProvider) {
        this.coupangNetworkProvider = coupangNetworkProvider;
        this.deviceUserProvider = deviceUserProvider;
    }

    @Override
    public void injectMembers(TravelCalendarBaseDialogFragment instance) {
        // Direct field assignment from this class is why the fragment's `@Inject` fields must not
        // be private.
        injectNetwork(instance, coupangNetworkProvider.get());
        injectDeviceUser(instance, deviceUserProvider.get());
    }

    public static void injectNetwork(TravelCalendarBaseDialogFragment instance, CoupangNetwork network) {
        instance.network = network;
    }

    public static void injectDeviceUser(TravelCalendarBaseDialogFragment instance, DeviceUser deviceUser) {
        instance.deviceUser = deviceUser;
    }
}
