/*
 * Holds RluxHomeViewModel's fully qualified class name as a marked static string, so a shrinker
 * that renames the class can rewrite it.
 */
package com.telvilia.mobile.domain.plp.presentation.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class RluxHomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.domain.plp.presentation.viewmodels.RluxHomeViewModel";
}
