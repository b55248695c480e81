/*
 * Holds this view model's fully qualified class name as a lazy map key. @IdentifierNameString lets
 * a shrinker rewrite the string when it renames the class, and the field is not final, so javac
 * does not copy the string into readers.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class ProductReviewListPageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.domain.review.presentation.viewmodels.ProductReviewListPageViewModel";
}
