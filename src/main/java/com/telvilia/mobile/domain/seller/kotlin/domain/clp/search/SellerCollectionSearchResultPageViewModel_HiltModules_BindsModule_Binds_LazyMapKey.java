/*
 * Holds the view model's fully qualified class name as a string, for use as a lazy class key for
 * the BindsModule binding. @IdentifierNameString marks it so code shrinkers rewrite the string if
 * the class is renamed.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SellerCollectionSearchResultPageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName =
      "com.telvilia.mobile.domain.seller.kotlin.domain.clp.search.SellerCollectionSearchResultPageViewModel";
}
