/*
 * Dagger factory that builds CheckoutWowCardFixedAmountSharedPreferenceImpl around a DeviceUser
 * taken from a provider.
 */
package com.telvilia.mobile.domain.checkout.data.sharedpref;

import com.telvilia.mobile.common.account.DeviceUser;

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
public final class CheckoutWowCardFixedAmountSharedPreferenceImpl_Factory implements Factory<CheckoutWowCardFixedAmountSharedPreferenceImpl> {
  private Provider<DeviceUser> deviceUserProvider;

  @Override
  public CheckoutWowCardFixedAmountSharedPreferenceImpl get() {
    // The DeviceUser is fetched at each get(), so each new instance binds whatever user the
    // provider yields at that moment.
    return newInstance(deviceUserProvider.get());
  }

  // Static path for building the preference with a DeviceUser passed in directly.
  public static CheckoutWowCardFixedAmountSharedPreferenceImpl newInstance(DeviceUser deviceUser) {
    return new CheckoutWowCardFixedAmountSharedPreferenceImpl(deviceUser);
  }
}
