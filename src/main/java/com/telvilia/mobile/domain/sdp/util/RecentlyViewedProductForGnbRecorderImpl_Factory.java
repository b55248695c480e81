/*
 * Dagger factory for RecentlyViewedProductForGnbRecorderImpl, which needs a CrashlyticsWrapper, a
 * CurrentTimeProvider and a DeviceUser.
 */
package com.telvilia.mobile.domain.sdp.util;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.util.file.CurrentTimeProvider;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecentlyViewedProductForGnbRecorderImpl_Factory implements Factory<RecentlyViewedProductForGnbRecorderImpl> {
    private Provider<CrashlyticsWrapper> wrapperProvider;

    private Provider<CurrentTimeProvider> currentTimeProvider;

    private Provider<DeviceUser> deviceUserProvider;

    /**
     * Arguments must follow the constructor order: wrapper, then time provider, then device user.
     */
    public static RecentlyViewedProductForGnbRecorderImpl newInstance(CrashlyticsWrapper crashlyticsWrapper,
             CurrentTimeProvider currentTimeProvider, DeviceUser deviceUser) {
        return new RecentlyViewedProductForGnbRecorderImpl(crashlyticsWrapper, currentTimeProvider, deviceUser);
    }

    @Override
    public RecentlyViewedProductForGnbRecorderImpl get() {
        return newInstance(wrapperProvider.get(), currentTimeProvider.get(), deviceUserProvider.get());
    }
}
