/*
 * Supplies CheckConsentRepositoryImpl instances for Dagger, each wrapping a
 * CheckConsentRemoteDataSource.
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
public final class CheckConsentRepositoryImpl_Factory implements Factory<CheckConsentRepositoryImpl> {
  private Provider<CheckConsentRemoteDataSource> sourceProvider;

  @Override
  public CheckConsentRepositoryImpl get() {
    // Each get call pulls a source from sourceProvider and builds a new repository; newInstance
    // takes a source directly, without the provider.
    return newInstance(sourceProvider.get());
  }

  public static CheckConsentRepositoryImpl newInstance(CheckConsentRemoteDataSource source) {
    return new CheckConsentRepositoryImpl(source);
  }
}
