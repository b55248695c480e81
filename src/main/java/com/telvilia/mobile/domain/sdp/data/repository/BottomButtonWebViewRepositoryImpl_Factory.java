/*
 * Dagger factory that builds BottomButtonWebViewRepositoryImpl around a single
 * BottomButtonWebViewDataSource taken from its provider.
 */
package com.telvilia.mobile.domain.sdp.data.repository;

import com.telvilia.mobile.domain.sdp.data.datasource.BottomButtonWebViewDataSource;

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
public final class BottomButtonWebViewRepositoryImpl_Factory implements Factory<BottomButtonWebViewRepositoryImpl> {
  private Provider<BottomButtonWebViewDataSource> sourceProvider;

  @Override
  public BottomButtonWebViewRepositoryImpl get() {
    // The provider is asked again on every call and a new repository is constructed each time,
    // because the binding is unscoped and the factory keeps no instance.
    return newInstance(sourceProvider.get());
  }

  public static BottomButtonWebViewRepositoryImpl newInstance(BottomButtonWebViewDataSource source) {
    return new BottomButtonWebViewRepositoryImpl(source);
  }
}
