/*
 * Holds CompassViewModel's fully qualified class name as the key string for the provided key
 * entry, so it must match that class's name exactly.
 */
package com.telvilia.mobile.domain.webview.common.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class CompassViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName =
      "com.telvilia.mobile.domain.webview.common.presenter.CompassViewModel";
}
