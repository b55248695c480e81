/*
 * Holds the fully qualified SearchFilterViewModel class name as a string, marked
 * IdentifierNameString so a shrinker renaming that class can rewrite it too.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.filter;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SearchFilterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.domain.search.presentation.viewmodel.filter.SearchFilterViewModel";
}
