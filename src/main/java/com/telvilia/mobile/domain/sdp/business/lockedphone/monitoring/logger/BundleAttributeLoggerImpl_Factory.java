/*
 * Dagger factory for BundleAttributeLoggerImpl: get pulls a BundleProductData and a DeviceUser
 * from its two providers and hands them to newInstance, which calls the implementation's
 * constructor directly.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.monitoring.logger;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.domain.sdp.business.lockedphone.dto.BundleProductData;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BundleAttributeLoggerImpl_Factory implements Factory<BundleAttributeLoggerImpl> {
    private Provider<BundleProductData> dataProvider;

    private Provider<DeviceUser> userProvider;

    @Override
    public BundleAttributeLoggerImpl get() {
        // Each call asks both providers again and returns a new logger, so no instance is cached
        // at this level.
        return newInstance(dataProvider.get(), userProvider.get());
    }

    public static BundleAttributeLoggerImpl newInstance(BundleProductData data,
                                                        DeviceUser user) {
        return new BundleAttributeLoggerImpl(data, user);
    }
}
