/*
 * Dagger factory that creates ChangeOptionInCartRepositoryImpl from a ChangeOptionInCartDataSource
 * and a FeatureFlagMap. get reads both providers and forwards them to newInstance in the
 * constructor's argument order.
 */
package com.telvilia.mobile.domain.sdp.data.repository;

import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap;
import com.telvilia.mobile.domain.sdp.data.datasource.ChangeOptionInCartDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The binding is unscoped and unqualified, so every get call yields a new repository.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangeOptionInCartRepositoryImpl_Factory implements Factory<ChangeOptionInCartRepositoryImpl> {
  private Provider<ChangeOptionInCartDataSource> sourceProvider;

  private Provider<FeatureFlagMap> mapProvider;

  @Override
  public ChangeOptionInCartRepositoryImpl get() {
    return newInstance(sourceProvider.get(), mapProvider.get());
  }

  // Can be called directly with dependencies that are already built, skipping the providers.
  public static ChangeOptionInCartRepositoryImpl newInstance(ChangeOptionInCartDataSource source,
      FeatureFlagMap map) {
    return new ChangeOptionInCartRepositoryImpl(source, map);
  }
}
