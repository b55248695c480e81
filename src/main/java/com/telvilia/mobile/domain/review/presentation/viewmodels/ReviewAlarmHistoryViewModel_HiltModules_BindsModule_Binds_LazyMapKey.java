/*
 * Holds ReviewAlarmHistoryViewModel's fully qualified name as a lazy map key.
 * @IdentifierNameString lets a shrinker rewrite the string when it renames that class.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class ReviewAlarmHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.domain.review.presentation.viewmodels.ReviewAlarmHistoryViewModel";
}
