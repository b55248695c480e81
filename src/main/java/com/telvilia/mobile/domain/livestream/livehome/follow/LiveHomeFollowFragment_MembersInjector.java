/*
 * Fills three fields of the follow fragment: the device user, the scheme handler and the network
 * object. injectMembers takes one instance from each provider and passes it to a static setter
 * that writes the matching field, in that order. The static setters can also set a single field
 * without going through the providers.
 */
package com.telvilia.mobile.domain.livestream.livehome.follow;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LiveHomeFollowFragment_MembersInjector implements MembersInjector<LiveHomeFollowFragment> {
    /**
     * Each of the three providers is asked for a value on every injectMembers call.
     */
    private Provider<CoupangNetwork> networkProvider;

    private Provider<DeviceUser> deviceUserProvider;

    private Provider<SchemeHandler> schemeHandlerProvider;

    public static void injectNetwork(LiveHomeFollowFragment instance, CoupangNetwork cc) {
        instance.coupangNetwork = cc;
    }

    public static void injectDeviceUser(LiveHomeFollowFragment instance, DeviceUser deviceUser) {
        instance.deviceUser = deviceUser;
    }

    public static void injectSchemeHandler(LiveHomeFollowFragment instance, SchemeHandler schemeHandler) {
        instance.schemeHandler = schemeHandler;
    }

    /**
     * Calling this again on the same fragment overwrites all three fields with whatever the
     * providers return at that time.
     */
    @Override
    public void injectMembers(LiveHomeFollowFragment instance) {
        injectDeviceUser(instance, (DeviceUser)this.deviceUserProvider.get());
        injectSchemeHandler(instance, (SchemeHandler)this.schemeHandlerProvider.get());
        injectNetwork(instance, (CoupangNetwork)this.networkProvider.get());
    }
}
