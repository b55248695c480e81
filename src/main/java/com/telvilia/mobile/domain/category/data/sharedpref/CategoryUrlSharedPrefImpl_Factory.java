/*
 * Dagger factory for CategoryUrlSharedPrefImpl: get reads a NetworkSharedPreference from its
 * provider and passes it to newInstance, which wraps it in a new CategoryUrlSharedPrefImpl.
 * Nothing is cached, so each get call returns a distinct instance.
 */
package com.telvilia.mobile.domain.category.data.sharedpref;

import com.telvilia.mobile.common.network.data.sharedpref.NetworkSharedPreference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategoryUrlSharedPrefImpl_Factory implements Factory<CategoryUrlSharedPrefImpl> {
  private Provider<NetworkSharedPreference> sharedPrefProvider;

  @Override
  public CategoryUrlSharedPrefImpl get() {
    return newInstance(sharedPrefProvider.get());
  }

  public static CategoryUrlSharedPrefImpl newInstance(NetworkSharedPreference sharedPref) {
    return new CategoryUrlSharedPrefImpl(sharedPref);
  }
}
