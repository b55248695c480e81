package com.telvilia.mobile.domain.startup.splash.mvvm.ui.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Class name of the view model, used as the key of its lazy map binding.
 */
@DaggerGenerated
@IdentifierNameString
public final class RluxSplashViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must stay identical to the view model's fully qualified class name, or the key no longer
   * matches the class.
   */
  public static String lazyClassKeyName = "com.telvilia.mobile.domain.startup.splash.mvvm.ui.viewmodel.RluxSplashViewModel";
}
