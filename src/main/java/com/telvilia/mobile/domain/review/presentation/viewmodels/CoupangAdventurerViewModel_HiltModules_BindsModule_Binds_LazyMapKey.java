/*
 * Exposes CoupangAdventurerViewModel's fully qualified class name as a public static string key.
 * The annotation lets tools treat the string as a class identifier.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/** Boilerplate key constants for the {@link CoupangAdventurerViewModel} class. */
@DaggerGenerated
@IdentifierNameString
public final class CoupangAdventurerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.domain.review.presentation.viewmodels.CoupangAdventurerViewModel";
}
