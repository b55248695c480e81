/*
 * Supplies CouponPageMgrImpl objects for injection. get() pulls an activity Context from the
 * stored provider and passes it to newInstance, which builds the manager.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.coupon;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ActivityContext")
@DaggerGenerated
public final class CouponPageMgrImpl_Factory implements Factory<CouponPageMgrImpl> {
  private Provider<Context> contextProvider;

  @Override
  public CouponPageMgrImpl get() {
    // Each call builds a new manager; nothing is cached here.
    return newInstance(contextProvider.get());
  }

  public static CouponPageMgrImpl newInstance(Context context) {
    return new CouponPageMgrImpl(context);
  }
}
