/*
 * Holds the same class-name string as the BindsModule key holder, here keyed to the KeyModule
 * provide binding.
 */
package com.telvilia.mobile.platform.member.passkey;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class PasskeyActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.platform.member.passkey.PasskeyActivityViewModel";
}
