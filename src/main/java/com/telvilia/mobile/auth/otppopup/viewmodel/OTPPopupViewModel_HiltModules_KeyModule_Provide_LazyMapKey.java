/*
 * Holds the same class-name string as the binds-module key, here keying the key module's provide
 * method.
 */
package com.telvilia.mobile.auth.otppopup.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class OTPPopupViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.auth.otppopup.viewmodel.OTPPopupViewModel";
}
