/*
 * Holds the view model's fully qualified class name as a static string field.
 */
package com.telvilia.mobile.domain.plp.presentation.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class CategoryShortcutWithBottomSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.domain.plp.presentation.viewmodels.CategoryShortcutWithBottomSheetViewModel";
}
