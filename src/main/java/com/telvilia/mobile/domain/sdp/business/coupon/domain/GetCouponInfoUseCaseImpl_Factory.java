/*
 * Dagger factory for GetCouponInfoUseCaseImpl, built on the same CouponInfoRepository type as the
 * all-coupons use case: get() resolves the repository from the provider and newInstance wraps it
 * in a new use case.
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
public final class GetCouponInfoUseCaseImpl_Factory implements Factory<GetCouponInfoUseCaseImpl> {
    /**
     * Raw provider, so the repository type is checked only by the cast in get().
     */
    private Provider repositoryProvider;

    @Override
    public GetCouponInfoUseCaseImpl get() {
        return newInstance((CouponInfoRepository) this.repositoryProvider.get());
    }

    public static GetCouponInfoUseCaseImpl newInstance(CouponInfoRepository repository) {
        return new GetCouponInfoUseCaseImpl(repository);
    }
}
