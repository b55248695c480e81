/*
 * Holds the view model's fully qualified class name as a string, used as a lazy class key for map
 * entries.
 */
package com.telvilia.mobile.platform.member.passkey;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class PasskeyActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.platform.member.passkey.PasskeyActivityViewModel";
}
