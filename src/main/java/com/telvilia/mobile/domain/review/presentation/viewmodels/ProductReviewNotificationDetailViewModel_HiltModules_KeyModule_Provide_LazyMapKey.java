/*
 * Holds the same class name as the BindsModule key file, for the KeyModule entry. The two strings
 * have to stay identical for the two maps to agree on the key.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class ProductReviewNotificationDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.domain.review.presentation.viewmodels.ProductReviewNotificationDetailViewModel";
}
