/*
 * Holds the fully qualified class name of SellerCollectionListPageViewModel as a string key,
 * marked so that it can be kept in step when classes are renamed.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SellerCollectionListPageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.SellerCollectionListPageViewModel";
}
