/*
 * Fills RouletteFragment's injected fields: injectMembers takes one value from each of four
 * providers and writes it through a static setter. The setters assign the fields directly, so
 * those fields must be reachable from this package, not private.
 */
package com.telvilia.mobile.domain.livestream.livehome.roulette;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class RouletteFragment_MembersInjector implements MembersInjector<RouletteFragment> {
    /**
     * Each provider supplies the value for the fragment field of the same type.
     */
    private Provider<TitleBarBuilder> titleBarBuilderProvider;

    private Provider<DeviceUser> deviceUserProvider;

    private Provider<SchemeHandler> schemeHandlerProvider;

    private Provider<CoupangNetwork> coupangNetworkProvider;

    public static void setCoupangNetwork(RouletteFragment rouletteFragment, CoupangNetwork coupangNetwork) {
        rouletteFragment.coupangNetwork = coupangNetwork;
    }

    public static void setDeviceUser(RouletteFragment rouletteFragment, DeviceUser deviceUser) {
        rouletteFragment.deviceUser = deviceUser;
    }

    public static void setSchemeHandler(RouletteFragment rouletteFragment, SchemeHandler schemeHandler) {
        rouletteFragment.schemeHandler = schemeHandler;
    }

    public static void setTitleBarBuilder(RouletteFragment rouletteFragment, TitleBarBuilder titleBarBuilder) {
        rouletteFragment.titleBarBuilder = titleBarBuilder;
    }

    @Override
    public void injectMembers(RouletteFragment instance) {
        // Providers are asked in a fixed order (title bar, device user, scheme handler, then
        // network), with one get() each per injected instance.
        setTitleBarBuilder(instance, (TitleBarBuilder) this.titleBarBuilderProvider.get());
        setDeviceUser(instance, (DeviceUser) this.deviceUserProvider.get());
        setSchemeHandler(instance, (SchemeHandler) this.schemeHandlerProvider.get());
        setCoupangNetwork(instance, (CoupangNetwork) this.coupangNetworkProvider.get());
    }
}
