/*
 * Stores CommonListBottomSheetViewModel's fully qualified name as the KeyModule binding's lazy
 * class key; @IdentifierNameString lets code shrinkers update the string if the class is renamed.
 */
package com.telvilia.mobile.domain.home.presentation.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class CommonListBottomSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.domain.home.presentation.viewmodels.CommonListBottomSheetViewModel";
}
