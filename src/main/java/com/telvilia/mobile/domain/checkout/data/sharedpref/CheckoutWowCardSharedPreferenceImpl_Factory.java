/*
 * Dagger factory that builds CheckoutWowCardSharedPreferenceImpl around a DeviceUser taken from a
 * provider.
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
public final class CheckoutWowCardSharedPreferenceImpl_Factory implements Factory<CheckoutWowCardSharedPreferenceImpl> {
  private Provider<DeviceUser> deviceUserProvider;

  @Override
  public CheckoutWowCardSharedPreferenceImpl get() {
    // The user is fetched on every get(), and each call returns a new instance bound to that user.
    return newInstance(deviceUserProvider.get());
  }

  // Static path for building it with a DeviceUser passed in directly.
  public static CheckoutWowCardSharedPreferenceImpl newInstance(DeviceUser deviceUser) {
    return new CheckoutWowCardSharedPreferenceImpl(deviceUser);
  }
}
