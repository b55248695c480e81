/*
 * Dagger factory for FindSimilarProductsAddToCartCheckerForList, which needs no dependencies. get
 * delegates to newInstance, so each call builds a new checker.
 */
package com.telvilia.mobile.domain.plp.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FindSimilarProductsAddToCartCheckerForList_Factory implements Factory<FindSimilarProductsAddToCartCheckerForList> {
  @Override
  public FindSimilarProductsAddToCartCheckerForList get() {
    return newInstance();
  }

  public static FindSimilarProductsAddToCartCheckerForList newInstance() {
    return new FindSimilarProductsAddToCartCheckerForList();
  }

  /**
   * Holder class that creates the shared factory instance only when the holder class is first
   * loaded.
   */
  private static final class InstanceHolder {
    static final FindSimilarProductsAddToCartCheckerForList_Factory INSTANCE = new FindSimilarProductsAddToCartCheckerForList_Factory();
  }
}
