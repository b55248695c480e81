/*
 * Holds the option table view model's fully qualified class name, used as the lazy map key for its
 * key module entry.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class OptionTableBottomSheetV4ViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.domain.sdp.presentation.viewmodels.OptionTableBottomSheetV4ViewModel";
}
