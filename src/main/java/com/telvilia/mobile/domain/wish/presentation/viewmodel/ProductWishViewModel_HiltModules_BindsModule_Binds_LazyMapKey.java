/*
 * Holds the fully qualified name of ProductWishViewModel as the string key for the BindsModule
 * entry. Because the key is plain text, moving or renaming the view model means changing this
 * string too.
 */
package com.telvilia.mobile.domain.wish.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ProductWishViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.domain.wish.presentation.viewmodel.ProductWishViewModel";
}
