/*
 * Dagger factory that builds ApplicationStartSharedPreference from three providers: the
 * shared-preference wrapper, MemberManager and DateTimeProvider. get takes one value from each
 * provider in constructor order and hands them to newInstance, so every call yields a new object.
 * newInstance also lets callers build one directly from dependencies they already hold.
 */
package com.telvilia.mobile.common.startup;

import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref;
import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.common.util.DateTimeProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApplicationStartSharedPreference_Factory implements Factory<ApplicationStartSharedPreference> {
  private Provider<CoupangSharedPref> sharedPrefProvider;

  private Provider<MemberManager> memberManagerProvider;

  private Provider<DateTimeProvider> dateTimeProviderProvider;

  @Override
  public ApplicationStartSharedPreference get() {
    return newInstance(sharedPrefProvider.get(), memberManagerProvider.get(), dateTimeProviderProvider.get());
  }

  public static ApplicationStartSharedPreference newInstance(CoupangSharedPref sharedPref,
      MemberManager memberManager, DateTimeProvider dateTimeProvider) {
    return new ApplicationStartSharedPreference(sharedPref, memberManager, dateTimeProvider);
  }
}
