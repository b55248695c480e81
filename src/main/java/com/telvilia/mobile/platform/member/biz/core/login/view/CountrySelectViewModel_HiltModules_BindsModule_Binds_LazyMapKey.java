/*
 * Holds the view model's fully qualified class name as the string key of BindsModule's lazy
 * class-keyed map entry.
 */
package com.telvilia.mobile.platform.member.biz.core.login.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class CountrySelectViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.platform.member.biz.core.login.view.CountrySelectViewModel";
}
