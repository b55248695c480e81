/*
 * Holds AddToCartViewModel's fully qualified class name as the string key for the BindsModule lazy
 * class-key map.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.addtocart;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class AddToCartViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.domain.search.presentation.viewmodel.addtocart.AddToCartViewModel";
}
