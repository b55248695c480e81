/*
 * Holds the same class-name key as the BindsModule key file, for the KeyModule entry. Both strings
 * must name ReviewAlarmHistoryViewModel exactly.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class ReviewAlarmHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.domain.review.presentation.viewmodels.ReviewAlarmHistoryViewModel";
}
