/*
 * Holds OTPPopupViewModel's fully qualified class name as the lazy map key for the binds module;
 * the annotation marks the string as a class name.
 */
package com.telvilia.mobile.auth.otppopup.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class OTPPopupViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.auth.otppopup.viewmodel.OTPPopupViewModel";
}
