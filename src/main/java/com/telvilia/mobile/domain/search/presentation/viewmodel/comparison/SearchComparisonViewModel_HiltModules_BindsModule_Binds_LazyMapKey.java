/*
 * Keeps the fully qualified name of SearchComparisonViewModel in a public static string, which
 * @IdentifierNameString marks as a class identifier rather than free text.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.comparison;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SearchComparisonViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.domain.search.presentation.viewmodel.comparison.SearchComparisonViewModel";
}
