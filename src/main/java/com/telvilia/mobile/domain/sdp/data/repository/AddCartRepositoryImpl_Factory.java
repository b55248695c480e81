/*
 * Dagger factory for AddCartRepositoryImpl. get takes an AddCartDataSource and a FeatureFlagMap
 * from their providers and passes them to newInstance in that order.
 */
package com.telvilia.mobile.domain.sdp.data.repository;

import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap;
import com.telvilia.mobile.domain.sdp.data.datasource.AddCartDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty scope and qualifier metadata mark an unscoped, unqualified binding, so every get call
 * returns a new repository built from fresh provider lookups.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddCartRepositoryImpl_Factory implements Factory<AddCartRepositoryImpl> {
  private Provider<AddCartDataSource> sourceProvider;

  private Provider<FeatureFlagMap> mapProvider;

  @Override
  public AddCartRepositoryImpl get() {
    return newInstance(sourceProvider.get(), mapProvider.get());
  }

  public static AddCartRepositoryImpl newInstance(AddCartDataSource source,
      FeatureFlagMap map) {
    return new AddCartRepositoryImpl(source, map);
  }
}
