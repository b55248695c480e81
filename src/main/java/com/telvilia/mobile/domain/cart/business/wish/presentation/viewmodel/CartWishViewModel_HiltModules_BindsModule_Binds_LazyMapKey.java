/*
 * Stores CartWishViewModel's fully qualified class name as a key string, marked with
 * IdentifierNameString; it must equal that class's real name.
 */
package com.telvilia.mobile.domain.cart.business.wish.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class CartWishViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "com.telvilia.mobile.domain.cart.business.wish.presentation.viewmodel.CartWishViewModel";
}
