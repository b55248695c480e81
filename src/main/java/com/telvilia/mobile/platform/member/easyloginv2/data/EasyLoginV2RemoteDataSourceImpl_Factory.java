/*
 * Dagger factory that builds EasyLoginV2RemoteDataSourceImpl from an API provider.
 */
package com.telvilia.mobile.platform.member.easyloginv2.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EasyLoginV2RemoteDataSourceImpl_Factory implements Factory<EasyLoginV2RemoteDataSourceImpl> {
  private Provider<EasyLoginV2Api> apiProvider;

  /**
   * Resolves the provider on every call and returns a new instance; nothing here caches it, and
   * newInstance lets callers skip the provider.
   */
  @Override
  public EasyLoginV2RemoteDataSourceImpl get() {
    return newInstance(apiProvider.get());
  }

  public static EasyLoginV2RemoteDataSourceImpl newInstance(EasyLoginV2Api api) {
    return new EasyLoginV2RemoteDataSourceImpl(api);
  }
}
