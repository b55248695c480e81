/*
 * Holds the fully qualified class name of SellerCollectionListPageMainViewModel as a string key
 * for the key module.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SellerCollectionListPageMainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.SellerCollectionListPageMainViewModel";
}
