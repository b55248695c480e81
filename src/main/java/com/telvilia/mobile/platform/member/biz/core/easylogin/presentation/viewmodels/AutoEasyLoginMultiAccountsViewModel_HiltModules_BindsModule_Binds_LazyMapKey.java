package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class AutoEasyLoginMultiAccountsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Fully qualified name of the multi-account view model. Moving or renaming the class must update
   * this text.
   */
  public static String lazyClassKeyName = "com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.viewmodels.AutoEasyLoginMultiAccountsViewModel";
}
