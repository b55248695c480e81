/*
 * Holds ThemeCategoryMenuViewModel's fully qualified class name as the string key for the
 * BindsModule binding, so it must change if that class is moved or renamed.
 */
package com.telvilia.mobile.domain.category.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ThemeCategoryMenuViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.domain.category.presentation.viewmodel.ThemeCategoryMenuViewModel";
}
