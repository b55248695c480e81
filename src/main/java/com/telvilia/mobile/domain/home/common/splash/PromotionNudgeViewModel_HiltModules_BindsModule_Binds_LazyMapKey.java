/*
 * Holds the fully qualified PromotionNudgeViewModel class name as a string key for the binds
 * module; IdentifierNameString marks it so that shrinking tools treat it as a class name.
 */
package com.telvilia.mobile.domain.home.common.splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PromotionNudgeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.domain.home.common.splash.PromotionNudgeViewModel";
}
