/*
 * Dagger factory for CouponInfoDataSourceImpl: get() pulls a CoupangNetwork from the stored
 * provider and hands it to newInstance, which constructs a new data source around that network.
 */
package com.telvilia.mobile.domain.sdp.business.coupon.data.datasource;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CouponInfoDataSourceImpl_Factory implements Factory<CouponInfoDataSourceImpl> {
    /**
     * Raw provider, so get() casts its value to CoupangNetwork, and a value of another type fails
     * there with a ClassCastException.
     */
    private Provider networkProvider;

    @Override
    public CouponInfoDataSourceImpl get() {
        return newInstance((CoupangNetwork) this.networkProvider.get());
    }

    public static CouponInfoDataSourceImpl newInstance(CoupangNetwork network) {
        return new CouponInfoDataSourceImpl(network);
    }
}
