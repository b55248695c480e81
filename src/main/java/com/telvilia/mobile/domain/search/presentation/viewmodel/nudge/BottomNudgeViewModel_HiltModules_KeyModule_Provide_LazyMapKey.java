/*
 * Stores BottomNudgeViewModel's fully qualified name as the lazy map key for KeyModule's provide
 * binding. @IdentifierNameString keeps the string matched to the class if the class is renamed.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.nudge;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class BottomNudgeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.domain.search.presentation.viewmodel.nudge.BottomNudgeViewModel";
}
