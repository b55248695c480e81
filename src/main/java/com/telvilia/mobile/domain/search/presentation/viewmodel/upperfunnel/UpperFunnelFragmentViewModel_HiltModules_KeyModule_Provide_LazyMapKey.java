/*
 * Holds `UpperFunnelFragmentViewModel`'s fully qualified class name as a string key for the
 * key-module entry.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.upperfunnel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class UpperFunnelFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.domain.search.presentation.viewmodel.upperfunnel.UpperFunnelFragmentViewModel";
}
