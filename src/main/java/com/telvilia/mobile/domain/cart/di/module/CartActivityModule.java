/*
 * Binds two activity-level interfaces to their implementations inside Hilt's ActivityComponent, so
 * anything in that component that requests an interface receives the matching Impl. Neither
 * binding is scoped here, so each request gets a new implementation instance unless the Impl
 * declares its own scope.
 */
package com.telvilia.mobile.domain.cart.di.module;

import com.telvilia.mobile.domain.cart.common.coupon.CouponPageMgr;
import com.telvilia.mobile.domain.cart.common.interactor.CartTabSwitchLoggingInteractor;
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartTabSwitchLoggingInteractorImpl;
import com.telvilia.mobile.domain.cart.presentation.view.widget.coupon.CouponPageMgrImpl;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn({ActivityComponent.class})
public interface CartActivityModule {
    @NotNull
    @Binds
    CartTabSwitchLoggingInteractor bindCartTabSwitchLoggingInteractor(@NotNull CartTabSwitchLoggingInteractorImpl cartTabSwitchLoggingInteractor);

    @NotNull
    @Binds
    CouponPageMgr bindCouponPageMgr(@NotNull CouponPageMgrImpl couponPageMgr);
}
