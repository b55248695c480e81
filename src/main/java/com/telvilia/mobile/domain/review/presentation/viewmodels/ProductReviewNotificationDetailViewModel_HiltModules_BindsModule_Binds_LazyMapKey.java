/*
 * Holds the fully qualified class name of ProductReviewNotificationDetailViewModel as a lazy map
 * key. @IdentifierNameString lets a shrinker rewrite it when the class is renamed.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class ProductReviewNotificationDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.domain.review.presentation.viewmodels.ProductReviewNotificationDetailViewModel";
}
