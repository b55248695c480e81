/*
 * Holds `LegoWishViewModel`'s fully qualified class name for the key-module entry.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.wish;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class LegoWishViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.domain.search.presentation.viewmodel.wish.LegoWishViewModel";
}
