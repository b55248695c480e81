/*
 * Holds the view model's class name as a string key; @IdentifierNameString lets the shrinker
 * rewrite it on renaming.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.imagesearch;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ImageSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.domain.search.presentation.viewmodel.imagesearch.ImageSearchViewModel";
}
