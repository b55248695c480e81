/*
 * Holds the fully qualified PickupInfoViewModel class name as a string, used as the lazy class key
 * for the BindsModule binding.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class PickupInfoViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.domain.checkout.presentation.viewmodel.PickupInfoViewModel";
}
