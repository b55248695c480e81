/*
 * Holds the fully qualified GuidedSearchBarViewModel class name as a string, marked
 * IdentifierNameString so a shrinker renaming that class can rewrite it too.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.guidedsearchbar;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class GuidedSearchBarViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.domain.search.presentation.viewmodel.guidedsearchbar.GuidedSearchBarViewModel";
}
