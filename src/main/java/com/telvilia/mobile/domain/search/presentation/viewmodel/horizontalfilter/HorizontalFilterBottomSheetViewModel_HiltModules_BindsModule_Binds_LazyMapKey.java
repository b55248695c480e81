/*
 * Holds the view model's fully qualified class name as a string key; @IdentifierNameString lets
 * the shrinker rewrite it if the class is renamed.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.horizontalfilter;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class HorizontalFilterBottomSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.domain.search.presentation.viewmodel.horizontalfilter.HorizontalFilterBottomSheetViewModel";
}
