/*
 * Holds the option table view model's fully qualified class name as the lazy map key for its
 * binding.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class OptionTableBottomSheetV4ViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.domain.sdp.presentation.viewmodels.OptionTableBottomSheetV4ViewModel";
}
