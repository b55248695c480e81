/*
 * Stores SdpBlockViewModel's fully qualified class name as a plain string in a public static
 * field, not as a class literal.
 */
package com.telvilia.mobile.domain.sdp.business.blockPage.presentation.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SdpBlockViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.domain.sdp.business.blockPage.presentation.viewmodels.SdpBlockViewModel";
}
