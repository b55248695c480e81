/*
 * Holds the same fully qualified EasyLoginNudgeViewModel class name as the BindsModule key class.
 * Both strings are identical.
 */
package com.telvilia.mobile.commonui.business.easylogin;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class EasyLoginNudgeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.commonui.business.easylogin.EasyLoginNudgeViewModel";
}
