/*
 * Builds AddToCartAndOpenPacRepositoryImpl for Dagger from an AddCartDataSource and an
 * AddToCartAndOpenPacLocalDataSource. get reads these from their providers in that order.
 */
package com.telvilia.mobile.domain.sdp.data.repository;

import com.telvilia.mobile.domain.sdp.data.datasource.AddCartDataSource;
import com.telvilia.mobile.domain.sdp.data.datasource.AddToCartAndOpenPacLocalDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded in the metadata, so each get call builds a separate repository instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddToCartAndOpenPacRepositoryImpl_Factory implements Factory<AddToCartAndOpenPacRepositoryImpl> {
  private Provider<AddCartDataSource> sourceProvider;

  private Provider<AddToCartAndOpenPacLocalDataSource> localSourceProvider;

  @Override
  public AddToCartAndOpenPacRepositoryImpl get() {
    return newInstance(sourceProvider.get(), localSourceProvider.get());
  }

  // Static entry point that skips the providers, for callers that already hold both data sources;
  // the argument order matches the constructor.
  public static AddToCartAndOpenPacRepositoryImpl newInstance(AddCartDataSource source,
      AddToCartAndOpenPacLocalDataSource localSource) {
    return new AddToCartAndOpenPacRepositoryImpl(source, localSource);
  }
}
