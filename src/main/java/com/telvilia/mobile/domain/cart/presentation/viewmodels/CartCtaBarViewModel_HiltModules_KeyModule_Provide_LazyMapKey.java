/*
 * Keeps the fully qualified name of CartCtaBarViewModel as a string map key. @IdentifierNameString
 * lets code shrinkers update the string if they rename the class.
 */
package com.telvilia.mobile.domain.cart.presentation.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class CartCtaBarViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.domain.cart.presentation.viewmodels.CartCtaBarViewModel";
}
