/*
 * Holds AddToCartViewModel's fully qualified name as the lazy map key string for KeyModule's
 * provide binding.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.addtocart;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class AddToCartViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.domain.search.presentation.viewmodel.addtocart.AddToCartViewModel";
}
