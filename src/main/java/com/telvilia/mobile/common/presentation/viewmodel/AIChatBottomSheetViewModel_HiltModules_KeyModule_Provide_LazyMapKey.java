/*
 * Holds the fully qualified class name of AIChatBottomSheetViewModel as a plain string for the key
 * module's lazy map key; it must match that class name exactly.
 */
package com.telvilia.mobile.common.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class AIChatBottomSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.common.presentation.viewmodel.AIChatBottomSheetViewModel";
}
