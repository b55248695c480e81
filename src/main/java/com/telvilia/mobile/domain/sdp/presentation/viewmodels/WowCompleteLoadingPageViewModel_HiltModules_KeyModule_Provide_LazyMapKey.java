/*
 * Holds the fully qualified name of WowCompleteLoadingPageViewModel as a plain string. It is the
 * lazy map key paired with the KeyModule provider.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class WowCompleteLoadingPageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.domain.sdp.presentation.viewmodels.WowCompleteLoadingPageViewModel";
}
