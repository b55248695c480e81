/*
 * Dagger factory for CouponInfoRepositoryImpl, the layer above the data source: get() takes a
 * CouponInfoDataSource from its provider and passes it to newInstance, which constructs the
 * repository.
 */
package com.telvilia.mobile.domain.sdp.business.coupon.data.repository;

import com.telvilia.mobile.domain.sdp.business.coupon.data.datasource.CouponInfoDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CouponInfoRepositoryImpl_Factory implements Factory<CouponInfoRepositoryImpl> {
    /**
     * Untyped provider; its value is cast to CouponInfoDataSource in get().
     */
    private Provider sourceProvider;

    @Override
    public CouponInfoRepositoryImpl get() {
        return newInstance((CouponInfoDataSource) this.sourceProvider.get());
    }

    public static CouponInfoRepositoryImpl newInstance(CouponInfoDataSource source) {
        return new CouponInfoRepositoryImpl(source);
    }
}
