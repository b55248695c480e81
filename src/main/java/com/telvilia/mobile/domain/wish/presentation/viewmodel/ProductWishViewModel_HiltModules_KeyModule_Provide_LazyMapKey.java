/*
 * Holds the fully qualified name of ProductWishViewModel as the string key for the KeyModule
 * entry. If the view model class is renamed or moved, this string must be changed with it.
 */
package com.telvilia.mobile.domain.wish.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ProductWishViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.domain.wish.presentation.viewmodel.ProductWishViewModel";
}
