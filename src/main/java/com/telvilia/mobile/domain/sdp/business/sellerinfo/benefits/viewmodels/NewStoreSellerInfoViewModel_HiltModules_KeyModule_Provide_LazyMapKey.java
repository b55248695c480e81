/*
 * Keeps the view model's class name as a string key for the key module's provide binding, so a
 * shrinker can rewrite it.
 */
package com.telvilia.mobile.domain.sdp.business.sellerinfo.benefits.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class NewStoreSellerInfoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.domain.sdp.business.sellerinfo.benefits.viewmodels.NewStoreSellerInfoViewModel";
}
