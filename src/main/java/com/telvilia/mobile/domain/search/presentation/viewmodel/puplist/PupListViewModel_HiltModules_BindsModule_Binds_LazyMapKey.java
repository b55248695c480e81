/*
 * Keeps PupListViewModel's fully qualified class name as a string map key. @IdentifierNameString
 * lets shrinkers update the string if the class is renamed.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.puplist;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class PupListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.domain.search.presentation.viewmodel.puplist.PupListViewModel";
}
