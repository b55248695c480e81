/*
 * Holds the view model's fully qualified class name as a string, so a shrinker that renames the
 * class can rewrite this key to match.
 */
package com.telvilia.mobile.domain.sdp.business.sellerinfo.benefits.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class NewStoreSellerInfoViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.domain.sdp.business.sellerinfo.benefits.viewmodels.NewStoreSellerInfoViewModel";
}
