/*
 * Holds the same class-name key as the BindsModule key file, here for the KeyModule entry; both
 * strings must name the same view model class.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class ProductReviewListPageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.domain.review.presentation.viewmodels.ProductReviewListPageViewModel";
}
