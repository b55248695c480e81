/*
 * Holds SearchRedesignViewModel's fully qualified class name as a string, used as the lazy class
 * key for the KeyModule map entry.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.searchredesign;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SearchRedesignViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.domain.search.presentation.viewmodel.searchredesign.SearchRedesignViewModel";
}
