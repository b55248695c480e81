/*
 * String map key holding PupListViewModel's fully qualified name for KeyModule's provide binding.
 * @IdentifierNameString keeps the string in step with the class if the class is renamed.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.puplist;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class PupListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.domain.search.presentation.viewmodel.puplist.PupListViewModel";
}
