/*
 * Holds WebViewBottomButtonViewModel's fully qualified name as a string; @IdentifierNameString
 * lets a shrinker update it if that class is renamed.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class WebViewBottomButtonViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.domain.sdp.presentation.viewmodels.WebViewBottomButtonViewModel";
}
