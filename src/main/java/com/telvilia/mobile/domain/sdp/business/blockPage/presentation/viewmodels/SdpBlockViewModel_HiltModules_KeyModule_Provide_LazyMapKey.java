/*
 * Holds the same SdpBlockViewModel class name string as the binds-module key class, here for
 * KeyModule's provide binding.
 */
package com.telvilia.mobile.domain.sdp.business.blockPage.presentation.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SdpBlockViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.domain.sdp.business.blockPage.presentation.viewmodels.SdpBlockViewModel";
}
