/*
 * Holds CollapsibleBottomSheetViewModel's fully qualified class name as a string key for the key
 * module's provide method.
 */
package com.telvilia.mobile.commonui.fragment.collapsiblebottomsheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class CollapsibleBottomSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.commonui.fragment.collapsiblebottomsheet.CollapsibleBottomSheetViewModel";
}
