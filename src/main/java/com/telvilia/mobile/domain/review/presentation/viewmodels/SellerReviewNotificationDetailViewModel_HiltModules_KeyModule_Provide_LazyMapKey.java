/*
 * Holds the fully qualified name of SellerReviewNotificationDetailViewModel as a string, which
 * serves as the map key for the key module's lazily loaded entry.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SellerReviewNotificationDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.domain.review.presentation.viewmodels.SellerReviewNotificationDetailViewModel";
}
