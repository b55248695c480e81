/*
 * Keeps CartWishViewModel's fully qualified name as the key string for the KeyModule provide
 * binding; it must match the class's real name.
 */
package com.telvilia.mobile.domain.cart.business.wish.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class CartWishViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.telvilia.mobile.domain.cart.business.wish.presentation.viewmodel.CartWishViewModel";
}
