/*
 * Holds the media gallery view model's class name as the lazy key for its KeyModule entry,
 * rewritable by shrinkers.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class NewMediaGalleryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.domain.review.presentation.viewmodels.NewMediaGalleryViewModel";
}
