/*
 * Dagger factory for CollectionListPageUrlBuilderImpl, which takes two String dependencies. Both
 * providers have the same type, so only their position tells them apart. get() passes the first
 * provider's value as the first constructor argument and the second provider's value as the
 * second, so reordering the constructor's parameters would swap the values without any compile
 * error.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CollectionListPageUrlBuilderImpl_Factory implements Factory<CollectionListPageUrlBuilderImpl> {
  private final Provider<String> firstStringProvider;

  private final Provider<String> secondStringProvider;

  public CollectionListPageUrlBuilderImpl_Factory(Provider<String> firstStringProvider,
      Provider<String> secondStringProvider) {
    this.firstStringProvider = firstStringProvider;
    this.secondStringProvider = secondStringProvider;
  }

  @Override
  public CollectionListPageUrlBuilderImpl get() {
    return newInstance(firstStringProvider.get(), secondStringProvider.get());
  }

  public static CollectionListPageUrlBuilderImpl newInstance(String firstString,
      String secondString) {
    return new CollectionListPageUrlBuilderImpl(firstString, secondString);
  }
}
