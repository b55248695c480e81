/*
 * Class-name string for the KeyModule entry, identical to the BindsModule key;
 * @IdentifierNameString lets a shrinker that renames the class rewrite it.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class AutoEasyLoginMultiAccountsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.viewmodels.AutoEasyLoginMultiAccountsViewModel";
}
