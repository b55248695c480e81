/*
 * Holds the view model's fully qualified class name as a string, used as the lazy class key for
 * the KeyModule binding. @IdentifierNameString marks it so code shrinkers rewrite the string along
 * with the class name.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SellerCollectionSearchResultPageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName =
      "com.telvilia.mobile.domain.seller.kotlin.domain.clp.search.SellerCollectionSearchResultPageViewModel";
}
