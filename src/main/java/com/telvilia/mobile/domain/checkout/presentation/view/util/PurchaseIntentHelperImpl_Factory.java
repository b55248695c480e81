/*
 * Dagger factory for PurchaseIntentHelperImpl, which takes no dependencies. Both get() and
 * newInstance call its no-argument constructor, so each call returns a new helper.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PurchaseIntentHelperImpl_Factory implements Factory<PurchaseIntentHelperImpl> {
  @Override
  public PurchaseIntentHelperImpl get() {
    return newInstance();
  }

  public static PurchaseIntentHelperImpl newInstance() {
    return new PurchaseIntentHelperImpl();
  }

  private static final class InstanceHolder {
    /**
     * Holder idiom: the single factory instance is created only when this nested class is first
     * initialized.
     */
    static final PurchaseIntentHelperImpl_Factory INSTANCE = new PurchaseIntentHelperImpl_Factory();
  }
}
