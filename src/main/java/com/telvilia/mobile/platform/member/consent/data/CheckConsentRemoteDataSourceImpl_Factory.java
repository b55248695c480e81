/*
 * Supplies CheckConsentRemoteDataSourceImpl instances for Dagger, each built around a
 * CheckConsentApi.
 */
package com.telvilia.mobile.platform.member.consent.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckConsentRemoteDataSourceImpl_Factory implements Factory<CheckConsentRemoteDataSourceImpl> {
  private Provider<CheckConsentApi> apiProvider;

  @Override
  public CheckConsentRemoteDataSourceImpl get() {
    // Asks apiProvider for an api on every call and constructs a fresh instance each time; nothing
    // here caches the result.
    return newInstance(apiProvider.get());
  }

  public static CheckConsentRemoteDataSourceImpl newInstance(CheckConsentApi api) {
    return new CheckConsentRemoteDataSourceImpl(api);
  }
}
