/*
 * Dagger factory for InternationalPhonePrefixRepositoryImpl that injects an
 * InternationalPhonePrefixDataSource taken from its provider.
 */
package com.telvilia.mobile.domain.sdp.data.repository;

import com.telvilia.mobile.domain.sdp.data.datasource.InternationalPhonePrefixDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Records javax.inject.Singleton as the binding's scope. This factory still builds a new instance
 * on every get, so reuse depends on the component caching the result it returns.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InternationalPhonePrefixRepositoryImpl_Factory implements Factory<InternationalPhonePrefixRepositoryImpl> {
  private Provider<InternationalPhonePrefixDataSource> sourceProvider;

  @Override
  public InternationalPhonePrefixRepositoryImpl get() {
    return newInstance(sourceProvider.get());
  }

  public static InternationalPhonePrefixRepositoryImpl newInstance(
      InternationalPhonePrefixDataSource source) {
    return new InternationalPhonePrefixRepositoryImpl(source);
  }
}
