/*
 * Stores `UpperFunnelFragmentViewModel`'s fully qualified class name as a string key.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.upperfunnel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class UpperFunnelFragmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.domain.search.presentation.viewmodel.upperfunnel.UpperFunnelFragmentViewModel";
}
