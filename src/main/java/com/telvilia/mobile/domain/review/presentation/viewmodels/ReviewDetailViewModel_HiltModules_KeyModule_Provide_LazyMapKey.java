/*
 * Keeps the fully qualified name of ReviewDetailViewModel as a static string annotated with
 * IdentifierNameString, acting as the lazy key for KeyModule's provision.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ReviewDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.domain.review.presentation.viewmodels.ReviewDetailViewModel";
}
