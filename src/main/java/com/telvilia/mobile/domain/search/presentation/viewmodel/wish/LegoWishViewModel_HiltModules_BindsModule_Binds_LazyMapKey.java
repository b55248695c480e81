/*
 * Stores `LegoWishViewModel`'s fully qualified class name for the binds-module key.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.wish;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class LegoWishViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.domain.search.presentation.viewmodel.wish.LegoWishViewModel";
}
