/*
 * Stores ReviewDetailViewModel's fully qualified name in a public static string marked with
 * IdentifierNameString, used as the lazy class key for the binds module.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ReviewDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.domain.review.presentation.viewmodels.ReviewDetailViewModel";
}
