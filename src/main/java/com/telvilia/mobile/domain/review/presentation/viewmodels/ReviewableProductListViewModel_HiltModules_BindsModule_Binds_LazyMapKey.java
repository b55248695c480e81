/*
 * Stores ReviewableProductListViewModel's fully qualified class name as a string, marked with
 * IdentifierNameString as a reference to that class.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ReviewableProductListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.domain.review.presentation.viewmodels.ReviewableProductListViewModel";
}
