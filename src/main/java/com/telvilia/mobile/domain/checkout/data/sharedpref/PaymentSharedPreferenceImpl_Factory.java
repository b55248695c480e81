/*
 * Dagger factory that wraps a shared-preference store, taken from its provider, in a new
 * PaymentSharedPreferenceImpl.
 */
package com.telvilia.mobile.domain.checkout.data.sharedpref;

import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentSharedPreferenceImpl_Factory implements Factory<PaymentSharedPreferenceImpl> {
  private Provider<CoupangSharedPref> coupangSharedPrefProvider;

  @Override
  public PaymentSharedPreferenceImpl get() {
    // The store is fetched on each get(), and every call returns a fresh wrapper.
    return newInstance(coupangSharedPrefProvider.get());
  }

  // Static path for building the wrapper with a store supplied directly.
  public static PaymentSharedPreferenceImpl newInstance(CoupangSharedPref coupangSharedPref) {
    return new PaymentSharedPreferenceImpl(coupangSharedPref);
  }
}
