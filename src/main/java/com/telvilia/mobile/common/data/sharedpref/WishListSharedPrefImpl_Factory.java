/*
 * Dagger factory for WishListSharedPrefImpl. Each get call resolves the preference store and the
 * device user from their providers and passes both to newInstance, so every call builds a new
 * implementation. newInstance can also be called directly.
 */
package com.telvilia.mobile.common.data.sharedpref;

import com.telvilia.mobile.common.account.DeviceUser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WishListSharedPrefImpl_Factory implements Factory<WishListSharedPrefImpl> {
  private Provider<CoupangSharedPref> prefProvider;

  private Provider<DeviceUser> userProvider;

  public static WishListSharedPrefImpl newInstance(CoupangSharedPref pref, DeviceUser user) {
    return new WishListSharedPrefImpl(pref, user);
  }

  @Override
  public WishListSharedPrefImpl get() {
    return newInstance(prefProvider.get(), userProvider.get());
  }
}
