/*
 * Names the review view model's class as the lazy key for its BindsModule entry, as a string a
 * shrinker may rewrite.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class MyCoupangReviewViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.domain.review.presentation.viewmodels.MyCoupangReviewViewModel";
}
