/*
 * Holds SellerStoreCategoryViewModel's fully qualified class name as a plain string, used as the
 * lazy class key for the binds module.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.store.category;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SellerStoreCategoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.domain.seller.kotlin.domain.store.category.SellerStoreCategoryViewModel";
}
