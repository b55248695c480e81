/*
 * Dagger factory for CollectionSearchResultPageUrlBuilderImpl, which takes two String dependencies
 * just as the collection list URL builder factory does. The two providers share a type, so only
 * their position separates them. get() reads the first provider and then the second, and
 * newInstance passes the two values to the constructor in that same order.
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
public final class CollectionSearchResultPageUrlBuilderImpl_Factory implements Factory<CollectionSearchResultPageUrlBuilderImpl> {
  private final Provider<String> firstStringProvider;

  private final Provider<String> secondStringProvider;

  public CollectionSearchResultPageUrlBuilderImpl_Factory(Provider<String> firstStringProvider,
      Provider<String> secondStringProvider) {
    this.firstStringProvider = firstStringProvider;
    this.secondStringProvider = secondStringProvider;
  }

  @Override
  public CollectionSearchResultPageUrlBuilderImpl get() {
    return newInstance(firstStringProvider.get(), secondStringProvider.get());
  }

  public static CollectionSearchResultPageUrlBuilderImpl newInstance(String firstString,
      String secondString) {
    return new CollectionSearchResultPageUrlBuilderImpl(firstString, secondString);
  }
}
