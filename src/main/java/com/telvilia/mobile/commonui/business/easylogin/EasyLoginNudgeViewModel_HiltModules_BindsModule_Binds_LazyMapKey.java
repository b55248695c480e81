/*
 * Stores EasyLoginNudgeViewModel's fully qualified class name as a string key. It must spell the
 * class's real package and name exactly.
 */
package com.telvilia.mobile.commonui.business.easylogin;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class EasyLoginNudgeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.commonui.business.easylogin.EasyLoginNudgeViewModel";
}
