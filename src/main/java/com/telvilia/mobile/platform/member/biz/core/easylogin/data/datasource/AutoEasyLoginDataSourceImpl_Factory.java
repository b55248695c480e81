/*
 * A Dagger factory that builds an AutoEasyLoginDataSourceImpl from a MemberSharedPreference. The
 * generated component calls get(), which pulls the preference from its provider and passes it to
 * newInstance. The empty @ScopeMetadata records no scope on the implementation.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.data.datasource;

import com.telvilia.mobile.platform.member.cache.MemberSharedPreference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AutoEasyLoginDataSourceImpl_Factory implements Factory<AutoEasyLoginDataSourceImpl> {
  private final Provider<MemberSharedPreference> preferenceProvider;

  public AutoEasyLoginDataSourceImpl_Factory(Provider<MemberSharedPreference> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public AutoEasyLoginDataSourceImpl get() {
    // Each call resolves the provider and constructs a new object, so any reuse comes from the
    // component or the provider, not from this factory.
    return newInstance(preferenceProvider.get());
  }

  public static AutoEasyLoginDataSourceImpl newInstance(MemberSharedPreference preference) {
    return new AutoEasyLoginDataSourceImpl(preference);
  }
}
