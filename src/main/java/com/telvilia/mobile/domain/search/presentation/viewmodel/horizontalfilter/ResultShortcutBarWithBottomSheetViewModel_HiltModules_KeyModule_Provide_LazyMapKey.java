/*
 * String form of the view model's class name, keying the key module's entry; @IdentifierNameString
 * keeps it in step when the shrinker renames classes.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.horizontalfilter;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ResultShortcutBarWithBottomSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.domain.search.presentation.viewmodel.horizontalfilter.ResultShortcutBarWithBottomSheetViewModel";
}
