/*
 * Dagger factory for CheckoutSharedPreferenceImpl, which needs no dependencies.
 */
package com.telvilia.mobile.domain.checkout.data.sharedpref;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckoutSharedPreferenceImpl_Factory implements Factory<CheckoutSharedPreferenceImpl> {
  @Override
  public CheckoutSharedPreferenceImpl get() {
    // Returns a new instance on every call.
    return newInstance();
  }

  public static CheckoutSharedPreferenceImpl newInstance() {
    return new CheckoutSharedPreferenceImpl();
  }

  // Lazy holder for one shared factory: the JVM creates INSTANCE once, under class-initialization
  // locking, on first access.
  private static final class InstanceHolder {
    static final CheckoutSharedPreferenceImpl_Factory INSTANCE = new CheckoutSharedPreferenceImpl_Factory();
  }
}
