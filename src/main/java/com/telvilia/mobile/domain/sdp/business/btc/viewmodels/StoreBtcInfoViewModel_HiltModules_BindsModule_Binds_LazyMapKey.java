/*
 * Holds the view model's fully qualified class name as a string, so the binding map is keyed by
 * name rather than by a class object.
 */
package com.telvilia.mobile.domain.sdp.business.btc.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class StoreBtcInfoViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.domain.sdp.business.btc.viewmodels.StoreBtcInfoViewModel";
}
