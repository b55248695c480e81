/*
 * Holds the same class-name string as the binding key, used here as the key for the key module's
 * map entry.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.cdp;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SellerCollectionDetailPageViewModel_HiltModules_KeyModule_Provide_LazyMapKey
{
    public static String lazyClassKeyName = "com.telvilia.mobile.domain.seller.kotlin.domain.cdp.SellerCollectionDetailPageViewModel";
}
