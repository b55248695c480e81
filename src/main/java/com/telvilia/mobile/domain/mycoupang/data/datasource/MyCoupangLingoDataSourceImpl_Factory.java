/*
 * Dagger factory that builds a MyCoupangLingoDataSourceImpl from a preference provider: get pulls
 * a preference and passes it to newInstance, which calls the constructor.
 */
package com.telvilia.mobile.domain.mycoupang.data.datasource;

import com.telvilia.mobile.domain.mycoupang.data.sharedpref.MyCoupangSharedPreference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyCoupangLingoDataSourceImpl_Factory implements Factory<MyCoupangLingoDataSourceImpl> {
  private Provider<MyCoupangSharedPreference> preferenceProvider;

  @Override
  public MyCoupangLingoDataSourceImpl get() {
    // A preference is fetched on each call and a new instance is returned every time; this factory
    // caches nothing.
    return newInstance(preferenceProvider.get());
  }

  public static MyCoupangLingoDataSourceImpl newInstance(MyCoupangSharedPreference preference) {
    return new MyCoupangLingoDataSourceImpl(preference);
  }
}
