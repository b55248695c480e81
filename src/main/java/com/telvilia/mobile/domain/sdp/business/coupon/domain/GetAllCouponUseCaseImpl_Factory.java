/*
 * Dagger factory for GetAllCouponUseCaseImpl: each get() asks the provider for a
 * CouponInfoRepository and newInstance builds a new use case around it, so sharing depends on how
 * the provider is bound.
 */
package com.telvilia.mobile.domain.sdp.business.coupon.domain;

import com.telvilia.mobile.domain.sdp.business.coupon.data.repository.CouponInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetAllCouponUseCaseImpl_Factory implements Factory<GetAllCouponUseCaseImpl> {
    /**
     * Cast to CouponInfoRepository on every get().
     */
    private Provider repositoryProvider;

    @Override
    public GetAllCouponUseCaseImpl get() {
        return newInstance((CouponInfoRepository) this.repositoryProvider.get());
    }

    public static GetAllCouponUseCaseImpl newInstance(CouponInfoRepository repository) {
        return new GetAllCouponUseCaseImpl(repository);
    }
}
