/*
 * Holds ImmersiveBottomSheetViewModel's fully qualified name as the string key for the binds
 * module's lazy map entry, so it must match the class's real name.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.commonbottomsheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class ImmersiveBottomSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.domain.search.presentation.viewmodel.commonbottomsheet.ImmersiveBottomSheetViewModel";
}
