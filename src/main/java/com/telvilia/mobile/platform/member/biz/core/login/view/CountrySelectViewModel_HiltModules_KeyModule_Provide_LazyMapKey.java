/*
 * Holds the view model's class name as the key of KeyModule's key-set entry, the same key
 * BindsModule uses.
 */
package com.telvilia.mobile.platform.member.biz.core.login.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class CountrySelectViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.platform.member.biz.core.login.view.CountrySelectViewModel";
}
