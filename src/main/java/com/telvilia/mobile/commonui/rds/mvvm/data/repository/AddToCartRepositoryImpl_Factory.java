/*
 * Dagger factory for AddToCartRepositoryImpl: get() takes a CartServiceAdapterForSdui from the
 * held provider and passes it to newInstance, which calls the constructor directly.
 */
package com.telvilia.mobile.commonui.rds.mvvm.data.repository;

import com.telvilia.mobile.commonui.rds.mvvm.data.source.CartServiceAdapterForSdui;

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
public final class AddToCartRepositoryImpl_Factory implements Factory<AddToCartRepositoryImpl> {
  private Provider cartServiceAdapterProvider;

  @Override
  public AddToCartRepositoryImpl get() {
    // The provider is raw, so its value is cast before use, and each get() call asks the provider
    // again and builds a new repository.
    return newInstance((CartServiceAdapterForSdui) cartServiceAdapterProvider.get());
  }

  public static AddToCartRepositoryImpl newInstance(
      CartServiceAdapterForSdui cartServiceAdapter) {
    return new AddToCartRepositoryImpl(cartServiceAdapter);
  }
}
