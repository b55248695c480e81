/*
 * Dagger Factory that builds UserPreferenceDatasourceImpl from a DeviceUser and a UserSharedPref.
 * get() resolves both providers and passes them to newInstance, which constructs a new
 * implementation each call.
 */
package com.telvilia.mobile.common.data.datasource;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.data.sharedpref.UserSharedPref;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserPreferenceDatasourceImpl_Factory implements Factory<UserPreferenceDatasourceImpl> {
  private Provider<DeviceUser> userProvider;

  private Provider<UserSharedPref> preferenceProvider;

  @Override
  public UserPreferenceDatasourceImpl get() {
    // Arguments are resolved left to right and passed in constructor order, user first, then the
    // shared preference.
    return newInstance(userProvider.get(), preferenceProvider.get());
  }

  public static UserPreferenceDatasourceImpl newInstance(DeviceUser user, UserSharedPref pref) {
    return new UserPreferenceDatasourceImpl(user, pref);
  }
}
