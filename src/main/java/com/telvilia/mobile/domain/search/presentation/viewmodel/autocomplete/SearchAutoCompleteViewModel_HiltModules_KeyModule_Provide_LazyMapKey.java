/*
 * Holds SearchAutoCompleteViewModel's fully qualified name as the string key for the key module's
 * lazy map entry, so it must match that class's real name.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.autocomplete;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class SearchAutoCompleteViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.domain.search.presentation.viewmodel.autocomplete.SearchAutoCompleteViewModel";
}
