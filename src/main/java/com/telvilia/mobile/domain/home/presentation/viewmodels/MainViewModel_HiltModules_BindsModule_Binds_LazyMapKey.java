/*
 * Keeps MainViewModel's fully qualified name as a plain string key. @IdentifierNameString lets
 * code shrinkers rewrite this string when the class is renamed.
 */
package com.telvilia.mobile.domain.home.presentation.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.domain.home.presentation.viewmodels.MainViewModel";
}
