/*
 * Stores OnboardingViewModel's fully qualified class name as a public static string, which serves
 * as the key module's lazy class key.
 */
package com.telvilia.mobile.domain.startup.onboarding.ui.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class OnboardingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * The text must spell the class's full name exactly.
   */
  public static String lazyClassKeyName = "com.telvilia.mobile.domain.startup.onboarding.ui.viewmodel.OnboardingViewModel";
}
