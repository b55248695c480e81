/*
 * Dagger factory that builds the wish-list shared preference from a shared-preference store and a
 * DeviceUser taken from its two providers. get resolves both, then the static method hands them to
 * the companion and passes the result through Preconditions.d.
 */
package com.telvilia.mobile.business.ecommerce.di.module;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref;
import com.telvilia.mobile.common.data.sharedpref.WishListSharedPref;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope is only recorded in metadata; get keeps nothing and calls the companion on every
 * call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BusinessEcommerceSingletonModule_Companion_ProvideWishListSharedPreferenceFactory implements Factory<WishListSharedPref> {
  private Provider<CoupangSharedPref> coupangSharedPrefProvider;

  private Provider<DeviceUser> deviceUserProvider;

  @Override
  public WishListSharedPref get() {
    // The store is resolved before the device user, matching the parameter order of the static
    // method.
    return provideWishListSharedPreference(coupangSharedPrefProvider.get(), deviceUserProvider.get());
  }

  public static WishListSharedPref provideWishListSharedPreference(
      CoupangSharedPref coupangSharedPref, DeviceUser deviceUser) {
    return Preconditions.d(BusinessEcommerceSingletonModule.Companion.provideWishListSharedPreference(coupangSharedPref, deviceUser));
  }
}
