/*
 * Holds the view model's fully qualified class name as a string key for the binding module's map
 * entry.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.cdp;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SellerCollectionDetailPageViewModel_HiltModules_BindsModule_Binds_LazyMapKey
{
    public static String lazyClassKeyName = "com.telvilia.mobile.domain.seller.kotlin.domain.cdp.SellerCollectionDetailPageViewModel";
}
