/*
 * Keeps ReviewerProfileViewModel's fully qualified class name as a string, marked with
 * IdentifierNameString for the KeyModule provide key.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ReviewerProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.domain.review.presentation.viewmodels.ReviewerProfileViewModel";
}
