/*
 * Holds the view model's fully qualified class name as a string, used as the binds module's lazy
 * class key.
 */
package com.telvilia.mobile.domain.mycoupang.ui.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ServiceSelectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.domain.mycoupang.ui.viewmodels.ServiceSelectionViewModel";
}
