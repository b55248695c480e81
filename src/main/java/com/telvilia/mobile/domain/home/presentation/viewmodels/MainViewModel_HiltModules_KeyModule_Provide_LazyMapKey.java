/*
 * Stores MainViewModel's fully qualified class name as a string map key. The @IdentifierNameString
 * mark keeps it in step if shrinking renames the class.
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
public final class MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.domain.home.presentation.viewmodels.MainViewModel";
}
