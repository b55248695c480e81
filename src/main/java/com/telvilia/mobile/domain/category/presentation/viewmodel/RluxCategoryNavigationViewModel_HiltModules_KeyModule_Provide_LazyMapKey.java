/*
 * Holds RluxCategoryNavigationViewModel's fully qualified class name as the string key for the
 * KeyModule binding, so it must track that class's real name.
 */
package com.telvilia.mobile.domain.category.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class RluxCategoryNavigationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.domain.category.presentation.viewmodel.RluxCategoryNavigationViewModel";
}
