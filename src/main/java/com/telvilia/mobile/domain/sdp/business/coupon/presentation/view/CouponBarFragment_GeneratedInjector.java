/*
 * Hilt entry point on the fragment component: Hilt_CouponBarFragment casts its component to this
 * type and calls injectCouponBarFragment to fill the fragment's injected members.
 */
package com.telvilia.mobile.domain.sdp.business.coupon.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CouponBarFragment.class
)
public interface CouponBarFragment_GeneratedInjector {
  void injectCouponBarFragment(CouponBarFragment couponBarFragment);
}
