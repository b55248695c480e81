/*
 * Dagger factory for OptionTablePopupRepositoryImpl, wiring in the OptionTablePopupDataSource from
 * its provider.
 */
package com.telvilia.mobile.domain.sdp.data.repository;

import com.telvilia.mobile.domain.sdp.data.datasource.OptionTablePopupDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OptionTablePopupRepositoryImpl_Factory implements Factory<OptionTablePopupRepositoryImpl> {
  private Provider<OptionTablePopupDataSource> sourceProvider;

  // Each get call does a fresh provider lookup and builds a new repository, because the empty
  // scope metadata marks the binding as unscoped.
  @Override
  public OptionTablePopupRepositoryImpl get() {
    return newInstance(sourceProvider.get());
  }

  public static OptionTablePopupRepositoryImpl newInstance(OptionTablePopupDataSource source) {
    return new OptionTablePopupRepositoryImpl(source);
  }
}
