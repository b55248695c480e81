/*
 * Supplies SellerStoreTestWebUrlProviderImpl to Dagger, giving it an EngSharedPref. The preference
 * object is fetched from its provider lazily, at each get() call.
 */
package com.telvilia.mobile.domain.seller.kotlin.data.store;

import com.telvilia.mobile.domain.eng.common.internal.EngSharedPref;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SellerStoreTestWebUrlProviderImpl_Factory implements Factory<SellerStoreTestWebUrlProviderImpl> {
  private final Provider<EngSharedPref> prefProvider;

  public SellerStoreTestWebUrlProviderImpl_Factory(Provider<EngSharedPref> prefProvider) {
    this.prefProvider = prefProvider;
  }

  @Override
  public SellerStoreTestWebUrlProviderImpl get() {
    // A new provider object is built per call, while the EngSharedPref it holds comes from the
    // stored provider.
    return newInstance(prefProvider.get());
  }

  public static SellerStoreTestWebUrlProviderImpl newInstance(EngSharedPref pref) {
    return new SellerStoreTestWebUrlProviderImpl(pref);
  }
}
