/*
 * Holds the option table view model's fully qualified class name as a string; it must match that
 * class's real name.
 */
package com.telvilia.mobile.commonui.fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class OptionTableBottomSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "com.telvilia.mobile.commonui.fragment.OptionTableBottomSheetViewModel";
}
