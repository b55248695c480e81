/*
 * Gives the same class-name key as the BindsModule variant, here paired with KeyModule's provide
 * binding; both strings name the same view model class.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.store.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SellerStoreSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.domain.seller.kotlin.domain.store.search.SellerStoreSearchViewModel";
}
