/*
 * Holds HomeViewModel's fully qualified class name as a string key for Hilt's lazily keyed view
 * model map.
 */
package com.telvilia.mobile.domain.home.presentation.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.domain.home.presentation.viewmodels.HomeViewModel";
}
