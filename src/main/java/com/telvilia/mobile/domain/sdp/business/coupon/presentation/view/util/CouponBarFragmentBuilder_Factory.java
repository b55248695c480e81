/*
 * Dagger factory for CouponBarFragmentBuilder: get and newInstance each construct a new builder,
 * so every request receives its own instance with its own url and channel.
 */
package com.telvilia.mobile.domain.sdp.business.coupon.presentation.view.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CouponBarFragmentBuilder_Factory implements Factory<CouponBarFragmentBuilder> {
  @Override
  public CouponBarFragmentBuilder get() {
    return newInstance();
  }

  public static CouponBarFragmentBuilder newInstance() {
    return new CouponBarFragmentBuilder();
  }

  /**
   * Holds one shared factory, created when this holder class is first initialized.
   */
  private static final class InstanceHolder {
    static final CouponBarFragmentBuilder_Factory INSTANCE = new CouponBarFragmentBuilder_Factory();
  }
}
