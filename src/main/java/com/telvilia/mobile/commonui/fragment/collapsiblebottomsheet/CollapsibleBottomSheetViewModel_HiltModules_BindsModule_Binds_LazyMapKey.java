/*
 * Holds CollapsibleBottomSheetViewModel's fully qualified class name as a string key for the binds
 * module.
 */
package com.telvilia.mobile.commonui.fragment.collapsiblebottomsheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class CollapsibleBottomSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.commonui.fragment.collapsiblebottomsheet.CollapsibleBottomSheetViewModel";
}
