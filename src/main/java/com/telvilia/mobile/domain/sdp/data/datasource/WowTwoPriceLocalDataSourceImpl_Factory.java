/*
 * Dagger factory that creates WowTwoPriceLocalDataSourceImpl around the
 * ProductDetailSharedPreference supplied by its provider.
 */
package com.telvilia.mobile.domain.sdp.data.datasource;

import com.telvilia.mobile.domain.sdp.data.datasource.sharedpref.ProductDetailSharedPreference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WowTwoPriceLocalDataSourceImpl_Factory implements Factory<WowTwoPriceLocalDataSourceImpl> {
  // Resolved on every get() call rather than at construction, so the preference binding is looked
  // up only when an instance is requested.
  private final Provider<ProductDetailSharedPreference> preferenceProvider;

  public WowTwoPriceLocalDataSourceImpl_Factory(
      Provider<ProductDetailSharedPreference> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public WowTwoPriceLocalDataSourceImpl get() {
    return newInstance(preferenceProvider.get());
  }

  // Takes an already resolved preference and calls the constructor directly, with no provider
  // involved.
  public static WowTwoPriceLocalDataSourceImpl newInstance(
      ProductDetailSharedPreference preference) {
    return new WowTwoPriceLocalDataSourceImpl(preference);
  }
}
